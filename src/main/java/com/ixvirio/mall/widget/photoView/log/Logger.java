package com.ixvirio.mall.widget.photoView.log;

/**
 * Logging seam; its return values follow android.util.Log.
 */
public interface Logger {
    
    /**
     * {@link android.util.Log#d(String, String)}
     */
    int debug(String tag, String message);

    /**
     * {@link android.util.Log#i(String, String)}
     */
    int info(String tag, String message);
}
