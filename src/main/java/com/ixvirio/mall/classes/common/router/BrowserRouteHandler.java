/*
 * Opens a route's address in an external viewer through an ACTION_VIEW intent, reading the address
 * from the url key of the route's JSON params.
 */
package com.ixvirio.mall.classes.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONObject;

public class BrowserRouteHandler implements RouteHandler {

	@Override
	public void handle(Context context, Route route) {
		// Acts only when the module id is null or equals hamster.event.browser in any letter case,
		// and params are non-empty; the context must be an Activity for the cast.
		if ((route.getModuleId() == null)
				|| (route.getModuleId().equalsIgnoreCase("hamster.event.browser"))) {
			if (!StringUtil.isEmpty(route.getParams())) {
				openUrl((Activity) context, route);
			}
		}
	}

	private static void openUrl(Activity activity, Route route) {
		Intent i = new Intent();
		i.setAction("android.intent.action.VIEW");
		try {
			JSONObject jsonObject = new JSONObject(route.getParams());
			i.setData(Uri.parse(jsonObject.optString("url")));
			activity.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (route.isFinishAfter()) {
			activity.finish();
			activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
}
