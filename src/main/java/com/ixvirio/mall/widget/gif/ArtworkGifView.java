/*
 * Shows a sticker at its natural pixel size, using the decode state machine it inherits from
 * GifView but drawing bitmaps unscaled at the top-left corner. setSource sizes the layout to the
 * placeholder bitmap. Each onDraw then does one of three things: it starts background decoding, it
 * draws nothing while decoding runs, or it draws the placeholder or the current decoded frame.
 */
package com.ixvirio.mall.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Artwork 动态表情使用此View
 * 
 */
public class ArtworkGifView extends GifView {

    public ArtworkGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArtworkGifView(Context context) {
        super(context);
    }

    @Override
    public void setSource(String path, Bitmap bitmap) {
        // Resetting mode and state to 0 makes the next onDraw start decoding once running is true.
        // The bitmap must be non-null because its size sets the layout.
        this.resourceId = 0;
        this.path = path;
        this.mode = 0;
        this.state = 0;
        this.running = false;
        this.frame = bitmap;
        this.imageWidth = frame.getWidth();
        this.imageHeight = frame.getHeight();
        setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }

        if (paint != null) {
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        // Unlike GifView, state 1 (decoding) draws nothing here rather than the placeholder.
        if (state == 0) {
            if (running) {
                startDecoding();
            }

        } else if (state == 1) {

        } else if (state == 2) {
            if (mode == 1) {
                // 单帧图片表情
                canvas.drawBitmap(frame, 0, 0, null);
                invalidate();
            } else if (mode == 2) {

                if (running) {

                    long now = System.currentTimeMillis();
                    long delay = 0;

                    if (decoder != null) {

                        delay = decoder.getDelay(frameIndex);
                        // Each draw advances at most one frame. With lastFrameTime 1000, delay 100
                        // and now 1150, lastFrameTime becomes 1100 and the index steps once; a
                        // larger lag is made up over the following draws.
                        if ((lastFrameTime + delay) < now) {
                            lastFrameTime = lastFrameTime + delay;
                            nextFrame();
                        }

                        Bitmap bitmap = decoder.getFrame(frameIndex);
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }

                        canvas.drawBitmap(bitmap, 0, 0, null);
                        invalidate();
                    }

                } else {
                    if (decoder != null) {
                        canvas.drawBitmap(decoder.getFrame(frameIndex), 0, 0, null);
                    }
                }

            } else {
                canvas.drawBitmap(frame, 0, 0, null);
            }
        }
    }
}
