/*
 * Builds, entirely in code, a product info block followed by a total-price row and a bottom bar
 * with two action buttons. initViews creates each child and gives it an ID. It then builds
 * RelativeLayout params that chain the children top to bottom by those IDs: info block, price
 * divider, total price, action divider, then the buttons. Finally it adds the children and styles
 * them. Each params builder reads IDs of views created earlier, so the order of creation and setId
 * calls inside initViews has to be kept.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetProductInfoWithPriceLayout extends RelativeLayout {

    /**
     * Created with the type string "mall_pd_layout_type_order"; it is the topmost child, and the
     * price divider is anchored below its ID.
     */
    private StreetProductInfoLayout infoLayout;

    /**
     * Sits right-aligned under the price divider; the action divider is anchored below it.
     */
    private TextView totalPriceView;

    private View priceDivider;

    /**
     * 底部操作按钮上方的分割线
     */
    private View opDivider;

    /**
     * 左边操作按钮
     */
    private Button leftOpButton;

    /**
     * 最右边操作按钮
     */
    private Button opButton;


    public StreetProductInfoWithPriceLayout(Context context) {
        super(context);
        initViews();
    }

    public StreetProductInfoWithPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // create widget instance
        infoLayout = new StreetProductInfoLayout(getContext(), "mall_pd_layout_type_order");
        infoLayout.setId(R.id.mall_product_item_layout);

        priceDivider = new View(getContext());
        priceDivider.setId(R.id.mall_product_price_divider);

        totalPriceView = new TextView(getContext());
        totalPriceView.setId(R.id.mall_product_info_total_price_view);

        // The price divider's rule needs infoLayout's ID, and the total price's rule needs
        // priceDivider's ID, so both views must already exist with IDs here.
        priceDivider.setLayoutParams(createPriceDividerParams());
        totalPriceView.setLayoutParams(createTotalPriceParams());

        opDivider = new View(getContext());
        opDivider.setId(R.id.street_product_op_divider);
        leftOpButton = new Button(getContext());
        leftOpButton.setId(R.id.street_product_left_op_btn);
        opButton = new Button(getContext());
        opButton.setId(R.id.street_product_op_btn);

        opDivider.setLayoutParams(createOpDividerParams());
        leftOpButton.setLayoutParams(createLeftOpButtonParams());
        opButton.setLayoutParams(createOpButtonParams());

        // GONE rather than INVISIBLE, so the hidden action bar takes no space and the block ends
        // at the total price row.
        opDivider.setVisibility(View.GONE);
        leftOpButton.setVisibility(View.GONE);
        opButton.setVisibility(View.GONE);

        // add widget instance
        addChildViews();

        // styling
        styleChildViews();

        // Only bottom padding is set, 6dp, so the children reach the top and side edges.
        int padding = DensityUtil.dpToPx(6.0f);
        setPadding(0, 0, 0, padding);
    }

    private RelativeLayout.LayoutParams createTotalPriceParams(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        layoutParams.leftMargin = layoutParams.rightMargin = padding;
        layoutParams.addRule(RelativeLayout.BELOW, priceDivider.getId());
        // -1 is RelativeLayout.TRUE; the verb rule ALIGN_PARENT_RIGHT is turned on by that value.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        return layoutParams;
    }

    private RelativeLayout.LayoutParams createPriceDividerParams(){
        // The height of 2 is raw pixels, not dp, so the line is 2px thick at every density; its
        // side margins match the total price view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        layoutParams.leftMargin = layoutParams.rightMargin = padding;
        layoutParams.addRule(RelativeLayout.BELOW, infoLayout.getId());
        return layoutParams;
    }

    private RelativeLayout.LayoutParams createOpDividerParams(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        int padding = (int)getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
        layoutParams.leftMargin = layoutParams.rightMargin = padding;
        layoutParams.addRule(RelativeLayout.BELOW, totalPriceView.getId());
        return layoutParams;
    }

    private RelativeLayout.LayoutParams createLeftOpButtonParams(){
        // Fixed 72×28dp with no right margin; the 11dp gap to the right button comes from
        // opButton's own left margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(72.0f), DensityUtil.dpToPx(28.0f));
        layoutParams.topMargin = DensityUtil.dpToPx(11.0f);
        layoutParams.addRule(RelativeLayout.BELOW, opDivider.getId());
        layoutParams.addRule(RelativeLayout.LEFT_OF, opButton.getId());
        return layoutParams;
    }

    private RelativeLayout.LayoutParams createOpButtonParams(){
        // Same 72×28dp size as the left button, with 11dp top, left and right margins, pinned to
        // the right edge under the action divider.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(72.0f), DensityUtil.dpToPx(28.0f));
        int padding = DensityUtil.dpToPx(11.0f);
        layoutParams.topMargin = padding;
        layoutParams.leftMargin = padding;
        layoutParams.rightMargin = padding;
        layoutParams.addRule(RelativeLayout.BELOW, opDivider.getId());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        return layoutParams;
    }

    private void addChildViews(){
        // Placement comes from the ID rules, so this add order only sets drawing order, later
        // children drawing over earlier ones.
        addView(infoLayout);
        addView(priceDivider);
        addView(totalPriceView);
        addView(opDivider);
        addView(leftOpButton);
        addView(opButton);
    }

    /**
     * 为内部子控件进行风格设置
     */
    private void styleChildViews(){
        // 12dp of padding above and below gives the price row its height; Gravity.RIGHT keeps the
        // text flush right inside it.
        int padding = DensityUtil.dpToPx(12.0f);
        totalPriceView.setPadding(0, padding, 0, padding);
        totalPriceView.setGravity(Gravity.RIGHT);
        totalPriceView.setTextColor(getContext().getResources().getColor(R.color.mall_order_price_color));

        priceDivider.setBackgroundColor(getContext().getResources().getColor(R.color.mall_center_divider_color));

        // Both buttons share one text color and one background drawable; setTextSize(14) is read
        // as sp.
        int btnTxtColor = getContext().getResources().getColor(R.color.snack_red);
        opDivider.setBackgroundColor(getContext().getResources().getColor(R.color.mall_center_divider_color));
        leftOpButton.setBackgroundResource(R.drawable.order_btn_red_bg_2);
        leftOpButton.setTextColor(btnTxtColor);
        leftOpButton.setTextSize(14);

        opButton.setBackgroundResource(R.drawable.order_btn_red_bg_2);
        opButton.setTextColor(btnTxtColor);
        opButton.setTextSize(14);
    }
}
