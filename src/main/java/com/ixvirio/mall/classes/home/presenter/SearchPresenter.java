/*
 * A lifecycle contract for running, cancelling and clearing a keyword search.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface SearchPresenter extends LifecyclePresenter {

    void search(String keyword);

    void cancelSearch();

    void clearSearch();

}
