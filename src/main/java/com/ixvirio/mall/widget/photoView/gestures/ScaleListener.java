/*
 * Adapts ScaleGestureDetector callbacks to OnGestureListener.onScale, taking the target listener
 * from the owning detector.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.view.ScaleGestureDetector;

  class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
      final ScaleAwareGestureDetector owner;
      
      ScaleListener(ScaleAwareGestureDetector owner){
    	  this.owner = owner;
      }
      
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
          boolean result = false;
          
          float scaleFactor = detector.getScaleFactor();
          
          // A NaN or infinite factor is skipped and false is returned, so ScaleGestureDetector
          // treats the step as unconsumed and keeps measuring from the earlier span.
          if(!Float.isNaN(scaleFactor) && !Float.isInfinite(scaleFactor)) {
        	  owner.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
              result = true;
          }

          return result;
      }

      @Override
      public boolean onScaleBegin(ScaleGestureDetector detector) {
          // Accepts the start of every pinch.
          return true;
      }

      @Override
      public void onScaleEnd(ScaleGestureDetector detector) {
          // NO-OP
      }
  }
