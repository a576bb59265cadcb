/*
 * Marks the adapter's history load as finished so a later loadMore can start another.
 */
package com.ixvirio.mall.classes.chat;

class LoadCompleteRunnable implements Runnable{
    final HistoryLoadTask task;
    LoadCompleteRunnable(HistoryLoadTask task){
        this.task= task;
    }
    @Override
    public void run() {
        task.adapter.resetLoadState();
    }
}
