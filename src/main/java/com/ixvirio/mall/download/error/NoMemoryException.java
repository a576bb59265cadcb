package com.ixvirio.mall.download.error;

import java.io.IOException;

/**
 * Thrown when the SD card has less free space than the file to download.
 */
public class NoMemoryException extends IOException {

    public NoMemoryException(String message) {
        super(message);
    }
}
