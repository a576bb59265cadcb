/*
 * Order block for one seller: a clickable seller title, one row per purchased product, postage and
 * total lines, and a memo field. setProducts stores the SellerProducts and rebuilds everything
 * through renderProducts. That method inflates a ProductItemView per product, binds it, tags it
 * with its SellerProduct and registers this view as its click handler. onClick then routes a
 * tagged product row to onProductClick and other clicks routed here, such as the title, to
 * onSellerClick, but only once both a listener and products are set. All amounts are integer
 * cents, turned into two-decimal text by dividing by 100.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.SellerProduct;
import com.ixvirio.mall.classes.street.model.SellerProducts;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

//商品列表类
public class StreetBuyProductView extends LinearLayout implements View.OnClickListener{
	
	private Context context = null;
	private View titleLayout = null;
	private LinearLayout productsLayout = null;
	private TextView postageText;
	private TextView commentsText;
	private TextView priceText;
	private TextView countText;
	
	SellerProducts sellerProducts = null;
	EditText memoInput = null;
	
	/**
	 * Holds the row views of the current render; it is cleared together with productsLayout so the
	 * two stay in step.
	 */
	private List productViews = new ArrayList();
	private OnProductActionListener actionListener;
	
	//单个商品条目
	private class ProductItemView extends LinearLayout{
		private ImageView imageView = null;
		private TextView titleText = null;
		private TextView skuText = null;
		private TextView priceText = null;
		private TextView countText = null;
		private SellerProduct product = null;
		
		public ProductItemView(Context context) {
			super(context);
			initView(context);
		}
		
		private void initView(Context context){
			RelativeLayout.inflate(context, R.layout.street_buy_product_view, this);
			imageView = (ImageView) findViewById(R.id.imageview_product);
			titleText = (TextView) findViewById(R.id.textview_product_title);
			// The title gets a fixed width from getTitleWidth, set once when the row is built.
			titleText.setWidth(getTitleWidth());
			priceText = (TextView) findViewById(R.id.textview_product_price);
			skuText = (TextView) findViewById(R.id.textview_product_skus);
			countText = (TextView) findViewById(R.id.textview_product_count);
			afterInit();
		}
		
		private void afterInit(){
		}
		
		public void bind(SellerProduct product){
			this.product = product;
			
			if(this.product != null){
				//更新图片
				if( this.product.getImageInfo() != null && 
					this.product.getImageInfo().getUrl() != null &&
					this.product.getImageInfo().getUrl().length() > 0){
					// The image slot is 88 dp square; the scale is set on the image info before
					// getCommonUrl is read, and that URL goes to ImageLoader.
					int viewWidth = DensityUtil.dp2px(88.0f);
					int viewHeight = viewWidth;
					
					this.product.getImageInfo().setViewScale(viewWidth, viewHeight);
					String showUrl =this.product.getImageInfo().getCommonUrl();
					LogUtil.debug("show url = " + showUrl);
					ImageLoader.display(imageView, showUrl);
				}
				//设置标题
				if(product.getSkuInfo().getRushId() > 0){
					titleText.setText(ProductTitleUtils.buildRushTitle(context, product.getTitle()));
				}else{
					titleText.setText(product.getTitle());
				}
				titleText.setTextColor(getResources().getColor(R.color.street_pay_product_title_text_color));
				//设置价格
				String price = context.getString(R.string.street_product_dollar) + String.format("%.2f", this.product.getSkuInfo().getPrice() / 100.0);
				priceText.setText(price);
				priceText.setTextColor(getResources().getColor(R.color.snack_red));
				//设置数量
				countText.setText("x" + String.valueOf(this.product.getSkuInfo().getCount()));
				countText.setTextColor(getResources().getColor(R.color.street_pay_product_count_text_color));
				//设置颜色和规格
				skuText.setText(this.product.getSkuDesc().replace(";", " "));
				skuText.setTextColor(getResources().getColor(R.color.street_pay_product_count_text_color));
			}
		}
		
		private int getTitleWidth(){
			// Wider screens give the title a larger share: a 720 px screen gives 0.5 × 720 = 360
			// px, a 480 px one 0.4 × 480 = 192 px.
			float wScale = DensityUtil.getScreenWidth() > 480 ? 0.5f : 0.4f;
			return (int) (DensityUtil.getScreenWidth()*wScale);
		}
	}
	
	public StreetBuyProductView(Context context) {
		super(context);
		initView(context);
	}
	
	public StreetBuyProductView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context ctx){
		context = ctx;
		RelativeLayout.inflate(context, R.layout.street_buy_product_layout, this);
		titleLayout = findViewById(R.id.layout_title);
		productsLayout = (LinearLayout) findViewById(R.id.products_layout);
		postageText = (TextView) findViewById(R.id.postage_textview);
		commentsText = (TextView) findViewById(R.id.street_order_comments_textview);
		priceText = (TextView) findViewById(R.id.price_textview);
		countText = (TextView) findViewById(R.id.count_textview);
		memoInput = (EditText) findViewById(R.id.street_order_mome_inputedit);
		
		// The title row reports to onClick, while the memo field gets its own text watcher and
		// click listener instead of this.
		titleLayout.setOnClickListener(this);
		MemoTextWatcher memoWatcher = new MemoTextWatcher(this);
		memoInput.addTextChangedListener(memoWatcher);
		memoInput.setOnClickListener(new BuyProductClickListener(this));
	}
	
	public void setActionListener(OnProductActionListener listener){
		actionListener = listener;
	}
	
	public void setProducts(SellerProducts products, int mode){
		sellerProducts = products;
		// A null products object leaves the previous rows and texts untouched.
		if(sellerProducts != null){
			renderProducts();
		}
	}
	
	public EditText getMemoInput(){
		return memoInput;
	}
	
	private void renderProducts(){
		// Old rows are removed first, so calling setProducts again replaces the rows rather than
		// appending to them.
		productsLayout.removeAllViews();
		productViews.clear();
		
		// count is the number of product entries, not the sum of quantities; price accumulates
		// unit price times quantity in cents.
		int count = 0;
		int price = 0;
		for(int i = 0; i < sellerProducts.getSellerProducts().length; i++){
			
			LogUtil.debug("getPrice = " + sellerProducts.getSellerProducts()[i].getSkuInfo().getPrice());
			// Example: 1999 cents × 2 plus 500 cents × 1 gives a price of 4498.
			price += sellerProducts.getSellerProducts()[i].getSkuInfo().getPrice() * sellerProducts.getSellerProducts()[i].getSkuInfo().getCount();
			count += 1;
			
			ProductItemView view = new ProductItemView(context);
			view.bind(sellerProducts.getSellerProducts()[i]);
			view.setTag(sellerProducts.getSellerProducts()[i]);
			view.setOnClickListener(this);
			productsLayout.addView(view);
			productViews.add(view);
		}
		
		LogUtil.debug("count = " + count);
		LogUtil.debug("price = " + price);
		// Postage is added once per seller: 4498 plus a postage of 1000 gives 5498, shown as
		// 54.98.
		int totalPrice = price + sellerProducts.getPostage();
		
		//邮费部分
		String moneyText = context.getString(R.string.street_product_dollar)+ String.format("%.2f",sellerProducts.getPostage() / 100.0);
		String postText = getResources().getString(R.string.street_order_total_postage);
		SpannableStringBuilder postspannableString = new SpannableStringBuilder(postText+moneyText);
		ForegroundColorSpan postColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.snack_red));  
		// The red span covers only the amount, which starts right after the label text, so the
		// label keeps its own colour.
		postspannableString.setSpan(postColorSpan, postText.length(), postText.length()+moneyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		postageText.setText(postspannableString);
		//总金额部分
		String rmbText = context.getString(R.string.street_product_dollar)+ String.format("%.2f",totalPrice / 100.0);
		String priText = getResources().getString(R.string.street_order_total_price);
		SpannableStringBuilder spannableString = new SpannableStringBuilder(priText+rmbText);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.snack_red));  
		spannableString.setSpan(colorSpan, priText.length(), priText.length()+rmbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceText.setText(spannableString);
		
		commentsText.setText(sellerProducts.getSellerTitle());
		// The total-products string is a format pattern filled with count.
		countText.setText(String.format(getResources().getString(R.string.street_order_total_products), count));
		
		// A null or empty memo clears the field, so text from an earlier render is not carried
		// over.
		if(sellerProducts.getMemo()!=null&&sellerProducts.getMemo().length()>0){
			memoInput.setText(sellerProducts.getMemo());
		}else{
			memoInput.setText("");
		}
		//默认在文字最后显示，否则都在第一个字显示
		Editable etext = memoInput.getText();
		if(etext != null){
			// The cast holds because EditText text is an Editable, which extends Spannable.
			Selection.setSelection((Spannable) etext, etext.length());
		}
	}

	@Override
	public void onClick(View v) {
		if(actionListener != null && sellerProducts != null){
			// Product rows carry their SellerProduct as tag; any other click falls to the seller
			// branch with the seller id and title.
			if(v instanceof ProductItemView && v.getTag() != null){//点击商品条目
				SellerProduct product = (SellerProduct) v.getTag();
				actionListener.onProductClick(product);
			}else{//点击店铺title
				actionListener.onSellerClick(sellerProducts.getSellerId(), sellerProducts.getSellerTitle());
			}
		}
	}
	
	public void setMemoEditable(boolean enable){
		// Enabling requests focus before setting the focusable flags; disabling only clears
		// focusability.
		if(enable){
			memoInput.requestFocus();
			memoInput.requestFocusFromTouch();
		}
		memoInput.setFocusable(enable);
		memoInput.setFocusableInTouchMode(enable);
	}
	
	//点击事件接口
	public interface OnProductActionListener{
		void onSellerClick(long sellerId, String sellerName);
		void onProductClick(SellerProduct product);
	}
}
