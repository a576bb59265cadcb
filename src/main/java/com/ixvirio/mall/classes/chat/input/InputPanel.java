package com.ixvirio.mall.classes.chat.input;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.mall.R;

/**
 * The empty panel that holds the keyboard's place under the input while typing; with the helpers
 * the input's other panels (faces) use to take the same place.
 */
public class InputPanel extends Fragment {

	public static void show(InputFragment inputFragment, int containerId, int height) {
		showPanel(inputFragment, containerId, "InputPanel", InputPanel.class.getName(), false);
	}

	public static void hide(InputFragment inputFragment) {
		hidePanel(inputFragment, "InputPanel");
	}

	/**
	 * Shows the panel under tag in the container, hiding whatever else is there; a new one of
	 * className is added when absent, or in place of the old one when fresh.
	 */
	public static void showPanel(InputFragment inputFragment, int containerId, String tag, String className, boolean fresh) {
		FragmentActivity activity = inputFragment.getActivity();
		Fragment panel = activity.getSupportFragmentManager().findFragmentByTag(tag);
		Fragment current = activity.getSupportFragmentManager().findFragmentById(containerId);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		if (current != null && current != panel) {
			transaction.hide(current);
		}
		if (panel != null && fresh) {
			transaction.remove(panel);
			panel = null;
		}
		if (panel == null) {
			panel = Fragment.instantiate(activity, className);
			transaction.add(containerId, panel, tag);
		} else {
			transaction.show(panel);
		}
		transaction.commitAllowingStateLoss();
		inputFragment.onFragmentShow(panel);
	}

	public static void hidePanel(InputFragment inputFragment, String tag) {
		FragmentActivity activity = inputFragment.getActivity();
		if (activity == null) {
			return;
		}
		Fragment panel = activity.getSupportFragmentManager().findFragmentByTag(tag);
		if (panel != null && panel.isAdded()) {
			activity.getSupportFragmentManager().beginTransaction().hide(panel).commitAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.chat_input_keyboard_fragment, container, false);
	}
}
