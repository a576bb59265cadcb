/*
 * Start screen with about, sign-up and login buttons. Login and registration open for result with
 * request code 111, and a RESULT_OK from either closes this screen. A receiver registered in
 * onCreate for the kill_action broadcast finishes the activity and is unregistered in onDestroy.
 * Pressing back calls AppManager.finishAllExcept with this activity before the default key
 * handling.
 */
package com.ixvirio.mall.classes.startup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.login.LoginActivity;
import com.ixvirio.mall.classes.register.FastRegisterActivity;
import com.ixvirio.mall.classes.settings.AboutActivity;

import java.util.Locale;

public class IntroduceActivity extends BaseActivity{

    private final String pageName = "启动页面";
    private LinearLayout bottomLayout;
    private KillReceiver killReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAuthDialog = false;
        setContentView(R.layout.startup_introduce);
        bindClickListeners();
        killReceiver = new KillReceiver();
        IntentFilter killFilter = new IntentFilter("kill_action");
        // Registered here and unregistered in onDestroy, so the two calls must stay paired across
        // these callbacks.
        this.registerReceiver(killReceiver, killFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locale.equals needs an exact zh_CN match, so zh_TW or en_US both count as other locales;
        // the layout is hidden only when bottomLayout is non-null.
        Locale current = Ixvirio.getInstance().getResources().getConfiguration().locale;
        if(!current.equals(Locale.SIMPLIFIED_CHINESE) && bottomLayout != null){
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Must run after setContentView, because each findViewById result is used without a null
     * check.
     */
    public void bindClickListeners(){
        ImageButton aboutBtn = (ImageButton)findViewById(R.id.aboutBtn);
        aboutBtn.setOnClickListener(new AboutClickListener(this));

        Button signupBtn = (Button)findViewById(R.id.signupBtn);
        signupBtn.setOnClickListener(new SignupClickListener(this));

        Button loginBtn = (Button)findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new LoginClickListener(this));

        View ixvirioLogin = findViewById(R.id.ixvirio_login);
        ixvirioLogin.setOnClickListener(new IxvirioLoginClickListener(this));
    }

    public void openAbout(){
        Intent intent = new Intent();
        intent.setClass(this, AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void openLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        // Shares request code 111 with openRegister, so onActivityResult treats both results the
        // same way.
        startActivityForResult(intent, 111);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    public void openRegister(){
        Intent intent = new Intent();
        intent.setClass(this, FastRegisterActivity.class);
        startActivityForResult(intent, 111);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login or registration closes this screen; a cancel returns here.
        if(requestCode == 111){
            if(resultCode == Activity.RESULT_OK){
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back still falls through to the default handling after the other activities are
        // finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getInstance().finishAllExcept(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(killReceiver);
    }

    /**
     * 程序自杀消息广播接收器
     */
    class KillReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only ends this activity; the receiver stays registered until onDestroy.
            finish();
        }
    }

}
