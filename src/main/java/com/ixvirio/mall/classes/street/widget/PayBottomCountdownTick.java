/*
 * One countdown step, run through the view's handler: it lowers the view's remaining time and
 * refreshes the countdown display with the product's current status.
 */
package com.ixvirio.mall.classes.street.widget;

class PayBottomCountdownTick
  implements Runnable
{
  final PayBottomCountdownTask task;

  PayBottomCountdownTick(PayBottomCountdownTask countdownTask)
  {
    task = countdownTask;
  }

  @Override
  public void run()
  {
    // Example: at 1 the value is decremented to 0 and shown; the next tick finds 0, shows 0 again,
    // stops the countdown and then calls onCountdownFinish, so the finish comes one tick after
    // zero is shown.
    if (task.bottomView.remainingTime > 0L)
    {
      task.bottomView.updateCountdown(task.bottomView.product.getStatus(), --task.bottomView.remainingTime);
    }
    else
    {
      task.bottomView.updateCountdown(task.bottomView.product.getStatus(), 0L);
      task.bottomView.stopCountdown();
      if (task.bottomView.listener != null)
        task.bottomView.listener.onCountdownFinish(task.bottomView.product);
    }
  }
}
