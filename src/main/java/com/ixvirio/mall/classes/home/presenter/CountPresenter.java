/*
 * A lifecycle presenter contract that also offers a count refresh.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface CountPresenter extends LifecyclePresenter {

    public void refreshCount();
}
