package com.ixvirio.mall.download.services;

/**
 * 下载状态回调接口
 */
public interface DownloadStatusListener {
    /**
     * 下载开始
     *
     * @param task 下载任务
     */
    void onStart(DownloadTask task);

    /**
     * 下载发生错误
     *
     * @param task 下载任务
     * @param e    异常
     */
    void onError(DownloadTask task, Throwable e);

    /**
     * 下载完成
     *
     * @param task 下载任务
     */
    void onComplete(DownloadTask task);

    /**
     * 取消下载
     *
     * @param task 下载任务
     */
    void onCancel(DownloadTask task);
}
