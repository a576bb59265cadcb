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

    DownloadThread(DownloadService paramDownloadService, String paramString) {
        this.service = paramDownloadService;
        this.url = paramString;
    }

    public void run() {
        try {
            HttpClient localHttpClient = new DefaultHttpClient();
            HttpGet localHttpGet = new HttpGet(this.url);
            HttpResponse localHttpResponse = localHttpClient.execute(localHttpGet);
            HttpEntity localHttpEntity = localHttpResponse.getEntity();
            long l1 = localHttpEntity.getContentLength();
            InputStream localInputStream = localHttpEntity.getContent();
            if (localInputStream != null) {
                this.service.downloadFile = new File(Environment.getExternalStorageDirectory(), this.url.substring(1 + this.url.lastIndexOf("/")));
                if (this.service.downloadFile.exists())
                    this.service.downloadFile.delete();
                this.service.downloadFile.createNewFile();
                BufferedInputStream localBufferedInputStream = new BufferedInputStream(localInputStream);
                FileOutputStream localFileOutputStream = null;
                BufferedOutputStream localBufferedOutputStream = null;
                try {
                localFileOutputStream = new FileOutputStream(this.service.downloadFile);
                localBufferedOutputStream = new BufferedOutputStream(localFileOutputStream);
                byte[] arrayOfByte = new byte[1024];
                long l2 = 0L;
                while (true) {
                    int i = localBufferedInputStream.read(arrayOfByte);
                    if ((i == -1) || (this.service.downloading))
                        break;
                    localBufferedOutputStream.write(arrayOfByte, 0, i);
                    l2 += i;
                    double d = (double) l2 / l1;
                    int j = (int) (d * 100.0D);
                    if (j - this.service.progress >= 5) {
                        this.service.progress = j;
                        Message localMessage2 = this.service.handler.obtainMessage(3, Integer.valueOf(j));
                        this.service.handler.sendMessage(localMessage2);
                    }
                }
                localBufferedOutputStream.flush();
                localBufferedOutputStream.close();
                localFileOutputStream.flush();
                localFileOutputStream.close();
                localInputStream.close();
                localBufferedInputStream.close();
                } finally {
                    closeQuietly(localBufferedOutputStream);
                    closeQuietly(localFileOutputStream);
                    closeQuietly(localBufferedInputStream);
                    closeQuietly(localInputStream);
                }
            }
            if (!this.service.downloading) {
                Message localMessage2 = this.service.handler.obtainMessage(2, this.service.downloadFile);
                this.service.handler.sendMessage(localMessage2);

            } else {
                this.service.downloadFile.delete();
            }
        } catch (ClientProtocolException localClientProtocolException) {
            Message localMessage1 = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(localMessage1);
        } catch (IOException localIOException) {
            Message localMessage1 = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(localMessage1);
        } catch (Exception localException) {
            Message localMessage1 = this.service.handler.obtainMessage(4, this.service.getString(R.string.service_download_failed));
            this.service.handler.sendMessage(localMessage1);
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
