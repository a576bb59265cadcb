/*
 * Renders one rush-sale product tile. bind sizes the tile through the list widget, loads the
 * scaled image and the title, writes the sale price and a struck-through original price, and
 * colors two progress views when the product carries rush details. The rush button has two looks,
 * chosen by the rush status and by whether SubscribeManager holds a subscription for this product
 * and rush.
 */
package com.ixvirio.mall.classes.street.detail;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.RushProduct;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.classes.street.widget.RushListItemView;
import com.ixvirio.mall.utils.ImageLoader;

public class RushProductBinder extends AddressActions {
	
	private RushProduct product = null;
	private RushListItemView widget = null;
	private RushListItemView.ViewHolder views = null;
	
	public RushProductBinder(RushListItemView parent, RushListItemView.ViewHolder holder) {
		widget = parent;
		views = holder;
	}
	
	public void bind(RushProduct data, boolean noEvenItems) {
        // noEvenItems is passed straight to the widget, which decides the tile's layout
        // parameters.
        views.rootLayout.setLayoutParams(widget.buildLayoutParams(noEvenItems));

        product = data;
        // Unlike RushDeadlineBinder, this method needs non-null data. The image URL is scaled to
        // the holder's width and height before the URL is read.
        data.getImageUrl().setViewScale(views.imageWidth, views.imageHeight);
        String url = data.getImageUrl().getCommonUrl();

        ImageLoader.displayImage(views.productPicImg, url, true);
        views.productTitleTxt.setText(data.getTitle());

        bindPrice();
        String symbol = widget.getResources().getString(R.string.street_product_dollar);
        views.originalPriceTxt.setText(symbol + " " + ProductTitleUtils.formatPrice(product.getPrice()));
        // OR-ing in the flag adds the strike-through while keeping the existing paint flags.
        views.originalPriceTxt.setPaintFlags(views.originalPriceTxt.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);

        if (product.getRushDesc() != null) {
            bindRushDesc();
            views.rushProgressView.setBorderColor("#"
                    + product.getRushDesc().getColor());
            views.rushProgressView.setTextColorHex("#"
                    + product.getRushDesc().getColor());
            // Status 0 with a subscription gets white and the accent color as inner colors, accent
            // text and a fixed title. Any other state gets an accent inner border, white text and
            // the state text from the rush details. Both branches overwrite the text color set
            // just above.
            if(product.getRushStatus() == 0
                    && SubscribeManager.getInstance().isSubscribed(product.getId(), product.getRushId())){
                views.rushProgressView.setInnerColors("#ffffff", "#"
                        + product.getRushDesc().getColor());
                views.rushProgressView.setTextColorHex("#"
                        + product.getRushDesc().getColor());
                views.rushProgressView.setTitle("已提醒");
            }else{
                views.rushProgressView.setInnerBorderColor("#"
                        + product.getRushDesc().getColor());
                views.rushProgressView.setTextColorHex("#ffffff");
                views.rushProgressView.setTitle(product.getRushDesc().getStateText());
            }
        }
	}
	
	private void bindPrice() {
        if (product.getRushDesc() != null) {
            views.salePriceTxt.setTextColor(Color.parseColor("#" + product.getRushDesc().getColor()));
        }
        String symbol = widget.getResources().getString(R.string.street_product_dollar);
        // The span covers index 0 to 1, the first character of the currency symbol, at a pixel
        // size read from a dimension resource; the rest of the text keeps the view's size.
        // getDimension returns pixels as a float, truncated to int here.
        SpannableStringBuilder builder = new SpannableStringBuilder(symbol + " " + ProductTitleUtils.formatPrice(product.getRushPrice()));
        builder.setSpan(new AbsoluteSizeSpan((int) widget.getResources().getDimension(
                        R.dimen.street_snapping_item_unit_txt_size)), 0,
                1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        views.salePriceTxt.setText(builder);
    }
	
	private void bindRushDesc() {
        views.progressView.setLabel(product.getRushDesc().getText());
        views.progressView.setLabelColor("#"
                + product.getRushDesc().getColor());
        views.progressView.setProgressColor("#"
                + product.getRushDesc().getColor());
        views.progressView.setPercent(product.getRushDesc().getPercent(), false);
    }
}
