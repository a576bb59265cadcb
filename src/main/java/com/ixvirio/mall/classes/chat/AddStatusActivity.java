/*
 * Screen for adding a custom status label. onSubmit refuses text flagged as too long or a label
 * already in OnekeyManager's statuses, showing a confirm dialog for either case. Otherwise it
 * hides the keyboard, adds the label to OnekeyManager and sends every status with code "030" to
 * the server. Back cancels with a slide-out animation.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.model.onekey.OnekeyStatus;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.widget.TopBarView;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加标签动作
 */
public class AddStatusActivity extends BaseActivity {
  private TopBarView topBar;
  EditText contentEdit;
  TextView countView;
  HintDialog toastHelper;
  /**
   * Read by onSubmit to decide between submitting and the too-long dialog.
   */
  boolean tooLong = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.chat_addstatus_activity);

    initTopBar();
    initEditor();
  }

  private void initTopBar() {
    topBar = (TopBarView) findViewById(R.id.topbar);
    topBar.setTitle(R.string.chat_addstatus_title);
    topBar.setLeftButton(R.drawable.topbar_left_btn_bg, R.string.cancel);
    // Cancel and done buttons are wired to separate listener classes that hold this activity.
    topBar.setLeftButtonClickListener(new CancelClickListener(this));
    topBar.setRightButton(R.drawable.topbar_right_btn_bg, R.string.done);
    topBar.setRightButtonClickListener(new SubmitClickListener(this));
  }

  /**
   * 输入编辑
   */
  private void initEditor() {
    contentEdit = (EditText) findViewById(R.id.edittext_content);
    contentEdit.addTextChangedListener(new StatusTextWatcher(this));
    countView = (TextView) findViewById(R.id.textview_num);
  }

  final void onSubmit() {
    boolean exist = false;
    // Length is judged only from the flag, not recomputed from the text here.
    if (!tooLong) {
      // Trimmed before comparison, so leading or trailing spaces cannot make a duplicate look new.
      String label = contentEdit.getText().toString().trim();
      //判断label是否存在
      for (OnekeyStatus status : (Vector<OnekeyStatus>) OnekeyManager.getInstance().getStatuses()) {
        // Exact, case-sensitive match against each existing label.
        if (status.getLabel().equals(label)) {
          exist = true;
          break;
        }
      }
      if (exist) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(AddStatusActivity.this);
        confirmDialog.setMessage(R.string.chat_addstatus_exist);
        confirmDialog.setOkButton(R.string.ok, new ExistDialogListener(this, confirmDialog));
        confirmDialog.show();
        // Returns before the keyboard is hidden or anything is added, so a duplicate leaves all
        // state unchanged.
        return;
      }
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
      // The label is added locally before the request is built, and submitStatus reads the
      // statuses after this call.
      OnekeyManager.getInstance().addCurrentStatus(label);
      //开始发送标签状态
      submitStatus();

    } else {
      final ConfirmDialog confirmDialog = new ConfirmDialog(AddStatusActivity.this);
      confirmDialog.setMessage(R.string.chat_addstatus_too_words);
      confirmDialog.setOkButton(R.string.ok, new TooLongDialogListener(this, confirmDialog));
      confirmDialog.show();
    }
  }

    /**
     * 提交标签
     */
  private void submitStatus() {
    NetRequest netRequest = new NetRequest(new StatusSubmitCallback(this,this));
    //收集代码为"030"的标签
    JSONArray reqDatas = new JSONArray();
    for (OnekeyStatus status : (Vector<OnekeyStatus>) OnekeyManager.getInstance().getStatuses()) {
      // Only statuses with this code are sent, and just their labels.
      if (status.getCode().equals("030")) {
        reqDatas.put(status.getLabel());
      }
    }
    //body内的叶子节点构造
    JSONObject body = new JSONObject();
    try {
      // Unix time in whole seconds.
      body.put("timestamp", System.currentTimeMillis() / 1000);
      body.put("status", reqDatas);
    } catch (JSONException e) {
      // A JSON error is only printed, and the request below is still sent with whatever the body
      // holds.
      e.printStackTrace();
    }
    netRequest.updateStatus(body.toString());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is treated as cancel, with the same slide-right transition used when leaving.
      setResult(RESULT_CANCELED);
      finish();
      overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
      return true;
    } else return super.onKeyDown(keyCode, event);
  }

    /**
     * 求权重长度
     * @param content 内容
     * @return 返回权长度
     */
  int countWeightedLength(String content) {
    int weight = 0;
    for (int i = 0; i < content.length(); i++) {
      if (content.charAt(i) > 255)
        weight += 2;
      else {
        weight += 1;
      }
    }
    return weight;
  }
}
