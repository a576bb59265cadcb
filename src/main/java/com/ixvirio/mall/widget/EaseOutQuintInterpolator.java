/*
 * Eases out as 1 + (t-1)^5: input 0 gives 0, 0.5 gives 0.96875 and 1 gives 1.
 */
package com.ixvirio.mall.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator
implements Interpolator {
	public float getInterpolation(float input) {
		input -= 1.0F;
		return 1.0F + input * (input * input * input * input);
	}
}
