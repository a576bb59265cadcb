/*
 * The start, stop and release hooks shared by all the presenter contracts.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface LifecyclePresenter {

    public void onStart();

    public void onStop();

    public void onRelease();
}
