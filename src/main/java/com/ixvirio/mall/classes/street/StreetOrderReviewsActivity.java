/*
 * Shows a review screen for an order group passed as JSON in the launching intent. Each product
 * order gets an item view paired with a ScoreInfo holding its product id and content, followed by
 * one shared review view that works on a four-slot Reviews array. submitReviews sends the order
 * id, the four votes and the score infos through ApiRequest. Leaving with any vote set asks for
 * confirmation first.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.Reviews;
import com.ixvirio.mall.classes.street.model.ScoreInfo;
import com.ixvirio.mall.classes.street.widget.StreetOrderReviewViews;
import com.ixvirio.mall.classes.street.widget.StreetOrderReviewsProductItemView;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetOrderReviewsActivity extends StreetBaseActivity {
	
	private Button submitButton;		//提交按钮
	private StreetOrderReviewViews reviewViews = null;
	private OrderGroup orderGroup;		//订单组对象
	private LinearLayout productLayout = null;
	private ScoreInfo[] scoreInfos;
	/**
	 * Four slots, read by index in submitReviews as the description, service, shipping and
	 * logistics votes; the array is handed to reviewViews in fillProductViews.
	 */
	private Reviews[] reviews = new Reviews[4];
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String orderInfo = getIntent().getStringExtra("street_order_key");
		// If the extra is missing or is not valid JSON, orderGroup stays null and fillProductViews
		// adds only the shared review view.
		if(orderInfo != null) {
			try {
				orderGroup = new OrderGroup(new JSONObject(orderInfo));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// initViews must run first, because binding the listener and filling the products both use
		// the views it looks up.
		initViews();
		bindSubmitListener();
		fillProductViews();
	}
	
	private void initViews() {
		submitButton = (Button) findViewById(R.id.street_reviews_submit_btn);
		reviewViews = new StreetOrderReviewViews(this);
		productLayout = (LinearLayout) findViewById(R.id.product_review_layout);
	}
	
	private void fillProductViews() {
		if(orderGroup != null) {
			int productCount = orderGroup.getProductOrders().length;
			final ProductOrder[] productOrders = orderGroup.getProductOrders();
			// There is one ScoreInfo per product order, keyed by product id. The same object goes
			// to the item view and into scoreInfos, so whatever the item view stores in it is what
			// submitReviews later sends.
			scoreInfos = new ScoreInfo[productCount];
	        for(int i = 0; i < productCount; i++) {
	        	ScoreInfo scoreInfo = new ScoreInfo(productOrders[i].getProduct().getId());
	        	scoreInfos[i] = scoreInfo;
	        	StreetOrderReviewsProductItemView productView = new StreetOrderReviewsProductItemView(this);
	        	productView.setProductOrder(productOrders[i]);
	        	productView.setScoreInfo(scoreInfo);
	        	productLayout.addView(productView);
	        }
		}
        reviewViews.setReviews(reviews);
        productLayout.addView(reviewViews);
	}
	
	private void bindSubmitListener() {
		submitButton.setOnClickListener(new StreetOrderReviewsSubmitClick(this));
	}
	
	/*
	 * method: 验证是否都评价了
	 * return: 空字符串 评价了；否则 未评价完成
	 */
	final String validateVotes() {
		// An empty result means every vote is positive. Votes 5,3,0,4 set isAllCompleted to false
		// and votes 0,0,0,0 give a total of 0; both return the invalid-all message, while 5,3,2,4
		// returns an empty string.
		boolean isAllCompleted = true;
		int totalSocre = 0;   //总评分
		for(int i = 0; i < reviews.length; i++) {
			if(0 >= reviews[i].getVote()) {
				isAllCompleted = false;
			}
			totalSocre += reviews[i].getVote(); 
		}
		
		String result = "";
		if(0 == totalSocre) {
			result = StreetOrderReviewsActivity.this.getString(R.string.street_reviews_submit_invalid_all);
		} else if(!isAllCompleted) {
			result = getString(R.string.street_reviews_submit_invalid_all);
		}
		
		return result;
	}
	
	/*
	 * method: 提交评价
	 */
	final void submitReviews() {
		// The progress dialog is skipped when the activity is already finishing.
		if(!isFinishing()) {
			showProgressDialog(null);
		}
		
		LogUtil.debug("描述评分" + reviews[0].getVote());
		LogUtil.debug("服务评分" + reviews[1].getVote());
		LogUtil.debug("发货评分" + reviews[2].getVote());
		LogUtil.debug("物流评分" + reviews[3].getVote());
		
		for(ScoreInfo scoreInfo: scoreInfos) {
			LogUtil.debug("内容" + scoreInfo.getContent() + "   =====" + "id = " + scoreInfo.getProductId());
		}
		
		// This needs orderGroup and scoreInfos to be set, which only happens when the order extra
		// parsed.
		ApiRequest request = new ApiRequest(new StreetOrderReviewsRequest(this, this));
		request.submitOrderReviews(orderGroup.getId(), reviews[0].getVote(), reviews[1].getVote(), reviews[2].getVote(), reviews[3].getVote(), scoreInfos);
	}
	
	/*
	 * 显示确认退出对话框
	 */
	private void showExitDialog() {
		AvatarDialog dialog = new AvatarDialog(this, 1);
		dialog.setMessage(R.string.street_reviews_exit_tips);
		dialog.setLeftButton(R.string.ok, new StreetOrderReviewsConfirmClick(this, dialog));
		dialog.setRightmostButton(R.string.cancel, new StreetOrderReviewsCancelClick(this, dialog));
		dialog.show();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.street_order_reviews_activity;
	}

	@Override
	public void handleBackPress() {
		// A positive total, such as 4 from votes 0,4,0,0, opens the confirmation dialog; an
		// all-zero total falls back to the base back handling.
		int totalStar = 0;
		for(int i = 0; i < reviews.length; i++) {
			totalStar += reviews[i].getVote();
		}
		
		if(totalStar > 0) {
			showExitDialog();
		} else {
			super.handleBackPress();
		}
	}
	
	/*
	 * method: 设置结果并关闭当前界面
	 */
	final void finishWithResult() {
		// RESULT_OK is set before finish so the launching activity receives it.
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The back key is consumed here so it always goes through handleBackPress rather than the
		// default key handling.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			handleBackPress();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
}
