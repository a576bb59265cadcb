/*
 * Plays a GIF file in an ImageView by decoding it on its own HandlerThread and posting frames back
 * to the view. The constructor starts that thread and binds decodeHandler to its looper. A
 * DecodeTask reads the whole file, then cycles through the frames, sleeping each frame's delay,
 * until it is stopped or interrupted. cancelDecode stops the current task and removes its pending
 * posts, and release also quits the looper.
 */
package com.ixvirio.mall.widget.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;

import java.io.File;
import java.io.FileInputStream;

public class GifDecoderView extends ImageView {

    private DecodeTask decodeTask;
    private HandlerThread decodeThread = new HandlerThread("GifDecoderView");
    private Handler decodeHandler;

    public GifDecoderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    public void cancelDecode() {
        if (decodeTask != null) {
            // Interrupting the worker wakes it from its sleep, so the loop exits without waiting
            // out the frame delay.
            decodeTask.stop();
            decodeHandler.removeCallbacks(decodeTask);
            decodeTask = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }

    public void release() {
        cancelDecode();
        decodeHandler.removeCallbacks(decodeTask);
        if (decodeThread.isAlive()) {
            // After the looper quits, no task posted to decodeHandler will run.
            decodeThread.quit();
        }
    }

    class DecodeTask implements Runnable {

        GifDecoderView view;
        boolean running = false;
        private String path = null;
        GifDecoder decoder;
        volatile Thread worker;

        public void stop() {
            running = false;
            Thread w = worker;
            if (w != null) {
                w.interrupt();
            }
        }

        public void run() {
            // Clears any interrupt left on this thread and records the thread, so stop can
            // interrupt the sleep below.
            Thread.interrupted();
            worker = Thread.currentThread();
            // 初始化decoder
            decoder = new GifDecoder();
            FileInputStream is = null;
            try {
                is = new FileInputStream(new File(path));
                decoder.read(is);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            int n = decoder.getFrameCount();
            // 循环播放，直到停止或线程被中断
            while (running && !Thread.currentThread().isInterrupted()) {
                // The loop runs only if running was set true before run. While
                // ChatMessageManager.skipDecode is set, frames are not posted but their delays are
                // still slept, so playback keeps its pace.
                for (int i = 0; i < n && running && !Thread.currentThread().isInterrupted(); i++) {
                    if (!ChatMessageManager.skipDecode) {
                        final Bitmap b = decoder.getFrame(i);
                        // setImageBitmap is posted to the view because views may only be changed
                        // on their UI thread.
                        view.post(new Runnable() {
                            public void run() {
                                view.setImageBitmap(b);
                            }
                        });
                    }
                    int t = decoder.getDelay(i);
                    // A delay of -1 is played as one second.
                    if (t == -1) {
                        t = 1000;
                    }

                    try {
                        Thread.sleep(t);
                    } catch (InterruptedException e) {
                        // Catching the interrupt clears the thread's flag, so setting running to
                        // false is what ends both loops.
                        running = false;
                        e.printStackTrace();
                    }
                }
            }

            worker = null;
            decoder = null;
            System.gc();
        }
    }

}
