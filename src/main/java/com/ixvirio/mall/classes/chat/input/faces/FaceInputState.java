package com.ixvirio.mall.classes.chat.input.faces;

import com.ixvirio.mall.classes.chat.input.InputFragment;
import com.ixvirio.mall.classes.chat.input.InputPanel;

/**
 * Shows and hides the face keyboard (FaceFragment) in the input's panel place. state: 0 hidden,
 * 1 shown, 2 reset (after a sign-out), when the next show builds it anew from its first page.
 */
public class FaceInputState {
	public static int state = 0;

	public static void show(InputFragment inputFragment, int containerId, int height) {
		boolean fresh = state == 2;
		if (fresh) {
			FaceFragment.currentPage = 0;
		}
		InputPanel.showPanel(inputFragment, containerId, "FaceFragment", FaceFragment.class.getName(), fresh);
		state = 1;
	}

	public static void hide(InputFragment inputFragment) {
		InputPanel.hidePanel(inputFragment, "FaceFragment");
		if (state == 1) {
			state = 0;
		}
	}
}
