/*
 * Hold-to-talk voice recording overlay. A recording runs as startRecording, any number of
 * onTouchMove calls, then finishRecording. In between, an AmplitudeTicker on ampHandler refreshes
 * the level image every 300 ms, and a DurationTicker on durationHandler increments seconds once a
 * second. onTouchMove switches between the microphone view and the cancel view and sets
 * cancelling. finishRecording uses cancelling, recordFailed and seconds to delete the recording,
 * report a cancel or show a too-short hint, or save it and notify the ChatActivity. It also resets
 * the state the tickers share.
 */
package com.ixvirio.mall.classes.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.handler.HandlerCallback;
import com.ixvirio.mall.utils.handler.SafeHandler;
import com.ixvirio.mall.utils.voice.VoiceRecorder;

/**
 * 语音面板
 */
public class VoicePanelFragment extends Fragment {
    private RelativeLayout              mainLayout        = null;
    TextView                       timeText          = null;
    private TextView               helpText          = null;

    private RelativeLayout              microphoneLayout  = null;
    ImageView                      ampImage          = null;

    private ImageView                   cancelButton      = null;

    /**
     * Amplitude ticker; it is non-null once a recording has started, which lets stopTickers clear
     * ampHandler.
     */
    private Runnable              timeTask          = null;
    /**
     * Whole seconds recorded so far; DurationTicker increments it and finishRecording resets it to
     * 0.
     */
    int                        seconds           = 0;
    private Runnable              durationTask      = null;

    /**
     * Set by onTouchMove while the finger is in the cancel zone; finishRecording then discards the
     * recording.
     */
    private boolean                     cancelling        = false;
    /**
     * Set when the recorder fails to start, so finishRecording deletes the recording instead of
     * saving it.
     */
    private boolean                     recordFailed      = false;

    /**
     * Cached screen position and size of mainLayout; a value of 0 means not yet measured, so
     * onTouchMove reads them again.
     */
    private int                         screenX;
    private int                         screenY;
    private int                         width;
    private int                         height;
    private View                        wrapLayout;

    /**
     * Receives this panel's cancel and error events; onDestroy clears it.
     */
    VoiceRecordListener            listener          = null;
    public void setListener(VoiceRecordListener listener) {
        this.listener = listener;
    }
    public interface VoiceRecordListener {
        void onRecordStart();
        void onRecordCancel();
        void onRecordError();
    }

    private HandlerCallback       ampCallback       = new AmplitudeHandlerCallback(this);
    /**
     * The what field of each message sent here carries the amplitude level that
     * AmplitudeHandlerCallback draws.
     */
    SafeHandler                    ampHandler        = new SafeHandler(ampCallback );

    private HandlerCallback durationCallback  = new DurationHandlerCallback(this);
    SafeHandler                    durationHandler   = new SafeHandler(durationCallback);

