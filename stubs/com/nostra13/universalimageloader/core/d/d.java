package com.nostra13.universalimageloader.core.d;

/** Stands in for Universal Image Loader's SimpleImageLoadingListener under its obfuscated name. */
public class d implements a {
}
