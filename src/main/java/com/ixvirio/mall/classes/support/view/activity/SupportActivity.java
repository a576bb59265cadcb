/*
 * Runs a chat screen between the signed-in user and a shop. onCreate reads the shop id, seller
 * icon and seller name from plain intent extras or from a JSON "param" extra, builds the views,
 * then creates a ChatPresenterImpl with this activity as its ChatView and starts it. The presenter
 * reads ids and the logo back through the getters and pushes messages in through addMessage,
 * addMessages and showMessages, while lifecycle calls reach it as refresh, pause and stop. The
 * package-private listView and rootLayout fields are shared with KeyboardLayoutListener and
 * ScrollToBottomTask, so initViews must run before either is used.
 */
package com.ixvirio.mall.classes.support.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.classes.support.presenter.ChatPresenter;
import com.ixvirio.mall.classes.support.presenter.impl.ChatPresenterImpl;
import com.ixvirio.mall.classes.support.view.ChatView;
import com.ixvirio.mall.classes.support.view.adapter.MessageAdapter;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.utils.AppUtils;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringUtil;
import com.ixvirio.mall.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportActivity extends TopbarActivity implements View.OnClickListener, View.OnTouchListener, ChatView {
    ListView listView;
    private EditText feedbackInput;
    private Button sendButton;
    private RelativeLayout contentLayout;
    /**
     * Assigned only at the end of initViews; registerLayoutListener reads it, so it must run after
     * initViews.
     */
    RelativeLayout rootLayout;
    private MessageAdapter adapter;
    /**
     * Stored negated: an incoming shop id of 42 is kept as -42 and handed to the presenter by
     * getReceiverId.
     */
    private long shopId = 0;
    private String sellerIcon = null;
    private String sellerName = null;
    private long userId = 0;
    private ChatPresenter presenter = null;

    @Override
    public int getLayoutId() {
        return R.layout.support_layout;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.snack_product_detail_server);
        // A null or unrecognised "from" extra gets the default back label; the "forum" case passes
        // 0 as the label.
        final String from = getIntent().getStringExtra("from");
        if (from != null && from.equals("notification")) {//来自信息界面
            topBarView.setLeftButton(R.drawable.topbar_left_back, R.string.notify_name);
        } else if (from != null && from.equals("forum")) {
            topBarView.setLeftButton(R.drawable.topbar_left_back, 0);
        } else  // 默认处理
        {
            topBarView.setLeftButton(R.drawable.topbar_left_back, R.string.back);//返回
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            final String param = intent.getStringExtra("param");
            // With no non-empty "param", values come from separate extras: a missing shop_id gives
            // 0, and an empty or missing seller_ico is replaced by a fixed drawable URI.
            if (param == null || param.length() <= 0) {
                shopId = -intent.getLongExtra("shop_id", 0);
                sellerIcon = intent.getStringExtra("seller_ico");
                sellerName = intent.getStringExtra("name");
                if (sellerIcon == null || sellerIcon.length() == 0) {
                    sellerIcon = "drawable://2130838544";
                }
            } else {
                LogUtil.debug("param = " + param);
                try {
                    JSONObject jsonParam = new JSONObject(param);
                    // optString also turns a numeric shop_id into text, so parseLong covers both
                    // forms; when the key is absent the text is empty and optLong yields 0.
                    final String sid = jsonParam.optString("shop_id");
                    if (!StringUtil.isEmpty(sid)) {
                        shopId = -Long.parseLong(sid);
                    } else {
                        shopId = -jsonParam.optLong("shop_id");
                    }
                    // Unlike the extras path, a missing seller_ico or name becomes an empty string
                    // rather than null, and no default icon is set, so the title below is set to
                    // empty.
                    sellerIcon = jsonParam.optString("seller_ico");
                    sellerName = jsonParam.optString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            finish();
        }
        if (sellerName != null) {
            topBarView.setTitle(sellerName);
        }

        LogUtil.debug("seller icon = " + sellerIcon);
        LogUtil.debug("seller id = " + shopId);
        LogUtil.debug("seller title = " + sellerName);

        userId = UserManager.getInstance().getUserId();

        // initViews must precede the presenter and the layout listener, since both rely on the
        // views it looks up.
        initViews();

        // The same presenter instance is later told to refresh, pause and stop by the lifecycle
        // methods below.
        presenter = new ChatPresenterImpl(this);
        presenter.start();

        registerLayoutListener();
    }

    /**
     * The listener is never removed here; it fires on every layout pass of the root layout's tree.
     */
    private void registerLayoutListener() {
        if (rootLayout.getViewTreeObserver() != null) {
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        }

    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.setting_feedback_listview);
        feedbackInput = (EditText) findViewById(R.id.setting_feedback_input);
        // Caps typed or pasted input at 300 characters.
        feedbackInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        sendButton = (Button) findViewById(R.id.setting_feedback_input_btn);

        adapter = new MessageAdapter(this);
        adapter.setLogo(sellerIcon);
        listView.setAdapter(adapter);

        contentLayout = (RelativeLayout) findViewById(R.id.setting_feedback_content);

        feedbackInput.setFocusable(true);
        feedbackInput.setFocusableInTouchMode(true);
        feedbackInput.requestFocus();
        feedbackInput.setOnClickListener(this);
        // The cursor stays hidden until the field is tapped, when onClick shows it together with
        // the keyboard.
        feedbackInput.setCursorVisible(false);

        sendButton.setOnTouchListener(AppUtils.pressEffectListener);

        listView.setClickable(true);
        // Row views cannot take focus; only the list itself can.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listView.setOnTouchListener(this);

        sendButton.setOnClickListener(this);
        
        // Starts stacked from the bottom; showMessages later switches this depending on how many
        // messages arrive.
        listView.setStackFromBottom(true);
        listView.setSelection(adapter.getCount());

        final Button photoBtn = (Button) this.findViewById(R.id.photoBtn);
        photoBtn.setOnTouchListener(AppUtils.pressEffectListener);
        photoBtn.setOnClickListener(this);
        rootLayout = (RelativeLayout) this.findViewById(R.id.rootLayout);
    }

    /**
     * Shows a hint and stops when ToastUtil reports unavailable; otherwise opens a picker whose
     * pick request goes to PickerResultHandler.
     */
    public void openImagePicker() {
        if (!ToastUtil.isAvailable()) {
            ToastUtil.showUnavailableHint(this);
            return;
        }

        ImagePicker picker = new ImagePicker(this);
        picker.show(getString(R.string.setting_feedback_send_photo),
                new PickerResultHandler(this));
    }

    /**
     * Posting runs the selection later on the UI thread instead of immediately.
     */
    public void scrollToBottom() {
        listView.post(new ScrollToBottomTask(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Request code 21 carries an array of image URLs,
        // each mapped to a local path by ImageUploader and sent one at a time; a picked image
        // arrives instead as a URI whose path is sent directly.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 21) {
                final String[] imageUrls = data.getStringArrayExtra("image_url_array");
                if (imageUrls != null && imageUrls.length > 0) {
                    for (int i = 0; i < imageUrls.length; i++) {
                        String localPath = ImageUploader.getInstance().getImagePath(imageUrls[i]);
                        sendPhoto(localPath);
                    }
                }
            } else if (requestCode == ImagePicker.REQUEST_PICK_IMAGE && data.getData() != null) {
                Uri imageUri = data.getData();
                String path = imageUri.getPath();
                if (path != null) {
                    sendPhoto(path);
                } else {
                    // A URI without a path shows an error hint for 1500 ms.
                    HintDialog.createErrorHint(this,
                            R.string.album_upload_fail, 1500L);
                }
            }
        }
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the file's dimensions into options without
     * decoding a bitmap; the path is then handed to the presenter.
     */
    private void sendPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        presenter.sendImage(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * Hides the keyboard after the base finish handling.
     */
    @Override
    public void finishWithDefault() {
        super.finishWithDefault();
        collapseInput();
    }

    public void collapseInput() {
        hideKeyboard();
    }

    /**
     * True when the field is missing, its text is null or has zero length; whitespace-only text
     * counts as non-empty.
     */
    private boolean isInputEmpty() {
        return feedbackInput == null || feedbackInput.getText() == null || feedbackInput.getText().length() <= 0;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view with a window token; otherwise nothing is hidden.
        if (this.getCurrentFocus() != null
                && this.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(feedbackInput, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoBtn:
                hideKeyboard();
                openImagePicker();
                break;
            case R.id.setting_feedback_input:
                feedbackInput.setCursorVisible(true);
                showKeyboard();
                break;
            // Sends the typed text through the presenter and clears the field; empty input sends
            // nothing.
            case R.id.setting_feedback_input_btn: {
                if (!isInputEmpty()) {
                    String text = feedbackInput.getText().toString();
                    presenter.sendText(text);
                    feedbackInput.setText("");
                }
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.setting_feedback_listview:
                // Only ACTION_DOWN on the list hides the keyboard; returning false leaves the list
                // free to scroll and handle clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                }
                break;
        }
        return false;
    }

    @Override
    public long getReceiverId() {
        return shopId;
    }

    @Override
    public String getLogo() {
        return sellerIcon;
    }

    /**
     * Ignored until initViews has created the adapter.
     */
    @Override
    public void setLogo(String uri) {
        if (adapter != null) {
            adapter.setLogo(uri);
        }
    }

    /**
     * The user id read from UserManager in onCreate.
     */
    @Override
    public long getSenderId() {
        return userId;
    }

    @Override
    public void addMessage(MessageItem message) {
        adapter.addItem(message);
    }

    @Override
    public void addMessages(List messages) {
        adapter.addItems(messages);
    }

    @Override
    public void showLoading() {
        showProgressDialog(getString(R.string.sending), false);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showMessages(List messages) {
        // stack from bottom only when the messages are more than fit on one screen
        if (messages.size() > DensityUtil.getScreenHeight() / DensityUtil.dip2px(100.0f)) {
            listView.setStackFromBottom(true);
            scrollToBottom();
        } else {
            listView.setStackFromBottom(false);
        }
    }
}
