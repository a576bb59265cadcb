/*
 * Parser with exactly NotificationRouteParser's behaviour, adding no members of its own.
 */
package com.ixvirio.mall.classes.common.router;

public class DefaultRouteParser extends NotificationRouteParser {
}
