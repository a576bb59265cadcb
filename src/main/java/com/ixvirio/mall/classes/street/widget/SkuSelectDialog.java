/*
 * Lets the buyer pick one value for each SKU property of a product and a quantity. This happens in
 * a panel 60 % of the screen high that slides up on start and slides down before the dialog really
 * closes. setProduct marks the product dirty, and show rebuilds one StreetProductSkuView per
 * property through bindProduct. The click listener classes in this package change the
 * package-visible fields selectedSku, quantity and cancelled. A countdown timer runs while the
 * dialog is shown, and notifyConfirm hands product, SKU, quantity and the preselected flag to the
 * listener only when cancelled is false.
 */
package com.ixvirio.mall.classes.street.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.classes.street.model.SkuProp;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

/**
 * 商品SKU选择
 */
public class SkuSelectDialog extends Dialog {

	Context context = null;

	private RelativeLayout contentView = null;
	private LinearLayout rootLayout = null;

	private ImageView closeImage = null;
	private ImageView subImage = null;
	private ImageView addImage = null;
	TextView countText = null;
	private Button nextButton = null;

	private TextView countdownTitle = null;
	TextView countdownTime = null;

	/**
	 * Starts at 1; the decrease listener keeps it at 1 or more and the increase listener caps it.
	 * bindProduct does not reset it, so a count carries over to the next product.
	 */
	int quantity = 1;

	private ImageView introImage = null;
	TextView priceText = null;
	TextView stockText = null;
	TextView styleText = null;

	private LinearLayout skuContainer = null;
	private List skuViews = new ArrayList();

	private TextView controlCountText = null;
	long countdownRemaining = 0;
	private Timer countdownTimer = new Timer();
	Handler handler = new Handler();
	Sku selectedSku = null;
	ProductInfo product = null;

	private OnSkuConfirmListener confirmListener = null;
	private StreetProductSkuView.OnSkuSelectedListener skuChangeListener = null;
	/**
	 * show resets this to true each time; the confirm button sets it false and the close button
	 * true, and notifyConfirm reports only when it is false.
	 */
	boolean cancelled = true;
	private boolean preselected = false;
	String hintText = "";

	private int dialogHeight = 0;

	/**
	 * Set by setProduct and cleared by bindProduct, so showing again without a new product keeps
	 * the built SKU rows and their selections.
	 */
	private boolean dataDirty = true;

	public static interface OnSkuConfirmListener {
		void onConfirm(ProductInfo product, Sku sku, int quantity, boolean preselected);
	}

