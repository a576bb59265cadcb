package com.ixvirio.mall.classes.common.router;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.utils.JsonUtils;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRouteParser implements RouteParser {

	@Override
	public Route parse(String earl, String from) {
		String moduleId = extractModuleId(earl);
		JSONObject params = null;
		Route route = null;
		try {
			params = JsonUtils.parseUrlParams(earl);
			// Overwrites any module_id already in the query string.
			params.put("module_id", moduleId);
			route = new Route.RouteBuilder().setModuleId(moduleId)
					.setSource(from).setParams(params.toString()).build();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Null when building the parameters threw a JSONException.
		return route;
	}

	public Route parseNotification(NotificationInfo info, String from) {
		return buildRoute(info, from);
	}

	/**
	 * Empty params give "{}" plus module_id.
	 */
	private Route buildRoute(NotificationInfo info, String from) {
		JSONObject obj = new JSONObject();
		try {
			if (!StringUtil.isEmpty(info.getParams())) {
				// If params isn't valid JSON, the put below is skipped and the route carries "{}".
				obj = new JSONObject(info.getParams());
			}
			obj.put("module_id", info.getModuleId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtil.debug("============ moduleId: " + info.getModuleId() + ", param = "
				+ obj.toString());

		LogUtil.debug("============ from: " + from);

		return new Route.RouteBuilder().setModuleId(info.getModuleId())
				.setParams(obj.toString()).setSource(from).build();
	}

	public String extractModuleId(String earl) {
		String moduleId = Route.stripScheme(earl);

		// Cuts at the first "?", so everything after it is dropped.
		if (moduleId.contains("?")) {
			moduleId = moduleId.substring(0, moduleId.indexOf("?"));
		}

		LogUtil.debug("============ _tmpModuleId: " + moduleId + ", "
				+ Route.stripScheme(earl));

		return moduleId;
	}
}
