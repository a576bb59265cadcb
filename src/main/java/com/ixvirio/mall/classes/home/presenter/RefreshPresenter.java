/*
 * A lifecycle contract with three loading entry points: refresh, reload from the start and load
 * the next batch.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface RefreshPresenter extends LifecyclePresenter {

    public void refresh();

    public void reload();

    public void loadMore();
}
