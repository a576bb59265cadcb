/*
 * Base for queue jobs that download one URL into a timestamp-named file in the download directory
 * while reporting progress. download is the entry point. It sends a GET through HttpClientHolder's
 * client and rejects a 404 or a body larger than free SD space. It then hands the body to copy
 * through ProgressFile, whose every write calls publishProgress with the running byte count. copy
 * loops while isRunning is true and ends on reaching the content length or after repeated
 * end-of-stream reads, deleting the file if isRunning has turned false. The sendResultBroadcast
 * overloads send progress intents through the application object.
 */
package com.ixvirio.mall.job;

import android.content.Intent;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.download.error.NoMemoryException;
import com.ixvirio.mall.download.utils.SdCardUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StorageUtil;
import com.ixvirio.mall.utils.TimeUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/**
 * 带有进度发布的文件下载基类
 */
public class BaseDownloadJob extends Job {

    /**
     * 缓存大小
     */
    protected static final int BUFFER_SIZE = 8192;

    /**
     * Length in milliseconds of the window used to count end-of-stream retries in copy; at most
     * one retry is counted per window.
     */
    protected final int LAST_LIMITED_TIME = 3000;

    /**
     * Number of counted end-of-stream retries after which copy gives up. The first retry is
     * counted at once and nine more windows follow, so a stalled stream keeps the loop spinning
     * for a little over 27 seconds.
     */
    protected final int LAST_LIMITED_RETRY_TIME = 10;

    /**
     * 下载过期时间
     */
    protected final int expiredTime = 5;

    /**
     * 下载文件的下载长度
     */
    protected long totalSize = 0;

    /**
     * 下载文件的名称
     */
    protected String fileName;

    /**
     * 保存的文件
     */
    protected File file;

    /**
     * 保存文件的目录
     */
    private static File dirFile = new File(StorageUtil.DOWNLOAD_DIR);

    static {
        // 若不存在创建此目录
        if (!dirFile.exists()) dirFile.mkdirs();
    }

    /**
     * 超时时间，10秒
     */
    private final int timeout = 10000;

    /**
     * Time of the last counted retry; together with lastLimitRetryTime it lives on the instance,
     * so both survive between copy calls and are cleared only by a successful read.
     */
    private long lastReqTime = 0L;

    private int lastLimitRetryTime = 0;

    /**
     * The target file sits in the download directory, which the static block creates when the
     * class loads, and is named by the current timestamp.
     */
    protected BaseDownloadJob(Params params) {
        super(params);
        file = new File(StorageUtil.DOWNLOAD_DIR, String.valueOf(TimeUtil.getTimestamp()));
    }

    public static final String DOWNLOAD_KEY = "download_key";

    public static final String DOWNLOAD_ACTION      = "download_action";
    public static final String DOWNLOAD_ALL_ACTION  = "download_all_action";
    public static final String DOWNLOAD_PROGRESS    = "download_progress";
    public static final String DOWNLOAD_SIZE        = "download_size";
    public static final String DOWNLOAD_ID          = "download_id";
    public static final String TOTAL_SIZE           = "total_size";

    /** 下载取消 */
    public static final int DOWNLOAD_CANCELED = 0;
    /** 下载成功 */
    public static final int DOWNLOAD_SUCCESS = 1;
    /** 下载失败 */
    public static final int DOWNLOAD_FAILED = -1;

    /**
     * job 添加到队列后的回调
     */
    @Override
    public void onAdded() {

    }

    /**
     * Base 不提供实现，需要子类覆盖
     */
    @Override
    public void onRun() {

    }

    @Override
    protected void onCancel() {

    }

