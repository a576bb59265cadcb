package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.WheelDialog;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.classes.street.detail.RefundApplyController;
import com.ixvirio.mall.constant.AfterSaleType;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.widget.wheel.adapter.ArrayWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请售后 for one ordered product (extra street_order_id_key): the service type, a reason from the
 * server's list, a description and up to three photos. A successful apply returns RESULT_OK.
 * Extra street_service_type_key preselects the type (AfterSaleType, AFTER_SALE when absent).
 */
public class StreetCustomerServiceActivity extends StreetBaseActivity {

	/** The form's views, shared with RefundApplyController. */
	public static class ViewHolder {
		public TextView reasonText;
		public EditText descEdit;
		public Button submitButton;
		public ImageView firstImage;
		public ImageView secondImage;
		public ImageView thirdImage;
		public View firstDeleteIcon;
		public View secondDeleteIcon;
		public View thirdDeleteIcon;
		TextView tipsText;
		View reasonLayout;
		View imagesLayout;
		View[] typeButtons;
	}

	ViewHolder viewHolder;
	RefundApplyController presenter;
	WheelDialog reasonDialog;
	String[] reasons = new String[0];
	/** The wheel's position once a scroll has ended; -1 until then. */
	int selectedReasonIndex = -1;
	int serviceType;
	long orderId;

	@Override
	public int getLayoutId() {
		return R.layout.street_customer_service_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new CustomerServiceBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getLongExtra("street_order_id_key", 0);
		serviceType = getIntent().getIntExtra("street_service_type_key", AfterSaleType.AFTER_SALE);
		initViews();
		presenter = new RefundApplyController(this, viewHolder);
		selectServiceType(serviceType - AfterSaleType.CONTENT_ONLY);
		new ApiRequest(new CustomerServiceCallback(this, this)).getRefundReasons(orderId);
	}

	private void initViews() {
		viewHolder = new ViewHolder();
		viewHolder.reasonText = (TextView) findViewById(R.id.street_refund_reason_txt);
		viewHolder.descEdit = (EditText) findViewById(R.id.street_refund_desc_edit);
		viewHolder.submitButton = (Button) findViewById(R.id.street_refund_submit_btn);
		viewHolder.firstImage = (ImageView) findViewById(R.id.street_refund_first_img);
		viewHolder.secondImage = (ImageView) findViewById(R.id.street_refund_second_img);
		viewHolder.thirdImage = (ImageView) findViewById(R.id.street_refund_third_img);
		viewHolder.firstDeleteIcon = findViewById(R.id.street_refund_first_delete);
		viewHolder.secondDeleteIcon = findViewById(R.id.street_refund_second_delete);
		viewHolder.thirdDeleteIcon = findViewById(R.id.street_refund_third_delete);
		viewHolder.tipsText = (TextView) findViewById(R.id.street_refund_tips_txt);
		viewHolder.reasonLayout = findViewById(R.id.street_refund_reason_layout);
		viewHolder.imagesLayout = findViewById(R.id.street_refund_images_layout);
		viewHolder.typeButtons = new View[] { findViewById(R.id.street_refund_type_first),
				findViewById(R.id.street_refund_type_second), findViewById(R.id.street_refund_type_third) };
		viewHolder.typeButtons[0].setOnClickListener(new RefundTypeFirstClickListener(this));
		viewHolder.typeButtons[1].setOnClickListener(new RefundTypeSecondClickListener(this));
		viewHolder.typeButtons[2].setOnClickListener(new RefundTypeThirdClickListener(this));
		viewHolder.reasonLayout.setOnClickListener(new CustomerServiceReasonClickListener(this));
		viewHolder.firstDeleteIcon.setOnClickListener(new RefundImageDeleteListener(this, 0));
		viewHolder.secondDeleteIcon.setOnClickListener(new RefundImageDeleteListener(this, 1));
		viewHolder.thirdDeleteIcon.setOnClickListener(new RefundImageDeleteListener(this, 2));
		viewHolder.submitButton.setOnClickListener(new CustomerServiceSubmitListener(this));
	}

	/**
	 * Index 0 to 2 picks refund only, refund with photos or return of the goods. A refund only
	 * takes no reason or photos, so those rows are hidden for it.
	 */
	void selectServiceType(int index) {
		serviceType = AfterSaleType.CONTENT_ONLY + index;
		for (int i = 0; i < viewHolder.typeButtons.length; i++) {
			viewHolder.typeButtons[i].setSelected(i == index);
		}
		int visibility = serviceType == AfterSaleType.REASON_NOT_REQUIRED ? View.GONE : View.VISIBLE;
		viewHolder.reasonLayout.setVisibility(visibility);
		viewHolder.imagesLayout.setVisibility(visibility);
		presenter.setType(serviceType);
		presenter.refreshSubmitState();
	}

	/** The reason wheel, once the server's reasons have arrived. */
	void showReasonDialog() {
		if (reasons.length == 0) {
			return;
		}
		selectedReasonIndex = -1;
		reasonDialog = new WheelDialog(this);
		reasonDialog.setupWheel(new ArrayWheelAdapter(this, reasons), new CustomerServiceWheelListener(this));
		reasonDialog.setOkListener(new CustomerServiceReasonConfirmListener(this));
		reasonDialog.setDismissCallback(new CustomerServiceDialogCallback(this));
		reasonDialog.show();
	}

	void onReasonDialogDismiss() {
		selectedReasonIndex = -1;
	}

	/** The reasons the server offers for this product. */
	static void showServiceList(StreetCustomerServiceActivity activity, JSONArray array) {
		int count = array != null ? array.length() : 0;
		activity.reasons = new String[count];
		for (int i = 0; i < count; i++) {
			activity.reasons[i] = array.optString(i);
		}
	}

	/** The server's line about what the service covers, e.g. the most that may be refunded. */
	static void showServiceInfo(StreetCustomerServiceActivity activity, JSONObject response) {
		String info = response.optString("info");
		activity.viewHolder.tipsText.setText(info);
		activity.viewHolder.tipsText.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
	}

	/** data is the new after-sale's description from the server. */
	public void onApplySuccess(String data) {
		setResult(Activity.RESULT_OK);
		finishWithDefault();
	}

	/**
	 * 21 brings photos from the album ("image_url_array"); the preview brings the positions the
	 * user deleted ("delete_positions").
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		if (requestCode == 21) {
			String[] paths = data.getStringArrayExtra("image_url_array");
			if (paths != null) {
				presenter.addImages(paths);
			}
		} else if (requestCode == ImagePicker.REQUEST_CODE_PREVIEW) {
			int[] positions = data.getIntArrayExtra("delete_positions");
			if (positions != null) {
				presenter.removeImages(positions);
			}
		}
		presenter.refreshImages();
		presenter.refreshSubmitState();
	}
}
