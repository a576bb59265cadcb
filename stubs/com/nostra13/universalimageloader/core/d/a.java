package com.nostra13.universalimageloader.core.d;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stands in for Universal Image Loader's ImageLoadingListener under its obfuscated name; its
 * implementers write a(uri, view) started, a(uri, view, reason) failed, a(uri, view, bitmap)
 * complete and b(uri, view) cancelled.
 */
public interface a extends ImageLoadingListener {
}
