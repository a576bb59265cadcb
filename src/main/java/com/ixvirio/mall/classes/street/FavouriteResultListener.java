/*
 * Receives a callback result for the favourites screen. When the result carries a data bundle, it
 * reads the "order_size_keys" int from it, and Bundle returns 0 if that key is absent. A null
 * bundle is skipped.
 */
package com.ixvirio.mall.classes.street;

import android.os.Bundle;

import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.callback.ResultCallback;

class FavouriteResultListener implements ResultCallback
{
	final StreetFavouriteActivity activity;
	
	FavouriteResultListener(StreetFavouriteActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(CallbackResult callbackResult)
	{
		Bundle result = callbackResult.getData();
		if (result != null)
		{
			result.getInt("order_size_keys");
		}
	}
}
