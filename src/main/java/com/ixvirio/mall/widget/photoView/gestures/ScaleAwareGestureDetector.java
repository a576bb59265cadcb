/*
 * Adds pinch scaling on top of single-pointer drag and fling by passing the same events through
 * Android's ScaleGestureDetector. Scale steps reach the same listener field used for drags,
 * through ScaleListener. isScaling reports whether a pinch is currently running.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

  @TargetApi(8)
  public class ScaleAwareGestureDetector extends SinglePointerGestureDetector {
      protected final ScaleGestureDetector scaleDetector;

      public ScaleAwareGestureDetector(Context context) {
          super(context);

          // ScaleListener reads the owner's listener at each scale step, so a listener set after
          // construction is still used.
          final ScaleListener scaleListener = new ScaleListener(this);
          scaleDetector = new ScaleGestureDetector(context, scaleListener);
      }

      @Override
      public boolean isScaling() {
          return scaleDetector.isInProgress();
      }
      
      @Override
      public boolean onTouchEvent(MotionEvent ev) {
          // Forward motion events to both the scale and regular gesture detectors.
          // The scale detector's return value is ignored.
          scaleDetector.onTouchEvent(ev);
          // The scale detector sees each event first, and the inherited chain returns true for
          // every event.
          return super.onTouchEvent(ev);
      }
  }
