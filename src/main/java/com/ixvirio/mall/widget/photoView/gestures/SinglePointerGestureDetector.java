/*
 * Extends the base detector so it follows one chosen finger in a multi-touch stream. onTouchEvent
 * updates the active pointer id from the masked action: it takes the first finger on down and
 * clears it on up or cancel. When the tracked finger lifts, it hands over to another finger. It
 * then resolves that id to the current pointer index before calling the base logic, and
 * getPointerX and getPointerY read at that index.
 */
package com.ixvirio.mall.widget.photoView.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.ixvirio.mall.widget.photoView.Compat;

  @TargetApi(5)
  public class SinglePointerGestureDetector extends BaseGestureDetector {
      
      /**
       * -1 equals MotionEvent.INVALID_POINTER_ID and means no finger is tracked.
       */
      private int activePointerId = -1;
      private int activePointerIndex = 0;
      
      public SinglePointerGestureDetector(Context context) {
          super(context);
      }

      @Override
      float getPointerX(MotionEvent ev) {
          // An out-of-range index such as -1 makes getX(int) throw, and the reading then falls
          // back to the first pointer.
          try {
              return ev.getX(activePointerIndex);
          } catch (Exception e) {
              return ev.getX();
          }
      }
      
      @Override
      float getPointerY(MotionEvent ev) {
          try {
              return ev.getY(activePointerIndex);
          } catch (Exception e) {
              return ev.getY();
          }
      }

      @Override
      public boolean onTouchEvent(MotionEvent ev) {
          final int action = ev.getAction();
          // Masking removes the pointer-index bits, so ACTION_POINTER_UP matches whichever finger
          // lifted.
          switch (action & MotionEvent.ACTION_MASK) {
              case MotionEvent.ACTION_DOWN:
                  activePointerId = ev.getPointerId(0);
                  break;
              case MotionEvent.ACTION_CANCEL:
              case MotionEvent.ACTION_UP:
                  activePointerId = MotionEvent.INVALID_POINTER_ID;
                  break;
              case MotionEvent.ACTION_POINTER_UP:
                  // The active pointer went up: continue with the other pointer
                  final int pointerIndex = Compat.getPointerIndex(action);
                  final int pointerId = ev.getPointerId(pointerIndex);
                  if (pointerId == activePointerId) {
                      // Another finger takes over: index 0 lifting picks index 1, and any other
                      // index picks 0.
                      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                      activePointerId = ev.getPointerId(newPointerIndex);
                      // Moving the baseline to the new finger keeps the next drag delta from
                      // jumping by the gap between the two fingers.
                      lastX = ev.getX(newPointerIndex);
                      lastY = ev.getY(newPointerIndex);
                  }
                  break;
          }
          
          // With no active pointer, pointer id 0 is looked up instead. findPointerIndex returns -1
          // if that id is absent, and the getters handle this by catching the exception.
          final int pointerIndex = (activePointerId != MotionEvent.INVALID_POINTER_ID) ? activePointerId : 0;
          activePointerIndex = ev.findPointerIndex(pointerIndex);
          
          return super.onTouchEvent(ev);
      }
  }
