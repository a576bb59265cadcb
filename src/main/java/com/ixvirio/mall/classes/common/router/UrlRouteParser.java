package com.ixvirio.mall.classes.common.router;

import com.ixvirio.mall.utils.JsonUtils;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlRouteParser implements RouteParser {

	@Override
	public Route parse(String earl, String from) {
		String moduleId = extractModuleId(earl);
		JSONObject params = null;
		Route route = null;
		try {
			params = JsonUtils.parseUrlParams(earl);
			params.put("module_id", moduleId);
			route = new Route.RouteBuilder().setModuleId(moduleId)
					.setSource(from).setParams(params.toString()).build();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Null when building the params JSON throws.
		return route;
	}


	/**
	 * A url without a question mark is returned whole after scheme stripping, so a.b stays a.b.
	 */
	public String extractModuleId(String earl) {
		String moduleId = Route.stripScheme(earl);

		if (moduleId.contains("?")) {
			moduleId = moduleId.substring(0, moduleId.indexOf("?"));
		}

		LogUtil.debug("============ _tmpModuleId: " + moduleId + ", "
				+ Route.stripScheme(earl));

		return moduleId;
	}
}
