package com.a.a;

/** Stands in for NineOldAndroids' Animator under its obfuscated name. */
public abstract class a {

	/** Animator.AnimatorListener: a on start, b on end, c on cancel. */
	public interface a_2 {
		void a(a animation);

		void b(a animation);

		void c(a animation);
	}

	/** addListener(). */
	public abstract void a(a_2 listener);

	/** start(). */
	public abstract void a();
}
