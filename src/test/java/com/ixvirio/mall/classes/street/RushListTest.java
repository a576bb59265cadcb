package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixvirio.backend.Backend;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.widget.RushesView;
import com.ixvirio.mall.home.HomeTry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rush sale list from the mall home, and a tap on its product. */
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
		long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, System.currentTimeMillis() / 1000 + 3600);
		ListView index = StreetTries.openMallIndex();
		HomeActivity home = (HomeActivity) index.getContext();
		HomeTry.find(index, RushesView.class).performClick();
		StreetRushListActivity rushes = next(home, StreetRushListActivity.class);
		ListView list = rushes.listView.getRefreshableView();
		waitFor("the sale", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
		StreetTries.populate(list);
		assertTrue(HomeTry.texts(list).contains("Walnuts"));

		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(rushes).getNextStartedActivity();
		assertEquals(StreetProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(walnuts, detail.getIntExtra("product_id", 0));
		assertEquals(walnuts, detail.getIntExtra("rush_id", 0));
	}
}
