/*
 * Builds one of two product pages inside a RelativeLayout root created in code, chosen by the
 * "index_key" argument. Index 0 gives the image pager with page dots, the pull-to-refresh scroll
 * view, the status badge and the collapsible arguments row. Index 1 gives a WebView for image-text
 * details and an arguments ListView, switched by two tabs. Any other index leaves the root empty.
 * The host feeds data through setImages, updateStateView, loadHtml and updateArguments, and each
 * of these needs the page that owns its views to be built. Listener classes in the same package
 * read and write the package-private fields directly, so those fields are shared state.
 */
package com.ixvirio.mall.classes.street.widget;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FixedFragmentStatePagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.share.ShareCallbackListener;
import com.ixvirio.mall.classes.common.share.ShareDispatcher;
import com.ixvirio.mall.classes.common.share.ShareInfo;
import com.ixvirio.mall.classes.common.share.ShareWebListener;
import com.ixvirio.mall.classes.common.widget.SnackProductUserTalk;
import com.ixvirio.mall.classes.home.view.widget.SnackProductStoreView;
import com.ixvirio.mall.classes.street.model.Argument;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.JsonUtils;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.PullToRefreshScrollViewEx;
import com.ixvirio.mall.widget.WebViewInsideViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品子页面
 */
public class ProductDetailFragment extends Fragment {

	// 所有图片URL列表
	List<ImageInfo> images = new ArrayList<ImageInfo>();




	// 根界面
	RelativeLayout rootLayout = null;

	// 网页布局
	LinearLayout webPageLayout = null;

	// 商品状态提示图
	private ImageView stateImage = null;

	// 商品滚动大图
	private ViewPager pager = null;

	// 分页透视图
	LinearLayout pageIndicatorLayout = null;

	// PullRefreshScrollView
	PullToRefreshScrollViewEx scrollView = null;

	// 图文详情WebView
	WebViewInsideViewPager webView = null;

	// 图文详情Tab控件
	TextView imageTextTab;

	// 产品参数Tab控件
	TextView infoTab;

	// 图文详情Tab下划线
	View imageIndicator;

	// 产品参数tab下划线
	View infoIndicator;

	// 产品参数ListView
	ListView argumentsList;

	// 产品参数
	private Argument[] arguments;

	// 产品参数适配器
	private ArgumentsAdapter argumentsAdapter;

	// 子页码
	private int pageIndex = 0;

	// 商品详情网页是否已加载完成
	boolean webLoaded = false;

	// 第一次加载完成后再加载商品详情
	boolean firstLoad = true;

	// 网页内容
	String htmlContent = "";


	/**
	 * Holds the two TextViews of one argument row, so a recycled row can skip findViewById.
	 */
	private class ArgumentViewHolder {
		// 参数名
		TextView titleView;
		// 参数值
		TextView valueView;

	}

