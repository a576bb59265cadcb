/*
 * Implements SearchPresenter for the home screen by calling back into an ActionCallback; it keeps
 * no state beyond that view.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.presenter.SearchPresenter;
import com.ixvirio.mall.classes.home.view.ActionCallback;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;

/**
 * Search actions go straight to the view: search passes its string to showError, and cancelSearch
 * calls onRetry.
 */
public class HomeViewPresenter
        implements SearchPresenter {
    private ActionCallback view;

    public HomeViewPresenter(ActionCallback actionCallback) {
        this.view = actionCallback;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Releasing this presenter also releases the AccountManager and UserManager singletons, not
     * only its own resources.
     */
    @Override
    public void onRelease() {
        AccountManager.releaseInstance();
        UserManager.releaseInstance();
    }

    @Override
    public void cancelSearch() {
        view.onRetry();
    }

    @Override
    public void search(String errorInfo) {
        view.showError(errorInfo);
    }

    @Override
    public void clearSearch() {
    }
}
