package com.ixvirio.mall.net;

/**
 * ImageUploadApi under the name the after-sale job uses: uploads one image by its hamster token.
 */
public class ImageUploadRequest extends ImageUploadApi {

    public ImageUploadRequest(NetworkErrorHandler handler) {
        super(handler);
    }

    public void upload(String path) {
        uploadHamsterImage(path);
    }
}
