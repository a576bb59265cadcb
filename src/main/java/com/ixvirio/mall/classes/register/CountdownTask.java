/*
 * Timer task that, on each tick, moves the countdown step onto the activity's UI thread, since
 * views must be changed there.
 */
package com.ixvirio.mall.classes.register;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
  final FastRegisterActivity activity;

  CountdownTask(FastRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.activity.runOnUiThread(new CountdownTick(this));
  }
}
