/*
 * Covers the mall home tab's index list. Each test seeds the backend's index, opens home and waits
 * until the progress view is gone and the adapter reaches the expected size, which includes the
 * notice row and the footer. The taps are checked through the intent each one starts. The tests
 * also cover paging by a pull up, the one-minute index cache on a pull down, an empty index, and a
 * failing index request.
 */
package com.ixvirio.mall.home;

import static com.ixvirio.mall.home.HomeTry.find;
import static com.ixvirio.mall.home.HomeTry.texts;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.widget.SnackImageViewPager;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.widget.HomeSpicialView;
import com.ixvirio.mall.classes.home.view.widget.RushesView;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.StreetRushListActivity;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.model.UserPrefs;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mall home tab: the index the server gives, its taps, paging, the cache, and loads that fail or bring nothing. */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {
    private Backend backend;
    /**
     * Set by open or directly by a test; pullView and started read it, so it must be set before
     * either is called.
     */
    private HomeActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = HomeTry.startBackend();
    }

    @After
    public void stopBackend() {
        HomeTry.close(backend);
    }

    // Opens home and waits until the load ends with rows index rows besides the notice row and footer.
    private ListView open(int rows) {
        activity = HomeTry.openHome();
        ListView list = HomeTry.list(activity);
        View progress = HomeTry.shown(activity).getView().findViewById(R.id.progressView);
        // The adapter holds the notice row and the footer besides the index rows, so open(4) waits
        // for 6.
        waitFor(rows + " rows", () -> progress.getVisibility() == View.GONE && list.getAdapter().getCount() == rows + 2);
        shadowOf(list).populateItems();
        return list;
    }

    private CustomPullToRefreshListView pullView() {
        // The home list is looked up on the activity by id; this works because the home tab is the
        // one shown.
        return (CustomPullToRefreshListView) activity.findViewById(R.id.home_list);
    }

    private Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachPartOfTheIndexOpensWhatItPointsAt() throws Exception {
        backend.home.setNotice("Free delivery this week", "ffffff", "ff0000");
        backend.home.addBanner("Spring", "hamster.event.browser", "http://127.0.0.1/spring");
        // The end time is in seconds, an hour from now, so the rush is still running while the
        // test taps it.
        long walnuts = backend.home.addRushProduct("Walnuts", 3000, 1990, System.currentTimeMillis() / 1000 + 3600);
        backend.home.addTopic("Tea time", null, "hamster://hamster.product.detail?product_id=7");
        long mango = backend.home.addSpecial("Dried mango", 1250);
        ListView list = open(4);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("Free delivery this week", "Rush sale", "Walnuts", "Dried mango")));

        // The first ImageView under the banner pager is the banner image; a browser-module banner
        // opens its URL with a VIEW intent.
        find(find(list, SnackImageViewPager.class), ImageView.class).performClick();
        Intent banner = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, banner.getAction());
        assertEquals("http://127.0.0.1/spring", banner.getDataString());

        find(list, RushesView.RushProductView.class).performClick();
        Intent rush = started(StreetProductDetailActivity.class);
        // Both extras carry the rush product's id; assertEquals compares the int extra as a long.
        assertEquals(walnuts, rush.getIntExtra("product_id", 0));
        assertEquals(walnuts, rush.getIntExtra("rush_id", 0));
        find(list, RushesView.class).performClick();
        // The key name is spelt as the app reads it.
        assertEquals("rushes", started(StreetRushListActivity.class).getStringExtra("moudle_key"));

        shadowOf(find(list, GridView.class)).performItemClick(0);
        // The topic's link query holds product_id=7, and it reaches the detail screen as a string
        // inside the JSON param.
        assertTrue(started(StreetProductDetailActivity.class).getStringExtra("param").contains("\"product_id\":\"7\""));

        HomeSpicialView special = find(list, HomeSpicialView.class);
        special.performClick();
        assertEquals(mango, started(StreetProductDetailActivity.class).getIntExtra("product_id", 0));
        special.findViewById(R.id.snack_spcials_tips).performClick();
        // The specials heading opens the product list with product type 2.
        assertEquals(2, started(StreetProductListActivity.class).getIntExtra("product_type", 0));
    }

    @Test
    public void pullingUpPagesThroughTheSpecialsUntilAPageIsShort() throws Exception {
        for (int i = 1; i <= 25; i++) {
            backend.home.addSpecial("Special " + i, 100 * i);
        }
        // The first page holds 20 of the 25 specials.
        ListView list = open(20);
        // BOTH allows a pull up for more pages while the last page was full.
        assertEquals(PullToRefreshBase.Mode.BOTH, pullView().getMode());

        HomeTry.pull(pullView(), true);
        // The second page brings the remaining 5, so the count is 20 + 5 + 2 = 27.
        waitFor("the second page", () -> list.getAdapter().getCount() == 27);
        // Row 0 is the notice and rows 1 to 25 are the specials in order, so position 25 is the
        // last one.
        assertEquals("Special 25", ((Product) ((HomeIndexPresenter.HomeItem) list.getAdapter().getItem(25)).getItem()).getTitle());
        // A page of 5 is shorter than 20, so paging stops and only the pull from the top remains.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView().getMode());
    }

    @Test
    public void pullingDownWithinAMinuteShowsTheCachedIndex() throws Exception {
        backend.home.addSpecial("Dried mango", 1250);
        // One special gives 3 rows.
        ListView list = open(1);
        backend.home.addSpecial("Sea salt crisps", 590);
        HomeTry.pull(pullView(), false);
        waitFor("the reload", () -> !pullView().isRefreshing());
        // The server now has two specials, but the count is still 3, so the pull within the minute
        // showed the cached index.
        assertEquals(3, list.getAdapter().getCount());

        // Moving the stored cache time back by 60 makes the cache older than a minute, so the next
        // pull goes to the server.
        UserPrefs.putLong("mall_cache_time", UserPrefs.getLong2("mall_cache_time", 0) - 60);
        HomeTry.pull(pullView(), false);
        // The fresh index has both specials: 2 + 2 = 4 rows.
        waitFor("the index from the server", () -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void anEmptyIndexShowsNoRowsAndNoPaging() {
        // With nothing seeded, open(0) waits for just the notice row and the footer.
        open(0);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView().getMode());
    }

    @Test
    public void aFailedLoadEndsTheProgressAndAPullAsksAgain() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Every index request is counted and then fails with a 500.
        backend.handle("v2/street/index", request -> {
            asked.incrementAndGet();
            throw new Backend.ApiError(500, 500, "down");
        });
        activity = HomeTry.openHome();
        View progress = HomeTry.shown(activity).getView().findViewById(R.id.progressView);
        waitFor("the failure", () -> asked.get() == 1 && progress.getVisibility() == View.GONE);
        // After the failure only the notice row and the footer remain.
        assertEquals(2, HomeTry.list(activity).getAdapter().getCount());

        HomeTry.pull(pullView(), false);
        // The pull must send exactly one more request and then end its refreshing state.
        waitFor("a second request", () -> asked.get() == 2 && !pullView().isRefreshing());
    }
}
