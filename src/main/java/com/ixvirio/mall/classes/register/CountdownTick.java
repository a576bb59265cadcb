/*
 * One countdown step run on the UI thread, updating the send button from the activity's seconds
 * counter.
 */
package com.ixvirio.mall.classes.register;

class CountdownTick
  implements Runnable
{
  final CountdownTask task;

  CountdownTick(CountdownTask task)
  {
    this.task = task;
  }

  @Override
  public void run()
  {
    FastRegisterActivity activity = this.task.activity;
    int seconds = activity.countdownSeconds;
    activity.countdownSeconds = seconds - 1;
    // The old value is tested before the decrement. At 1 the button shows "0s"; the next tick
    // reads 0, leaves -1 and calls resetSendButton.
    if (seconds > 0)
    {
      this.task.activity.sendMessageButton.setText(String.format("%ds", new Object[] { Integer.valueOf(this.task.activity.countdownSeconds) }));
      return;
    }
    this.task.activity.resetSendButton();
  }
}
