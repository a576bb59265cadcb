/*
 * Handles the seller-info reply that is requested when a message arrives from a shop whose author
 * is not yet cached. If the reply has a data object, it completes the pending notification with
 * the shop name, group and module ids and launch params, then saves it. It also caches a
 * SellerAuthor, so later notifications for that shop skip the request.
 */
package com.ixvirio.mall.net.socket;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SellerInfoRequest extends NetworkErrorHandler {
    final SocketManager manager;
    final NotificationInfo notificationInfo;
    final long shopId;

    SellerInfoRequest(SocketManager manager, Context context, NotificationInfo notificationInfo, long shopId) {
        super(context);
        this.manager = manager;
        this.notificationInfo = notificationInfo;
        this.shopId = shopId;
    }

    @Override
    public void logResponse(JSONObject jsonObject) throws JSONException {
        super.logResponse(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            String logo = data.optString("logo");
            String name = data.optString("name");
            notificationInfo.setTitle(name);
            // Example: shopId 42 gives group id hamster.shop.feedback42, so there is one group per
            // shop.
            notificationInfo.setGroupId("hamster.shop.feedback" + shopId);
            notificationInfo.setModuleId("hamster.shop.feedback");
            JSONObject params = new JSONObject();
            params.put("from", "notification");
            params.put("shop_id", shopId);
            params.put("seller_ico", logo);
            params.put("name", name);
            LogUtil.debug("params " + params);
            notificationInfo.setParams(params.toString());
            // Saved before the author is cached; a JSONException from params.put leaves both
            // undone and propagates to the caller.
            NotificationCache.getInstance().save(notificationInfo);

            SellerAuthor sellerAuthor = new SellerAuthor();
            sellerAuthor.setId(shopId);
            sellerAuthor.setLogo(logo);
            sellerAuthor.setName(name);
            sellerAuthor.setPostAge(data.optInt("postage"));
            // Keyed by the decimal shopId string, the same form showNotification looks up, so the
            // next message from this shop builds its notification without a request.
            manager.sellerAuthors.put(String.valueOf(shopId), sellerAuthor);
        }
    }
}
