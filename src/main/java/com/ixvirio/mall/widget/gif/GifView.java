/*
 * Shows a placeholder bitmap in a fixed square and, once started, decodes a GIF from a file path
 * or raw resource on a background queue thread and plays its frames. setSource installs the
 * placeholder and resets mode and state. start launches the queue thread and sets running, after
 * which onDraw calls startDecoding, which enqueues a DecodeRunnable. That runnable fills decoder,
 * sets mode and then sets state to 2. From then on, onDraw steps frameIndex using lastFrameTime
 * and each frame's delay, and keeps invalidating.
 */
package com.ixvirio.mall.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.utils.DensityUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 自定义GifView java版本的GifView 使用com.ixvirio.mall.widget.gif.GifDecoder 加载GIF文件
 * 
 */
public class GifView extends ImageView {

    private OnDecodedListener listener;

    protected Bitmap frame;

    protected int imageWidth;

    protected int imageHeight;

    /**
     * Guards the replacing and releasing of decoder in startDecoding, releaseDecoder and recycle.
     */
    private final java.lang.Object decoderLock = new java.lang.Object();

    protected volatile GifDecoder decoder;

    protected long lastFrameTime;

    protected int frameIndex;
    protected int resourceId;
    protected String path;
    /**
     * 0:未解码 1:静态图片 2:动态图片
     */
    public int mode = 0;

    /**
     * 0：无状态 1:解码中 2:解码结束
     */
    public int state = 0;

    protected boolean running = false;

    /**
     * One queue thread serves every decode of this view. start launches it only once, tracked by
     * started, because a Thread cannot be started twice.
     */
    protected final TaskQueueThread decodeThread = new TaskQueueThread();

    protected boolean started = false;

    private final Object pendingLock = new Object();

    private final int size = DensityUtil.dip2px(120);

    private Rect srcRect;

    private Rect dstRect;

    private Runnable decodeRunnable = null;

    private final Object runnableLock = new Object();

    protected final Paint paint = new Paint();

    private final Rect squareRect = new Rect(0, 0, size, size);

    public GifView(Context context) {
        super(context);
        srcRect = new Rect();
        dstRect = new Rect();
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        srcRect = new Rect();
        dstRect = new Rect();
    }

    /**
     * Prefers the file path. If the file cannot be opened it falls back to the raw resource, and
     * it returns null when resourceId is 0 or less, as it is after setSource.
     */
    protected InputStream openStream() {

        if (path != null) {
            try {
                return new FileInputStream(path);
            } catch (FileNotFoundException e) {
            }
        }

        return resourceId > 0 ? getContext().getResources().openRawResource(resourceId) : null;
    }

    public void setSource(String path, Bitmap bitmap) {
        this.resourceId = 0;
        this.path = path;
        this.mode = 0;
        this.state = 0;
        this.running = false;
        this.frame = bitmap;
        imageWidth = frame.getWidth();
        imageHeight = frame.getHeight();
        // The layout is a size-by-size square whatever the bitmap's dimensions, matching
        // squareRect used in onDraw.
        setLayoutParams(new RelativeLayout.LayoutParams(size, size));
    }

    protected void startDecoding() {

        // Dropping the old decoder first means each decode begins with a fresh GifDecoder. Setting
        // state to 1 before enqueueing keeps later draws from enqueueing again.
        releaseDecoder();
        frameIndex = 0;
        state = 1;

        synchronized (decoderLock) {
            if (decoder == null) {
                decoder = new GifDecoder();
            }
        }

        synchronized (runnableLock) {
            if (decodeRunnable == null) {
                decodeRunnable = new DecodeRunnable();
            }
        }
        decodeThread.enqueue(decodeRunnable);
    }

