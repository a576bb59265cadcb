/*
 * A panel of extra chat-input actions. Its view wires five buttons to small listener classes.
 * These either call back into the hosting ChatActivity (pickImage with 0 or 1, selectLocation) or
 * swap in StatusFragment through StatusClickListener. The static hide and find look the panel up
 * by the tag "PlusFragment" in the activity's support fragment manager. activity is set in
 * onAttach and cleared in onDetach, which is why most listeners check it before use.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.ChatActivity;
import com.ixvirio.mall.classes.chat.input.InputFragment;

/**
 * @description 更多面板
 */
public class PlusFragment extends Fragment {

    /**
     * Null after onDetach. The photo, camera and location listeners test it before calling.
     */
    ChatActivity activity;

    /**
     * Applied to the inflated root only when above zero. StatusClickListener also passes it to
     * StatusFragment.show so both panels share one height.
     */
    int layoutHeight = 0;

    public static void hide(InputFragment inputFragment) {
        FragmentActivity activity = inputFragment.getActivity();
        if (activity == null) {
            return;
        }

        //先隐藏状态面板
        StatusFragment.hide(inputFragment);

        PlusFragment plusFragment = (PlusFragment) (activity.getSupportFragmentManager().findFragmentByTag("PlusFragment"));
        if (plusFragment == null || !(plusFragment.isAdded())) {
            return;
        }

        //隐藏自己
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.hide(plusFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Returns the tagged fragment even if it is not added, or null if none exists. Callers must
     * check.
     */
    public static PlusFragment find(FragmentActivity activity) {
        return (PlusFragment) (activity.getSupportFragmentManager().findFragmentByTag("PlusFragment"));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if attached to any activity other than ChatActivity.
        this.activity = (ChatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container ,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.chat_input_plus_fragment , container , false);

        //调整布局高度
        if (layoutHeight > 0) {
            // Because the view is inflated against container without attaching, it gets layout
            // params from the container, which makes this height override possible.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = layoutHeight;
        }

        return view;
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);

        //照片
        ((ImageButton) view.findViewById(R.id.photoBtn)).setOnClickListener(new PhotoClickListener(this));

        //摄像头
        ((ImageButton) view.findViewById(R.id.cameraBtn)).setOnClickListener(new CameraClickListener(this));

        //状态
        ((ImageButton) view.findViewById(R.id.statusBtn)).setOnClickListener(new StatusClickListener(this));

        //电话
        ((ImageButton) view.findViewById(R.id.phoneBtn)).setOnClickListener(new PhoneClickListener(this));

        //位置
        ((ImageButton) view.findViewById(R.id.locationBtn)).setOnClickListener(new LocationClickListener(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
