/*
 * Maps a numeric error code to a localized message from the string resources, falling back to the
 * default message.
 */
package com.ixvirio.mall.net.http;

import android.content.res.Resources;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;

public class ErrorMessages
{
    public static String getErrorMessage(int error)
    {
        String str = null;
        Resources res = Ixvirio.getInstance().getResources();
        if (error == 0)
        {
            str = res.getString(R.string.error_code_default);
        }
        else
        {
            // Looks up a resource named error_code_ plus the number, e.g. 404 becomes
            // error_code_404; getIdentifier returns 0 when no such string exists, so the default
            // is used.
            int id = res.getIdentifier("error_code_" + error, "string", "com.ixvirio.mall");
            if (id > 0)
            {
                str = res.getString(id);
            }
            else
            {
                str = res.getString(R.string.error_code_default);
            }
        }
        return str;
    }
}