    public void releaseDecoder() {
        synchronized (decoderLock) {
            decoder = null;
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (frame == null) {
            return;
        }

        if (paint != null) {
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        if (state == 0) {
            if (running) {
                startDecoding();
            }

        } else if (state == 1) {
            // While decoding, the placeholder is stretched into the square, and invalidate keeps
            // redrawing until state turns 2.
            srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
            dstRect.set(0, 0, size, size);

            canvas.drawBitmap(frame, srcRect, dstRect, paint);
            invalidate();

        } else if (state == 2) {
            if (mode == 1) {
                // 单帧图片表情
                srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
                canvas.drawBitmap(frame, srcRect, squareRect, paint);
                invalidate();
            } else if (mode == 2) {

                if (running) {

                    long now = System.currentTimeMillis();
                    long delay = 0;
                    Bitmap bitmap = null;

                    if (decoder != null) {

                        delay = decoder.getDelay(frameIndex);
                        // Adding delay to lastFrameTime, rather than setting it to now, keeps the
                        // schedule from drifting. For example, with lastFrameTime 1000, delay 100
                        // and now 1150, it becomes 1100 and one frame is advanced.
                        if ((lastFrameTime + delay) < now) {
                            lastFrameTime = lastFrameTime + delay;
                            nextFrame();
                        }

                        bitmap = decoder.getFrame(frameIndex);
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }

                        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

                        canvas.drawBitmap(bitmap, srcRect, squareRect, paint);
                        invalidate();
                    }

                } else {

                    // When not running, the current frame is drawn once without invalidating, so
                    // the view holds still until resume.
                    if (decoder != null) {
                        Bitmap bitmap = decoder.getFrame(frameIndex);
                        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        canvas.drawBitmap(bitmap, srcRect, squareRect, paint);
                    }
                }

            } else {
                srcRect.set(0, 0, frame.getWidth(), frame.getHeight());

                canvas.drawBitmap(frame, srcRect, squareRect, paint);
            }
        }

    }

    protected void nextFrame() {
        frameIndex++;
        // Wraps to the first frame: with 5 frames, index 4 advances to 5 and is reset to 0.
        // decoder must be non-null here.
        if (frameIndex >= decoder.getFrameCount()) {
            frameIndex = 0;
        }
    }

    public void start() {
        // Starting the timer here makes the first frame's delay count from start. running must be
        // true for onDraw to begin decoding.
        lastFrameTime = System.currentTimeMillis();
        running = true;
        if (!started) {
            decodeThread.start();
        }
        started = true;
        invalidate();
    }

    public void resetTimer() {
        lastFrameTime = System.currentTimeMillis();
    }

    public void resume() {
        // The timer is not reset, so after a long pause onDraw steps one frame per draw until
        // lastFrameTime catches up. resetTimer avoids that.
        running = true;
        invalidate();
    }

    public void reset() {
        running = false;
        frameIndex = 0;
        invalidate();
    }

    public void setOnDecodedListener(OnDecodedListener listener) {
        this.listener = listener;
    }

    public void recycle() {
        running = false;
        // With frame null, onDraw returns before drawing anything.
        frame = null;
        synchronized (decoderLock) {
            if (decoder != null) {
                decoder.release();
            }
        }
    }

    /**
     * 负责解码GIF文件的线程
     * 
     */
    public class TaskQueueThread extends Thread {

        /**
         * 要执行的任务
         */
        private final Vector tasks;

        TaskQueueThread() {
            tasks = new Vector();
        }

        public void run() {
            super.run();
            // tasks is final and set in the constructor, so this loop does not end on its own.
            while (tasks != null) {
                if (!tasks.isEmpty()) {
                    Runnable runner = (Runnable) tasks.get(0);
                    // Tasks run one at a time in queue order. The removal after running takes the
                    // first matching entry, so a runnable enqueued twice runs twice.
                    runner.run();
                    if (tasks.contains(runner)) {
                        tasks.remove(runner);
                    }
                } else {
                    awaitTask();
                }

            }
        }

        public void enqueue(Runnable r) {
            tasks.add(r);
            wakeUp();
        }

        public void awaitTask() {
            synchronized (this) {
                try {
                    // The emptiness check and the wait hold the same monitor as wakeUp's notify,
                    // so a task added after the check still wakes this wait.
                    if (tasks.isEmpty()) {
                        this.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void wakeUp() {
            synchronized (this) {
                this.notify();
            }
        }
    }

    public interface OnDecodedListener {
        void onDecoded();
    }

    /**
     * 解码gif数据
     */
    class DecodeRunnable implements Runnable {

        public void run() {

            // Works on a local copy of the volatile field, and creates a decoder if releaseDecoder
            // cleared it.
            GifDecoder d = decoder;
            if (d == null) {
                d = new GifDecoder();
                decoder = d;
            }

            if (d != null) {
                d.read(openStream());
                // A zero width or height after reading sets mode 1, so onDraw keeps showing the
                // placeholder.
                if (d.width == 0 || d.height == 0) {
                    mode = 1;
                } else {
                    mode = 2;
                }

                // postInvalidate is used because this runs off the UI thread. lastFrameTime is set
                // before state becomes 2, so frame timing counts from the end of decoding.
                postInvalidate();
                lastFrameTime = System.currentTimeMillis();
                state = 2;

                // onDecoded is called on the queue thread, not on the UI thread.
                if (listener != null) {
                    listener.onDecoded();
                }
            }
        }

    }
}
