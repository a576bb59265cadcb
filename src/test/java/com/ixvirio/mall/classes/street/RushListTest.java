/*
 * Covers the rush sale reached from the mall home: the rush list and the intent its row starts, a
 * purchase through the sku sheet, order form and payment at the rush price, a product whose rush
 * has ended selling at its normal price, and the remind-me button that books and cancels an alarm
 * before a rush opens. Rush times are seconds since the epoch, built as System.currentTimeMillis()
 * / 1000 plus or minus an offset. openFromHome is the shared path from the home's rush strip to a
 * loaded detail page.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.widget.RushesView;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.home.HomeTry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The rush sale: its list from the mall home, a rush product bought at its rush price, and a reminder booked before it opens. */
@RunWith(RobolectricTestRunner.class)
public class RushListTest {
	private Backend backend;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void theRushListShowsTheSaleAndATapOpensTheProductAtItsRush() throws Exception {
		// Price 3000 and rush price 1990, in hundredths, with a time an hour ahead so the rush is
		// still running.
		long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, System.currentTimeMillis() / 1000 + 3600);
		ListView index = StreetTries.openMallIndex();
		HomeActivity home = (HomeActivity) index.getContext();
		HomeTry.find(index, RushesView.class).performClick();
		StreetRushListActivity rushes = next(home, StreetRushListActivity.class);
		ListView list = rushes.listView.getRefreshableView();
		// Waits for at least two entries before laying the list out and reading its texts.
		waitFor("the sale", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		StreetTries.populate(list);
		assertTrue(HomeTry.texts(list).contains("Walnuts"));

		// The tap is checked only through the intent it starts, so no view is passed.
		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(rushes).getNextStartedActivity();
		assertEquals(StreetProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The rush product's id serves as both the product id and the rush id, and both are sent
		// as int extras.
		assertEquals(walnuts, detail.getIntExtra("product_id", 0));
		assertEquals(walnuts, detail.getIntExtra("rush_id", 0));
	}

	// The rush product's page, opened by a tap on it in the mall home's rush sale.
	private StreetProductDetailActivity openFromHome(long product) {
		ListView index = StreetTries.openMallIndex();
		HomeTry.find(index, RushesView.RushProductView.class).performClick();
		StreetProductDetailActivity detail = next((HomeActivity) index.getContext(), StreetProductDetailActivity.class);
		// Waits for the product asked for, not just any loaded product.
		waitFor("the product", () -> detail.product != null && detail.product.getId() == product);
		return detail;
	}

	@Test
	public void aRushProductIsCheckedAndBoughtAtItsRushPrice() throws Exception {
		Accounts.User user = HomeTry.login(backend, "13800000005");
		// A default address, so the order form shows it without the user picking one.
		backend.street.addresses(user).add(new JSONObject().put("id", 1).put("receiver", "Li Lei").put("phone", user.phone)
				.put("province_city_zone", "Beijing,Beijing,Dongcheng").put("address", "1 Garden Road").put("is_default", 1));
		long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, System.currentTimeMillis() / 1000 + 3600);
		backend.street.addSku(walnuts, "size:S;", 3000, 10);
		StreetProductDetailActivity detail = openFromHome(walnuts);
		assertTrue(detail.product.getIsRush());
		detail.findViewById(R.id.button_buy).performClick();
		waitFor("the sku sheet", () -> HomeTry.dialog() != null);
		HomeTry.dialog().findViewById(R.id.button_next).performClick();
		StreetTries.idle();
		StreetProductOrderActivity order = next(detail, StreetProductOrderActivity.class);
		ListView orderList = (ListView) order.findViewById(R.id.street_product_order_list);
		StreetTries.populate(orderList);
		// Once the default address loads, its row starts with the receiver's name.
		waitFor("the default address", () -> HomeTry.texts(orderList).stream().anyMatch(text -> text.startsWith("Li Lei")));
		orderList.findViewById(R.id.street_order_submit_btn).performClick();
		StreetOrderRemindActivity remind = StreetTries.awaitNext(order, StreetOrderRemindActivity.class);
		JSONObject bought = backend.street.orders(user).get(0).getJSONArray("items").getJSONObject(0).getJSONObject("sku");
		// The stored order item keeps the rush id and the rush price of 1990, not the sku's 3000.
		assertEquals(walnuts, bought.getLong("rush_id"));
		assertEquals(1990, bought.getInt("rush_price"));
		waitFor("the order shown", () -> remind.contentView.getVisibility() == View.VISIBLE);
		// 1990 hundredths is shown as ¥19.9.
		assertTrue(HomeTry.texts(remind).stream().anyMatch(text -> text.endsWith("¥19.9")));

		// Sets PayTask's next result before the pay dialog opens; with it the remind screen must
		// reach orderState 1 and the stored order PAID.
		com.alipay.sdk.app.PayTask.setNextResult("9000");
		remind.findViewById(R.id.street_remind_action_btn).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.pay_alipay_item).performClick();
		waitFor("the paid state", () -> remind.orderState == 1);
		assertEquals(Street.PAID, backend.street.orders(user).get(0).getInt("status"));
	}

	@Test
	public void aProductWhoseRushIsOverSellsAtItsPrice() throws Exception {
		// A time a minute in the past, so the rush is over although rush_id is still passed to the
		// page.
		long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, System.currentTimeMillis() / 1000 - 60);
		backend.street.addSku(walnuts, "size:S;", 3000, 10);
		StreetProductDetailActivity detail = StreetTries.start(StreetProductDetailActivity.class,
				new Intent().putExtra("product_id", (int) walnuts).putExtra("rush_id", (int) walnuts));
		waitFor("the product", () -> detail.product != null);
		detail.findViewById(R.id.button_buy).performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.button_next).performClick();
		StreetTries.idle();
		StreetProductOrderActivity order = next(detail, StreetProductOrderActivity.class);
		StreetTries.populate(order.getWindow().getDecorView());
		// With the rush over, the total is the full price of 3000, shown as ¥30.00.
		assertTrue(HomeTry.texts(order).contains("Total:¥30.00"));
	}

	@Test
	public void aRushBeforeItOpensOffersARemindMeThatSetsAndTakesBackTheAlarm() throws Exception {
		SubscribeManager.release();
		HomeTry.login(backend, "13800000006");
		long opening = System.currentTimeMillis() / 1000 + 3600;
		// The rush opens in an hour and ends an hour after that, so the page is opened before the
		// opening.
		long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, opening + 3600);
		backend.street.addSku(walnuts, "size:S;", 3000, 10);
		backend.street.openRushAt(opening);
		StreetProductDetailActivity detail = openFromHome(walnuts);
		Button remindMe = (Button) detail.findViewById(R.id.button_center);
		assertEquals(View.VISIBLE, remindMe.getVisibility());
		assertEquals(detail.getString(R.string.street_product_booking), remindMe.getText().toString());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
		remindMe.performClick();
		// The alarm is set getOrderNotiTs seconds before the opening, in milliseconds: with
		// opening T and a lead of 300 it fires at (T − 300) × 1000.
		assertEquals((opening - detail.product.getOrderNotiTs()) * 1000, alarms.getNextScheduledAlarm().triggerAtTime);
		assertEquals(detail.getString(R.string.street_product_cancel_booking), remindMe.getText().toString());
		// A second tap cancels the booking, so no alarm is left scheduled.
		remindMe.performClick();
		assertEquals(null, alarms.getNextScheduledAlarm());
	}
}
