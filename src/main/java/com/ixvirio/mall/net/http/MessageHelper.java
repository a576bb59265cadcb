/*
 * Shows short messages to the user: an error or text hint that stays for 1500 ms, or a titled
 * alert dialog whose single OK button dismisses it.
 */
package com.ixvirio.mall.net.http;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

public class MessageHelper
{

    public void showToast(Context context, String title, String msg)
    {
        HintDialog.createErrorHint(context, msg, 1500L).show();

    }

    public void showTipToast(Context context, String title, String msg)
    {
        HintDialog.createTextHint(context, msg, 1500L).show();
    }

    public void showAlertDialog(Context context, String title, String message)
    {
        AvatarDialog dlg = new AvatarDialog(context);
        dlg.setTitle(title);
        dlg.setMessage(message);
        dlg.setLeftButton(R.string.ok, new DialogOkClickListener(this, dlg));
        dlg.show();
    }
}
