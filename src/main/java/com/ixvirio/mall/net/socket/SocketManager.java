/*
 * Owns the app-wide native socket session. start initialises SocketJNI with the signed-in user's
 * credentials and listens for connectivity changes, which it forwards as network up or down.
 * Incoming packets reach handleMessage, which caches chat messages and posts them to a dispatcher;
 * the dispatcher hands each message to weak-referenced receivers matching its sender, or else to
 * showNotification. Notifications need the seller's name and logo, taken from sellerAuthors or
 * fetched by a SellerInfoRequest that fills that map. A Logout control message instead posts a
 * broadcast of authFailedAction.
 */
package com.ixvirio.mall.net.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.support.message.MessageCache;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.utils.JsonUtils2;
import com.ixvirio.mall.utils.LogUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.net.Message;
import org.dorrotro.net.MessageCallback;
import org.dorrotro.net.SocketJNI;

public class SocketManager extends BroadcastReceiver {

    public static String connectChangedAction = "com.ixvirio.mall.net.SOCKET_ON_CONNECT_CHANGED";
    public static String messageReceivedAction = "com.ixvirio.mall.net.SOCKET_ON_MESSAGE_RECIEVED";
    public static String authFailedAction = "com.ixvirio.mall.net.SOCKET_ON_AUTH_FAILED";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager to another thread.
     */
    private static volatile SocketManager instance = null;
    Context context;

    /**
     * Keeps start and stop paired, so SocketJNI.init and uninit alternate and unregisterReceiver
     * only runs after registerReceiver, since unregistering an unknown receiver throws
     * IllegalArgumentException.
     */
    private boolean started = false;

    /**
     * Seller details keyed by String.valueOf(shopId), filled by SellerInfoRequest and read by
     * showNotification; nothing here removes entries.
     */
    HashMap sellerAuthors = new HashMap();

    /**
     * Holds WeakReference wrappers, so registering a receiver does not keep it alive; cleared
     * entries are pruned by removeReceiver and during dispatch.
     */
    List receivers = new ArrayList();

    /**
     * Starts at 1; only setConnectState changes it.
     */
    private int connectState = 1;

    private SocketManager(Context contex) {
        this.context = contex;
    }

    /**
     * The unsynchronized read serves the common case; the second read under the lock stops two
     * threads from both constructing. The context is always the Ixvirio instance.
     */
    public static SocketManager getInstance() {
        SocketManager result = instance;
        if (result == null) {
            synchronized (SocketManager.class) {
                result = instance;
                if (result == null) {
                    result = new SocketManager(Ixvirio.getInstance());
                    instance = result;
                }
            }
        }
        return result;
    }

    /**
     * Stops and forgets the current manager, so the next getInstance builds a fresh one with
     * started false, no receivers and an empty seller cache.
     */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // From here until stop, connectivity changes arrive at onReceive.
        context.registerReceiver(this, intentFilter);

        // The stored offset defaults to 0 and is handed to the native side before init.
        int adjustTime = PreferenceStore.getInt("client_server_adjust", Integer.valueOf(0)).intValue();
        setAdjustTime(adjustTime);

        JSONObject options = new JSONObject();
        // A JSONException is only printed; init still runs with whatever options were put before
        // it.
        try {
            options.put("user_id", UserManager.getInstance().getUserId());
            options.put("user_type", 0);
            options.put("token", AccountManager.getInstance().getToken());
            options.put("secret", AccountManager.getInstance().getSecret());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String userDataPath = JsonUtils2.getUserDataDir() + File.separator;

        SocketJNI.setUserDataPath(userDataPath);
        SocketJNI.init(Ixvirio.socketConfig, options.toString());
        // The signed-in user's chat takes the other half's messages for as long as the socket runs.
        addReceiver(ChatMessageManager.getInstance());
        LogUtil.debug(" SocketManager start ");
        started = true;
    }

