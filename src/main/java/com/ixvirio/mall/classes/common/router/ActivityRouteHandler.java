/*
 * Handles a route by letting ModuleIntentBuilder turn it into an intent, then passing that intent,
 * together with the route, to ModuleNavigator.startModule.
 */
package com.ixvirio.mall.classes.common.router;

import android.content.Context;

import com.ixvirio.mall.classes.common.router.module.ModuleIntentBuilder;
import com.ixvirio.mall.utils.ModuleNavigator;

public class ActivityRouteHandler implements RouteHandler {
	@Override
	public void handle(Context context, Route route) {
		ModuleIntentBuilder builder = new ModuleIntentBuilder(route);
		ModuleNavigator.startModule(context, builder.build(), route);
	}
}
