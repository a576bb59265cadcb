/*
 * Timer job for the pay-bottom countdown; run executes on the timer's thread, so it posts one tick
 * to the view's handler instead of touching views itself.
 */
package com.ixvirio.mall.classes.street.widget;

import java.util.TimerTask;

class PayBottomCountdownTask extends TimerTask
{
  final StreetPayBottomView bottomView;

  PayBottomCountdownTask(StreetPayBottomView view)
  {
    bottomView = view;
  }

  @Override
  public void run()
  {
    bottomView.handler.post(new PayBottomCountdownTick(this));
  }
}
