/*
 * Tests the message centre and push notifications for a logged-in user. The backend holds
 * notifications that the app syncs when home opens; the bell counts them, and its tap builds
 * NotificationActivity, whose list groups notifications by type. Rows are opened by an item click
 * and deleted by a long press followed by the dialog's OK, and the tests check the list, the cache
 * and the started intents. The last test sends two push broadcasts to a created MessageService and
 * reads the system notifications they leave.
 */
package com.ixvirio.mall.home;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.texts;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.NotificationActivity;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.service.MessageService;

import java.util.ArrayList;
import java.util.Arrays;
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

/** The message centre: the notifications synced from the server, opened by a tap, deleted after asking. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = HomeTry.startBackend();
    }

    @After
    public void stopBackend() {
        HomeTry.close(backend);
    }

    @Test
    public void syncedNotificationsAreListedOpenedAndDeleted() throws Exception {
        // The helper logs in, seeds one sale and one order, and waits until the bell shows 2.
        HomeActivity home = homeWithASaleAndAnOrder();
        View bell = home.findViewById(R.id.snack_home_top_bar_left);

        bell.performClick();
        NotificationActivity centre = next(home, NotificationActivity.class);
        ListView list = (ListView) centre.findViewById(R.id.notification_list_view);
        // Rows must exist as views before texts can read them and before getChildAt can hand one
        // to the long-click listener.
        shadowOf(list).populateItems();
        assertTrue(texts(list).containsAll(Arrays.asList("Spring sale", "Half price", "Order shipped")));

        // The row order is not fixed, so the sale's position comes from the order of its title in
        // the list texts: 0 if it comes before the order's title, otherwise 1.
        int sale = texts(list).indexOf("Spring sale") < texts(list).indexOf("Order shipped") ? 0 : 1;
        shadowOf(list).performItemClick(sale);
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/sale", opened.getDataString());

        // 1 - sale is the order row; the listener is called directly, with that row's view and
        // position.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1 - sale), 1 - sale, 0);
        HomeTry.dialog().findViewById(R.id.ConfirmDialogButtonOk).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // The cache ends empty: the sale was opened and the order deleted.
        waitFor("the cache emptied", () -> NotificationCache.getInstance().getAll().isEmpty());
    }

    @Test
    public void groupedNotificationsKeepTheirCounts() throws Exception {
        Accounts.User me = HomeTry.login(backend, "13800000001");
        for (int i = 0; i < 6; i++) {
            // The first four notices are of type sale and the last two of type order, with product
            // ids 0 to 5.
            backend.home.notify(me, "Notice " + i, "Text " + i, i < 4 ? "sale" : "order", "hamster.product.detail",
                    new JSONObject().put("product_id", i));
        }
        HomeActivity home = HomeTry.openHome();
        View bell = home.findViewById(R.id.snack_home_top_bar_left);
        // The bell counts every notice, not the rows.
        waitFor("the bell's count", () -> texts(bell).contains("6"));

        bell.performClick();
        ListView list = (ListView) next(home, NotificationActivity.class).findViewById(R.id.notification_list_view);
        shadowOf(list).populateItems();
        // One row for each type: sale and order.
        assertEquals(2, list.getAdapter().getCount());
        // Each row shows its latest notice and its group's count: Notice 3 with 4, and Notice 5
        // with 2.
        assertTrue(texts(list).containsAll(Arrays.asList("Notice 3", "4", "Notice 5", "2")));
    }

    @Test
    public void deletingARowKeepsTheOtherGroupsNotifications() throws Exception {
        HomeActivity home = homeWithASaleAndAnOrder();
        ListView list = openCentre(home);
        // The same ordering check as above, this time for the order row.
        int order = texts(list).indexOf("Order shipped") < texts(list).indexOf("Spring sale") ? 0 : 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(order), order, 0);
        HomeTry.dialog().findViewById(R.id.ConfirmDialogButtonOk).performClick();
        // A size below 2 shows that the delete has reached the cache.
        waitFor("the order's delete", () -> NotificationCache.getInstance().getAll().size() < 2);

        // The sale, not opened, is still there when the centre opens again.
        assertTrue(texts(openCentre(home)).contains("Spring sale"));
    }

    @Test
    public void eachPushShowsItsOwnNotificationThatOpensItsProduct() throws Exception {
        HomeTry.login(backend, "13800000001");
        // Only create runs; the finally block destroys the service and the socket manager, so
        // neither outlives the test.
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        try {
            for (int product = 1; product <= 2; product++) {
                // Each push uses the action and category the app's receiver listens for, and
                // carries a different notifyId (11 and 12) and product.
                Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("com.ixvirio.mall");
                push.putExtra("cn.jpush.android.MESSAGE", "Product " + product + " is back");
                push.putExtra("cn.jpush.android.EXTRA", new JSONObject().put("module", "hamster.product.detail")
                        .put("params", new JSONObject().put("product_id", product)).put("notifyId", 10 + product).toString());
                RuntimeEnvironment.getApplication().sendBroadcast(push);
                // Idling after each broadcast lets its handling finish before the next push
                // arrives.
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            service.destroy();
            SocketManager.destroy();
        }
        // Each notification stays, and opens the product its push named.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> opens = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Each notification's content intent carries the product as its JSON param extra.
            opens.add(shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("param"));
        }
        assertEquals(2, opens.size());
        // Both product ids appear as JSON numbers, so each push kept its own notification rather
        // than replacing the first.
        assertTrue(opens.toString(), opens.toString().contains("\"product_id\":1") && opens.toString().contains("\"product_id\":2"));
    }

    // Home once the sync brought a sale for everyone and an order of the signed-in user.
    private HomeActivity homeWithASaleAndAnOrder() throws Exception {
        Accounts.User me = HomeTry.login(backend, "13800000001");
        // A null user sends the sale to everyone; the order goes to the signed-in user only.
        backend.home.notify(null, "Spring sale", "Half price", "sale", "hamster.event.browser",
                new JSONObject().put("url", "http://127.0.0.1/sale"));
        backend.home.notify(me, "Order shipped", "It arrives tomorrow", "order", "hamster.product.detail",
                new JSONObject().put("product_id", 7));
        HomeActivity home = HomeTry.openHome();
        // The bell counts what the sync brought.
        waitFor("the bell's count", () -> texts(home.findViewById(R.id.snack_home_top_bar_left)).contains("2"));
        return home;
    }

    private static ListView openCentre(HomeActivity home) {
        // Each call taps the bell and builds a new centre, so the list reflects the cache at that
        // moment.
        home.findViewById(R.id.snack_home_top_bar_left).performClick();
        ListView list = (ListView) next(home, NotificationActivity.class).findViewById(R.id.notification_list_view);
        shadowOf(list).populateItems();
        return list;
    }
}
