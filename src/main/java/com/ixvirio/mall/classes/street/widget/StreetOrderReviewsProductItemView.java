/*
 * Shows one product of an order with a memo field for a review. Both constructors inflate the
 * layout first and then attach memoWatcher to the memo field; that order is required because
 * bindMemoWatcher reads memoEdit, which init sets. setProductOrder passes the product to the inner
 * product view, and setScoreInfo only stores a ScoreInfo in a package-visible field.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.ScoreInfo;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderProductView;

public class StreetOrderReviewsProductItemView extends LinearLayout {

	private SnackOrderProductView productView;
	EditText memoEdit;
	ScoreInfo scoreInfo;
	/**
	 * Created at field initialization with a reference to this view, before the constructor body
	 * runs, so it exists by the time bindMemoWatcher attaches it.
	 */
	TextWatcher memoWatcher = new MemoTextWatcher2(this);
	
	public StreetOrderReviewsProductItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
		this.bindMemoWatcher();
	}
	
	public StreetOrderReviewsProductItemView(Context context) {
		super(context);
		this.init(context);
		this.bindMemoWatcher();
	}
	
	private void init(Context context){
		LinearLayout.inflate(context, R.layout.street_order_review_item_view, this);
		productView = (SnackOrderProductView) findViewById(R.id.product_layout);
		memoEdit = (EditText) findViewById(R.id.street_order_memo_inputedit);
	}
	
	private void bindMemoWatcher(){
		this.memoEdit.addTextChangedListener(memoWatcher);
	}
	
	/**
	 * Does nothing if the inflated layout had no product_layout view.
	 */
	public void setProductOrder(ProductOrder product){
		if(productView != null){
			productView.setProductOrder(product);
		}
	}
	
	/**
	 * Only stores the value; nothing in this class reads it.
	 */
	public void setScoreInfo(ScoreInfo value){
		this.scoreInfo = value;
	}
	
}
