package com.ixvirio.mall.classes.common;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base for the home tabs' fragments: HomeActivity passes profile updates on to them, and each
 * reloads its data.
 */
public class BaseFragment extends Fragment {

	public Context getViewContext() {
		return getActivity();
	}

	public void reloadData() {
	}

	public void onProfileUpdated() {
		reloadData();
	}
}
