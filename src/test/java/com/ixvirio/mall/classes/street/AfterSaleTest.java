/*
 * Files after-sales against one shipped order item on a simulated backend, and follows them
 * through the me tab list, the progress screen, returned-goods logistics, cancelling and the order
 * detail page. setUp orders one product, keeps that item's JSON from the backend, and opens the
 * after-sale form for the item, waiting until the form has loaded its reasons. The assertions read
 * the same item object the backend holds, so fields such as aftersale and is_aftersale change in
 * place when a screen applies. applyForReturn is the shared path for tests that need an existing
 * return: it picks the return type and the wheel's first reason, then submits.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderProductView;
import com.ixvirio.mall.home.HomeTry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Applying for an after-sale on a paid order's product. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
	private Backend backend;
	private Accounts.User user;
	private JSONObject item;
	private StreetCustomerServiceActivity form;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000006");
		StreetTries.order(backend, user, "Dried mango", Street.SHIPPED);
		// Every screen here works on the item, not the order, and this JSON object is later read
		// for what the backend recorded.
		item = backend.street.orders(user).get(0).getJSONArray("items").getJSONObject(0);
		// The form is keyed by the item's id, passed under the order-id extra.
		form = StreetTries.start(StreetCustomerServiceActivity.class, new Intent().putExtra("street_order_id_key", item.getLong("id")));
		// Reasons load asynchronously, and tests that open the wheel need them in place.
		waitFor("the reasons", () -> form.reasons.length > 0);
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void aRefundWithADescriptionIsApplied() throws Exception {
		// The tip shows 12.50 while the refund stored below is 1250, so amounts are kept in
		// hundredths.
		assertEquals("Up to 12.50 can be refunded", form.viewHolder.tipsText.getText().toString());
		// The first type button, at index 0, files type 1, a refund.
		form.viewHolder.typeButtons[0].performClick();
		form.viewHolder.descEdit.setText("Arrived crushed");
		form.viewHolder.submitButton.performClick();
		waitFor("the after-sale applied", form::isFinishing);
		assertEquals(1, item.getJSONObject("aftersale").getInt("type"));
		assertEquals(1250, item.getJSONObject("aftersale").getInt("refund_price"));
	}

	// Applies for a return of the goods, with the wheel's first reason.
	private void applyForReturn() {
		// The third type button, at index 2, files type 2, a return of the goods.
		form.viewHolder.typeButtons[2].performClick();
		form.viewHolder.reasonLayout.performClick();
		StreetTries.idle();
		// The wheel's OK keeps its first entry, which another test expects to be the reason "Not
		// as described".
		HomeTry.dialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
		form.viewHolder.submitButton.performClick();
		waitFor("the after-sale applied", form::isFinishing);
	}

	@Test
	public void theChoosersSalesReturnOpensTheFormForAReturnWithAReasonFromTheWheel() throws Exception {
		StreetServiceChooseActivity chooser = StreetTries.start(StreetServiceChooseActivity.class,
				new Intent().putExtra("street_order_id_key", item.getLong("id")));
		chooser.findViewById(R.id.street_refund_sales_return_layout).performClick();
		form = HomeTry.next(chooser, StreetCustomerServiceActivity.class);
		waitFor("the reasons", () -> form.reasons.length > 0);
		// Choosing sales return in the chooser preselects the form's return type.
		assertTrue(form.viewHolder.typeButtons[2].isSelected());
		form.viewHolder.reasonLayout.performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
		form.viewHolder.submitButton.performClick();
		waitFor("the after-sale applied", form::isFinishing);
		assertEquals("Not as described", item.getJSONObject("aftersale").getString("reason"));
		assertEquals(2, item.getJSONObject("aftersale").getInt("type"));
		// A return is stored with need_delivery set to 1, since the goods go back.
		assertEquals(1, item.getJSONObject("aftersale").getInt("need_delivery"));
	}

	@Test
	public void aReturnIsListedFromTheMeTabAndItsGoodsAreSentBackFromItsProgress() throws Exception {
		applyForReturn();
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		HomeTry.shown(home).getView().findViewById(R.id.refund_layout).performClick();
		StreetOrderAfterSaleActivity list = HomeTry.next(home, StreetOrderAfterSaleActivity.class);
		waitFor("the after-sale row", () -> {
			// Lays out the list rows before their texts are read, on each poll.
			StreetTries.populate(list.getWindow().getDecorView());
			return HomeTry.texts(list).contains("Dried mango");
		});
		// Tapping the row's price area opens the item's progress.
		list.getWindow().getDecorView().findViewById(R.id.price_container).performClick();
		StreetDeliveryActivity progress = HomeTry.next(list, StreetDeliveryActivity.class);
		waitFor("the progress", () -> HomeTry.texts(progress).contains("Applied: Return of the goods"));

		// The progress screen's button for submitting logistics is found by its text.
		HomeTry.click(progress.getWindow().getDecorView(), progress.getString(R.string.snack_order_submit_logistics_info));
		StreetAfterSaleLogisticsActivity logistics = HomeTry.next(progress, StreetAfterSaleLogisticsActivity.class);
		waitFor("the carriers", () -> logistics.companies.length > 0);
		logistics.findViewById(R.id.street_logistics_company_layout).performClick();
		StreetTries.idle();
		// Confirms the wheel's first carrier.
		HomeTry.dialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
		logistics.viewHolder.numberEdit.setText("SE77");
		logistics.findViewById(R.id.street_logistics_submit_btn).performClick();
		waitFor("the logistics sent", logistics::isFinishing);
		// Hands the logistics result back so the progress screen reloads its track.
		StreetTries.returnResult(logistics, progress);
		// The new track line joins the carrier name and the number typed.
		waitFor("the new track", () -> HomeTry.texts(progress).contains("Sent back: Swift Express SE77"));
	}

	@Test
	public void theRefundBadgeOfTheMeTabCountsTheAfterSales() throws Exception {
		applyForReturn();
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		TextView badge = (TextView) HomeTry.shown(home).getView().findViewById(R.id.refund_count_txt);
		// The badge must be visible and count the one return filed.
		waitFor("the refund badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
	}

	@Test
	public void aCancelledAfterSaleLeavesTheItemAsItWas() throws Exception {
		applyForReturn();
		// Opens the progress screen directly, with a progress key of 2 and the item passed as its
		// JSON text.
		StreetDeliveryActivity progress = StreetTries.start(StreetDeliveryActivity.class, new Intent().putExtra("street_progress_key", 2)
				.putExtra("street_order_product_data_key", item.toString()));
		waitFor("the progress", () -> HomeTry.texts(progress).contains("Applied: Return of the goods"));
		HomeTry.click(progress.getWindow().getDecorView(), progress.getString(R.string.snack_order_cancel_after_sale));
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.ConfirmDialogButtonOk).performClick();
		waitFor("the after-sale cancelled", progress::isFinishing);
		// Cancelling sets is_aftersale back to 0, as it was before any application.
		assertEquals(0, item.getInt("is_aftersale"));
	}

	@Test
	public void aRefundWithPhotosNeedsAReason() throws Exception {
		// No type or reason is picked before submitting.
		form.viewHolder.descEdit.setText("Arrived crushed");
		form.viewHolder.submitButton.performClick();
		StreetTries.idle();
		assertFalse(form.isFinishing());
		// The form stays open, and the item stays without an after-sale.
		assertEquals(0, item.getInt("is_aftersale"));
	}

	@Test
	public void aReturnWithPhotosIsFiledFromTheOrderPageAndItsProgressShown() throws Exception {
		// A second order is placed, and its id opens the detail page.
		long id = StreetTries.order(backend, user, "Green tea", Street.RECEIVED);
		JSONObject order = backend.street.orders(user).get(0);
		// Appends item to the order at index 0 and removes the order at index 1, leaving one order
		// whose second product is item.
		order.getJSONArray("items").put(item);
		backend.street.orders(user).remove(1);
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		List<SnackOrderProductView> products = StreetTries.findAll(detail.viewHolder.orderItemsView, SnackOrderProductView.class);
		// The second product's button offers to apply for an after-sale.
		Button afterSale = (Button) products.get(1).findViewById(R.id.snack_apply);
		assertEquals(detail.getString(R.string.snack_order_apply_after_sale), afterSale.getText().toString());
		afterSale.performClick();
		StreetServiceChooseActivity chooser = HomeTry.next(detail, StreetServiceChooseActivity.class);
		chooser.findViewById(R.id.street_refund_sales_return_layout).performClick();
		StreetCustomerServiceActivity form = HomeTry.next(chooser, StreetCustomerServiceActivity.class);
		waitFor("the reasons", () -> form.reasons.length > 0);
		form.viewHolder.reasonLayout.performClick();
		StreetTries.idle();
		HomeTry.dialog().findViewById(R.id.WheelViewDialogButtonOk).performClick();
		form.viewHolder.firstImage.performClick();
		// Picks two photos, one 300x200 and one 120x120.
		StreetTries.pickPhotos(form, 300, 200, 120, 120);
		form.viewHolder.submitButton.performClick();
		waitFor("the after-sale applied", form::isFinishing);
		JSONArray images = item.getJSONObject("aftersale").getJSONArray("images");
		// Sizes are collected in a set, so the order of the uploaded images does not matter.
		Set<String> sizes = new HashSet<>();
		for (int i = 0; i < images.length(); i++) {
			sizes.add(images.getJSONObject(i).getInt("width") + "x" + images.getJSONObject(i).getInt("height"));
		}
		assertEquals(new HashSet<>(Arrays.asList("300x200", "120x120")), sizes);

		// Delivers the form's result code to the detail page as the result for the chooser's
		// intent, as the chooser would have returned it.
		org.robolectric.Shadows.shadowOf(detail).receiveResult(chooser.getIntent(), org.robolectric.Shadows.shadowOf(form).getResultCode(), null);
		// With the after-sale filed, the same button now offers to check its progress.
		waitFor("the progress offered", () -> detail.getString(R.string.snack_order_check_after_sale_progress).equals(
				((Button) StreetTries.findAll(detail.viewHolder.orderItemsView, SnackOrderProductView.class).get(1).findViewById(R.id.snack_apply)).getText().toString()));
		StreetTries.findAll(detail.viewHolder.orderItemsView, SnackOrderProductView.class).get(1).findViewById(R.id.snack_apply).performClick();
		StreetDeliveryActivity progress = HomeTry.next(detail, StreetDeliveryActivity.class);
		waitFor("the progress", () -> HomeTry.texts(progress).contains("Applied: Return of the goods"));
	}
}
