/*
 * Queued job that downloads a file from a URL into the message file cache under a given name and
 * reports to a listener. The listener hears start when the job is added, progress while bytes are
 * copied, success after the save, and failure when the queue cancels the job. Any throwable
 * deletes the partly saved file and asks for a rerun, bounded by the retry limit.
 */
package com.ixvirio.mall.downloader;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.mall.cache.MessageFileCache;
import com.ixvirio.mall.downloader.net.StreamLoader;
import com.ixvirio.mall.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class DownloadJob extends Job{

    private String fileUrl;
    private String fileName;
    DownloadListener onDownloadListener;

    public DownloadJob(Params params,String fileUrl,String fileName,DownloadListener listener) {
        super(params);
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.onDownloadListener = listener;
    }

    @Override
    public void onAdded() {
        onDownloadListener.onStart();
    }

    @Override
    public void onRun() throws IOException {
        LogUtil.debug("======== onRun");
        StreamLoader loader = new StreamLoader();
        InputStream inputStream = loader.openStream(fileUrl,null);
        // Progress reaches the listener through the adapter, which reads this job's listener
        // field.
        MessageFileCache.getInstance().saveFile(fileName,inputStream,new ByteCopyListenerAdapter(this));

        onDownloadListener.onDownloaded();
    }

    @Override
    protected void onCancel() {
        LogUtil.debug("=======onCancel");
        onDownloadListener.onFail();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        LogUtil.debug("========= throwable: " + throwable.getMessage());
        try {
            MessageFileCache.getInstance().deleteFile(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning true asks the queue to run onRun again; deleting first means each retry starts
        // with no cached file.
        return true;
    }

    @Override
    protected int getRetryLimit() {
        return 2;
    }

    /**
     * 下载回调接口
     */
    public interface DownloadListener extends Serializable{
        void onStart();
        void onDownloaded();
        void onFail();
        void onProcess(int copied, int total);
    }
}
