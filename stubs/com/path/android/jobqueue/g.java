package com.path.android.jobqueue;

/** Stands in for the job queue's Params under its obfuscated name. */
public class g extends Params {

	public g(int priority) {
		super(priority);
	}
}
