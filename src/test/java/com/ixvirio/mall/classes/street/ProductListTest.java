/*
 * Checks the product list screen with three sources: the specials reached from the mall home, a
 * store's products picked by product_type 4 and store_id, and a topic's scene; it also checks a
 * scene the server refuses. Each test seeds the backend, opens the list and waits through grid
 * until refreshing and loading have both ended with the expected count, so the assertions never
 * read a half-filled grid.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.widget.HomeSpicialView;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.home.HomeTry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Product lists: the specials from the mall home, paged by 20, whose products open their pages, a store's products and a topic cell's scene. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
	/**
	 * Made fresh for each test and closed after it; no test here logs in.
	 */
	private Backend backend;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// The list once its load has ended with count products.
	private GridView grid(StreetProductListActivity list, int count) {
		GridView grid = list.pullToRefreshGridView.getRefreshableView();
		// All three must hold at once: a matching count while a refresh or load is still running
		// could still change.
		waitFor(count + " products", () -> !list.pullToRefreshGridView.isRefreshing() && !list.loading && grid.getAdapter().getCount() == count);
		return grid;
	}

	@Test
	public void theSpecialsListPagesOnWhenItsEndScrollsIntoView() throws Exception {
		// 25 specials make one full page of 20 and a second page of 5.
		for (int i = 1; i <= 25; i++) {
			backend.home.addSpecial("Special " + i, 100 * i);
		}
		ListView index = StreetTries.openMallIndex();
		HomeActivity home = (HomeActivity) index.getContext();
		HomeTry.find(index, HomeSpicialView.class).findViewById(R.id.snack_spcials_tips).performClick();
		StreetProductListActivity list = next(home, StreetProductListActivity.class);
		GridView grid = grid(list, 20);
		assertEquals(list.getString(R.string.snack_home_specials_title), list.titleBar.getTitleView().getText().toString());

		// Reports the grid as scrolled so that items 10 to 19 of 20 show, then going idle: the end
		// in view asks for the next page, which grows the list to 25.
		list.pullToRefreshGridView.onScroll(grid, 10, 10, 20);
		list.pullToRefreshGridView.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		grid(list, 25);
		// A scroll to the end of all 25 items must start no further load, which the loading check
		// confirms after idle.
		list.pullToRefreshGridView.onScroll(grid, 15, 10, 25);
		list.pullToRefreshGridView.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		StreetTries.idle();
		assertTrue(!list.loading);

		// Lays out the grid's children so getChildAt has a view to click.
		StreetTries.populate(grid);
		// Position 1 is the second special, so its page must show Special 2.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		StreetProductDetailActivity detail = next(list, StreetProductDetailActivity.class);
		waitFor("the product's page", () -> detail.product != null && "Special 2".equals(detail.product.getTitle()));
	}

	@Test
	public void aStoreListShowsWhatThatStoreSells() throws Exception {
		backend.home.addSpecial("Dried mango", 1250);
		// Store 1 lists what it sells, and store_title appears among the screen's texts.
		StreetProductListActivity ours = StreetTries.start(StreetProductListActivity.class, new Intent().putExtra("product_type", 4)
				.putExtra("store_id", 1L).putExtra("store_title", "Ixvirio shop"));
		StreetTries.populate(grid(ours, 1));
		assertTrue(HomeTry.texts(ours).containsAll(java.util.Arrays.asList("Ixvirio shop", "Dried mango")));
		// Store 2 has no products, so its list must end empty.
		grid(StreetTries.start(StreetProductListActivity.class, new Intent().putExtra("product_type", 4).putExtra("store_id", 2L)), 0);
	}

	@Test
	public void aTopicCellOpensItsSceneList() throws Exception {
		long scene = backend.home.addScene(backend.home.addSpecial("Green tea", 800), backend.home.addSpecial("Oolong", 1200));
		// The topic's route carries the scene id and the title Tea; a tap on the first cell of the
		// home's grid follows it to a list of the scene's two products.
		backend.home.addTopic("Tea", null, "hamster://ixvirio.street.scene?scene_id=" + scene + "&scene_title=Tea");
		ListView index = StreetTries.openMallIndex();
		shadowOf(HomeTry.find(index, GridView.class)).performItemClick(0);
		StreetProductListActivity list = next((HomeActivity) index.getContext(), StreetProductListActivity.class);
		StreetTries.populate(grid(list, 2));
		assertTrue(HomeTry.texts(list).containsAll(java.util.Arrays.asList("Tea", "Green tea", "Oolong")));
	}

	@Test
	public void aSceneTheServerLacksShowsItsRefusal() {
		// Scene 999 was never added, so the server refuses it and the screen shows the refusal's
		// text in a dialog.
		StreetTries.start(StreetProductListActivity.class, new Intent().putExtra("product_type", 0).putExtra("scene_id", 999));
		waitFor("the refusal", () -> "no such scene".equals(Tries.dialogText()));
	}
}
