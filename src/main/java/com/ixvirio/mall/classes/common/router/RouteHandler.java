/*
 * Contract for acting on a parsed Route within a given Context, as Router does with
 * ActivityRouteHandler.
 */
package com.ixvirio.mall.classes.common.router;

import android.content.Context;

public abstract interface RouteHandler {
	public abstract void handle(Context context, Route route);
}
