/*
 * Drives the product detail and cart screens under Robolectric against a local backend that is
 * started before each test and closed after it, with one phone number logged in so every cart,
 * follow and count check reads that user's data. Each test seeds products and skus through the
 * backend, opens a screen through StreetTries or HomeTry, clicks views directly and then polls
 * with waitFor until the stored state or the shown text matches. StreetTries.idle after a click
 * lets a dialog the click opens appear before HomeTry.dialog reads it.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackCartView;
import com.ixvirio.mall.home.HomeTry;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product detail and the cart: choosing a sku, adding it, changing counts, removing rows; following the store. */
@RunWith(RobolectricTestRunner.class)
public class ProductCartTest {
	/**
	 * Made fresh in start and closed in stop, so no products, skus or cart rows carry over from
	 * one test to the next.
	 */
	private Backend backend;
	/**
	 * The user whose cart and follows the assertions read.
	 */
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		// Logging in before any screen opens means every screen a test starts acts for this user.
		user = HomeTry.login(backend, "13800000001");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void addingTheOnlySkuPutsItInTheCart() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		// The only sku, so the sheet opened by the cart button has nothing to choose and
		// button_next adds this sku as it stands.
		long sku = backend.street.addSku(mango, "size:500g;", 1250, 10);
		StreetProductDetailActivity detail = StreetTries.openDetail(mango);
		waitFor("the product", () -> detail.product != null);
		detail.findViewById(R.id.button_cart).performClick();
		StreetTries.idle();
		// Confirms the sheet; the add reaches the backend later, hence the wait on the cart size
		// below.
		HomeTry.dialog().findViewById(R.id.button_next).performClick();
		StreetTries.idle();
		waitFor("the cart row", () -> backend.street.cart(user).size() == 1);
		assertEquals(sku, backend.street.cart(user).get(0).getLong("sku_id"));
		// With one row of count 1 the badge on the cart button reads "1".
		waitFor("the badge", () -> "1".equals(((TextView) detail.cartButton.findViewById(R.id.reward_textview)).getText().toString()));
	}

	@Test
	public void aTapOnAValueNoSkuHasKeepsTheChosenOne() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		// Red comes only in S and blue only in M, so once red is chosen no sku has M.
		long redSmall = backend.street.addSku(mango, "color:red;size:S;", 1250, 10);
		backend.street.addSku(mango, "color:blue;size:M;", 1250, 10);
		StreetProductDetailActivity detail = StreetTries.openDetail(mango);
		waitFor("the product", () -> detail.product != null);
		detail.findViewById(R.id.button_cart).performClick();
		StreetTries.idle();
		View sheet = HomeTry.dialog().getWindow().getDecorView();
		// Choosing S then red selects the red-S sku; the later tap on M must change nothing, which
		// the sku id check confirms.
		chip(sheet, "S");
		chip(sheet, "red");
		// No red sku comes in M, so M is greyed out.
		chip(sheet, "M");
		HomeTry.dialog().findViewById(R.id.button_next).performClick();
		StreetTries.idle();
		waitFor("the cart row", () -> backend.street.cart(user).size() == 1);
		assertEquals(redSmall, backend.street.cart(user).get(0).getLong("sku_id"));
	}

	// Taps the chip of a sku value: its text sits in the chip that takes the tap.
	private static void chip(View root, String value) {
		// Every TextView under root with the matching text is tapped through its parent, so a
		// value shown twice is tapped twice and a missing value taps nothing.
		for (TextView text : StreetTries.findAll(root, TextView.class)) {
			if (value.equals(text.getText().toString())) {
				((View) text.getParent()).performClick();
			}
		}
		// Lets the sheet redraw which chips are enabled before the next tap or the confirm.
		StreetTries.idle();
	}

	@Test
	public void theCartChangesCountsAndTotalsRemovesRowsByEitherDialogAndClearsWhatIsOffSale() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		long crisps = backend.home.addSpecial("Sea salt crisps", 590);
		long tea = backend.home.addSpecial("Green tea", 3000);
		long coffee = backend.home.addSpecial("Black coffee", 2000);
		for (long id : new long[] {mango, crisps, tea, coffee}) {
			// Each product gets one S sku priced 1000 with a count of 1 in the cart, so there are
			// four rows of 10.00 each.
			backend.street.addToCart(user, backend.street.addSku(id, "size:S;", 1000, 10), 1);
		}
		StreetProductDetailActivity detail = StreetTries.openDetail(mango);
		waitFor("the product", () -> detail.product != null);
		// Taken off sale after the detail page has loaded but before the cart opens, so the cart
		// loads two on-sale and two off-sale rows.
		backend.street.takeOffSale(tea);
		backend.street.takeOffSale(coffee);
		detail.cartButton.findViewById(R.id.imageview_cart).performClick();
		StreetCartActivity cart = HomeTry.next(detail, StreetCartActivity.class);
		StreetTries.awaitCart(cart, 4);
		// Coffee is left out of the text check.
		assertTrue(HomeTry.texts(cart).containsAll(Arrays.asList("Dried mango", "Sea salt crisps", "Green tea")));

		// Select all totals only the on-sale rows: mango and crisps at 10.00 each make 20.00, and
		// the off-sale tea and coffee add nothing.
		cart.findViewById(R.id.mall_cart_select_all_btn).performClick();
		TextView total = (TextView) cart.findViewById(R.id.street_cart_total_price_txt);
		assertTrue(total.getText().toString().endsWith("20.00"));
		// Rows are used in view order; the steps below take index 0 as mango, 1 as crisps and 2 as
		// tea, the same order as the stored cart.
		List<SnackCartView> rows = StreetTries.findAll(cart.getWindow().getDecorView(), SnackCartView.class);
		// Raising mango to 2 gives 2 × 10.00 + 10.00 = 30.00, which the total must show.
		rows.get(0).findViewById(R.id.street_cart_plus_btn).performClick();
		waitFor("the new count", () -> backend.street.cart(user).get(0).optInt("count") == 2);
		waitFor("the count shown", () -> "2".equals(((TextView) rows.get(0).findViewById(R.id.street_cart_num_btn)).getText().toString()));
		waitFor("the new total", () -> total.getText().toString().endsWith("30.00"));

		// An off-sale row's long press, then a row's on sale: each removes its own row, on screen too.
		rows.get(2).findViewById(R.id.street_cart_layout).performLongClick();
		StreetTries.idle();
		HomeTry.click(HomeTry.dialog().getWindow().getDecorView(), cart.getString(R.string.snack_confirm));
		waitFor("the off-sale row removed", () -> !HomeTry.texts(cart).contains("Green tea"));
		rows.get(1).findViewById(R.id.street_cart_layout).performLongClick();
		StreetTries.idle();
		HomeTry.click(HomeTry.dialog().getWindow().getDecorView(), cart.getString(R.string.snack_confirm));
		waitFor("the row removed", () -> !HomeTry.texts(cart).contains("Sea salt crisps"));
		// Two rows remain: mango, on sale, and coffee, off sale.
		assertEquals(2, backend.street.cart(user).size());

		// Clear removes the rows that are off sale, which leaves only mango.
		cart.findViewById(R.id.snack_cart_clear).performClick();
		waitFor("the invalid row cleared", () -> backend.street.cart(user).size() == 1);
	}

	@Test
	public void aCountTheServerRefusesLeavesTheRowAsItWas() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		// Stock 1 and a count of 1, so the plus asks for 2.
		backend.street.addToCart(user, backend.street.addSku(mango, "size:S;", 1250, 1), 1);
		AtomicInteger asked = new AtomicInteger();
		// Every call to the cart update endpoint is counted and answered with a 400, so no count
		// change can reach the stored cart.
		backend.handle("v2/street/cart/update", request -> {
			asked.incrementAndGet();
			throw new Backend.ApiError(400, 400, "not enough in stock");
		});
		StreetCartActivity cart = StreetTries.start(StreetCartActivity.class, new Intent());
		StreetTries.awaitCart(cart, 1);
		SnackCartView row = StreetTries.findAll(cart.getWindow().getDecorView(), SnackCartView.class).get(0);
		row.findViewById(R.id.street_cart_plus_btn).performClick();
		// Waiting on the counter shows the request was sent; idle then lets the error reply be
		// handled before the row is read.
		waitFor("the refusal", () -> asked.get() == 1);
		StreetTries.idle();
		// Both the shown count and the stored count stay at 1.
		assertEquals("1", ((TextView) row.findViewById(R.id.street_cart_num_btn)).getText().toString());
		assertEquals(1, backend.street.cart(user).get(0).getInt("count"));
	}

	@Test
	public void aProductThatFailsToLoadShowsTheRetryViewWhichLoadsItAgain() throws Exception {
		// The catalogue gives ids from 101 on, so the first special added is 101.
		StreetProductDetailActivity detail = StreetTries.openDetail(101);
		// Nothing exists under 101 yet, so the load fails and detailView, the retry view, is
		// visible once loading has ended.
		waitFor("the failure", () -> detail.detailView.getVisibility() == View.VISIBLE && !detail.loading);
		// Adding the product now gives it id 101, so the retry finds it.
		assertEquals(101, backend.home.addSpecial("Dried mango", 1250));
		// The retry tap loads the product again, and a successful load hides the retry view.
		detail.detailView.performClick();
		waitFor("the product", () -> detail.product != null);
		assertEquals(View.GONE, detail.detailView.getVisibility());
		assertEquals("Dried mango", detail.product.getTitle());
	}

	@Test
	public void theStoreCardFollowsAndUnfollowsTheStore() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		StreetProductDetailActivity detail = StreetTries.openDetail(mango);
		waitFor("the product", () -> detail.product != null);
		// The follow button on the store card; the first tap follows the store.
		detail.findViewById(R.id.snack_add_attention).performClick();
		waitFor("followed", () -> backend.street.follows(user));

		// A second page loads the follow state from the backend, so its label must already read as
		// followed before its tap unfollows.
		StreetProductDetailActivity again = StreetTries.openDetail(mango);
		waitFor("the product", () -> again.product != null);
		TextView follow = again.findViewById(R.id.snack_add_attention);
		assertEquals(again.getString(R.string.snack_add_attentioned_store), follow.getText().toString());
		follow.performClick();
		waitFor("unfollowed", () -> !backend.street.follows(user));
	}
}
