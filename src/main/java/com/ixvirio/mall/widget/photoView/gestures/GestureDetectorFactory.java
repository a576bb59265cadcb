/*
 * Picks a detector class from the running SDK level and attaches the listener before returning it.
 * Below 5 it builds BaseGestureDetector, from 5 to 7 SinglePointerGestureDetector, and from 8 on
 * ScaleAwareGestureDetector. For example, API 7 gets pointer switching but no pinch scaling.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {
    
    public static GestureDetector create(Context context, OnGestureListener listener) {
        GestureDetector scaleGestureDetector;
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT < 5){
            scaleGestureDetector = new BaseGestureDetector(context);
        } else if (SDK_INT < 8) {
            scaleGestureDetector = new SinglePointerGestureDetector(context);
        } else {
            scaleGestureDetector = new ScaleAwareGestureDetector(context);
        }
        scaleGestureDetector.setListener(listener);
        return scaleGestureDetector;
    }
}
