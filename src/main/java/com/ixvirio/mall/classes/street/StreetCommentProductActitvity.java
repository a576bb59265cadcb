/*
 * Lets the user type text, with an emoji panel, and send it either as a comment on a product or,
 * when a positive comment id arrives in the intent, as a report on that comment. onCreate reads
 * product_id and street_comment_id_key, both -1 when absent, builds the views and switches to
 * report mode before binding listeners. The title-bar buttons, the sticker button and touches on
 * the input are handled by separate listener classes that receive this activity. submitComment and
 * submitReply each check for text before starting an ApiRequest whose callback also receives this
 * activity, and finishWithResult closes the screen with RESULT_OK.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.fragment.CommentInputFragment;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.emoji.emojicon.EmojiconEditText;

public class StreetCommentProductActitvity extends StreetBaseActivity {
	private int productId;
	int commentId;
	ImageButton stickerButton;
	private LinearLayout buttonLayout;
	private FragmentTabHost tabHost;
	private TabWidget tabWidget;
	private FrameLayout tabContent;
	EmojiconEditText inputEdit;
	boolean isShowFace = false;

	@Override
	public int getLayoutId() {
		return R.layout.street_comment_product_activity;
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setRightClickListener(new CommentSubmitClickListener(this));
		titleBar.setLeftClickListener(new CommentSendListener(this));
	}
	
	private void setupReportMode() {
		titleBar.setTitle(R.string.forum_report);
		// Report mode keeps the text input but hides the button row.
		buttonLayout.setVisibility(View.GONE);
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Intent intent = getIntent();
		productId = intent.getIntExtra("product_id", -1);
		commentId = intent.getIntExtra("street_comment_id_key", -1);
		initViews();
		// Only a positive comment id switches to report mode; the -1 default stays in comment
		// mode.
		if (commentId > 0) {
			setupReportMode();
		}
		bindListeners();
	}
	
	private void initViews() {
		stickerButton = (ImageButton) findViewById(R.id.street_comment_sticker_btn);
		inputEdit = (EmojiconEditText) findViewById(R.id.street_input_content_edit);
		buttonLayout = (LinearLayout) findViewById(R.id.street_comment_btn_layout);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// The tab host must be set up with the fragment manager and content frame before addTab
		// can attach a fragment.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);
		// A single tab holds CommentInputFragment, so the tab strip is hidden and only the panel
		// is shown or hidden through showTabs and hideTabs.
		tabWidget.setVisibility(View.GONE);
		tabContent = (FrameLayout) findViewById(R.id.realtabcontent);
		tabHost.addTab(
				tabHost.newTabSpec("classic").setIndicator("classic"),
				CommentInputFragment.class, null);
		inputEdit.requestFocus();
	}

	private void bindListeners() {
		stickerButton.setOnClickListener(new CommentEmojiToggleListener(this));
		CommentTouchListener touchListener = new CommentTouchListener(this);
		inputEdit.setOnTouchListener(touchListener);
	}
	
	public EditText getInputEditText() {
		return inputEdit;
	}

	@Override
	public void onBack() {
		// Leaving with typed text first asks for confirmation; an empty input closes right away.
		if (inputEdit.length() > 0) {
			showGiveUpDialog();
		} else {
			super.finishWithAnim(2);
		}
	}
	
	private void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	private void showKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}
	
	public void showTabs() {
		tabHost.setVisibility(View.VISIBLE);
		tabContent.setVisibility(View.VISIBLE);
	}
	
	public void hideTabs() {
		tabHost.setVisibility(View.GONE);
		tabContent.setVisibility(View.GONE);
	}
	
	private void showGiveUpDialog() {
		ConfirmDialog updateLetterDialog = new ConfirmDialog(this);
		updateLetterDialog.setOkButton(R.string.ok, new CommentDialogExitListener(this, updateLetterDialog));
		updateLetterDialog.setCancelButton(R.string.cancel, new CommentDialogDismissListener(this, updateLetterDialog));
		updateLetterDialog.setMessage(R.string.forum_give_up_post);
		updateLetterDialog.show();
	}
	
	final void submitComment() {
		// Empty text shows an error hint for 1500 ms and sends nothing.
		if (inputEdit.getText().length() <= 0) {
			HintDialog.createErrorHint(this, R.string.mall_comment_content_empty_error, 1500L);
			return;
		}
		ApiRequest apireq = new ApiRequest(new CommentSubmitCallback(this, this));
		apireq.commentProduct(productId, inputEdit.getText().toString());
	}
	
	final void submitReply() {
		if (inputEdit.getText().length() <= 0) {
			HintDialog.createErrorHint(this, R.string.mall_comment_content_empty_error, 1500L);
			return;
		}
		ApiRequest apiReq = new ApiRequest(new CommentUpdateCallback(this, this));
		// The report goes out against commentId, not productId.
		apiReq.reportComment(commentId, inputEdit.getText().toString());
	}
	
	final void finishWithResult() {
		// -1 is RESULT_OK, which the comments list checks in onActivityResult for request code 1.
		setResult(-1);
		super.finishWithAnim(2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("isShowFace="+ isShowFace);
		// While the emoji panel is shown the keyboard stays hidden on return; otherwise it is
		// brought back for the input.
		if (isShowFace) {
			hideKeyboard(inputEdit);
		} else {
			DensityUtil.showSoftInput(this, inputEdit);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The keyboard is hidden whenever the screen leaves the foreground.
		DensityUtil.hideSoftInput(this);	
	}

}
