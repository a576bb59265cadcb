/*
 * Contract for a chat screen's presenter, covering its lifecycle, refreshing the list, and sending
 * text or images.
 */
package com.ixvirio.mall.classes.support.presenter;

public interface ChatPresenter {
    public void start();
    public void stop();
    public void pause();

    public void refresh();
    public void sendText(String text);
    public void sendImage(String path);
}
