package com.ixvirio.mall.classes.register;

class CountdownTick
  implements Runnable
{
  final CountdownTask task;

  CountdownTick(CountdownTask paramCountdownTask)
  {
    this.task = paramCountdownTask;
  }

  @Override
  public void run()
  {
    FastRegisterActivity localFastRegisterActivity = this.task.activity;
    int i = localFastRegisterActivity.countdownSeconds;
    localFastRegisterActivity.countdownSeconds = i - 1;
    if (i > 0)
    {
      this.task.activity.sendMessageButton.setText(String.format("%ds", new Object[] { Integer.valueOf(this.task.activity.countdownSeconds) }));
      return;
    }
    this.task.activity.resetSendButton();
  }
}
