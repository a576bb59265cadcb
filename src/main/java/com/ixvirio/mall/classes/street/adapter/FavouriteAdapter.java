/*
 * Pages the two favourites tabs in a ViewPager. Each page view is inflated on demand around a
 * pull-to-refresh list, while the two ProductListAdapter instances live as long as this adapter
 * and keep their rows. instantiateItem hooks the list to its page adapter and to this object's
 * refresh and click handling, and loads the page if it has nothing yet. destroyItem detaches the
 * list again. Pull-to-refresh and reloads both go through refreshPage.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetProductDetailActivity;
import com.ixvirio.mall.classes.street.model.Product;

/**
 * The two favourite tabs: page 0 the favourites on sale, page 1 those no longer valid. Each page
 * keeps its product adapter (mode 3, long press to remove) while its view comes and goes.
 */
public class FavouriteAdapter extends PagerAdapter implements PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    private Activity activity;
    private ProductListAdapter[] pages = new ProductListAdapter[2];

    public FavouriteAdapter(Activity activity) {
        this.activity = activity;
        // The load type equals the page index, so page 0's adapter gets type 0 and page 1's gets
        // type 1.
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new ProductListAdapter(activity, 3);
            pages[i].setLoadType(i);
        }
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = View.inflate(activity, R.layout.street_favourite_fragment, null);
        PullToRefreshListView listView = (PullToRefreshListView) page.findViewById(R.id.street_favourite_list);
        listView.setEmptyView(View.inflate(activity, R.layout.street_fav_empty, null));
        listView.setAdapter(pages[position]);
        listView.setOnLastItemVisibleListener(pages[position]);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The tag tells onRefresh which page was pulled.
        listView.setTag(Integer.valueOf(position));
        pages[position].setListView(listView);
        container.addView(page);
        // Only an empty adapter triggers a load, so swiping back to a page whose view was
        // destroyed shows its kept rows without a new request.
        if (pages[position].getCount() == 0) {
            refreshPage(position);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the adapter's link to the list being removed; the next instantiateItem for this
        // page hands it the new list.
        pages[position].setListView(null);
        container.removeView((View) object);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reads back the page index stored as the tag in instantiateItem.
        refreshPage((Integer) refreshView.getTag());
    }

    /** A tap opens the product's page, whose result (request 152) refreshes the tab. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the list view rather than from pages[...] by position; a null
        // item does nothing.
        Product product = (Product) parent.getItemAtPosition(position);
        if (product != null) {
            Intent intent = new Intent(activity, StreetProductDetailActivity.class);
            intent.putExtra("product_id", product.getId());
            intent.putExtra("rush_id", product.getRushId());
            activity.startActivityForResult(intent, 152);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /** Asks the page's first 20 products again; they replace what it shows. */
    public void refreshPage(int page) {
        // hasMore is reset first so that paging works again after the page had reached its end.
        pages[page].setHasMore(true);
        // Both pages start again with argument 0, but page 0 uses requestRefresh and page 1 uses
        // requestLoadMore.
        if (page == 0) {
            pages[page].requestRefresh(0);
        } else {
            pages[page].requestLoadMore(0);
        }
    }

    /**
     * Does exactly what refreshPage does.
     */
    public void reloadPage(int page) {
        refreshPage(page);
    }
}
