package com.ixvirio.mall.classes.register;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
  final FastRegisterActivity activity;

  CountdownTask(FastRegisterActivity paramFastRegisterActivity)
  {
    this.activity = paramFastRegisterActivity;
  }

  @Override
  public void run()
  {
    this.activity.runOnUiThread(new CountdownTick(this));
  }
}