    /**
     * Does nothing unless started.
     */
    public void stop() {
        if (started) {
            context.unregisterReceiver(this);
            SocketJNI.uninit();
            started = false;
        }
    }

    /**
     * Adds a new entry on every call, even for a receiver already present; removeReceiver drops
     * every matching entry.
     */
    public void addReceiver(MessageReceiver receiver) {
        receivers.add(new WeakReference(receiver));
    }

    /**
     * Walks the whole list instead of stopping at the first match, removing every entry equal to
     * receiver and every cleared one along the way.
     */
    public void removeReceiver(MessageReceiver receiver) {
        Iterator iterator = receivers.iterator();
        do {
            if (!iterator.hasNext())
                break;
            MessageReceiver element = (MessageReceiver) ((WeakReference) iterator.next()).get();
            if (element == null) {
                iterator.remove();
                LogUtil.debug("receiver remove");
            } else if (receiver.equals(element)) {
                iterator.remove();
                LogUtil.debug("receiver remove");
            }
        } while (true);
    }

    /**
     * Stores the value before broadcasting, so listeners that call getConnectState on
     * connectChangedAction read the new value.
     */
    public void setConnectState(int connectState) {
        this.connectState = connectState;
        context.sendBroadcast(new Intent(connectChangedAction));
    }

    public int getConnectState() {
        return connectState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean available = isNetworkAvailable();
        int state = available ? 1 : 0;
        SocketJNI.networkChange(state);
    }

    /**
     * True only when a ConnectivityManager exists and its active network is connected or
     * connecting; having no active network, or any exception, gives false.
     */
    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                    connected = networkInfo.isConnectedOrConnecting();
                    return connected;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * SendMessage is checked first, so a packet carrying both keys is handled only as a send, and
     * a packet with neither is just logged. Unparseable data throws JSONException to the caller.
     */
    public void handleMessage(String data) throws JSONException {
        LogUtil.debug("message = " + data);

        JSONObject jsonObject = new JSONObject(data);
        if (jsonObject.has("SendMessage")) {
            LogUtil.debug("message = " + data);
            handleSendMessage(jsonObject);
        } else if (jsonObject.has("GetOfflineMessage")) {
            LogUtil.debug("message = " + data);
            handleOfflineMessages(jsonObject);
        }
    }

    /**
     * Each array element is cached and dispatched in its own one-item list. A type 0 element whose
     * data is Logout posts an auth-failed broadcast and skips every element after it; other type 0
     * elements are ignored.
     */
    private void handleOfflineMessages(JSONObject jsonObject) {
        JSONArray messageArray = jsonObject.optJSONArray("GetOfflineMessage");
        if (messageArray != null) {
            for (int i = 0; i < messageArray.length(); i++) {
                JSONObject jsonData = messageArray.optJSONObject(i);
                List messageItems = new ArrayList();
                Message message = new Message(jsonData);
                if (message.getMessageType() != 0) {
                    MessageItem messageItem = new MessageItem(message);
                    messageItem.setStatus(1);
                    messageItems.add(messageItem);
                    MessageCache.getInstance().addMessages(messageItems);
                    dispatchMessages(messageItems);
                } else if (message.getData().equals("Logout")) {
                    Ixvirio.getInstance().post(new AuthFailedBroadcaster(this));
                    break;
                }
            }
        }
    }

    /**
     * Follows the same per-message path as handleOfflineMessages, but for a single SendMessage
     * object; a Logout here posts LogoutBroadcaster instead.
     */
    private void handleSendMessage(JSONObject jsonObject) {

        LogUtil.debug("data = " + jsonObject);

        JSONObject sendMsgObj = jsonObject.optJSONObject("SendMessage");
        if (sendMsgObj != null) {
            List messageItems = new ArrayList();
            Message message = new Message(sendMsgObj);
            if (message.getMessageType() != 0) {
                MessageItem messageItem = new MessageItem(message);
                messageItem.setStatus(1);
                messageItems.add(messageItem);
                MessageCache.getInstance().addMessages(messageItems);
                dispatchMessages(messageItems);
            } else if (message.getData().equals("Logout")) {
                Ixvirio.getInstance().post(new LogoutBroadcaster(this));
            }
        }

    }