	public SkuSelectDialog(Context context) {
		super(context, R.style.CommonDialog);
		initViews(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		bindListeners();
		bindProduct();
		setRootHeight();
	}

	private void initViews(Context context) {
		// Panel height is 60 % of the screen height, e.g. 1152 px on a 1920 px screen; it is also
		// the slide distance.
		dialogHeight = (int) (DensityUtil.getScreenHeight() * 0.6);

		this.context = context;
		contentView = (RelativeLayout) getLayoutInflater().inflate(R.layout.street_product_pay_dialog, null);
		rootLayout = (LinearLayout) contentView.findViewById(R.id.rootLayout);
		
		closeImage = (ImageView) contentView.findViewById(R.id.product_close_imageview);
		subImage = (ImageView) contentView.findViewById(R.id.sub_imageview);
		addImage = (ImageView) contentView.findViewById(R.id.add_imageview);
		countText = (TextView) contentView.findViewById(R.id.count_textview);
		nextButton = (Button) contentView.findViewById(R.id.button_next);
		nextButton.setText(R.string.street_product_button_ok);
		
		countdownTitle = (TextView) contentView.findViewById(R.id.textview_countdown_title);
		countdownTime = (TextView) contentView.findViewById(R.id.textview_countdown_time);

		introImage = (ImageView) contentView.findViewById(R.id.product_intro_imageview);
		priceText = (TextView) contentView.findViewById(R.id.price_textview);
		stockText = (TextView) contentView.findViewById(R.id.stock_textview);
		styleText = (TextView) contentView.findViewById(R.id.style_textview);

		skuContainer = (LinearLayout) contentView.findViewById(R.id.linearLayout_skus);
		controlCountText = (TextView) contentView.findViewById(R.id.ctl_count_textview);
	


		contentView.findViewById(R.id.count_bottomDivider).setVisibility(View.VISIBLE);
	}


	private void setRootHeight(){
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
		lp.height = dialogHeight;
	}

	private void bindListeners() {
		closeImage.setOnClickListener(new CloseClickListener(this));
		subImage.setOnClickListener(new DecreaseClickListener(this));
		addImage.setOnClickListener(new IncreaseClickListener(this));
		nextButton.setOnClickListener(new ConfirmClickListener(this));
		skuChangeListener = new SkuSelectHandler(this);
		findViewById(R.id.dialogLayout).setOnClickListener(new DismissClickListener(this));
	}

	/** 刷新价格 */
	final void refreshPrice() {
		// Prices are held in hundredths and shown with two decimals after the currency string, so
		// 1999 shows as 19.99; the rush price is used for rush products.
		String price = null;
		if (product != null) {
			if (product.getIsRush()) {
				price = context.getString(R.string.mall_product_dollar) + String.format("%.2f", product.getRushPrice() / 100.0);
			} else {
				price = context.getString(R.string.mall_product_dollar) + String.format("%.2f", product.getPrice() / 100.0);
			}
			priceText.setText(price);
			stockText.setText(product.getTotalStockDesc());
		}
	}

	/** 根据已选商品刷新状态 */
	final void updateSkuState(Boolean isPress, String name, String value) {
		LogUtil.debug("isPress = " + isPress + " name = " + name + " value = " + value);
		// Gathers the SKU keys of the pressed value, or of every value of the property when a
		// value is released. It passes them to the views of all other properties; an unknown
		// property name is only logged.
		SkuProp prop = product.getSkuPropHashMap().get(name);
		if (prop != null) {
			List containsKeyMaps = null;
			if (isPress) {
				containsKeyMaps = prop.getContainsSkuKeyMap(value);
			} else {
				containsKeyMaps = new ArrayList();
				String[] valus = prop.getValues();

				for (String val : valus) {
					containsKeyMaps.addAll(prop.getContainsSkuKeyMap(val));
				}
			}

			Iterator iterator = skuViews.iterator();
			while (iterator.hasNext()) {
				StreetProductSkuView skuView = (StreetProductSkuView) iterator.next();
				if (!skuView.getSkuProp().getName().equals(name)) {
					skuView.updateItemStates(isPress, containsKeyMaps);
				}
			}

		} else {
			LogUtil.error("name = " + name + " value = " + value, true);
		}
	}

	/** 拼接已选sku */
	final String buildSelectedText() {
		// Collects quoted chosen values after one prefix and names of unchosen properties after
		// another; any unchosen property makes the second text the result. E.g. color chosen as
		// red and size unchosen gives the select prefix plus size; with no SKU views the result is
		// empty.
		String nomalHint = "";
		String nSelectedHint = "";

		Iterator iterator = skuViews.iterator();
		while (iterator.hasNext()) {
			StreetProductSkuView skuView = (StreetProductSkuView) iterator.next();
			String val = skuView.getSelectedValue();
			if (val.length() > 0) {
				if (nomalHint.length() == 0) {
					nomalHint = rootLayout.getResources().getString(R.string.street_product_selected_sku) + "\"" + val + "\" ";
				} else {
					nomalHint = nomalHint + "\"" + val + "\" ";
				}
			} else {
				if (nSelectedHint.length() == 0) {
					nSelectedHint = rootLayout.getResources().getString(R.string.street_product_select_sku) + skuView.getSkuProp().getName();
				} else {
					nSelectedHint = nSelectedHint + "," + skuView.getSkuProp().getName();
				}
			}
		}

		LogUtil.debug("text = " + nSelectedHint + " == " + nomalHint);
		return nSelectedHint.length() != 0 ? nSelectedHint : nomalHint;
	}

	/** 获取已选sku */
	public String getSkuSummary() {
		String text = "";
		Iterator iterator = skuViews.iterator();
		while (iterator.hasNext()) {
			StreetProductSkuView skuView = (StreetProductSkuView) iterator.next();
			String val = skuView.getSelectedValue();
			text = text + skuView.getSkuProp().getName() + ":" + val + " ";
		}
		return text;
	}

	/** 获取已选sku */
	public String getSkuKeyString() {
		// Gives name:value; pairs such as Color:red;Size:M;, but returns an empty string as soon
		// as any property has no value.
		String text = "";
		Iterator iterator = skuViews.iterator();
		while (iterator.hasNext()) {
			StreetProductSkuView skuView = (StreetProductSkuView) iterator.next();
			String val = skuView.getSelectedValue();
			if (val == null || val.length() <= 0) {
				return "";
			}
			text = text + skuView.getSkuProp().getName() + ":" + val + ";";
		}

		return text;
	}

	public void setProduct(ProductInfo product) {

		if (product != null) {
			this.product = product;
			dataDirty = true;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		rootLayout.measure(0, 0);
		LogUtil.debug("mDialogHeigth = " + dialogHeight);
		// Slides the panel up from dialogHeight below to its place over 300 ms.
		final float hValues[] = { dialogHeight, 0 };
		ObjectAnimator downAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", hValues);
		downAnimator.setDuration(300L).start();
		rootLayout.setVisibility(View.VISIBLE);
		startCountdown();
	}

	@Override
	public void dismiss() {

		// Instead of closing at once, slides the panel down over 300 ms with DialogStateListener
		// on the animator; the countdown stops right away.
		final float hValues[] = { 0, dialogHeight };
		ObjectAnimator upAnimator = ObjectAnimator.ofFloat(rootLayout, "translationY", hValues);
		upAnimator.setDuration(300L);
		upAnimator.addListener(new DialogStateListener(this));
		upAnimator.start();
		stopCountdown();
	}

	/** 动画结束后真正关闭对话框 */
	void superDismiss() {
		super.dismiss();
	}

	public int getMaxHeight(){
		// E.g. a 1152 px panel minus 212 dp at 3 px per dp, which is 636 px, leaves 516 px;
		// bindProduct compares the SKU rows against this value.
		return dialogHeight - DensityUtil.dip2px(212f);
	}

	/** 设置已选sku */
	public void selectSku(Sku sku) {
		// selectedSku becomes sku only when there is at least one SKU view and every view accepts
		// it; otherwise it stays null. The hint text is rebuilt either way.
		selectedSku = null;
		boolean isSuccess = !skuViews.isEmpty();
		Iterator iterator = skuViews.iterator();
		while (iterator.hasNext()) {
			StreetProductSkuView skuView = (StreetProductSkuView) iterator.next();
			// selectBySku sits to the left of && so every view is updated even after an earlier
			// one fails.
			isSuccess = skuView.selectBySku(sku) && isSuccess;
		}

		if (isSuccess) {
			selectedSku = sku;
			LogUtil.debug("setSelectSku sku = " + selectedSku.getKey());
		}

		hintText = buildSelectedText();
		styleText.setText(hintText);

	}

	private void bindProduct() {

		// Runs only for a newly set product: the old rows are removed and one row per property is
		// added, with a 2 px divider between rows.
		if (product != null && dataDirty) {
			dataDirty = false;


			LogUtil.debug("getChildCount length = " + skuContainer.getChildCount());
			selectedSku = null;


			if (product.getSkuProps() != null) {
				LogUtil.debug("getSkuProps length = " + product.getSkuProps().length);

				contentView.findViewById(R.id.count_bottomDivider).setVisibility(View.VISIBLE);
				skuContainer.removeAllViews();
				skuViews.clear();
				int h = DensityUtil.dip2px(54f);
				for (int i = 0; i < product.getSkuProps().length; i++) {
					StreetProductSkuView skuView = new StreetProductSkuView(context);
					skuViews.add(skuView);
					skuView.setSkuProp(product.getSkuProps()[i]);
					h += skuView.getContentHeight();
					skuView.setSelectionListener(skuChangeListener);

					skuContainer.addView(skuView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
					if(i + 1 < product.getSkuProps().length){
						View divider = new View(context);
						divider.setBackgroundResource(R.color.mall_center_divider_color);
						skuContainer.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,2));
					}

				}

				int maxHeigth = getMaxHeight();
				LogUtil.debug(" h = "+h+" maxHeigth = "+maxHeigth);
				// Row heights are summed from a 54 dp start; e.g. 162 px plus three 120 px rows
				// gives 522, which is at least 516, so the divider is hidden.
				if(h>=maxHeigth){
					contentView.findViewById(R.id.count_bottomDivider).setVisibility(View.GONE);
				}

				hintText = buildSelectedText();
				styleText.setText(hintText);


				// With exactly one property, one value and one SKU, that SKU is chosen for the
				// buyer.
				if (product.getSkuProps().length == 1) {
					if (product.getSkuProps()[0].getValues() != null && product.getSkuProps()[0].getValues().length == 1) {
						if (product.getSkus() != null && product.getSkus().length == 1) {

							selectSku(product.getSkus()[0]);
						}
					}
				}
			}


			countText.setText(String.valueOf(quantity));

			if (product.getImageUrl() != null && product.getImageUrl().length > 0) {
				ImageInfo imageInfo = product.getImageUrl()[0];
				int w = DensityUtil.dip2px(50f);
				imageInfo.setViewScale(w, w);
				String imageUrl = imageInfo.getCommonUrl();
				ImageLoader.displayImage(introImage, imageUrl);
			}

			String price = null;
			if (product.getIsRush()) {
				price = context.getString(R.string.mall_product_dollar) + String.format("%.2f", product.getRushPrice() / 100.0);
			} else {
				price = context.getString(R.string.mall_product_dollar) + String.format("%.2f", product.getPrice() / 100.0);
			}

			priceText.setText(price);

			stockText.setText(product.getTotalStockDesc());





			// The limit text takes the order limit in a format pattern; a limit of zero or less
			// clears it.
			if (product.getOrderLimit() > 0) {
				controlCountText.setText(String.format(context.getString(R.string.street_product_limit_count), product.getOrderLimit()));
			} else {
				controlCountText.setText("");
			}

			startCountdown();

			hintText = buildSelectedText();

			((RelativeLayout) findViewById(R.id.layout_count)).getLayoutParams().height = DensityUtil.dip2px(54f);

		}
	}

	/**
	 * 启动倒计时
	 */
	private void startCountdown() {
		// Stops any running timer first, so calls from bindProduct and onStart leave only one. The
		// countdown shows for a rush product or while the close time is not past. A cancelled
		// Timer takes no new tasks, so a new one runs CountdownTask at once and then every 100 ms.
		stopCountdown();
		if (product != null) {
			countdownRemaining = (product.getCloseTime() - TimeUtil.getCurrentTime()) * 10L;
		}
		if (product != null && (product.getIsRush() || countdownRemaining >= 0)) {
			countdownTitle.setVisibility(View.VISIBLE);
			countdownTime.setVisibility(View.VISIBLE);
			countdownTimer = new Timer();
			countdownTimer.schedule(new CountdownTask(this), 0L, 100L);
		} else {
			countdownTitle.setVisibility(View.GONE);
			countdownTime.setVisibility(View.GONE);
		}
	}

	/**
	 * 停止倒计时
	 */
	final void stopCountdown() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

	}

	@Override
	public void show() {
		// super.show runs onCreate on the first showing, which already binds a dirty product, so
		// this call then finds nothing to do; on later showings it binds a product set in between.
		super.show();
		if (product != null)
			bindProduct();
		cancelled = true;
	}

	public void showPreselected(boolean preselected) {
		this.preselected = preselected;
		show();
	}

	final void notifyConfirm() {
		if (confirmListener != null) {
			if (!cancelled)
				confirmListener.onConfirm(product, selectedSku, quantity, preselected);
		}
	}

	public void setOnSkuConfirmListener(OnSkuConfirmListener listener) {
		confirmListener = listener;
	}


}
