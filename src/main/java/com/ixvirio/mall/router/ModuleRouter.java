package com.ixvirio.mall.router;

import android.app.Activity;

import com.ixvirio.mall.classes.common.router.ActivityRouteHandler;
import com.ixvirio.mall.classes.common.router.Route;
import com.ixvirio.mall.classes.common.router.Router;
import com.ixvirio.mall.classes.common.router.UrlRouteParser;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens what a home banner points at: its module, with the click URL as the "url" param, or, for
 * a banner without a module, the click URL itself (hamster:// or http links).
 */
public class ModuleRouter {
	private static ModuleRouter instance;

	public static synchronized ModuleRouter getInstance() {
		if (instance == null) {
			instance = new ModuleRouter();
		}
		return instance;
	}

	public void route(Banner banner, Activity activity) {
		String url = banner.getClickUrl();
		if (StringUtil.isEmpty(banner.getModule())) {
			if (!StringUtil.isEmpty(url)) {
				new Router().route(activity, url, new UrlRouteParser(), "banner");
			}
			return;
		}
		JSONObject params = new JSONObject();
		try {
			params.put("module_id", banner.getModule());
			params.put("url", url);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Route route = new Route.RouteBuilder().setModuleId(banner.getModule()).setSource("banner")
				.setParams(params.toString()).build();
		new ActivityRouteHandler().handle(activity, route);
	}
}
