/*
 * Runnable that refreshes the share screen's bind states on whichever thread runs it.
 */
package com.ixvirio.mall.classes.settings;

class ShareRunnable implements Runnable
{
  ShareRunnable(SettingShareActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    activity.refreshBindStates();
  }

  final SettingShareActivity activity;
}
