/*
 * Bridges stream-copy progress to a download job, logging each report and passing the copied and
 * total counts on to the job's download listener.
 */
package com.ixvirio.mall.downloader;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StreamUtils;

class ByteCopyListenerAdapter implements StreamUtils.ByteCopyListener {

    final DownloadJob job;

    ByteCopyListenerAdapter(DownloadJob job) {
        this.job = job;
    }

    @Override
    public boolean onBytesCopied(int copied, int total) {
        LogUtil.debug("======== onBytesCopied: "+copied + ","+total);

        job.onDownloadListener.onProcess(copied,total);
        return true;
    }
}
