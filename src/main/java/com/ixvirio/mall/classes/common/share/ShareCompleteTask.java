/*
 * Tells the page in a WebView that a share completed, for results coming from
 * ShareCallbackListener. It loads a javascript: URL calling shareCallback with the escaped
 * callback id and 'true'. The parent's webView and callbackId are read only when the task runs.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.utils.LogUtil;

class ShareCompleteTask implements Runnable {

    final ShareCallbackListener parent;

    ShareCompleteTask(ShareCallbackListener parent) {
        this.parent = parent;

    }

    @Override
    public void run() {
        LogUtil.debug("======================= onComplete");

        StringBuffer buffer = new StringBuffer();
        buffer.append("javascript:shareCallback('");
        // The id is escaped so its characters cannot end the quoted argument.
        buffer.append(escapeJs(parent.callbackId)).append("',");
        buffer.append("'true')");

        parent.webView.loadUrl(buffer.toString());


    }

    private static String escapeJs(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }
}
