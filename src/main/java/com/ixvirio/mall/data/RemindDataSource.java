package com.ixvirio.mall.data;

/**
 * Source of the remind-button counts. widget/remindButton/RemindButtonHelper holds one and drops
 * it on release; nothing reads it yet, so it carries no members.
 */
public class RemindDataSource {
}
