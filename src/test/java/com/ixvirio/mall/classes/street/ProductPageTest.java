/*
 * Opens a product's page by three routes, a home banner route, a notification row and
 * StreetTries.openDetail, and checks the pull-to-refresh reload and the favour toggle against a
 * backend and a logged-in user made fresh for each test. The shown helper is the common wait: it
 * returns the page only once the product has loaded and its title is among the page's texts, so
 * later steps can read both.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.widget.SnackImageViewPager;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.NotificationActivity;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.widget.PullToRefreshScrollViewEx;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's page: opened by a route, pulled to reload, and favoured. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		// The notification and the favourites below are stored for this user.
		user = HomeTry.login(backend, "13800000007");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// Waits for the page to show product title.
	private static StreetProductDetailActivity shown(StreetProductDetailActivity detail, String title) {
		waitFor(title, () -> detail.product != null && HomeTry.texts(detail).contains(title));
		return detail;
	}

	@Test
	public void aBannerRouteAndANotificationRowOpenTheirProducts() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		long tea = backend.home.addSpecial("Green tea", 3000);
		// The banner's route names the mango's product id; tapping the banner image in the home
		// pager opens that product.
		backend.home.addBanner("Mango week", null, "hamster://hamster.product.detail?product_id=" + mango);
		// A notification for this user whose data carries the tea's id under the product detail
		// route.
		backend.home.notify(user, "Tea is back", "In stock again", "sale", "hamster.product.detail", new JSONObject().put("product_id", tea));
		ListView index = StreetTries.openMallIndex();
		HomeActivity home = (HomeActivity) index.getContext();
		HomeTry.find(HomeTry.find(index, SnackImageViewPager.class), ImageView.class).performClick();
		shown(next(home, StreetProductDetailActivity.class), "Dried mango");

		// The top bar's left button shows the unread count, so one notification makes it 1.
		waitFor("the notification", () -> HomeTry.texts(home.findViewById(R.id.snack_home_top_bar_left)).contains("1"));
		home.findViewById(R.id.snack_home_top_bar_left).performClick();
		NotificationActivity centre = next(home, NotificationActivity.class);
		ListView rows = (ListView) centre.findViewById(R.id.notification_list_view);
		StreetTries.populate(rows);
		// Row 0 is the only notification, and its tap follows the route to the tea's page.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		shown(next(centre, StreetProductDetailActivity.class), "Green tea");
	}

	@Test
	public void aPullReloadsThePageOnceAndEndsTheRefresh() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		StreetProductDetailActivity detail = shown(StreetTries.openDetail(mango), "Dried mango");
		PullToRefreshScrollViewEx page = HomeTry.find(detail.getWindow().getDecorView(), PullToRefreshScrollViewEx.class);
		assertFalse(page.isRefreshing());
		// Changing the stored title means only a reload can bring the new name onto the page.
		backend.home.product(mango).put("title", "Dried mango, large");
		long now = SystemClock.uptimeMillis();
		// A down at y 100, a move to y 900 and an up make one downward pull of 800 pixels, which
		// must start a single reload.
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 100, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 50, 900, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 50, 900, 0));
		shown(detail, "Dried mango, large");
		// The refresh must have ended once the reload has shown the new title.
		assertFalse(page.isRefreshing());
		// A second load would show this name.
		backend.home.product(mango).put("title", "Dried mango, small");
		// 25 rounds of idle and a 20 ms sleep give about half a second for any second load from
		// the same pull to land; the newer name must never appear.
		for (int i = 0; i < 25; i++) {
			StreetTries.idle();
			Thread.sleep(20);
		}
		assertFalse(HomeTry.texts(detail).contains("Dried mango, small"));
	}

	@Test
	public void aFavourIsTakenBackByTheNextTap() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		backend.street.addSku(mango, "size:S;", 1250, 10);
		StreetProductDetailActivity detail = shown(StreetTries.openDetail(mango), "Dried mango");
		// The first tap stores the favourite and sets the loaded product's favour flag; the second
		// tap takes it back.
		detail.findViewById(R.id.layout_favour).performClick();
		waitFor("the favourite stored", () -> backend.street.favourites(user).contains(mango));
		waitFor("the favour shown", () -> detail.product.getFavor());
		detail.findViewById(R.id.layout_favour).performClick();
		waitFor("the favourite taken back", () -> !backend.street.favourites(user).contains(mango));
		// Nothing else was favoured, so the list is empty afterwards.
		assertTrue(backend.street.favourites(user).isEmpty());
	}
}
