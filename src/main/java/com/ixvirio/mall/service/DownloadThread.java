/*
 * Downloads one URL on a background thread into a file in external storage and reports back
 * through the service's handler. It shares state with DownloadService: it sets downloadFile, reads
 * the downloading flag as a stop signal, and updates progress as it posts percent messages. After
 * the copy, the same flag decides between posting the finished file and deleting it. Any exception
 * posts a failure message carrying the download-failed string.
 */
package com.ixvirio.mall.service;

import android.os.Environment;
import android.os.Message;

import com.ixvirio.mall.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadThread extends Thread {
    final DownloadService service;
    final String url;

    DownloadThread(DownloadService service, String url) {
        this.service = service;
        this.url = url;
    }

    public void run() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet request = new HttpGet(this.url);
            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();
            long contentLength = entity.getContentLength();
            InputStream inputStream = entity.getContent();
            if (inputStream != null) {
                // The file name is the URL's last path segment, for example app.apk, placed in the
                // external storage root. An existing file of that name is deleted and recreated
                // empty.
                this.service.downloadFile = new File(Environment.getExternalStorageDirectory(), this.url.substring(1 + this.url.lastIndexOf("/")));
                if (this.service.downloadFile.exists())
                    this.service.downloadFile.delete();
                this.service.downloadFile.createNewFile();
                BufferedInputStream bufferedIn = new BufferedInputStream(inputStream);
                FileOutputStream fileOut = null;
                BufferedOutputStream bufferedOut = null;
                try {
                fileOut = new FileOutputStream(this.service.downloadFile);
                bufferedOut = new BufferedOutputStream(fileOut);
                byte[] buffer = new byte[1024];
                long downloaded = 0L;
                while (true) {
                    int count = bufferedIn.read(buffer);
                    // The copy ends at end of stream, or as soon as the service's downloading flag
                    // reads true.
                    if ((count == -1) || (this.service.downloading))
                        break;
                    bufferedOut.write(buffer, 0, count);
                    downloaded += count;
                    double fraction = (double) downloaded / contentLength;
                    int percent = (int) (fraction * 100.0D);
                    // Progress posts are throttled to steps of at least 5 percent. With a content
                    // length of 200000 and 10240 bytes read, the fraction is 0.0512 and percent is
                    // 5; with stored progress 0, a message with what 3 carries 5.
                    if (percent - this.service.progress >= 5) {
                        this.service.progress = percent;
                        Message msg = this.service.handler.obtainMessage(3, Integer.valueOf(percent));
                        this.service.handler.sendMessage(msg);
                    }
                }
                bufferedOut.flush();
                bufferedOut.close();
                fileOut.flush();
                fileOut.close();
                inputStream.close();
                bufferedIn.close();
                } finally {
                    // On the exception path these close everything again. closeQuietly skips nulls
                    // and swallows close errors, so one failing close does not stop the rest.
                    closeQuietly(bufferedOut);
                    closeQuietly(fileOut);
                    closeQuietly(bufferedIn);
                    closeQuietly(inputStream);
                }
            }
            if (!this.service.downloading) {
                Message msg = this.service.handler.obtainMessage(2, this.service.downloadFile);
                this.service.handler.sendMessage(msg);

            } else {
                this.service.downloadFile.delete();
            }
        } catch (ClientProtocolException e) {
            // ClientProtocolException is an IOException subclass, so it has to be caught ahead of
            // IOException. All three handlers post the same failure message with what 4.
            Message msg = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(msg);
        } catch (IOException e) {
            Message msg = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(msg);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null)
            return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
