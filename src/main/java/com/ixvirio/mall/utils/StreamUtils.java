package com.ixvirio.mall.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies streams, reporting progress to a ByteCopyListener that may stop the copy.
 */
public class StreamUtils {

    public interface ByteCopyListener {
        /**
         * copied bytes so far of total (0 when unknown); false stops the copy.
         */
        boolean onBytesCopied(int copied, int total);
    }

    /**
     * Returns the number of bytes copied. The listener may be null.
     */
    public static int copy(InputStream in, OutputStream out, int total, ByteCopyListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        int copied = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            copied += count;
            if (listener != null && !listener.onBytesCopied(copied, total)) {
                break;
            }
        }
        return copied;
    }
}
