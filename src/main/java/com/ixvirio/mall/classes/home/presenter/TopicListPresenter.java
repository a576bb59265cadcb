/*
 * A refresh contract that adds a data reload and the choice of a city type by index.
 */
package com.ixvirio.mall.classes.home.presenter;

public interface TopicListPresenter extends RefreshPresenter {

    public void reloadData();

    public void setCityType(int index);
}
