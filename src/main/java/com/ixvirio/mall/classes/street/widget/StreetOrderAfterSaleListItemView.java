/*
 * Row view for an after-sale list. It inflates its layout, finds the store title, price and state
 * texts and the product view, then attaches click listeners created as field initializers.
 * bindGroup fills the row from an AfterSaleGroup. It formats cent amounts through setPriceText and
 * highlightPrice, and tags the store and price containers with the objects they show. openDelivery
 * starts StreetDeliveryActivity with the group serialized to JSON and the seller details as
 * extras.
 */
package com.ixvirio.mall.classes.street.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetDeliveryActivity;
import com.ixvirio.mall.classes.street.model.AfterSaleGroup;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderProductView;

/**
 * 
 * 售后列表item
 * 
 */
public class StreetOrderAfterSaleListItemView extends LinearLayout{
	
	Context context = null;
	
	private TextView storeTitle, dealPrice, refundPrice, stateTips;
	private SnackOrderProductView productView;
	private LinearLayout storeContainer, priceContainer;
	
	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * bindListeners attaches them.
	 */
	OnClickListener storeClickListener = new StoreContainerClickListener(this);
	OnClickListener priceClickListener = new PriceContainerClickListener(this);
	SnackOrderProductView.ProductOrderListener productListener = new AfterSaleProductListener(this);
	
	public StreetOrderAfterSaleListItemView(Context context) {
		super(context);
		initView(context);
		// Must follow initView, which looks up the views these listeners attach to.
		bindListeners();
	}
	
	public StreetOrderAfterSaleListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		bindListeners();
	}
	
	private void initView(Context context) {
		inflate(context, R.layout.street_aftersale_list_item_view, this);
		this.context = context;
		
		storeTitle = (TextView) this.findViewById(R.id.snack_store_title);
		dealPrice = (TextView) this.findViewById(R.id.snack_product_deal_price);
		refundPrice = (TextView) this.findViewById(R.id.snack_product_refund_price);
		stateTips = (TextView) this.findViewById(R.id.snack_state_tips);
		stateTips = (TextView) this.findViewById(R.id.snack_state_tips);
		
		productView = (SnackOrderProductView) this.findViewById(R.id.product_layout);
		storeContainer = (LinearLayout) this.findViewById(R.id.snack_store_container);
		
		priceContainer = (LinearLayout) this.findViewById(R.id.price_container);
	}
	
	private void bindListeners() {
		productView.setListener(productListener);
		storeContainer.setOnClickListener(storeClickListener);
		priceContainer.setOnClickListener(priceClickListener);
	}
	
	/**
     * 初始化售后UI控件
     * 
     * @param afterSaleGroup
     */
    public void bindGroup(AfterSaleGroup afterSaleGroup) {
		// Each part is bound only when present. If a part is null, the matching views keep their
		// earlier text and tag.
		if (null != afterSaleGroup) {

			if (afterSaleGroup.getSellerAuthor() != null) {
				storeTitle.setText(afterSaleGroup.getSellerAuthor().getName());
				// The seller object becomes the tag of the store container, whose listener was set
				// in bindListeners.
				storeContainer.setTag(afterSaleGroup.getSellerAuthor());
			}
			
			if (afterSaleGroup.getAfterSale() != null) {
				stateTips.setText(afterSaleGroup.getAfterSale().getTypeDesc());
			}
			
			if (afterSaleGroup.getSku() != null) {
				String firstStr = context.getString(R.string.street_aftersale_exchange_money);
				
				// The unit price is the rush price when the sku has a positive rush id, otherwise
				// the normal price, multiplied by the count. A rush price of 500 with count 3
				// gives 1500, shown as 15.00.
				int price = (afterSaleGroup.getSku().getRushId() > 0 ?
							afterSaleGroup.getSku().getRushPrice() :
								 afterSaleGroup.getSku().getPrice()) * afterSaleGroup.getCount();
				
				setPriceText(dealPrice, price, firstStr);
			}

			
			if (afterSaleGroup.getProduct() != null) {
				productView.bindProduct(afterSaleGroup.getProduct());
				productView.bindSku(afterSaleGroup.getSku());
				productView.setCount(afterSaleGroup.getCount());
				productView.setRowTag(afterSaleGroup);
				priceContainer.setTag(afterSaleGroup);
				// The refund amount is shown only when both the product and the after-sale record
				// are present.
				if (afterSaleGroup.getAfterSale() != null) {
					String firstStr = context.getString(R.string.street_aftersale_refund_money);
					setPriceText(refundPrice, afterSaleGroup.getAfterSale().getRefundPrice(), firstStr);
				}
			}
			
		}
	}
    
    /**
     * 给价格text view 设置文字
     * 
     * @param textView
     * @param price 以分为单位的价格
     * @param firstText
     */
	private void setPriceText(TextView textView, int price, String firstText) {
		if (null != textView) {
			StringBuilder sb = new StringBuilder(firstText);
			// The price is in cents: it is divided by 100 and formatted to two decimals after the
			// escaped prefix character, so 1999 becomes 19.99.
			float  m = price/100f;
			String value = String.format("\uffe5%.2f", m);
			sb.append(value);
			textView.setText(sb.toString());
			// The highlight starts at the prefix length, so only the formatted amount is colored.
			highlightPrice(textView, sb.toString(), firstText.length(), sb.length());
		}
	}
	
	private void highlightPrice(TextView textView, String text, int start, int end) {
		Spannable WordtoSpan = new SpannableString(text);       
		WordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.snack_red)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Replaces the plain text set in setPriceText with the spanned copy.
		textView.setText(WordtoSpan);
	}

	/**
	 * 跳转到发货情况
	 */
	final void openDelivery(AfterSaleGroup afterSaleGroup) {
		if (null != afterSaleGroup) {
			// The context must be an Activity, because the launch casts it. The intent carries
			// progress value 2, the group id and the group as JSON text, plus the seller's id,
			// logo and name when a seller exists.
			Intent intent = new Intent();
			intent.setClass(context, StreetDeliveryActivity.class);
			intent.putExtra("street_progress_key", 2);
			intent.putExtra("street_order_id_key",
					afterSaleGroup.getId());
			intent.putExtra("street_order_product_data_key", afterSaleGroup.toJson().toString());
			if (afterSaleGroup.getSellerAuthor() != null) {
				intent.putExtra("shop_id", afterSaleGroup.getSellerAuthor().getId());
				intent.putExtra("seller_ico", afterSaleGroup.getSellerAuthor().getLogo());
				intent.putExtra("name", afterSaleGroup.getSellerAuthor().getName());
			}
			((Activity)context).startActivityForResult(intent, 836);
			((Activity)context).overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}
	
}
