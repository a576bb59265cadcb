/*
 * Selects the last row of the activity's chat list; the activity posts it to the list's message
 * queue.
 */
package com.ixvirio.mall.classes.support.view.activity;

class ScrollToBottomTask implements Runnable
{
    final SupportActivity activity;

    ScrollToBottomTask(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void run()
    {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
