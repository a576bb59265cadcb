/*
 * Drives a chat reply bar made of a text editor, an emoji face panel, a plus panel and a
 * press-to-talk voice bar. The panels share one container whose height is set to the measured
 * keyboard height, so a panel can take the keyboard's place. The small listener classes in this
 * package keep a reference to the fragment and read or write its package-private fields directly,
 * so isEditing, isFaceShowing and the toggle button's tag together carry the input state. Text
 * goes out through sendMessage to the host activity. Voice recording runs through a
 * VoicePanelFragment that is added when the voice bar's show animation ends and removed when its
 * hide animation ends.
 */
package com.ixvirio.mall.classes.chat.input;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.VoicePanelFragment;
import com.ixvirio.mall.classes.chat.input.faces.FaceInputState;
import com.ixvirio.mall.classes.chat.input.plus.PlusFragment;
import com.ixvirio.mall.classes.chat.input.plus.StatusFragment;
import com.ixvirio.mall.classes.common.widget.ForumReplyView;
import com.ixvirio.mall.utils.AppUtils;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.emoji.emojicon.EmojiconEditText;
import com.ixvirio.mall.utils.emoji.emojicon.EmojiconHelper;

public class InputFragment extends Fragment implements View.OnTouchListener, VoicePanelFragment.VoiceRecordListener {
    EmojiconEditText    inputEditText       = null;
    private boolean     inputEnabled        = true;
    private CharSequence draftText          = "";
    private RelativeLayout containerLayout  = null;
    /**
     * True between showInputPanel and hideInputPanel; while it is set, the face toggle shows the
     * face panel after 30 ms instead of at once.
     */
    boolean isEditing                   = false;
    boolean             isFaceShowing       = false;
    private boolean     isPlusShowing       = false;
    /**
     * Taken from DensityUtil.getKeyboardHeight. Open panels size the container to exactly this
     * value, and handleBackPressed treats a container of this height as an open panel.
     */
    int                 keyboardHeight      = 0;
    View                voiceLayout;
    Button              cancelButton;
    private Button      speechButton;
    private ObjectAnimator   showVoiceAnimator;
    ObjectAnimator   hideVoiceAnimator;
    ImageButton         faceToggleButton;
    OnInputStateListener listener;
    private ForumReplyView  replyView;

    public InputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        LogUtil.debug("InputFragment  savedInstanceState" + savedInstanceState);
        // Restores the flags written in onSaveInstanceState; no views exist yet, so they only take
        // effect when updateVisibility runs at the end of initViews.
        if(savedInstanceState !=null){
            isFaceShowing = savedInstanceState.getBoolean("isFaceShowing");
            isPlusShowing = savedInstanceState.getBoolean("isPlusShowing");
        }
        View rootView = inflater.inflate(R.layout.chat_input_fragment, parent, false);
        // Keeps this fragment instance across activity re-creation, so its fields outlive the
        // rebuilt view.
        setRetainInstance(true);
        keyboardHeight = DensityUtil.getKeyboardHeight();
        LogUtil.debug("InputFragment h ==== " + keyboardHeight);
        // On first creation containerLayout is still null here, so this call only stores the
        // height; initViews applies it to the container afterwards.
        setKeyboardHeight(keyboardHeight);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        containerLayout = (RelativeLayout) view.findViewById(R.id.layoutContainer);
        // The container opens at keyboard height first; updateVisibility at the end of this method
        // collapses it to zero unless a face or plus panel is flagged as showing.
        containerLayout.getLayoutParams().height = keyboardHeight;

