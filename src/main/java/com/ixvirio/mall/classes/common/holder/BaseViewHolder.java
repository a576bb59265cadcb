package com.ixvirio.mall.classes.common.holder;

import android.content.Context;
import android.view.View;

/**
 * One list row: the view is made once by createView and filled by bind. Subclasses override the
 * form they need; bind(Object, int, boolean) reaches setData(Object, int, boolean), then
 * setData(Object), then bind(Object).
 */
public abstract class BaseViewHolder {

    protected Context context;
    private View view;

    public BaseViewHolder(Context context) {
        this.context = context;
    }

    protected abstract View createView();

    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    public void bind(Object object, int position, boolean isLast) {
        setData(object, position, isLast);
    }

    public void setData(Object object, int position, boolean isLast) {
        setData(object);
    }

    public void setData(Object object) {
        bind(object);
    }

    public void bind(Object object) {
    }

    /** A new state for the row, such as the footer's loading state. */
    public void update(Object state) {
        bind(state);
    }

    public void startAutoScroll() {
        resume();
    }

    public void stopAutoScroll() {
        pause();
    }

    public void pause() {
    }

    public void resume() {
    }
}
