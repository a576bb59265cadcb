/*
 * Checks what an order's detail screen leads to once the order is received or shipped, using
 * orders seeded straight into the backend for each test. A received order's primary button opens
 * the reviews screen, whose text and star votes are stored as scores on the order and as a comment
 * on its product. Submitting with no votes, or for an order already scored, stores nothing. A
 * shipped order's secondary button, or an intent carrying only the order id, opens the delivery
 * screen showing the carrier and tracking number.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.home.HomeTry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What follows an order from its detail: reviewing a received one, tracking a shipped one's delivery. */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000005");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// Taps the star of each grading row with id star.
	private static void vote(View root, int star) {
		// Ids repeat across rows, so findViewById would reach only the first; findAll walks the
		// whole tree and clicks every match.
		for (View view : StreetTries.findAll(root, View.class)) {
			if (view.getId() == star) {
				view.performClick();
			}
		}
	}

	@Test
	public void aReceivedOrderIsReviewedFromItsDetail() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.RECEIVED);
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		// A received order's primary button offers the reviews.
		assertEquals(detail.getString(R.string.street_order_check_reviews), detail.viewHolder.primaryButton.getText().toString());
		detail.viewHolder.primaryButton.performClick();
		StreetOrderReviewsActivity reviews = next(detail, StreetOrderReviewsActivity.class);
		View root = reviews.getWindow().getDecorView();
		HomeTry.find(root, EditText.class).setText("Sweet and fresh");
		vote(root, R.id.street_reviews_fifth_checked_btn);
		root.findViewById(R.id.street_reviews_submit_btn).performClick();
		waitFor("the reviews sent", reviews::isFinishing);

		JSONObject order = backend.street.orders(user).get(0);
		// The fifth star on every row gives 5 for both service and delivery, and the text becomes
		// a comment on the ordered product.
		assertEquals(5, order.getInt("service_score"));
		assertEquals(5, order.getInt("delivery_score"));
		long product = order.getJSONArray("items").getJSONObject(0).getJSONObject("product").getLong("id");
		assertEquals("Sweet and fresh", backend.street.comments(product).get(0).getString("content"));
		StreetTries.returnResult(reviews, detail);
		// After the reviews are sent, the secondary button becomes the delete button.
		waitFor("the reviewed order", () -> detail.getString(R.string.mall_order_del_btn).equals(detail.viewHolder.secondaryButton.getText().toString()));
	}

	@Test
	public void withoutVotesOrOnceReviewedNothingIsStored() throws Exception {
		StreetTries.order(backend, user, "Dried mango", Street.RECEIVED);
		// Opens the reviews screen directly with the order's JSON as its extra, skipping the
		// detail screen.
		StreetOrderReviewsActivity reviews = StreetTries.start(StreetOrderReviewsActivity.class,
				new Intent().putExtra("street_order_key", backend.street.orders(user).get(0).toString()));
		View root = reviews.getWindow().getDecorView();
		root.findViewById(R.id.street_reviews_submit_btn).performClick();
		settle();
		// With no votes nothing is stored; optInt gives 0 for a missing key.
		assertEquals(0, backend.street.orders(user).get(0).optInt("service_score"));

		// A service score written straight into the stored order marks it as already scored; a
		// third-star vote then must neither finish the screen nor store a desc_score.
		backend.street.orders(user).get(0).put("service_score", 4);
		vote(root, R.id.street_reviews_third_checked_btn);
		root.findViewById(R.id.street_reviews_submit_btn).performClick();
		settle();
		assertFalse(reviews.isFinishing());
		assertEquals(0, backend.street.orders(user).get(0).optInt("desc_score"));
	}

	// Lets a second pass for an answer that changes nothing to arrive.
	private static void settle() throws InterruptedException {
		// 50 passes of 20 ms allow about a second. A fixed wait is used because success here means
		// nothing changes, so there is no condition to poll for.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			StreetTries.idle();
		}
	}

	@Test
	public void aShippedOrdersDeliveryShowsFromItsDetail() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.PAID);
		// Shipping records the carrier and tracking number that the delivery screen must show.
		backend.street.ship(user, id, "Swift Express", "SE1234");
		StreetOrderDetailActivity detail = StreetTries.detail(id);
		assertEquals(detail.getString(R.string.mall_order_check_logistics), detail.viewHolder.secondaryButton.getText().toString());
		detail.viewHolder.secondaryButton.performClick();
		StreetDeliveryActivity delivery = next(detail, StreetDeliveryActivity.class);
		waitFor("the delivery", () -> HomeTry.texts(delivery).contains("Swift Express"));
		assertTrue(HomeTry.texts(delivery).toString().contains("SE1234"));
		// The delivery graph lists exactly one entry.
		assertEquals(1, delivery.graphAdapter.getCount());
	}

	@Test
	public void theDeliveryScreenOpenedByOrderIdLoadsOrderAndDelivery() throws Exception {
		long id = StreetTries.order(backend, user, "Dried mango", Street.PAID);
		backend.street.ship(user, id, "Swift Express", "SE1234");
		StreetDeliveryActivity delivery = StreetTries.start(StreetDeliveryActivity.class,
				new Intent().putExtra("param", "{\"order_id\":\"" + id + "\"}"));
		waitFor("the order and its delivery", () -> delivery.orderGroup != null && HomeTry.texts(delivery).contains("Swift Express"));
		assertEquals(id, delivery.orderGroup.getId());
	}
}
