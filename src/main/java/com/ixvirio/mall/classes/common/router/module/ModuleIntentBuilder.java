package com.ixvirio.mall.classes.common.router.module;

import com.ixvirio.mall.classes.common.router.Route;
import com.ixvirio.mall.utils.ModuleNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a route's PushViewHolder: title and description from its params, icon from its module.
 */
public class ModuleIntentBuilder {
	private final Route route;

	public ModuleIntentBuilder(Route route) {
		this.route = route;
	}

	/**
	 * Null when there is no route (a URL whose params could not be parsed).
	 */
	public PushViewHolder build() {
		if (route == null) {
			return null;
		}
		PushViewHolder holder = new PushViewHolder();
		try {
			JSONObject params = new JSONObject(route.getParams());
			holder.title = params.optString("title");
			holder.description = params.optString("description");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ModuleNavigator.bindIcon(holder, route);
		return holder;
	}
}
