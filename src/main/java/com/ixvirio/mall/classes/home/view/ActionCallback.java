/*
 * Lets a caller report an error message and ask for a retry.
 */
package com.ixvirio.mall.classes.home.view;

public interface ActionCallback {

	public void showError(String error);

	public void onRetry();
}