    /**
     * Returning false tells the job queue not to rerun the job after onRun throws, so an exception
     * escaping download ends the job.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * 下载
     * <p/>
     * 执行此方法会抛出{@link IOException}， 「{@link NoMemoryException} 内存空间不足」或
     * 「{@link FileNotFoundException} 文件不存在」
     *
     * @param uri 下载资源路径
     */
    protected long download(String uri) {
        try {
            // 如果文件不存在，创建文件
            if (!file.exists()) {
                // The file is created before the request is made, so it exists even if the request
                // then fails.
                file.createNewFile();
            }

            // 执行下载请求
            HttpGet http = new HttpGet(uri);
            HttpResponse response = HttpClientHolder.getClient().execute(http);
            HttpEntity entity = response.getEntity();
            // getContentLength is negative when the server sends no length; then the space check
            // below passes and copy can end only by the retry limit or isRunning, never by
            // reaching totalSize.
            totalSize = entity.getContentLength();

            // Only a 404 status is rejected here; a body with any other status is copied into the
            // file.
            if (response.getStatusLine().getStatusCode() == 404) {
                LogUtil.error("file not exists. Skipping download.", true);
                throw new FileNotFoundException("file not exists. Skipping download.");
            }

            // 检查SD卡空间是否充足
            long availableBytes = SdCardUtil.getAvailableSize();
            if (totalSize > availableBytes) {
                LogUtil.error("SD card no memory.", true);
                throw new NoMemoryException("SD card no memory.");
            }
            InputStream in = entity.getContent();
            // Wrapping the file in ProgressFile makes every write in copy report the running total
            // through publishProgress.
            ProgressFile progressFile = new ProgressFile(file, "rw");
            return copy(in, progressFile);
        } catch (Throwable e) {
            // sneakyThrow rethrows e itself, unwrapped, although download declares no checked
            // exceptions; callers see the original type, such as FileNotFoundException or
            // NoMemoryException, and must catch Exception or Throwable to handle it.
            throw BaseDownloadJob.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * 流的拷贝操作
     *
     * @param input  输入流
     * @param output 输出流
     * @return -1 输入输出流为空 0-n 已拷贝的字节数
     * @throws IOException
     */
    public long copy(InputStream input, RandomAccessFile output) throws IOException {
        final byte[] buffer = new byte[BUFFER_SIZE];
        long count = 0;

        // Null streams return -1 before anything is read, which tells this case apart from a
        // zero-byte copy.
        if (input == null || output == null) return -1;

        BufferedInputStream bis = new BufferedInputStream(input, BUFFER_SIZE);
        int n;

        try {

            // The loop ends on three conditions: isRunning turning false, count reaching
            // totalSize, or the end-of-stream retry limit.
            while (isRunning()) {

                n = 0;

                // read returns -1 at end of stream; instead of stopping, the loop reads again and
                // counts at most one retry per LAST_LIMITED_TIME window.
                int step = bis.read(buffer, 0, BUFFER_SIZE);

                // 下载了一半网络不稳定了
                if (step == -1) {

                    long now = System.currentTimeMillis();

                    if (now - lastReqTime > LAST_LIMITED_TIME) {

                        lastReqTime = now;
                        lastLimitRetryTime++;
                    }

                    if (lastLimitRetryTime >= LAST_LIMITED_RETRY_TIME) {

                        break;
                    }

                } else {

                    // Any successful read resets the retry state, so only an unbroken run of
                    // end-of-stream reads lasting ten windows ends the copy.
                    lastReqTime = 0L;
                    lastLimitRetryTime = 0;

                    n += step;
                    output.write(buffer, 0, n);
                    count += n;

                    // Exact equality is used. With totalSize 1000, a single read of 1000 bytes
                    // makes count 1000 and stops the loop, but a negative unknown length never
                    // matches.
                    if (count == totalSize) {

                        break;
                    }
                }
            }
        } finally {

            // Closing in finally releases the streams on both normal exit and exceptions; the
            // partial file is deleted only when isRunning is false, which the base method never
            // returns.
            output.close();
            bis.close();
            input.close();

            // 取消下载时检查删除不完整文件
            if (!isRunning() && file.exists()) file.delete();
        }

        return count;
    }

    /**
     * 下载是否仍在进行
     *
     * @return 是否真真地能下载了或为false 下载过期/下载错误 或者启动取消
     */
    protected boolean isRunning() {
        // The base always returns true, so copy stops only on the size or retry conditions; an
        // override returning false stops copy and makes it delete the partial file.
        return true;
    }

    /**
     * 检查服务器的文件大小和本地大小是否一致
     *
     * @param localFileSize  本地文件大小
     * @param remoteFileSize 远程文件大小
     * @return 文件校验结果
     */
    protected boolean fileChecksum(long localFileSize, long remoteFileSize) {
        // Compares byte counts only, so equal sizes pass whatever the contents.
        return localFileSize == remoteFileSize;
    }

    /**
     * Called by ProgressFile after each write with the cumulative byte count; the base does
     * nothing, so reporting progress needs an override.
     */
    public void publishProgress(long dlSize) {

    }

    /**
     * The int overload stores int extras and the long overload long extras; a receiver must read
     * with the matching getter, since getLongExtra on an int extra returns its default.
     */
    public void sendResultBroadcast(String broadcast, String progressKey, int progress, String dlSizeKey, int dlSize) {
        Intent intent = new Intent();
        intent.setAction(broadcast);
        intent.putExtra(progressKey, progress);
        intent.putExtra(dlSizeKey, dlSize);
        Ixvirio.getInstance().sendBroadcast(intent);
    }


    public void sendResultBroadcast(String broadcast, String progressKey, int progress, String dlSizeKey, long dlSize, String totalSizeKey, long totalSize) {
        Intent intent = new Intent();
        intent.setAction(broadcast);
        intent.putExtra(progressKey, progress);
        intent.putExtra(dlSizeKey, dlSize);
        intent.putExtra(totalSizeKey, totalSize);
        Ixvirio.getInstance().sendBroadcast(intent);
    }

    /**
     * 不声明受检异常而原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws any Throwable past the checked-exception rule;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    private final class ProgressFile extends RandomAccessFile {
        private long bytesWritten = 0;

        public ProgressFile(File file, String mode) throws FileNotFoundException {
            super(file, mode);
        }

        @Override
        public void write(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            super.write(buffer, byteOffset, byteCount);
            // bytesWritten starts at zero for each ProgressFile, so publishProgress gets the total
            // for the current copy; a write that throws is not counted because the super call
            // comes first.
            bytesWritten += byteCount;
            publishProgress(bytesWritten);
        }
    }
}
