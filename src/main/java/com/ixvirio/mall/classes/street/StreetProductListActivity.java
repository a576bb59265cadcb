/*
 * Shows a pull-to-refresh grid of products whose source is chosen from the launching intent:
 * scene, new arrivals, feature or store products, coded in productType as 0, 1, 2 and 4.
 * parseIntent sets productType and its scene or store parameters first, because the title, the
 * adapter's layout and the loader dispatch all read them. Each load builds an ApiRequest with a
 * handler that is given this activity and the page offset. onProductsLoaded then decides whether
 * more pages exist and either replaces or appends the adapter's products. Item taps open the
 * product detail screen, and each resume refreshes the cart badge from stored preferences.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.adapter.ProductListAdapter;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.widget.StreetCartButton;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.stat.StatEntry;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetProductListActivity extends StreetBaseActivity
  implements AdapterView.OnItemClickListener
{
  PullToRefreshGridView pullToRefreshGridView = null;
  ProductListAdapter adapter = null;
  /**
   * Selects the data source: 0 is scene and also the default, 1 new arrivals, 2 feature, 4 store;
   * any other value loads nothing and sets no title.
   */
  private int productType = 0;
  private int sceneId = 0;
  private String sceneTitle;
  private StreetCartButton cartButton = null;

  /**
   * Reset to false in onProductsLoaded once a page has been handled.
   */
  boolean loading = false;
  private GridView gridView;
  private ProgressBar progressBar;
  private long storeId = 0L;
  private String storeTitle = "";

  @Override
  public int getLayoutId()
  {
    return R.layout.street_product_list_activity;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must run before setTitleText and initViews, which both branch on productType; loadPage(0)
    // comes last because it uses the grid created in initViews.
    parseIntent();

    setTitleText();
    initViews();
    bindListeners();

    loadPage(0);
  }

  private void parseIntent()
  {
    Intent intent = getIntent();
    if (intent != null) {
      // A JSON param string takes precedence, and only when it is absent or empty are the plain
      // product_type, scene and store extras read, so a store listing (type 4) can only come from
      // the plain extras.
      String param = intent.getStringExtra("param");
      if ((param != null) && (param.length() > 0)) {
        try {
          JSONObject obj = new JSONObject(param);
          if (obj != null) {
            // An empty or unrecognised module_id leaves productType at its default 0, which means
            // a scene listing with sceneId 0.
            String module = obj.optString("module_id");
            if (!StringUtil.isEmpty(module)) {
              if (module.equalsIgnoreCase("hamster.feature")) {
                this.productType = 2;
              } else if (module.equalsIgnoreCase("ixvirio.street.new")) {
                this.productType = 1;
              } else if (module.equalsIgnoreCase("ixvirio.street.scene")) {
                this.productType = 0;

                // scene_id may arrive either as a string or as a number
                String str_scene_id = obj.optString("scene_id");
                if (!StringUtil.isEmpty(str_scene_id))
                  this.sceneId = Integer.parseInt(str_scene_id);
                else {
                  // Used when scene_id is a JSON number; if the key is missing, optInt yields 0.
                  this.sceneId = obj.optInt("scene_id");
                }
                this.sceneTitle = obj.optString("scene_title");
              }
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        this.productType = intent.getIntExtra("product_type", 0);
        if (this.productType == 0) {
          this.sceneId = intent.getIntExtra("scene_id", 0);
          this.sceneTitle = intent.getStringExtra("scene_title");
        } else if (this.productType == 4) {
          this.storeId = intent.getLongExtra("store_id", 0L);
          this.storeTitle = intent.getStringExtra("store_title");
        }
      }
    }
  }

  @Override
  public void onStat(StatEntry statEntry) {
    super.onStat(statEntry);
  }

  void loadPage(int offset)
  {
    // Ends any pull-to-refresh indicator before choosing the loader that matches productType.
    this.pullToRefreshGridView.onRefreshComplete();
    if (this.productType == 0)
      loadSceneProducts(this.sceneId, offset);
    else if (this.productType == 1)
      loadNewArrivals(offset);
    else if (this.productType == 2)
      loadFeatureProducts(offset);
    else if (this.productType == 4)
      loadStoreProducts(offset);
  }

  void reloadProducts(int offset)
  {
    // The progress bar appears only while the adapter still expects more pages, and
    // onProductsLoaded hides it again.
    if (this.adapter.isHasMore()) {
      this.progressBar.setVisibility(View.VISIBLE);
    }
    if (this.productType == 0)
      loadSceneProducts(this.sceneId, offset);
    else if (this.productType == 1)
      loadNewArrivals(offset);
    else if (this.productType == 2)
      loadFeatureProducts(offset);
    else if (this.productType == 4)
      loadStoreProducts(offset);
  }

  @Override
  protected void setupToolbar()
  {
    super.setupToolbar();
    // Back and cart clicks go to helper listener objects that each receive this activity.
    this.titleBar.setLeftClickListener(new ProductListLeftClickListener(this));
    this.cartButton = new StreetCartButton(this);
    this.titleBar.addRightView(this.cartButton);
    // GONE hides the icon without reserving space.
    this.cartButton.getMoreIcon().setVisibility(View.GONE);
    this.cartButton.setOnCartClickListener(new ProductListCartClickListener(this));
  }

  protected void setTitleText()
  {
    if (this.productType == 0) {
      this.titleBar.setTitle(this.sceneTitle);
    } else if (this.productType == 1) {
      this.titleBar.setTitle(R.string.street_new);
    } else if (this.productType == 2) {
      this.titleBar.setTitle(R.string.snack_home_specials_title);
    } else if (this.productType == 4) {
      // A store listing falls back to the generic store-detail title when no store_title extra was
      // given.
      if (StringUtil.isEmpty(this.storeTitle))
        this.titleBar.setTitle(R.string.snack_store_detail);
      else
        this.titleBar.setTitle(this.storeTitle);
    }
  }

  private void initViews()
  {
    this.pullToRefreshGridView = ((PullToRefreshGridView)findViewById(R.id.street_new_product_grid));
    this.gridView = this.pullToRefreshGridView.getRefreshableView();
    // store products are shown with the same two-column layout as type 2
    int product_type = this.productType;
    if (4 == this.productType) {
      product_type = 2;
    }
    this.adapter = new ProductListAdapter(this, product_type);
    this.pullToRefreshGridView.setAdapter((ListAdapter) this.adapter);
    // Scene lists use one column with 1dp spacing, and every other type uses two columns with 3dp
    // spacing.
    this.gridView.setNumColumns(this.productType == 0 ? 1 : 2);
    this.gridView.setVerticalSpacing(this.productType == 0 ? DensityUtil.dipToPx(1.0F) : DensityUtil.dipToPx(3.0F));
    this.progressBar = ((ProgressBar)findViewById(R.id.street_product_progress));
  }

  private void bindListeners() {
    this.pullToRefreshGridView.setOnRefreshListener(new ProductListRefreshListener(this));

    this.pullToRefreshGridView.setOnLastItemVisibleListener(new ProductListLoadMoreListener(this));
    this.gridView.setOnItemClickListener(this);
  }

  private void loadSceneProducts(int sceneId, int offset)
  {
    new ApiRequest(new SceneProductsHandler(this, this, offset)).getSceneProducts(sceneId, offset);
  }

  private void loadFeatureProducts(int offset)
  {
    new ApiRequest(new FeatureProductsHandler(this, this, offset)).getFeatureProducts(offset);
  }

  private void loadNewArrivals(int offset)
  {
    new ApiRequest(new NewProductsHandler(this, this, offset)).getNewProducts(offset);
  }

  private void loadStoreProducts(int offset)
  {
    new ApiRequest(new StoreProductsHandler(this, this, offset)).getStoreProducts(offset, this.storeId);
  }

  void onProductsLoaded(JSONObject jsonObject, int offset)
  {
    // A full page of 20 items keeps hasMore true so another page may be requested, while a page
    // of, say, 7 items sets it false.
    ArrayList products = Product.getProductList(jsonObject.optJSONArray("data"));
    // a page shorter than 20 items means there is nothing more to load
    if (products.size() < 20) {
      LogUtil.debug("=========== no more");
      this.adapter.setHasMore(false);
    } else {
      this.adapter.setHasMore(true);
    }
    this.loading = false;
    // INVISIBLE keeps the bar's space in the layout.
    this.progressBar.setVisibility(View.INVISIBLE);
    if (this.pullToRefreshGridView != null) {
      this.pullToRefreshGridView.onRefreshComplete();
    }
    // Offset 0, as on the first load, replaces the whole list; any positive offset appends the new
    // page after the items already shown.
    if (offset > 0)
      this.adapter.appendProducts(products);
    else
      this.adapter.setProducts(products);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    Product product = (Product) adapterView.getItemAtPosition(position);
    // Null items and products with id 0 are ignored; otherwise the product id and rush id are
    // passed to the detail screen.
    if (product != null && product.getId() != 0) {
      Intent intent = new Intent(this, StreetProductDetailActivity.class);
      intent.putExtra("product_id", product.getId());
      intent.putExtra("rush_id", product.getRushId());
      startActivity(intent);
      overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Re-read on every resume, so the badge shows the value currently stored under
    // street_cart_count, or 0 when it is unset; this relies on cartButton having been created in
    // setupToolbar.
    this.cartButton.setCartCount(UserPrefs.getInt("street_cart_count", Integer.valueOf(0)).intValue());
  }
}
