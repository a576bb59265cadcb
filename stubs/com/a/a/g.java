package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/** Stands in for NineOldAndroids' ObjectAnimator under its obfuscated name; android.animation runs it. */
public final class g extends a {

	private final ObjectAnimator animator;

	private g(ObjectAnimator animator) {
		this.animator = animator;
	}

	/** ofFloat(). */
	public static g a(Object target, String propertyName, float... values) {
		return new g(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	/** setDuration(). */
	public g a(long duration) {
		animator.setDuration(duration);
		return this;
	}

	@Override
	public void a(final a_2 listener) {
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.a(g.this);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.b(g.this);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(g.this);
			}
		});
	}

	@Override
	public void a() {
		animator.start();
	}
}
