package com.ixvirio.mall.net.remind;

/**
 * Request for the remind-button counts. lastRequestTime is when they were last asked for;
 * widget/remindButton/RemindButtonHelper.release sets it back to 0 so the next user asks at once.
 * Nothing sends the request yet, so it carries no more members.
 */
public class RemindRequest {

    public static long lastRequestTime = 0L;
}