	/**
	 * Reads the arguments field on every call, so replacing the array and calling
	 * notifyDataSetChanged is enough to refresh the list.
	 */
	private class ArgumentsAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// A null array shows as an empty list. The array stays null until updateArguments gets
			// a non-empty one.
			return arguments == null ? 0 : arguments.length;
		}

		@Override
		public Object getItem(int position) {
			// There is no bounds check here; the ListView only asks for positions below getCount.
			return arguments[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ArgumentViewHolder holder = null;
			// A holder is inflated and tagged only for a new row; a recycled row brings its holder
			// back through the tag.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.agments_item_layout, null);
				holder = new ArgumentViewHolder();
				holder.titleView = (TextView) convertView
						.findViewById(R.id.agments_title);
				holder.valueView = (TextView) convertView
						.findViewById(R.id.agments_value);

				convertView.setTag(holder);
			} else {
				holder = (ArgumentViewHolder) convertView.getTag();
			}
			holder.titleView.setText(arguments[position].getTitle());
			holder.valueView.setText(arguments[position].getValue());
			return convertView;

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both page builders clear this root and add their own content, and every later view
		// lookup goes through it.
		rootLayout = new RelativeLayout(getActivity());
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		// pageIndex is already set at this point, because onCreate runs before onCreateView.
		setupView(rootLayout);
		return rootLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The arguments bundle must be set before the fragment is created. A missing "index_key"
		// reads as 0, which builds the product page.
		super.onCreate(savedInstanceState);

		// 根据index来决定显示哪个内容
		pageIndex = getArguments().getInt("index_key");

		LogUtil.debug("=========onCreate========="
				+ pageIndex);
	}

	private void setupView(View view) {
		// Only page 0 binds listeners. bindListeners runs after setupProductPage because it needs
		// scrollView and pager to be set.
		switch (pageIndex) {
		case 0:
			setupProductPage(view);
			bindListeners();
			break;
		case 1:
			setupWebPage(view);
			break;

		default:
			break;
		}

	}


	private void setupProductPage(View deatilview) {
		// The page is inflated into its own RelativeLayout, which is added under the root.
		// deatilview is the root passed in by setupView, so the lookups below find the inflated
		// children.
		rootLayout.removeAllViews();
		RelativeLayout view = new RelativeLayout(getActivity());
		View.inflate(getActivity(), R.layout.street_product_detail_page, view);
		rootLayout.addView(view);

		pager = (ViewPager) deatilview.findViewById(R.id.product_pager);
		((RelativeLayout) deatilview.findViewById(R.id.product_image_layout))
				.getLayoutParams().height = DensityUtil.getScreenHeight();
		// The image area and the pager both take the full screen height reported by DensityUtil.
		pager.getLayoutParams().height = DensityUtil.getScreenHeight();
		pageIndicatorLayout = (LinearLayout) deatilview
				.findViewById(R.id.product_pageIndicator);

		// Clearing first keeps a rebuild from doubling the dots.
		pageIndicatorLayout.removeAllViews();

		// Adds one dot per image. Each dot is 4dp square with 4dp margins on both sides, so it
		// takes 12dp of row width; five images take 60dp. On a first build images is normally
		// empty, so the row stays empty until setImages. When kept images are rebuilt, no dot is
		// selected until the pager reports a page.
		for (int i = 0; i < images.size(); i++) {
			ImageView imageView = new ImageView(getActivity());
			LayoutParams layoutParams = new LayoutParams(
					DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F));
			layoutParams.leftMargin = DensityUtil.dpToPx(4.0F);
			layoutParams.rightMargin = DensityUtil.dpToPx(4.0F);
			imageView.setLayoutParams(layoutParams);
			imageView
					.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
			imageView.setSelected(false);
			pageIndicatorLayout.addView(imageView);
		}

		// One image or none needs no paging dots. INVISIBLE keeps the row's height in the layout.
		if (images.size() > 1)
			pageIndicatorLayout.setVisibility(View.VISIBLE);
		else
			pageIndicatorLayout.setVisibility(View.INVISIBLE);

		scrollView = (PullToRefreshScrollViewEx) deatilview
				.findViewById(R.id.prouuct_scrollview);
		// Only pulling down from the top starts a refresh.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.getCurrentMode();
		stateImage = (ImageView) deatilview.findViewById(R.id.state_imageView);

		Drawable arrow = getResources().getDrawable(
				R.drawable.mall_product_detail_arrow);
		Bitmap bitmap = ((BitmapDrawable) arrow).getBitmap();
		// The arrow starts at the same 90 degrees that ArgumentsToggleListener uses when it closes
		// the section, but with wrapped height.
		ImageLoader.rotate(bitmap,
				(ImageView) rootLayout.findViewById(R.id.product_argu_imageview),
				90.0F);
		rootLayout.findViewById(R.id.product_argu_imageview)
				.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		rootLayout.findViewById(R.id.product_argu_imageview)
				.getLayoutParams().width = DensityUtil.dpToPx(12.0F);
	}

	public void onPageIndexChanged(int newIndex) {
	}

	private void setupWebPage(View view) {
		LogUtil.debug("======initWebPage=======");
		rootLayout.removeAllViews();
		rootLayout.setVisibility(View.VISIBLE);
		// Inflating with no parent drops the layout's own params; the addView below supplies
		// MATCH_PARENT in both directions.
		webPageLayout = (LinearLayout) View.inflate(getActivity(),
				R.layout.street_product_web_page, null);
		imageTextTab = (TextView) webPageLayout
				.findViewById(R.id.image_text_controller);
		infoTab = (TextView) webPageLayout.findViewById(R.id.info_controller);

		// The image-text tab starts selected. From then on the tab listeners keep both tabs and
		// both underlines in step.
		imageTextTab.setSelected(true);
		infoTab.setSelected(false);

		argumentsList = (ListView) webPageLayout
				.findViewById(R.id.arguments_layout);
		webView = (WebViewInsideViewPager) webPageLayout
				.findViewById(R.id.webLayout);

		infoIndicator = webPageLayout.findViewById(R.id.mall_info_indicator_img);
		imageIndicator=webPageLayout.findViewById(R.id.mall_image_indicator_img);
		//设置WebView属性
		WebSettings webSettings = webView.getSettings();
		// JavaScript and DOM storage are turned on for the detail pages this WebView shows.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		// The app cache limit is 1024*1024*8 = 8,388,608 bytes, stored in the app-private "cache"
		// directory returned by getDir.
		webSettings.setAppCacheMaxSize(1024*1024*8);
		String appCachePath = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setBuiltInZoomControls(true);
		// setDisplayZoomControls exists from API 11. On those versions it hides the on-screen zoom
		// buttons, while pinch zoom from setBuiltInZoomControls stays on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
		}

		rootLayout.addView(webPageLayout, new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		webView.setWebChromeClient(new WebChromeClient() {

		});
		webView.setWebViewClient(new WebViewClient() {
			public void  onReceivedError(WebView view, int errorCode, String description, String failingUrl){
				super.onReceivedError(view, errorCode, description, failingUrl);
				webPageLayout.findViewById(R.id.progressView).setVisibility(
						View.GONE);
				webLoaded = false;
				webView.setVisibility(View.VISIBLE);

			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				LogUtil.debug("===================== onPageFinished "+url);
				if(firstLoad) { // 第一次加载完成后，再加载商品详情内容
					firstLoad = false;
					if(null != htmlContent && htmlContent.length() > 0) {
						webView.loadData(htmlContent, "text/html; charset=UTF-8", null);
					}

				} else {
					webLoaded = true;
					webView.setVisibility(View.VISIBLE);
					webPageLayout.findViewById(R.id.progressView).setVisibility(
							View.GONE);
				}
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				LogUtil.debug("===================== onPageStarted");
				webPageLayout.findViewById(R.id.progressView).setVisibility(
						View.VISIBLE);
				webView.setVisibility(View.GONE);
			}
		});
		// ProductWebViewClient drives the progress view, the first-load sequence and URL handling
		// through this fragment's fields.
		webView.setWebViewClient(new ProductWebViewClient(this));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		imageTextTab.setOnClickListener(new ImageTextTabClickListener(this));

		infoTab.setOnClickListener(new InfoTabClickListener(this));
		// The adapter starts with no arguments, so the list is empty until updateArguments.
		argumentsAdapter = new ArgumentsAdapter();
		argumentsList.setAdapter(argumentsAdapter);
	}

	/**
	 * 跳转浏览器
	 */
	void openUrl(String url){
		// Opens url with ACTION_VIEW in whatever app handles it. Any exception from parsing or
		// starting the activity is caught and ignored, so a URL that no app can open does nothing.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		try {
			Uri content_url = Uri.parse(url);
			intent.setData(content_url);
			startActivity(intent);
		} catch(Exception e) {

		}
	}

	public void loadHtml(String html){
		// The content is stored even when no WebView exists yet, as on page 0 or after onDestroy.
		// ProductWebViewClient loads the stored content again after the first finished load.
		htmlContent = html;
		if (webView != null) {
			//设置编码问题
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		}

	}


	public void updateArguments(ProductInfo product) {
		// A null or empty array leaves the current arguments in place. This needs the web page
		// built, because argumentsAdapter is only created in setupWebPage.
		if (product.getArguments() != null && product.getArguments().length > 0) {
			arguments = product.getArguments();
			argumentsAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and tears down the WebView, then nulls the field so that loadHtml and the other
		// callers skip it.
		if (webView != null) {
			webView.destroyDrawingCache();
			webView.stopLoading();
			webView.removeAllViews();
			webView.clearHistory();
			webView.freeMemory();
			webView.destroy();
			webView = null;
		}

	}

	private void bindListeners() {
		scrollView.setOnRefreshListener(new PullRefreshListener(this));
		// Each page change moves the selected dot, through ProductPageChangeListener.
		pager.setOnPageChangeListener(new ProductPageChangeListener(this));
		// LayoutTransition exists from API 11, so on older devices the arguments row changes
		// without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			RelativeLayout argulionLayout = (RelativeLayout) rootLayout
					.findViewById(R.id.argu_layout);
			argulionLayout.setAnimationCacheEnabled(true);
			LayoutTransition transitioner = new LayoutTransition();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				transitioner.enableTransitionType(LayoutTransition.CHANGING);  // enableTransitionType 需要 API 16
			argulionLayout.setLayoutTransition(transitioner);
		}

		// Each click on the arguments row opens or closes its section through
		// ArgumentsToggleListener.
		rootLayout.findViewById(R.id.argu_layout).setOnClickListener(new ArgumentsToggleListener(this));

	}

	public void updateStateView(ProductInfo product) {
		// The badge and its text show only for a product that is both online and a rush item;
		// otherwise both are hidden. The status picks the text: 0 is presale, 2 is sold out, 1
		// depends on the sub-state, and any other value hides both. This needs the product page
		// built, because stateImage and state_textview exist only there.
		if (product.getOnlineStatus() && product.getIsRush())
		{
			stateImage.setImageResource(R.drawable.mall_product_state);
			switch (product.getStatus()) {
			case 0:
				stateImage.setVisibility(View.VISIBLE);
				((TextView) rootLayout.findViewById(R.id.state_textview))
						.setText(R.string.mall_presale);
				((TextView) rootLayout.findViewById(R.id.state_textview))
						.setVisibility(View.VISIBLE);
				break;

			case 1:
				// A non-zero sub-state swaps in the round drawable, replacing the one set above,
				// at alpha (int)(255 * 0.9) = 229. A sub-state of 0 hides the badge and its text.
				if (product.getSubState() != 0) {
					stateImage
							.setImageDrawable(getResources()
									.getDrawable(
											R.drawable.mall_product_detail_state_round));
					Drawable memData = stateImage.getDrawable();
					if (memData != null)
						memData.setAlpha((int) (255 * 0.9));

					stateImage.setVisibility(View.VISIBLE);
					((TextView) rootLayout.findViewById(R.id.state_textview))
							.setVisibility(View.VISIBLE);
					((TextView) rootLayout.findViewById(R.id.state_textview))
							.setText(R.string.mall_product_order_chance);
				} else {
					stateImage.setVisibility(View.GONE);
					((TextView) rootLayout.findViewById(R.id.state_textview))
							.setVisibility(View.GONE);

				}
				break;

			case 2:
				stateImage.setVisibility(View.VISIBLE);
				((TextView) rootLayout.findViewById(R.id.state_textview))
						.setVisibility(View.VISIBLE);
				((TextView) rootLayout.findViewById(R.id.state_textview))
						.setText(R.string.mall_soldout);
				break;

			default:
				stateImage.setVisibility(View.GONE);
				((TextView) rootLayout.findViewById(R.id.state_textview))
						.setVisibility(View.GONE);
				break;
			}
		} else {
			stateImage.setVisibility(View.GONE);
			((TextView) rootLayout.findViewById(R.id.state_textview))
					.setVisibility(View.GONE);
		}

	}

	public ViewPager getPager() {
		return pager;
	}

	/**
	 * Replaces the kept image list and rebuilds the dots with the same size and margins as
	 * setupProductPage, selecting the first dot to match page 0. It does not touch any pager
	 * adapter. This needs the product page built, or pageIndicatorLayout is null. An empty array
	 * leaves no dots and an invisible row.
	 */
	public void setImages(ImageInfo[] images) {

		pageIndicatorLayout.removeAllViews();
		this.images.clear();
		// The dots show only when there is more than one image to page through.
		pageIndicatorLayout.setVisibility(images.length > 1 ? View.VISIBLE : View.INVISIBLE);

		for (int i = 0; i < images.length; i++) {
			this.images.add(images[i]);

			ImageView imageView = new ImageView(getActivity());
			LayoutParams layoutParams = new LayoutParams(
					DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F));
			layoutParams.leftMargin = DensityUtil.dpToPx(4.0F);
			layoutParams.rightMargin = DensityUtil.dpToPx(4.0F);
			imageView.setLayoutParams(layoutParams);
			imageView
					.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
			if (i == 0) {
				imageView.setSelected(true);
			} else {
				imageView.setSelected(false);
			}
			pageIndicatorLayout.addView(imageView);
		}
	}

	/**
	 * These getters look the view up in rootLayout on each call, so they return null when the
	 * current page has no view with that id.
	 */
	public TextView getPriceView() {
		return (TextView) rootLayout.findViewById(R.id.price_textview);
	}

	public TextView getCountView() {
		return (TextView) rootLayout.findViewById(R.id.count_textview);
	}

	public TextView getFreightView() {
		return (TextView) rootLayout.findViewById(R.id.feight_textview);
	}

	public TextView getAddressView() {
		return (TextView) rootLayout.findViewById(R.id.address_textview);
	}

	public TextView getTitleView() {
		return (TextView) rootLayout.findViewById(R.id.title_textview);
	}

	public TextView getDescView() {
		return (TextView) rootLayout.findViewById(R.id.desc_textview);
	}

	public TextView getFlagsView() {
		return (TextView) rootLayout.findViewById(R.id.flags_textview);
	}

	public RelativeLayout getFlagsLayout() {
		return (RelativeLayout) rootLayout.findViewById(R.id.flags_layout);
	}

	public LinearLayout getCommentsLayout() {
		return (LinearLayout) rootLayout
				.findViewById(R.id.product_comments_layout);
	}

	public SnackProductUserTalk getUserTalkOne() {
		return (SnackProductUserTalk) rootLayout
				.findViewById(R.id.snack_talk_user1);
	}

	public SnackProductUserTalk getUserTalkTwo() {
		return (SnackProductUserTalk) rootLayout
				.findViewById(R.id.snack_talk_user2);
	}

	public TextView getCommentView() {
		return (TextView) rootLayout.findViewById(R.id.comment_textview);

	}

	public LinearLayout getArgumentsLayout() {
		return (LinearLayout) rootLayout.findViewById(R.id.arguments_layout);
	}

	public RelativeLayout getDetailLayout() {
		return (RelativeLayout) rootLayout
				.findViewById(R.id.product_detail_layout);
	}

	public PullToRefreshScrollViewEx getScrollView() {
		return scrollView;
	}

	public WebViewInsideViewPager getWebView() {
		return webView;
	}
	public SnackProductStoreView getStoreView(){
		return (SnackProductStoreView)rootLayout.findViewById(R.id.snack_store_container);
	}

	/**
	 * Pager adapter that makes one ImagePageFragment per position, handing each the whole image
	 * array, its position and the initial position.
	 */
	public static class ProductImagePagerAdapter extends
			FixedFragmentStatePagerAdapter {
		private int initialPosition = 0;

		private ImageInfo[] images = null;

		public ProductImagePagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}


		@Override
		public Fragment getItem(int position) {
			// getItem returns null only when there are no images, and then getCount is 0.
			if (images != null && images.length > 0) {
				return new ImagePageFragment(images, position, initialPosition);
			} else {
				return null;
			}
		}

		@Override
		public int getCount() {
			return images != null ? images.length : 0;
		}

		/**
		 * Replaces the images and the initial position; notifyDataSetChanged then makes the pager
		 * ask for the count and the pages again.
		 */
		public void setData(ImageInfo[] images, int initialPosition,
				boolean reload) {
			this.images = images;
			this.initialPosition = initialPosition;
			notifyDataSetChanged();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 保存状态前显式设置 ClassLoader
		outState.setClassLoader(getClass().getClassLoader());
		super.onSaveInstanceState(outState);
	}

	/**
	 * True only after a finished load that was not the first one. ProductWebViewClient resets it
	 * to false when a load fails.
	 */
	public boolean isWebLoaded() {
		return webLoaded;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request code 10 that carries data moves the pager. A missing
		// "position" extra reads as 0, the first image. pager is null on the web page, and the
		// null check covers that case.
		if (Activity.RESULT_OK == resultCode) {
			if (10 == requestCode
					&& null != data) {
				int position = data.getIntExtra("position", 0);
				LogUtil.debug(" position = " + position);
				if (pager != null) {
					pager.setCurrentItem(position);
				}
			}
		}
	}

	/**
	 * 处理由网页中发送的分享
	 */
	final void shareFromWeb(WebView webView, String url) {
		// Parses the query after the first '?'. With no '?', indexOf returns -1, so the whole URL
		// is parsed. For example, "x?title=a" has '?' at index 1, so "title=a" is parsed.
		Bundle params = JsonUtils.parseQuery(url.substring(url.indexOf("?", 0) + 1,
				url.length()));
		LogUtil.debug("params=" + params.toString());

		String title = params.getString("title");
		String content = params.getString("content");
		String image_url = params.getString("image_url");
		String short_content = params.getString("short_content");
		String thumb_image_url = params.getString("thumb_image_url");

		String share_url = params.getString("share_url");
		String redirect_url = params.getString("redirect_url");
		String show = params.getString("show");
		String shareId = params.getString("share_id");

		// title, content and image_url are all required; without any one of them nothing is
		// shared.
		if (title != null && content != null && image_url != null) {
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setTitle(title);
			shareInfo.setContent(content);
			shareInfo.setImageUrl(image_url);
			shareInfo.setShortContent(short_content);
			shareInfo.setThumbUrl(thumb_image_url);

			shareInfo.setShare_url(share_url);
			shareInfo.setRedirect_url(redirect_url);
			shareInfo.setShare_type(4);

			ShareDispatcher dispatcher = new ShareDispatcher();
			// Nothing is dispatched unless show is also non-empty. Its comma-separated entries
			// pick the call: "a,b" gives two entries and the WebShareListener path, while a single
			// entry takes the path with ShareWebListener and ShareCallbackListener. The passed
			// WebView supplies the context, and the listeners get the fragment's own webView field
			// and shareId.
			if (title != null && content != null && image_url != null && show != null
					&& !show.equals("")) {
				shareInfo.setShowList(show.split(","));
				if (shareInfo.getShowList().length == 1) {
					dispatcher.share(shareInfo, Ixvirio.i().getString(R.string.app_name),
							webView.getContext(), new ShareWebListener(this.webView, shareId), this.webView, shareId, new ShareCallbackListener(this.webView, shareId));
				} else {
					dispatcher.share(shareInfo, Ixvirio.i().getString(R.string.app_name),
							webView.getContext(), new WebShareListener(this, this.webView, shareId),
							this.webView, shareId);
				}
			}
		}
	}
}
