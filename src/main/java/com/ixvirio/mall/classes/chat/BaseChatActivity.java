/*
 * Base chat screen that uses the proximity sensor to steer voice playback. startProximityListening
 * registers the sensor once, and stopProximityListening unregisters it and removes the dark mask.
 * Near readings while a voice plays pause it and add a full-screen mask. Far readings resume
 * playback and flash a tip unless the "Audio_mode" preference is set. onPause stops playback and
 * the sensor and resets the audio mode, and onDestroy releases the player.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.voice.VoicePlayerManager;
import com.ixvirio.mall.widget.AutoHeightLayout;

/**
 * 聊天界面基类，处理距离感应器与语音播放状态
 */
public abstract class BaseChatActivity extends TopbarActivity implements SensorEventListener {
    private AudioManager audioManager = null;
    private SensorManager sensorManager = null;
    private Sensor proximitySensor = null;
    View audioModeTipView;
    protected AutoHeightLayout autoHeightLayout;
    private View tipMask;
    /**
     * Guards against double registration and records whether registerListener succeeded.
     */
    private boolean sensorRegistered = false;
    /**
     * Set only when listening starts, so readings in the first 200 ms after registering are
     * ignored.
     */
    private long lastSensorTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AudioManager comes from the application object, the sensor service from this activity.
        audioManager = (AudioManager) Ixvirio.getInstance().getSystemService(Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // May be null on devices without a proximity sensor. startProximityListening then does
        // nothing.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        autoHeightLayout = (AutoHeightLayout) this.findViewById(R.id.rootLayout);
        this.audioModeTipView = this.findViewById(R.id.audioModeTipView);
    }

    public void startProximityListening() {
        // A failed registration leaves sensorRegistered false, so a later call retries.
        if (proximitySensor != null && !sensorRegistered) {
            sensorRegistered = sensorManager.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_UI);
            lastSensorTime = System.currentTimeMillis();
        }
    }

    public void stopProximityListening() {
        if (sensorRegistered) {
            sensorManager.unregisterListener(this);
            sensorRegistered = false;
        }
        // The mask is removed even when no listener was registered.
        this.removeTipMask();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback, the sensor and the audio mode are all reset so nothing keeps running or stays
        // masked in the background.
        VoicePlayerManager.getInstance().stop();
        this.stopProximityListening();
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float sensorValue = event.values[0];
        LogUtil.debug("-->  " + sensorValue + "  |  " + proximitySensor.getMaximumRange());

        // Compares against the registration time only, not the previous reading.
        if (System.currentTimeMillis() - lastSensorTime >= 200) {
            // A reading at or above the maximum range counts as far and anything smaller as near,
            // since many sensors report just those two levels.
            if (sensorValue >= proximitySensor.getMaximumRange()) {
                if (VoicePlayerManager.getInstance().isPlaying()) {
                    //正在播放语音时
                    boolean status = UserPrefs.getBoolean2("Audio_mode", false);
                    // A true "Audio_mode" preference only hides the tip. Resuming and the 1.5 s
                    // tip happen only when it is false.
                    if (status) {
                        this.audioModeTipView.setVisibility(View.GONE);
                    } else {
                        VoicePlayerManager.getInstance().resume();
                        this.audioModeTipView.setVisibility(View.VISIBLE);
                        this.audioModeTipView.postDelayed(new AudioTipHideTask(this), 1500);
                    }
                } else {
                    this.audioModeTipView.setVisibility(View.GONE);
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                }
                if (autoHeightLayout != null)
                    autoHeightLayout.postDelayed(new AutoHeightHideTask(this), 200);
            } else {
                if (VoicePlayerManager.getInstance().isPlaying()) {
                    //SHOW THE LAYER
                    this.audioModeTipView.setVisibility(View.GONE);
                    // Pauses rather than stops, so a later far reading can resume the same clip.
                    VoicePlayerManager.getInstance().pause();
                    hasMore();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the superclass teardown.
        VoicePlayerManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * hook this function
     */
    public void onSensorHook() {

    }

    /**
     * 显示遮罩层
     */
    private void hasMore() {
        // Adds the mask only once. removeTipMask clears the field so it can be added again.
        if (tipMask == null) {
            tipMask = new View(this);
            tipMask.setBackgroundColor(0xbf000000);
            // Clickable and focusable so touches stop at the mask instead of reaching the chat
            // below.
            tipMask.setClickable(true);
            tipMask.setFocusableInTouchMode(true);
            tipMask.setSoundEffectsEnabled(false);
            tipMask.setOnClickListener(new TipMaskClickListener(this));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
            // Negative top margin of 20 dp extends the mask above the layout's top edge.
            params.topMargin = -DensityUtil.dip2px(20.0F);
            autoHeightLayout.addView(tipMask, params);
        }
    }

    /**
     * 移除遮罩层
     */
    public void removeTipMask() {
        if (tipMask != null) {
            // Assumes autoHeightLayout is present, as a mask can only exist after being added to
            // it.
            autoHeightLayout.removeView(tipMask);
            tipMask = null;
        }
    }

}
