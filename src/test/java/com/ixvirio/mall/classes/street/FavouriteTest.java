/*
 * Covers favourites end to end. The product page's favour toggle writes to the backend's favourite
 * set, and the favourites screen opened from the me tab shows on-sale favourites in its first tab
 * and off-sale ones in its second. Tests seed products and favourites straight into the backend,
 * then poll the pager, repopulating it each time, until the expected titles appear. Rows open the
 * product page, and returning from it lets the list drop a product unfavoured there.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.home.HomeTry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favouring a product on its page, and the favourites screen's two tabs, whose rows open their pages. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000004");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// The favourites screen as the me tab opens it.
	private static StreetFavouriteActivity openFavourites() {
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		// The me tab's favourite entry starts the favourites screen, taken up by next.
		HomeTry.shown(home).getView().findViewById(R.id.layout_favourite).performClick();
		return next(home, StreetFavouriteActivity.class);
	}

	@Test
	public void aFavouredProductShowsOnTheFirstTabAndOneOffSaleOnTheSecond() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		long tea = backend.home.addSpecial("Green tea", 3000);
		backend.street.addSku(mango, "size:S;", 1250, 10);
		// Tea is favoured directly and then taken off sale, so it belongs only on the second tab;
		// mango is favoured through its page.
		backend.street.favourites(user).add(tea);
		backend.street.takeOffSale(tea);
		StreetProductDetailActivity detail = StreetTries.openDetail(mango);
		waitFor("the product", () -> detail.product != null);
		detail.findViewById(R.id.layout_favour).performClick();
		waitFor("the favourite stored", () -> backend.street.favourites(user).contains(mango));

		StreetFavouriteActivity favourites = openFavourites();
		waitFor("the favourites on sale", () -> {
			StreetTries.populate(favourites.pager);
			return HomeTry.texts(favourites.pager).contains("Dried mango");
		});
		// The off-sale tea must not be among the first page's texts.
		assertFalse(HomeTry.texts(favourites.pager.getChildAt(0)).contains("Green tea"));
		ListView onSale = (ListView) HomeTry.find(favourites.pager.getChildAt(0), ListView.class);
		onSale.performItemClick(null, 0, 0);
		// peekNextStartedActivityForResult reads the started intent without consuming it, so next
		// can still open the page afterwards.
		assertEquals(152, shadowOf(favourites).peekNextStartedActivityForResult().requestCode);
		StreetProductDetailActivity opened = next(favourites, StreetProductDetailActivity.class);
		waitFor("the favourite's page", () -> opened.product != null && "Dried mango".equals(opened.product.getTitle()));

		// Tapping the off-sale indicator moves the pager to page 1, where the tea should load.
		favourites.findViewById(R.id.street_invalid_favourite_indicator_layout).performClick();
		StreetTries.idle();
		assertEquals(1, favourites.pager.getCurrentItem());
		waitFor("the favourite off sale", () -> {
			StreetTries.populate(favourites.pager);
			return HomeTry.texts(favourites.pager).contains("Green tea");
		});
	}

	@Test
	public void aProductUnfavouredFromItsPageLeavesTheTabOnReturn() throws Exception {
		for (String title : new String[] {"Dried mango", "Green tea"}) {
			// Both titles are favoured at 1250; the loop then unfavours them one at a time through
			// their pages.
			backend.street.favourites(user).add(backend.home.addSpecial(title, 1250));
		}
		StreetFavouriteActivity favourites = openFavourites();
		for (String title : new String[] {"Dried mango", "Green tea"}) {
			waitFor(title + " listed", () -> {
				StreetTries.populate(favourites.pager);
				return HomeTry.texts(favourites.pager.getChildAt(0)).contains(title);
			});
			ListView onSale = (ListView) HomeTry.find(favourites.pager.getChildAt(0), ListView.class);
			// Searches for the row by title because row order is not fixed; the instanceof check
			// skips rows that are not products.
			for (int i = 0; i < onSale.getCount(); i++) {
				Object row = onSale.getItemAtPosition(i);
				if (row instanceof Product && title.equals(((Product) row).getTitle())) {
					onSale.performItemClick(null, i, i);
				}
			}
			StreetProductDetailActivity opened = next(favourites, StreetProductDetailActivity.class);
			// getFavor true shows the page has loaded the favoured state before the toggle is
			// tapped.
			waitFor("the favourite's page", () -> opened.product != null && opened.product.getFavor());
			opened.findViewById(R.id.layout_favour).performClick();
			waitFor("the favourite dropped", () -> !opened.product.getFavor());
			// Finishing the page and returning its result is what makes the favourites list reload
			// without the title.
			opened.finish();
			StreetTries.returnResult(opened, favourites);
			waitFor(title + " gone", () -> {
				StreetTries.populate(favourites.pager);
				return !HomeTry.texts(favourites.pager.getChildAt(0)).contains(title);
			});
		}
		// Both toggles must have reached the backend, leaving no favourites.
		assertTrue(backend.street.favourites(user).isEmpty());
	}
}
