/*
 * Splash screen that requests the time adjust, crops the background to the screen's aspect ratio
 * and checks the app's signature hash. It then either shows a startup ad or waits one second
 * before opening the home screen. All delays go through one Handler: timeoutTask opens home, and
 * hideBackgroundTask removes the background when an ad is shown. A hash that does not match shows
 * a non-cancelable dialog whose OK finishes the activity, and no timeout is scheduled in that
 * case. Keys are swallowed while the splash is up, and the launcher finishes itself once home has
 * started.
 */
package com.ixvirio.mall.classes.startup;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.ads.StartupAdManager;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.AppSettings;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageHelper;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.NetworkHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LauncherActivity extends BaseActivity {

    /**
     * Static flag set to true on each onCreate that gets past the brought-to-front check; this
     * class never resets it.
     */
    public static boolean isLaunched = false;

    private ImageView backgroundView;
    private ImageView adsView;
    private Button adsButton;

    Handler handler = new Handler();
    private int pendingState = 0;

    /**
     * Starts with shouldNavigate false; loadAds sets it true only on the ad path, which makes
     * startHome use the fade transition.
     */
    TimeoutTask timeoutTask = new TimeoutTask(false);
    Runnable hideBackgroundTask = new HideBackgroundTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the task is only brought to the front, this instance closes at once, and the rest
        // of onCreate, including isLaunched and the adjust request, is skipped.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        isLaunched = true;
        showAuthDialog = false;
        requestAdjust();
        setContentView(R.layout.startup_launcher);
        backgroundView = (ImageView) findViewById(R.id.startup_bg_img);
        adsView = (ImageView) findViewById(R.id.startup_ads_img);
        adsButton = (Button)findViewById(R.id.startup_ads_btn);
        BitmapDrawable bg = (BitmapDrawable)getResources().getDrawable(R.drawable.startup_launcher_bg);
        if(bg != null){
            // resourceHeight holds the bitmap width, and resourceWidth the crop height, which is
            // screenHeight * bitmapWidth / screenWidth, taken from the bottom of the bitmap.
            // Example: a 720-pixel-wide bitmap on a 1080x1920 screen gives 1920*720/1080 = 1280
            // rows, starting at bitmapHeight - 1280.
            int resourceHeight = bg.getBitmap().getWidth();
            int resourceWidth = DensityUtil.getScreenHeight() * resourceHeight / DensityUtil.getScreenWidth();
            DensityUtil.init(this);
            LogUtil.debug("height = " + resourceWidth + " width = " + resourceHeight);
            Bitmap bitmap = Bitmap.createBitmap(bg.getBitmap(), 0, bg.getBitmap().getHeight() - resourceWidth, resourceHeight, resourceWidth);
            backgroundView.setImageBitmap(bitmap);
        }

        MobclickAgent.onEvent(this, "StartUp");

        String appKeyHash;
        // Below FROYO the expected hash is assigned directly, so the check below passes on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            appKeyHash = computeAppKeyHash();
        } else {
            appKeyHash = "IGSU8VjsItks2207evnaarsNeus=";
        }
        LogUtil.debug("appKeyHash = " + appKeyHash + " debug = false");
        // Only a matching signature hash leads to the ads and the home screen; any other value
        // gets the unofficial-version dialog.
        if(appKeyHash.equals("IGSU8VjsItks2207evnaarsNeus=")){
            loadAds();
        }else{
            showNotOfficialDialog();
        }
        Ixvirio.getInstance().init();
        bindAdsClick();
    }

    private void loadAds(){
        StartupAdManager.StartupAdInfo[] adInfos = StartupAdManager.getInstance().getAds();

        // With no ad data, no first image URL, or ads disabled in settings, home opens after a
        // one-second wait.
        if (adInfos == null || adInfos.length <= 0 || adInfos[0].images == null || adInfos[0].images[0].url == null || !AppSettings.isAdEnabled()) {
            handler.postDelayed(timeoutTask, 1000);
        } else {
            boolean hasAds = false;
            // On a slow network only an already cached image is shown
            if (NetworkHelper.isTwoG(this)) {
                // If the image is not cached, the ad is skipped and home opens after one second,
                // as if there were no ad.
                hasAds = showCachedAds(adInfos[0].images[0].url);
                if(!hasAds){
                    handler.postDelayed(timeoutTask, 1000);
                    return;
                }
            } else {
                // loading image...
                showAds(adInfos[0].images[0].url);
            }
            // setAdsVisible can only hide the button; a true showButton leaves it as the layout
            // set it.
            setAdsVisible(adInfos[0].showButton);
            // Position 0 puts the button at the right and 1 at the bottom right; other values keep
            // the current gravity.
            setAdsGravity(adInfos[0].buttonPosition);

            // Posted rather than called directly, so the background is hidden on a later pass of
            // the message loop, after the ad view has been made visible.
            handler.post(hideBackgroundTask);
            // The delay is capped at 5 seconds: delaySeconds 3 gives 3000 ms, while 8 gives 8000,
            // cut to 5000; 0 posts the timeout with no delay.
            int delayMs = adInfos[0].delaySeconds * 1000;            delayMs = (delayMs > 5000) ? 5000 : delayMs;
            timeoutTask.setShouldNavigate(true);
            handler.postDelayed(timeoutTask, delayMs);
        }
    }

    private void setAdsVisible (boolean visible) {
        if (!visible) {
            adsButton.setVisibility(View.GONE);
        }
    }

    private void setAdsGravity (int pos) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)adsButton.getLayoutParams();

        if(pos == 0) {
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.RIGHT;
            }
        } else if(pos == 1){
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            }
        }

        adsButton.setLayoutParams(layoutParams);
    }

    final void hideBackground() {
        backgroundView.setVisibility(View.GONE);
    }

    private void showAds(String url) {
        adsView.setVisibility(View.VISIBLE);
       ImageHelper.display(adsView, url);
    }

    private boolean showCachedAds(String url) {
        // Only a file already in the image loader's disk cache counts, and display is called only
        // in that case.
        if (ImageLoader.getInstance().getDiskCache().get(url).exists()) {
            adsView.setVisibility(View.VISIBLE);
            ImageHelper.display(adsView, url);
            return true;
        }

        return false;
    }

    private void bindAdsClick(){
        adsButton.setOnClickListener(new AdsClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending timeout so that home is not opened after the launcher is destroyed.
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * 进入首页
     */
    private void enterHome(boolean willOpenPendingUrl){
        // Clears any other scheduled timeout, so a skip click followed by the delayed timeout
        // cannot open home twice.
        handler.removeCallbacks(timeoutTask);
        AccountManager manager = AccountManager.getInstance();
        Ixvirio ixvirio = Ixvirio.getInstance();
        ixvirio.onEnterHome();
        ChatMessageManager.clear();
        // Account state is restored only when no one is logged in, and before home starts.
        if(!manager.isLoggedIn()){
            manager.restore();
        }
        startHome(willOpenPendingUrl);
    }

    /**
     * 进入首页
     */
    private void startHome(boolean willOpenPendingUrl){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("from", "launcher");
        // finish removes the launcher, so back from home does not return here; the transition
        // override has to follow startActivity.
        startActivity(intent);
        finish();
        if (willOpenPendingUrl) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, is consumed, so keys cannot leave or act on the splash screen.
        return true;
    }

    private void requestAdjust() {
        NetRequest request = new NetRequest(new AdjustCallback(this, this));
        request.execute();
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private String computeAppKeyHash() {
        String appKeyHashResult = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo("com.ixvirio.mall", PackageManager.GET_SIGNATURES);
            assert packageInfo.signatures != null;
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                appKeyHashResult += Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return appKeyHashResult.trim();
    }

    /**
     * Not cancelable, so the OK button, which finishes the launcher, is the only way to close it.
     */
    private void showNotOfficialDialog(){
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(R.string.not_official_version);
        confirmDialog.setCancelable(false);
        confirmDialog.setOkButton(R.string.ok, new ExitClickListener(this));
        confirmDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush's resume and pause hooks are paired here and in onPause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * shouldNavigate is passed to enterHome and decides whether startHome uses the fade
     * transition.
     */
    public class TimeoutTask implements Runnable {
        private boolean shouldNavigate = false;
        public TimeoutTask(boolean shouldNavigate){
            this.shouldNavigate = shouldNavigate;
        }
        @Override
        public void run() {
            enterHome(shouldNavigate);
        }
        public void setShouldNavigate(boolean shouldNavigate) {
            this.shouldNavigate = shouldNavigate;
        }
    }
}
