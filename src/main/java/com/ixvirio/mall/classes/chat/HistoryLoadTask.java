/*
 * Loads up to 20 older messages through ChatMessageManager on AsyncTask's background thread, then,
 * back on the main thread, posts a LoadCompleteRunnable that resets the adapter's load state.
 */
package com.ixvirio.mall.classes.chat;

import android.os.AsyncTask;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;

/**
 * 历史消息加载线程类
 */
class HistoryLoadTask extends AsyncTask<Integer, Object, Integer> {
    final ChatAdapter adapter;
    HistoryLoadTask(ChatAdapter adapter){
        this.adapter= adapter;
    }

    @Override
    protected Integer doInBackground(Integer... arg) {
        return loadInBackground(arg);
    }

    @Override
    protected void onPostExecute(Integer result) {
        onLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The execute argument is ignored, and the result is always null.
     */
    protected Integer loadInBackground(Integer... arg) {
        ChatMessageManager.getInstance().loadHistory(20);
        return null;
    }

    protected void onLoaded(Integer result) {
        super.onPostExecute(result);
        Ixvirio.getInstance().post(new LoadCompleteRunnable(this));
    }
}
