/*
 * Drives checkout under Robolectric against a backend started before each test and closed after
 * it, checking both what the screens show and what the backend stores for orders, stock and
 * payments. Each test seeds products and SKUs straight into the backend for the logged-in user. It
 * then taps through the activities, taking each started successor with next and handing results
 * back with returnResult. The buy-now helper feeds the order-placing helper, so the pay tests
 * begin with an order already on the remind screen. A payment's outcome is steered through the pay
 * task's static next result, which the WeChat test clears in finally.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checking out the cart: the address, placing the order, and paying it. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
	private Backend backend;
	private Accounts.User user;

	/**
	 * A fresh backend for each test; user is the logged-in account whose cart, addresses and
	 * orders the assertions read back.
	 */
	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000002");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void checkingOutToANewAddressPlacesAnOrderThatStaysUnpaidWhenThePaymentFails() throws Exception {
		// The SKU holds 10 in stock, so putting 2 in the cart and ordering them should leave 8, as
		// asserted after submitting.
		long mango = backend.home.addSpecial("Dried mango", 1250);
		long sku = backend.street.addSku(mango, "size:500g;", 1250, 10);
		backend.street.addToCart(user, sku, 2);
		StreetCartActivity cart = StreetTries.start(StreetCartActivity.class, new Intent());
		// Waits until the cart shows its one row, so the select-all and checkout taps act on a
		// loaded list.
		StreetTries.awaitCart(cart, 1);
		cart.findViewById(R.id.mall_cart_select_all_btn).performClick();
		cart.findViewById(R.id.mall_cart_checkout_txt).performClick();

		StreetProductOrderActivity order = next(cart, StreetProductOrderActivity.class);
		ListView orderList = (ListView) order.findViewById(R.id.street_product_order_list);
		// A ListView creates row views only when laid out, so it is populated first to let
		// findViewById reach the address header.
		StreetTries.populate(orderList);
		TextView addressName = (TextView) orderList.findViewById(R.id.street_order_address_name_txt);
		// The user has no address yet, so the header shows the none label.
		waitFor("no address", () -> order.getString(R.string.street_order_address_none).equals(addressName.getText().toString()));
		// Climbs from the name text to the list's direct child, the header row, which is the view
		// clicked to open the address book.
		View header = addressName;
		while (header.getParent() != orderList) {
			header = (View) header.getParent();
		}
		header.performClick();
		StreetAddressManagerActivity book = next(order, StreetAddressManagerActivity.class);
		book.findViewById(R.id.street_address_add_btn).performClick();
		StreetAddOrEditAddressActivity edit = next(book, StreetAddOrEditAddressActivity.class);
		((EditText) edit.findViewById(R.id.street_address_name_edit)).setText("Li Lei");
		((EditText) edit.findViewById(R.id.street_address_phone_edit)).setText("13800000002");
		((EditText) edit.findViewById(R.id.street_address_detail_edit)).setText("1 Garden Road");
		// The region text opens a picker; confirming without choosing takes the picker's current
		// selection.
		edit.findViewById(R.id.street_address_region_txt).performClick();
		waitFor("the region picker", () -> edit.findViewById(R.id.street_address_picker).getVisibility() == View.VISIBLE);
		edit.findViewById(R.id.province_confirm_btn).performClick();
		edit.findViewById(R.id.street_address_submit_btn).performClick();
		// Saving finishes the editor; returning its result to the book lets the book list the new
		// address, awaited next.
		waitFor("the saved address", edit::isFinishing);
		StreetTries.returnResult(edit, book);
		PullToRefreshListView addresses = (PullToRefreshListView) book.findViewById(R.id.street_address_list);
		waitFor("the address in the book", () -> addresses.getRefreshableView().getAdapter().getCount() == 1);
		JSONObject saved = backend.street.addresses(user).get(0);
		assertEquals("Li Lei", saved.getString("receiver"));
		StreetTries.populate(addresses.getRefreshableView());
		// Picking the address finishes the book, and returning its result to the order screen puts
		// the receiver's name in the header.
		addresses.getRefreshableView().performItemClick(addresses.getRefreshableView().getChildAt(0), 0, 0);
		assertTrue(book.isFinishing());
		StreetTries.returnResult(book, order);
		assertTrue(addressName.getText().toString().startsWith("Li Lei"));

		// Submitting stores the order unpaid, takes 2 of the 10 units to leave 8, and empties the
		// cart.
		orderList.findViewById(R.id.street_order_submit_btn).performClick();
		waitFor("the order", () -> order.isFinishing());
		JSONObject placed = backend.street.orders(user).get(0);
		assertEquals(Street.UNPAID, placed.getInt("status"));
		assertEquals(8, backend.street.sku(sku).getInt("quantity"));
		assertTrue(backend.street.cart(user).isEmpty());

		// The remind screen follows the placed order; its action button opens the pay-channel
		// dialog.
		StreetOrderRemindActivity remind = next(order, StreetOrderRemindActivity.class);
		waitFor("the order shown", () -> remind.contentView.getVisibility() == View.VISIBLE);
		remind.findViewById(R.id.street_remind_action_btn).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.pay_alipay_item).performClick();
		// Waits for one payment with a recorded result and for the screen to drop its progress
		// dialog. No pay result was set in this test, so the order must stay unpaid.
		waitFor("the pay channel's answer", () -> backend.street.payments().size() == 1
				&& backend.street.payments().values().iterator().next().has("result") && remind.progressDialog == null);
		assertEquals(Street.UNPAID, placed.getInt("status"));
		assertEquals(remind.getString(R.string.street_remind_unpaid), ((TextView) remind.findViewById(R.id.street_remind_state_txt)).getText().toString());
	}

	// Buys count of a new product now from its page; gives the order screen.
	private StreetProductOrderActivity buyNow(long sku) {
		// Opens the page of the SKU's product; idle lets the buy dialog show before its next
		// button is looked up.
		StreetProductDetailActivity detail = StreetTries.openDetail(backend.street.sku(sku).optLong("product_id"));
		waitFor("the product", () -> detail.product != null);
		detail.findViewById(R.id.button_buy).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.button_next).performClick();
		StreetTries.idle();
		return next(detail, StreetProductOrderActivity.class);
	}

	@Test
	public void buyingNowWithoutAnAddressPlacesNoOrder() throws Exception {
		// Nothing gives this user an address, so submitting must leave the order screen open and
		// store no order.
		StreetProductOrderActivity order = buyNow(backend.street.addSku(backend.home.addSpecial("Dried mango", 1250), "size:S;", 1250, 10));
		ListView orderList = (ListView) order.findViewById(R.id.street_product_order_list);
		StreetTries.populate(orderList);
		TextView addressName = (TextView) orderList.findViewById(R.id.street_order_address_name_txt);
		waitFor("no address", () -> order.getString(R.string.street_order_address_none).equals(addressName.getText().toString()));
		orderList.findViewById(R.id.street_order_submit_btn).performClick();
		StreetTries.idle();
		assertTrue(!order.isFinishing() && backend.street.orders(user).isEmpty());
	}

	// Places an order of one of a new product bought now, to the default address; gives the screen that offers to pay it.
	private StreetOrderRemindActivity placeOrderBoughtNow() throws Exception {
		// An earlier received order is seeded first; after that the order screen is expected to
		// show a default address for Li Lei.
		StreetTries.order(backend, user, "Green tea", Street.RECEIVED);
		long sku = backend.street.addSku(backend.home.addSpecial("Dried mango", 1250), "size:S;", 1250, 10);
		StreetProductOrderActivity order = buyNow(sku);
		ListView orderList = (ListView) order.findViewById(R.id.street_product_order_list);
		StreetTries.populate(orderList);
		TextView addressName = (TextView) orderList.findViewById(R.id.street_order_address_name_txt);
		waitFor("the default address", () -> addressName.getText().toString().startsWith("Li Lei"));
		orderList.findViewById(R.id.street_order_submit_btn).performClick();
		StreetOrderRemindActivity remind = StreetTries.awaitNext(order, StreetOrderRemindActivity.class);
		// Buying one of the 10 in stock leaves 9.
		assertEquals(9, backend.street.sku(sku).getInt("quantity"));
		waitFor("the order shown", () -> remind.contentView.getVisibility() == View.VISIBLE);
		return remind;
	}

	@Test
	public void aPaymentThePayChannelAcceptsPaysTheOrderBoughtNow() throws Exception {
		StreetOrderRemindActivity remind = placeOrderBoughtNow();
		JSONObject placed = backend.street.orders(user).get(0);

		// The pay task answers next with this result, which this test expects to mark the order
		// paid.
		com.alipay.sdk.app.PayTask.setNextResult("9000");
		remind.findViewById(R.id.street_remind_action_btn).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.pay_alipay_item).performClick();
		// The wait names orderState 1 the paid state; the label check below confirms it on screen.
		waitFor("the paid state", () -> remind.orderState == 1);
		assertEquals(Street.PAID, placed.getInt("status"));
		assertEquals(remind.getString(R.string.street_remind_paid), ((TextView) remind.findViewById(R.id.street_remind_state_txt)).getText().toString());
	}

	// The answer of one request the app's net classes send through send, from the screen activity.
	private static JSONObject answer(android.app.Activity activity, java.util.function.Consumer<NetworkErrorHandler> send) {
		// A one-slot array holds the response because the anonymous handler can only write through
		// a reference fixed when it is made; waitFor then blocks until logResponse has filled it.
		JSONObject[] answer = new JSONObject[1];
		send.accept(new NetworkErrorHandler(activity) {
			@Override
			public void logResponse(JSONObject response) {
				answer[0] = response;
			}
		});
		waitFor("the answer", () -> answer[0] != null);
		return answer[0];
	}

	@Test
	public void aPaymentAtAForgedPriceOrWithAForgedResultLeavesTheOrderUnpaid() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.UNPAID);
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		// Although 1 is passed as the last argument, the backend's sign data must still carry the
		// order's total_fee of 1250.
		JSONObject payment = answer(detail, handler -> new ApiRequest(handler).preparePay(new long[] {id}, "alipay", 1)).getJSONObject("data");
		String signData = payment.getString("sign_data");
		assertTrue(signData, signData.contains("total_fee=\"1250\""));
		com.alipay.sdk.app.PayTask.setNextResult("9000");
		// The pay task runs on sign data whose fee is rewritten to 1, and its answer is reported
		// as a success; the order must stay unpaid.
		String paidAtForgedPrice = new com.alipay.sdk.app.PayTask(detail).pay(signData.replace("\"1250\"", "\"1\""));
		String payId = payment.getString("pay_id");
		answer(detail, handler -> new NetRequest(handler).notifyPaySuccess(payId, paidAtForgedPrice));
		assertEquals(Street.UNPAID, backend.street.orders(user).get(0).getInt("status"));

		// A second payment at 1250 is reported with a result string assembled by hand around the
		// backend's sign data and a made-up sign, and must also leave the order unpaid.
		JSONObject again = answer(detail, handler -> new ApiRequest(handler).preparePay(new long[] {id}, "alipay", 1250)).getJSONObject("data");
		String forged = "resultStatus={9000};memo={};result={" + again.getString("sign_data") + "&success=\"true\"&sign=\"0123456789\"}";
		String againId = again.getString("pay_id");
		answer(detail, handler -> new NetRequest(handler).notifyPaySuccess(againId, forged));
		assertEquals(Street.UNPAID, backend.street.orders(user).get(0).getInt("status"));
	}

	@Test
	public void payingWithWeChatLeavesTheOrderUnpaid() throws Exception {
		StreetOrderRemindActivity remind = placeOrderBoughtNow();
		JSONObject placed = backend.street.orders(user).get(0);
		// Alipay would pay this time; WeChat, which has no SDK here, must not reach it.
		com.alipay.sdk.app.PayTask.setNextResult("9000");
		// finally clears the static next result, so a failed assertion does not leave it set for
		// the tests that follow.
		try {
			remind.findViewById(R.id.street_remind_action_btn).performClick();
			StreetTries.idle();
			HomeTry.dialog().findViewById(R.id.pay_weixin_item).performClick();
			// One payment with a recorded result and no progress dialog means the WeChat attempt
			// has been answered.
			waitFor("the pay channel's answer", () -> backend.street.payments().size() == 1
					&& backend.street.payments().values().iterator().next().has("result") && remind.progressDialog == null);
			assertEquals(Street.UNPAID, placed.getInt("status"));
			assertEquals(remind.getString(R.string.street_remind_unpaid), ((TextView) remind.findViewById(R.id.street_remind_state_txt)).getText().toString());
		} finally {
			com.alipay.sdk.app.PayTask.setNextResult(null);
		}
	}
}
