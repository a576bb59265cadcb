package com.ixvirio.mall.utils;

import java.util.Vector;

/**
 * A Vector that keeps its own count beside size() and reports every change of that count to the
 * listener.
 */
public class NotifyVector extends Vector {

    private int count = 0;
    private SizeChangeListener sizeChangeListener;

    /**
     * The listener must be non-null, since every add and remove calls it.
     */
    public NotifyVector(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    public synchronized boolean add(Object object) {
        // The count changes and the listener runs before the element is stored.
        addCount();

        return super.add(object);
    }

    @Override
    public boolean remove(Object object) {
        // The count is decremented only when super.remove actually removed an element.
        boolean removed = super.remove(object);
        if (removed) {
            removeCount();
        }

        return removed;
    }

    public synchronized int getCount() {
        return count;
    }

    /**
     * Sets the count without notifying the listener.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public synchronized void addCount() {
        this.count++;
        this.sizeChangeListener.onSizeChanged(this.count);
    }

    public synchronized void removeCount() {
        this.count--;
        this.sizeChangeListener.onSizeChanged(this.count);
    }

    /**
     * Interface definition for a callback to be invoked when Vector changed
     */
    public static interface SizeChangeListener {

        /**
         * Called when Vector changed.
         *
         * @param size the current count
         */
        public void onSizeChanged(int size);
    }

}