        initVoiceViews(view);
        replyView = (ForumReplyView) view.findViewById(R.id.snack_input_reply_view);
        faceToggleButton = replyView.getStickerButton();
        // The tag must be set before a click can reach FaceToggleClickListener, because that
        // listener calls equals on it.
        faceToggleButton.setTag("faces_tag");
        faceToggleButton.setOnClickListener(new FaceToggleClickListener(this));
        setupInputEditText(view);
        updateVisibility();
    }

    public void setListener(OnInputStateListener listener) {
        this.listener = listener;
    }

    private void setupInputEditText(View view) {
        inputEditText = (EmojiconEditText)replyView.getInputEdit();
        inputEditText.setOnTouchListener(new InputTouchListener(this));
        inputEditText.setOnEditorActionListener(new EditorActionListener(this));
        inputEditText.addTextChangedListener(textWatcher);
        inputEditText.setOnFocusChangeListener(new FocusChangeListener(this));
        setupState();
    }

    void sendMessage(String text) {
        inputEditText.setText("");
        saveDraft(null);
        // The host activity must implement ForumReplyView.OnReplySendListener; otherwise the cast
        // below throws ClassCastException.
        String converted = EmojiconHelper.convert(getActivity(), text);
        ((ForumReplyView.OnReplySendListener) getActivity()).onReplySend(converted,replyView.getReplyTarget(),null);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    /**
     * Focus and the visible cursor are set only when not already editing, but InputPanel.show runs
     * on every call.
     */
    public void showInputPanel() {
        if (!isEditing) {
            isEditing = true;
            inputEditText.requestFocus();
            inputEditText.setCursorVisible(true);
        }
        InputPanel.show(this, R.id.fragmentContainer, keyboardHeight);
    }

    public void hideInputPanel() {
        if (isEditing) {
            isEditing = false;
            inputEditText.setCursorVisible(false);
        }
        InputPanel.hide(this);
        if (getActivity().getSupportFragmentManager().beginTransaction().isEmpty()) {
            updateVisibility();
        }
    }

    public void showKeyboard() {
        inputEditText.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard() {
        // Does nothing once the fragment has no activity, which can be the case when a posted
        // DelayedFaceShower runs late.
        if(getActivity()!=null){
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    public void hidePlusPanel() {
        // When the fragment is not added, nothing happens and isPlusShowing keeps its old value.
        if (isAdded()) {
            PlusFragment.hide(this);
            isPlusShowing = false;
        }
    }

    /**
     * A delay of 0 switches the toggle to keyboard mode and shows the face panel at once. Any
     * other value posts DelayedFaceShower on the toggle button to do the same after that many
     * milliseconds, for example 30 when called from the toggle while editing. The cursor is hidden
     * immediately in both cases.
     */
    public void showFacePanel(int delay) {
        inputEditText.setCursorVisible(false);
        if (delay == 0) {
            faceToggleButton.setTag("keyboard_tag");
            faceToggleButton.setImageResource(R.drawable.snack_jianpan_icon);
            FaceInputState.show(this, R.id.fragmentContainer, keyboardHeight);
            isFaceShowing = true;
        } else {
            faceToggleButton.postDelayed(new DelayedFaceShower(this), delay);
        }
    }

    public void hideFacePanel() {
        // Reverses showFacePanel's immediate branch; it is skipped entirely, flag included, while
        // the fragment is not added.
        if(isAdded()){
            isFaceShowing = false;
            faceToggleButton.setTag("faces_tag");
            faceToggleButton.setImageResource(R.drawable.snack_forum_reply_face);
            FaceInputState.hide(this);
        }
    }

    /**
     * Returns true when the back press was consumed. A visible voice bar is closed first.
     * Otherwise, a container open at keyboard height causes the keyboard and the face and plus
     * panels to be closed and the container to collapse. In any other case false lets the caller
     * handle back.
     */
    public boolean handleBackPressed() {
        boolean shouldIntercept = true;
        if (voiceLayout != null && voiceLayout.getVisibility() == View.VISIBLE) {
            hideVoiceAnimator.start();
        } else if (containerLayout != null && containerLayout.getLayoutParams().height == keyboardHeight) {
            hideKeyboard();
            hideFacePanel();
            hidePlusPanel();
            updateVisibility();
        } else {
            shouldIntercept = false;
        }
        return shouldIntercept;
    }

    /**
     * isEditing counts here, although updateVisibility ignores it when deciding whether to
     * collapse the container.
     */
    public boolean isAnyPanelShowing() {
        return isFaceShowing || isPlusShowing || isEditing;
    }

    private void initVoiceViews(View view) {
        voiceLayout = view.findViewById(R.id.voiceLayout);
        cancelButton = (Button) view.findViewById(R.id.cancelBtn);
        cancelButton.setOnTouchListener(AppUtils.touchListener);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        speechButton = (Button) view.findViewById(R.id.speechBtn);
        speechButton.setOnTouchListener(this);

        // Both animators move voiceLayout on translationY between 90 and 0 over 150 ms. Their
        // listeners show or hide the layout and add or remove the voice panel at the animation's
        // start and end.
        showVoiceAnimator = ObjectAnimator.ofFloat(voiceLayout, "translationY", new float[] {90f, 0f});
        showVoiceAnimator.addListener(new ShowAnimationListener(this));
        showVoiceAnimator.setDuration(150L);

        hideVoiceAnimator = ObjectAnimator.ofFloat(voiceLayout, "translationY", new float[] {0f, 90f});
        hideVoiceAnimator.addListener(new HideAnimationListener(this));
        hideVoiceAnimator.setDuration(150L);
    }

    private void updateSpeechButton(boolean touching) {
        if (touching) {
            speechButton.setBackgroundResource(R.drawable.chat_input_voice_press);
            speechButton.setText(R.string.chat_voice_release_send);
        } else {
            speechButton.setBackgroundResource(R.drawable.chat_input_voice_normal);
            speechButton.setText(R.string.chat_voice_press_to_speech);
        }
    }

    public void showVoiceFragment() {
        // The null check stops a repeated call from adding a second panel; commitAllowingStateLoss
        // lets the commit go through even after the activity's state has been saved.
        if (voiceFragment == null) {
            voiceFragment = new VoicePanelFragment();
            voiceFragment.setListener(this);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rootLayout, voiceFragment, "voice_TAG");
            transaction.commitAllowingStateLoss();
        }
    }

    public void hideVoiceFragment() {
        if (voiceFragment != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(voiceFragment);
            transaction.commitAllowingStateLoss();
            // With the field cleared, onTouch ignores the speech button until the panel is added
            // again.
            voiceFragment = null;
        }
    }

    private VoicePanelFragment voiceFragment;
    /**
     * Set when onRecordStart has already finished the recording, so the following ACTION_UP or
     * ACTION_CANCEL does not finish it a second time.
     */
    private boolean voiceCancelled = false;
    /**
     * Raised by markPending and cleared by cancelPending; callers read it through isPending.
     */
    private boolean pending = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Until the voice panel exists, touches on the speech button are not handled here.
        if (voiceFragment == null) {
            return false;
        }

        switch (event.getAction()) {
            // Cancel stays disabled for the whole press; ACTION_UP, ACTION_CANCEL or one of the
            // VoiceRecordListener callbacks enables it again.
            case MotionEvent.ACTION_DOWN:
                cancelButton.setEnabled(false);
                voiceCancelled = false;
                updateSpeechButton(true);
                voiceFragment.startRecording();
                voiceFragment.setPanelVisible(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateSpeechButton(false);
                if (!voiceCancelled) {
                    voiceFragment.releaseRecorder();
                    voiceFragment.finishRecording();
                }
                voiceFragment.setPanelVisible(View.GONE);
                cancelButton.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // event.getX and getY are relative to the button, so its on-screen position is
                // passed along with them.
                int[] controlPositions = new int[2];
                speechButton.getLocationOnScreen(controlPositions);
                voiceFragment.onTouchMove((int) event.getX(), (int) event.getY(), controlPositions);
                break;
            default:
                break;
        }
        // Always false, so the button's own touch handling still runs.
        return false;
    }

    @Override
    public void onRecordStart() {
        voiceCancelled = true;
        updateSpeechButton(false);
        voiceFragment.releaseRecorder();
        voiceFragment.finishRecording();
        voiceFragment.setPanelVisible(View.GONE);
        cancelButton.setEnabled(true);
    }

    @Override
    public void onRecordCancel() {
        cancelButton.setEnabled(true);
    }

    @Override
    public void onRecordError() {
        cancelButton.setEnabled(true);
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Clears the flag and ends edit mode on the activity's StatusFragment; when none is found,
     * only the flag changes.
     */
    public void cancelPending() {
        pending = false;
        StatusFragment fragment = StatusFragment.find(getActivity());
        if (fragment != null) {
            fragment.exitEditMode();
        }
    }

    public void markPending() {
        pending = true;
    }

    // The status panel's edit mode ends with the next cancelPending.
    public void onStatusEditMode() {
        markPending();
    }

    /**
     * Built during field initialisation, before onCreateView, and registered on the editor in
     * setupInputEditText.
     */
    private TextWatcher textWatcher = new InputTextWatcher(this);

    private void saveDraft(String text) {
    }

    private void setupState() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveDraft(inputEditText.getText().toString());
        DensityUtil.hideSoftInput(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getActivity can already be null here, and in that case the keyboard is left alone.
        if(getActivity()!=null){
            DensityUtil.hideSoftInput(getActivity());
        }
    }

    public interface OnInputStateListener {
        void onStateChanged(boolean keyboardShowing);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreateView when the view is rebuilt from saved state; isEditing is not
        // saved.
        outState.putBoolean("isFaceShowing", isFaceShowing);
        outState.putBoolean("isPlusShowing", isPlusShowing);
        super.onSaveInstanceState(outState);
        LogUtil.debug("onSaveInstanceState");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debug("==========onConfigurationChanged==========");
        // HARDKEYBOARDHIDDEN_UNDEFINED matches neither branch, so no toast is shown.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(getActivity(), "keyboard visible", Toast.LENGTH_SHORT).show();
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(getActivity(), "keyboard hidden", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The container's layout params are cast to LinearLayout.LayoutParams, so its parent must be a
     * LinearLayout. While no view exists yet, only the field is updated.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        if (containerLayout != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
            params.height = keyboardHeight;
            containerLayout.setLayoutParams(params);
        }
    }

    /**
     * Whatever fragment is passed in, the container opens to keyboardHeight and becomes visible.
     */
    public void onFragmentShow(Fragment fragment) {
        LogUtil.debug("onFragmentShow one fragment is show " + keyboardHeight);
        if (containerLayout != null) {
            containerLayout.getLayoutParams().height = keyboardHeight;
            containerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the container to height 0 and hides it only when neither the plus nor the face
     * panel is flagged; isEditing only appears in the log. For example, isPlusShowing=false,
     * isFaceShowing=false, isEditing=true still collapses it.
     */
    public void updateVisibility() {
        LogUtil.debug("onFragmentHide " + isPlusShowing + isFaceShowing + isEditing);
        if (isPlusShowing || isFaceShowing) {
            LogUtil.debug("onFragmentHide one fragment is hide");
        } else {
            LogUtil.debug("onFragmentHide all fragment is hide");
            if (containerLayout != null) {
                containerLayout.getLayoutParams().height = 0;
                containerLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public ForumReplyView getReplyView() {
        return replyView;
    }
}