    VoiceRecorder recorder          = new VoiceRecorder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed and the recorder stopped before the references are dropped,
        // because releaseRecorder still needs recorder to be set.
        super.onDestroy();
        stopTickers();
        releaseRecorder();
        recorder = null;
        listener = null;
        durationCallback = null;
        ampCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.chat_voice_panel_fragment,
                container, false);

        bindViews(parent);
        return parent;
    }


    private void bindViews(View parent) {
        wrapLayout = parent.findViewById(R.id.wrapLayout);
        mainLayout = (RelativeLayout) parent.findViewById(R.id.layoutMain);
        timeText = (TextView) parent.findViewById(R.id.tvTime);

        helpText = (TextView) parent.findViewById(R.id.tvHelp);
        helpText.setTextSize(12);
        helpText.setText(R.string.chat_voice_move_cancel);

        microphoneLayout = (RelativeLayout) parent
                .findViewById(R.id.layoutMicrophone);
        microphoneLayout.setVisibility(View.VISIBLE);
        ampImage = (ImageView) parent.findViewById(R.id.imgAmp);

        cancelButton = (ImageView) parent.findViewById(R.id.cancalBtn);
    }


    public void setPanelVisible(int visibility) {
        // While the panel is visible, the backdrop is clickable with a no-op listener, so taps on
        // it are consumed by the panel.
        if (visibility == View.VISIBLE) {
            wrapLayout.setClickable(true);
            wrapLayout.setOnClickListener(new EmptyClickListener(this));
        } else {
            wrapLayout.setClickable(false);
            wrapLayout.setOnClickListener(null);
        }
        mainLayout.setVisibility(visibility);
        wrapLayout.setVisibility(visibility);
    }

    private void startAmplitudeTicker() {
        timeTask = new AmplitudeTicker(this);
        // Runs at once; each run reposts itself.
        ampHandler.post(timeTask);
    }


    private void startDurationTicker() {
        durationTask = new DurationTicker(this);
        // The first tick comes after one second, so seconds reaches 1 only after a full second of
        // recording.
        durationHandler.postDelayed(durationTask, 1000);
    }

    final void stopTickers() {
        // removeCallbacksAndMessages(null) drops every pending tick and queued message on that
        // handler, so no late update arrives after stopping.
        if (null != ampHandler && null != timeTask) {
            ampHandler.removeCallbacksAndMessages(null);
        }
        if (null != durationHandler && null != durationTask) {
            durationHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 根据触点Y坐标切换录音状态与取消状态
     */
    public void onTouchMove(int x, int y, int[] location) {
        if (null == mainLayout) {
            return;
        }
        // Position and size are read on first use, when the layout has already been measured, and
        // kept for later moves.
        if (0 == screenX || 0 == screenY) {
            int[] temp = new int[2];
            mainLayout.getLocationOnScreen(temp);
            screenX = temp[0];
            screenY = temp[1];
        }
        if (0 == width || 0 == height) {
            width = mainLayout.getWidth();
            height = mainLayout.getHeight();
        }
        // finalY is mainLayout's top measured from location[1], the screen y passed by the caller,
        // in which y is also given.
        int finalY = -location[1] + screenY;
        // Recording continues only while y is no more than 25dp above that origin and at or below
        // mainLayout's bottom edge; otherwise the cancel view shows. Example: location[1] 1500,
        // screenY 1000 and height 300 give finalY -500 and a bottom edge of -200. If 25dp converts
        // to 50px, y = -30 keeps recording and y = -100 cancels.
        int pointMarginY = y;
        // 是否要取消
        if (pointMarginY >= 0 - DensityUtil
                .dip2px(25.0f) && pointMarginY >= finalY + height) {
            switchPanel(true, true);
            cancelling = false;
            helpText.setTextSize(12);
            helpText.setText(R.string.chat_voice_move_cancel);
        } else {
            switchPanel(true, false);
            cancelling = true;
            helpText.setTextSize(14);
            helpText.setText(R.string.chat_voice_release_cancel);
        }
    }

    /**
     * show false hides mainLayout and restores the move-to-cancel help text; show true picks the
     * microphone view or the cancel view.
     */
    private void switchPanel(boolean show, boolean microphone) {
        if (show) {
            mainLayout.setVisibility(View.VISIBLE);
            if (microphone) {
                showMicrophoneLayout();
            } else {
                showCancelLayout();
            }
        } else {
            mainLayout.setVisibility(View.INVISIBLE);
            helpText.setText(R.string.chat_voice_move_cancel);
        }
    }

    private void showCancelLayout() {
        // hide
        mainLayout.setVisibility(View.VISIBLE);
        microphoneLayout.setVisibility(View.INVISIBLE);
        // show
        cancelButton.setVisibility(View.VISIBLE);
    }

    private void showMicrophoneLayout() {
        // show
        mainLayout.setVisibility(View.VISIBLE);
        microphoneLayout.setVisibility(View.VISIBLE);
        // hide
        cancelButton.setVisibility(View.INVISIBLE);
    }


    /**
     * seconds is not reset here; this relies on the previous finishRecording having set it to 0.
     */
    public void startRecording() {
        ensureReady();
        if (recorder.startRecording()) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText("0s");

            switchPanel(true, true);
            startAmplitudeTicker();
            startDurationTicker();

            recordFailed = false;

        } else {
            recordFailed = true;
            if (listener != null) {
                listener.onRecordError();
            }
            HintDialog.createErrorHint(getActivity(),
                    R.string.chat_voice_recorder_error, 1500);
        }
    }

    private void ensureReady() {
        Ixvirio.getInstance().getPackageManager();
    }

    /**
     * Stops the recorder; onDestroy calls this as well.
     */
    public void releaseRecorder() {
        recorder.stopRecording();
    }

    public void finishRecording() {
        // The tickers stop first so that seconds cannot change while the outcome is chosen.
        stopTickers();
        if (recordFailed) {
            seconds = 0;
            recorder.deleteRecording();
        } else if (cancelling || seconds < 1) {
            if (cancelling) {
                seconds = 0;
                recorder.deleteRecording();
                cancelling = false;
                // 放调用方处理
                if (null != listener) {
                    listener.onRecordCancel();
                }
            } else {
                // getActivity returns null once the fragment is detached, and the hint is then
                // skipped.
                if (null != getActivity()) {
                    HintDialog.createErrorHint(getActivity(),
                            R.string.chat_voice_too_short, 1500);
                }
                seconds = 0;
                recorder.deleteRecording();
            }
        } else {
            // The recording is saved with the counted whole seconds before the ChatActivity is
            // notified; the notification is skipped when the fragment is detached.
            recorder.saveRecording(seconds);
            if (null != getActivity()) {
                ((ChatActivity) getActivity()).onVoiceRecorded();
            }
            seconds = 0;
        }
    }
}
