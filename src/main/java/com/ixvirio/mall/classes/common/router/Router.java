package com.ixvirio.mall.classes.common.router;

import android.content.Context;

public class Router {
	private RouteParser parser = null;
	private RouteHandler handler;

	public void route(Context context, String url,
			RouteParser routeParser, String from) {
		// Stored first because dispatch reads the parser from this field.
		parser = routeParser;
		if ((url.startsWith("hamster://")) || (url.startsWith("http"))
				|| (url.startsWith("https"))) {
			dispatch(context, url, from);
		}
	}

	private void dispatch(Context context, String url, String from) {
		handler = new ActivityRouteHandler();
		Route route = parser.parse(url, from);
		handler.handle(context, route);
	}
}
