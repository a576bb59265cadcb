/*
 * A refresh contract for lists that adds clearing, a more-items flag and load-error handling.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface ListPresenter extends RefreshPresenter {

    public void clearList();

    public void setHasMore(boolean hasMore);

    public void onLoadError();
}
