/*
 * Exercises the customer-service chat through Robolectric against the fake backend that Tries
 * holds. MessageService is started by hand, and most runs wait for SocketManager to report the
 * state the labels call connected before chatting. The runs check a sent message and its answer, a
 * revoked token, a send with no network, and a shop message turned into a home notification. Each
 * run begins with a fresh account and a cleared MessageCache singleton. It ends by destroying the
 * service, then the socket singleton, then the backend, so no socket or message store carries into
 * the next run.
 */
package com.ixvirio.mall.classes.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.NotificationActivity;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.support.message.MessageCache;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.classes.support.view.activity.SupportActivity;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.service.MessageService;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The customer-service chat: MessageService keeps the socket up while logged in, and a message
 * typed in SupportActivity reaches the shop, whose answer arrives in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {
    private static final String PHONE = "13800000042";
    private Tries tries;
    private ServiceController<MessageService> service;

    @Before
    public void setUp() throws Exception {
        tries = new Tries();
        tries.backend.accounts.create(PHONE, "secret1");
        // the message database of the last test's app goes with it
        Field cache = MessageCache.class.getDeclaredField("instance");
        // setAccessible lets the non-public static field be written; null drops the cached
        // instance.
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @After
    public void tearDown() {
        // Null when a run fails before startService.
        if (service != null) {
            service.destroy();
        }
        SocketManager.destroy();
        tries.close();
    }

    private void startService() {
        // create() runs only the service's onCreate through Robolectric's controller; no start
        // command is delivered.
        service = Robolectric.buildService(MessageService.class).create();
    }

    private SupportActivity openChat() {
        // Opens the chat for shop 7 directly, without passing through a product page.
        return tries.start(SupportActivity.class, new Intent().putExtra("shop_id", 7L).putExtra("seller_ico", "")
                .putExtra("name", "Shop 7"));
    }

    private static MessageItem item(SupportActivity chat, int position) {
        ListView list = chat.findViewById(R.id.setting_feedback_listview);
        // Position 0 is the first message row, the one sent.
        return (MessageItem) list.getAdapter().getItem(position);
    }

    @Test
    public void aMessageToTheShopIsAnswered() throws Exception {
        tries.signIn(PHONE);
        startService();
        // Sending before state 2, which the label calls connected, would not test the socket path.
        Tries.waitFor("socket connected", () -> SocketManager.getInstance().getConnectState() == 2);
        long mango = tries.backend.home.addSpecial("Dried mango", 1250);
        StreetProductDetailActivity detail = tries.start(StreetProductDetailActivity.class,
                new Intent().putExtra("product_id", (int) mango).putExtra("rush_id", 0));
        // the service button opens the chat once the product (and so its shop) has loaded
        Tries.waitFor("the chat opened", () -> {
            // The click is repeated inside the wait because it starts nothing until the product
            // and its shop have loaded; the wait ends at the first recorded start.
            detail.findViewById(R.id.layout_server).performClick();
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        SupportActivity chat = tries.follow(SupportActivity.class);

        Tries.type(chat, R.id.setting_feedback_input, "Is it in stock? www.ixvirio.com \uD83C\uDF4B");
        Tries.click(chat, R.id.setting_feedback_input_btn);

        ListView list = chat.findViewById(R.id.setting_feedback_listview);
        // Two rows: the message sent and the answer, which the fake backend builds by prefixing
        // "Received: " to the text, as asserted below.
        Tries.waitFor("the shop's answer", () -> list.getAdapter().getCount() == 2);
        // A null convertView makes the adapter bind a fresh row for the answer.
        TextView answer = list.getAdapter().getView(1, null, list).findViewById(R.id.textMessageContent);
        assertEquals("Received: Is it in stock? www.ixvirio.com \uD83C\uDF4B", answer.getText().toString());
        // the first row bound shows the address as a link
        assertEquals(1, ((Spanned) answer.getText()).getSpans(0, answer.length(), URLSpan.class).length);
        // The answer is from the chat's receiver, so it shows as the shop's side.
        assertEquals(chat.getReceiverId(), item(chat, 1).getFrom());
        assertEquals(1, item(chat, 0).getStatus());
        // The backend keys the conversation by the user's uid and the negated receiver id.
        List<JSONObject> talk = tries.backend.chat.conversation(tries.backend.accounts.find(PHONE).uid, -chat.getReceiverId());
        assertEquals("Is it in stock? www.ixvirio.com \uD83C\uDF4B", talk.get(0).getString("data"));
        assertEquals(item(chat, 0).getId(), talk.get(0).getLong(""));
    }

    @Test
    public void aSessionTheServerDoesNotKnowIsLoggedOut() throws Exception {
        JSONObject login = tries.backend.accounts.login(tries.backend.accounts.find(PHONE));
        // A real login response has its token replaced, so the app holds a session the server does
        // not accept.
        AccountManager.getInstance().update(login.put("token", "revoked"));
        AccountManager.getInstance().setAccount(PHONE);
        AccountManager.getInstance().save();
        // The service connects with the saved account; the refused token must log the account out
        // and broadcast authFailedAction.
        startService();

        Tries.waitFor("logged out", () -> !AccountManager.getInstance().isLoggedIn());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> SocketManager.authFailedAction.equals(intent.getAction())));
    }

    @Test
    public void aMessageSentWithoutNetworkTimesOut() throws Exception {
        tries.signIn(PHONE);
        startService();
        Tries.waitFor("socket connected", () -> SocketManager.getInstance().getConnectState() == 2);
        SupportActivity chat = openChat();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network plus the connectivity broadcast makes the socket see the network gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // State 0 is what the label calls down; the message is typed only after it.
        Tries.waitFor("socket down", () -> SocketManager.getInstance().getConnectState() == 0);

        Tries.type(chat, R.id.setting_feedback_input, "Hello?");
        Tries.click(chat, R.id.setting_feedback_input_btn);

        // Status 2 is what the label calls failed; the wait covers the send's timeout.
        Tries.waitFor("send failed", () -> item(chat, 0).getStatus() == 2);
        // Only the sent row: no answer is added.
        assertEquals(1, ((ListView) chat.findViewById(R.id.setting_feedback_listview)).getAdapter().getCount());
        // The backend's conversation with shop 7 stays empty.
        assertTrue(tries.backend.chat.conversation(tries.backend.accounts.find(PHONE).uid, 7).isEmpty());
    }

    @Test
    public void aShopMessageOnHomeIsANotificationThatOpensTheChat() throws Exception {
        // Clears the notification singleton so earlier runs' entries cannot satisfy the wait
        // below.
        Field cache = NotificationCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        tries.signIn(PHONE);
        startService();
        Tries.waitFor("socket connected", () -> SocketManager.getInstance().getConnectState() == 2);
        HomeActivity home = tries.start(HomeActivity.class, new Intent().putExtra("from", "launcher"));

        // shopSays must return true here, or no notification can follow.
        assertTrue(tries.backend.chat.shopSays(tries.backend.accounts.find(PHONE).uid, 1, "Your parcel left today"));
        Tries.waitFor("the shop's notification", () -> !NotificationCache.getInstance().getAll().isEmpty());
        NotificationInfo shown = (NotificationInfo) NotificationCache.getInstance().getAll().get(0);
        assertEquals("Ixvirio shop", shown.getTitle());

        // The home top bar's left button opens the notification centre.
        home.findViewById(R.id.snack_home_top_bar_left).performClick();
        NotificationActivity centre = tries.follow(NotificationActivity.class);
        ListView list = centre.findViewById(R.id.notification_list_view);
        // Rows must be laid out before their texts can be read or an item clicked.
        shadowOf(list).populateItems();
        assertTrue(HomeTry.texts(list).contains("Ixvirio shop"));
        shadowOf(list).performItemClick(0);
        SupportActivity chat = tries.follow(SupportActivity.class);
        // A message from shop 1 opens the chat with receiver id -1, matching the negated keys
        // above.
        assertEquals(-1, chat.getReceiverId());
    }
}