    /**
     * Receivers run later through Ixvirio.post, not inside this call; the caller has already added
     * the items to MessageCache.
     */
    private void dispatchMessages(List messageItems) {
        LogUtil.debug("handleReceiver size ＝ " + messageItems.size());
        Ixvirio.getInstance().post(new ReceivedMessageDispatcher(this, messageItems));
    }

    void showNotification(MessageItem messageItem) {
        LogUtil.debug(context.getResources().getString(R.string.snack_has_new_message) + " " + messageItem.toMessage()
                .toJsonString());
        NotificationInfo notificationInfo = new NotificationInfo();
        // The shop id is the sender id negated: from -42 gives shopId 42 and cache key "42".
        // Receivers, by contrast, are matched against the unnegated from value.
        long shopId = messageItem.getFrom() * (-1L);
        notificationInfo.setCount(1);
        notificationInfo.setContent(context.getResources().getString(R.string.snack_has_new_message));
        notificationInfo.setUpdatedAt(messageItem.getCreatedAt());

        // On a cache miss nothing is saved yet; SellerInfoRequest fills in the title, ids and
        // params and saves the notification when the seller reply arrives.
        SellerAuthor sellerAuthor = (SellerAuthor) sellerAuthors.get(String.valueOf(shopId));
        if (sellerAuthor == null) {
            ApiRequest request = new ApiRequest(new SellerInfoRequest(this, context, notificationInfo, shopId));
            request.getSellerInfo(shopId);
        } else {
            notificationInfo.setTitle(sellerAuthor.getName());
            notificationInfo.setGroupId("hamster.shop.feedback" + shopId);
            notificationInfo.setModuleId("hamster.shop.feedback");
            JSONObject params = new JSONObject();
            try {
                params.put("from", "notification");
                params.put("shop_id", shopId);
                params.put("seller_ico", sellerAuthor.getLogo());
                params.put("name", sellerAuthor.getName());
                LogUtil.debug("params " + params);
                notificationInfo.setParams(params.toString());
                // A JSONException while building params skips this save, so that notification is
                // not stored.
                NotificationCache.getInstance().save(notificationInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    ////////////////////////////////////
    ////      jni    call      begin
    ////////////////////////////////////

    public void sendMessage(MessageCallback callback, MessageItem messageItem) {

        // If either argument is null, nothing is sent and the callback is never invoked; only an
        // error is logged.
        if (callback != null && messageItem != null) {
            // Every run of three backslashes followed by a slash in the serialised JSON becomes a
            // plain slash before sending.
            SocketJNI.sendMessage(callback, messageItem.toMessage().toJsonString().replace("\\\\\\/", "/"));
        } else {
            LogUtil.error("callback = " + callback + " message = " + messageItem);

        }

    }

    /**
     * Passed straight to the native layer; start calls it with the stored client_server_adjust
     * value.
     */
    public void setAdjustTime(long adjustTime) {
        SocketJNI.setAdjustTime(adjustTime);
    }

    /**
     * Foreground and background notices go straight to the native layer and change no state here.
     */
    public void onAppForeground() {
        SocketJNI.appToForeground();
    }

    public void onAppBackground() {
        SocketJNI.appToBackground();
    }

    ////////////////////////////////////
    ////      jni    call      end
    ////////////////////////////////////

    public static interface MessageReceiver {
        /**
         * Called by the dispatcher for each message whose from value equals getShopId.
         */
        void onMessage(MessageItem messageItem);

        /**
         * Compared with == against MessageItem.getFrom on every dispatch, with no negation.
         */
        long getShopId();
    }

}
