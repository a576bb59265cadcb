/*
 * On each layout pass, a gap of more than 100 px between the root view height and the content
 * height is taken as an open soft keyboard. For example, root 1920 and content 1100 give 820, so
 * the view scrolls to the content bottom and shows both cursors.
 */
package com.ixvirio.mall.classes.register;

import android.view.ViewTreeObserver;

class KeyboardLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final RegisterActivity activity;

  KeyboardLayoutListener(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onGlobalLayout()
  {
    if (this.activity.contentView.getRootView().getHeight() - this.activity.contentView.getHeight() > 100)
    {
      this.activity.scrollView.scrollTo(0, this.activity.contentView.getBottom());
      this.activity.phoneEdit.setCursorVisible(true);
      this.activity.passwordEdit.setCursorVisible(true);
    }
  }
}
