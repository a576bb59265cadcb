/*
 * Runs the order list and order detail screens against a backend seeded with orders in chosen
 * states, one user per test. Helpers tap a detail button and then its confirm dialog, find a tab's
 * list by the position tag the pager sets, poll a tab until a status label appears a given number
 * of times, and pay the marked orders through the Alipay item. Each change made on screen is
 * checked both in the shown status and in the backend's stored order.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderDetailItemView;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderProductView;
import com.ixvirio.mall.home.HomeTry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order list from the me tab and an order's detail: closing, deleting, confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000003");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// Taps the detail's button and the OK of the dialog it asks with.
	private void confirm(Button button) {
		button.performClick();
		// idle lets the confirm dialog appear before its OK button is looked up.
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.ConfirmDialogButtonOk).performClick();
	}

	@Test
	public void theToPayCategoryListsTheUnpaidOrderAndATapOpensItsDetail() throws Exception {
		long unpaid = StreetTries.order(backend, user, "Dried mango", Street.UNPAID);
		StreetTries.order(backend, user, "Green tea", Street.PAID);
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		HomeTry.shown(home).getView().findViewById(R.id.payment_layout).performClick();
		StreetOrderActivity orders = next(home, StreetOrderActivity.class);
		waitFor("the unpaid order", () -> {
			StreetTries.populate(orders.viewPager);
			return HomeTry.texts(orders.viewPager).contains("Dried mango");
		});
		// The to-pay entry opens the order list on tab 1.
		assertEquals(1, orders.viewPager.getCurrentItem());
		// A pull refreshes the tab, which then waits for more below its one order.
		HomeTry.pull((PullToRefreshListView) page(orders, 1), false);
		awaitStatus(orders, 1, R.string.street_order_wait_for_paying, 1);

		// Tapping the product row's cart layout opens the order's detail.
		StreetTries.findAll(orders.viewPager, SnackOrderProductView.class).get(0).findViewById(R.id.street_cart_layout).performClick();
		StreetOrderDetailActivity detail = next(orders, StreetOrderDetailActivity.class);
		waitFor("the order's detail", () -> detail.viewHolder.orderNumText.getText().toString().contains(String.valueOf(unpaid)));
		assertEquals(detail.getString(R.string.street_order_wait_for_paying), detail.viewHolder.statusText.getText().toString());
	}

	@Test
	public void anUnpaidOrderCanBeClosedAndThenDeleted() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.UNPAID);
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		// An unpaid order's third button closes it; once closed, the second button deletes it and
		// the screen finishes.
		assertEquals(detail.getString(R.string.mall_order_close_btn), detail.viewHolder.tertiaryButton.getText().toString());
		confirm(detail.viewHolder.tertiaryButton);
		waitFor("the closed order", () -> detail.getString(R.string.street_order_closed).equals(detail.viewHolder.statusText.getText().toString()));
		assertEquals(Street.CLOSED, backend.street.orders(user).get(0).getInt("status"));

		confirm(detail.viewHolder.secondaryButton);
		waitFor("the screen to close", detail::isFinishing);
		assertTrue(backend.street.orders(user).isEmpty());
	}

	@Test
	public void aShippedOrderIsReceivedOnConfirming() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.SHIPPED);
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		// A shipped order's primary button confirms receipt, which should set the stored status to
		// received.
		assertEquals(detail.getString(R.string.mall_order_confirm_btn), detail.viewHolder.primaryButton.getText().toString());
		confirm(detail.viewHolder.primaryButton);
		waitFor("the received order", () -> detail.getString(R.string.street_order_completed).equals(detail.viewHolder.statusText.getText().toString()));
		assertEquals(Street.RECEIVED, backend.street.orders(user).get(0).getInt("status"));
	}

	// Pays the marked orders of the to-pay tab with Alipay; waits for the payment's count-th answer.
	private void payMarked(StreetOrderActivity orders, int count) {
		orders.findViewById(R.id.street_order_action_btn).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.pay_alipay_item).performClick();
		// Counts only payments carrying a recorded result, so count is a running total: 1 after
		// the first payment, 2 after the second.
		waitFor("the pay channel's answer", () -> backend.street.payments().values().stream().filter(p -> p.has("result")).count() == count);
		StreetTries.idle();
	}

	// The list of the tab at position, found by the tag the pager gives it.
	private static View page(StreetOrderActivity orders, int position) {
		// The pager tags each list with its Integer position; null comes back while that page has
		// no list yet, which awaitStatus treats as not ready.
		return StreetTries.findAll(orders.viewPager, PullToRefreshListView.class).stream()
				.filter(list -> Integer.valueOf(position).equals(list.getTag())).findFirst().orElse(null);
	}

	// Waits until the tab at position shows count orders with the status label.
	private static void awaitStatus(StreetOrderActivity orders, int position, int label, int count) {
		waitFor(count + " orders of " + orders.getString(label) + " on tab " + position, () -> {
			StreetTries.populate(orders.viewPager);
			View page = page(orders, position);
			// Counts the page's texts equal to the label, so each order with that status adds one.
			return page != null && HomeTry.texts(page).stream().filter(orders.getString(label)::equals).count() == count;
		});
	}

	@Test
	public void twoMarkedOrdersArePaidInOnePaymentOnceThePayChannelAccepts() throws Exception {
		StreetTries.order(backend, user, "Dried mango", Street.UNPAID);
		StreetTries.order(backend, user, "Green tea", Street.UNPAID);
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		HomeTry.shown(home).getView().findViewById(R.id.layout_order).performClick();
		StreetOrderActivity orders = next(home, StreetOrderActivity.class);
		// Both unpaid orders show on tab 0 and, after switching, on tab 1.
		awaitStatus(orders, 0, R.string.street_order_wait_for_paying, 2);
		orders.tabIndicator.getChildTabViewAt(1).performClick();
		awaitStatus(orders, 1, R.string.street_order_wait_for_paying, 2);
		// Tapping each order's check icon marks it; with both marked, the action bar shows the
		// order count and their total.
		for (SnackOrderDetailItemView order : StreetTries.findAll(page(orders, 1), SnackOrderDetailItemView.class)) {
			order.findViewById(R.id.street_cart_store_checked_icon).performClick();
		}
		assertEquals(View.VISIBLE, orders.findViewById(R.id.street_order_action_layout).getVisibility());
		assertEquals("2 orders, ¥25", ((TextView) orders.findViewById(R.id.street_order_action_txt)).getText().toString());

		// No pay result is set yet, so the first payment leaves both orders unpaid; after the next
		// result is set, a second single payment pays both.
		payMarked(orders, 1);
		assertEquals(Street.UNPAID, backend.street.orders(user).get(0).getInt("status"));
		assertEquals(Street.UNPAID, backend.street.orders(user).get(1).getInt("status"));
		com.alipay.sdk.app.PayTask.setNextResult("9000");
		payMarked(orders, 2);
		assertEquals(Street.PAID, backend.street.orders(user).get(0).getInt("status"));
		assertEquals(Street.PAID, backend.street.orders(user).get(1).getInt("status"));
		// The paid orders are unmarked, which hides the action bar.
		waitFor("the paid orders unmarked", () -> orders.findViewById(R.id.street_order_action_layout).getVisibility() == View.GONE);

		orders.tabIndicator.getChildTabViewAt(0).performClick();
		// Back on tab 0, both orders now show the paid label and none shows the to-pay label.
		awaitStatus(orders, 0, R.string.street_order_paied, 2);
		assertFalse(HomeTry.texts(page(orders, 0)).contains(orders.getString(R.string.street_order_wait_for_paying)));
	}
}
