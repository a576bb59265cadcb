/*
 * Loads the delivery's track list. Each outcome ends the pull-to-refresh spinner unless the screen
 * is finishing. On success, each "data" entry is parsed into a Track and the array goes to the
 * graph adapter. The title divider shows when any tracks exist, and the after-sale buttons are
 * updated.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.street.model.Track;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TracksCallback extends NetworkErrorHandler
{
	final StreetDeliveryActivity activity;
	
	TracksCallback(StreetDeliveryActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}

	@Override
	public void logResponse(JSONObject response) throws JSONException
	{
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.logResponse(response);
		// 成功
		if (response != null && response.optBoolean("success"))
		{
			JSONArray array = response.optJSONArray("data");
			// There is one slot per entry. An entry that fails to parse keeps its freshly built
			// Track instead of leaving a null in the array.
			Track[] items = new Track[array.length()];
			for (int i = 0; i < array.length(); i ++)
			{
				items[i] = new Track();
				try
				{
					items[i].fromJson(Track.class, array.optJSONObject(i), items[i]);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			activity.graphAdapter.setTracks(items);
			if(items != null && items.length > 0)
				this.activity.titleDivider.setVisibility(View.VISIBLE);
			// The buttons are refreshed only after the new tracks have been set on the adapter.
			activity.updateAfterSaleButtons();
		}
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleErrorCode(code);
	}
	
	@Override
	public void handleError(ErrorInfo error)
	{
		if (!activity.isFinishing())
			this.activity.scrollView.onRefreshComplete();
		super.handleError(error);
	}
}
