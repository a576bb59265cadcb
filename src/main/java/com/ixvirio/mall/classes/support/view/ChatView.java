/*
 * Operations the chat presenter and its callbacks need from the screen: the logo and participant
 * ids, the loading indicator, a Context for requests, and adding or replacing the displayed
 * messages.
 */
package com.ixvirio.mall.classes.support.view;

import android.content.Context;

import com.ixvirio.mall.classes.support.message.MessageItem;

import java.util.List;

public interface ChatView {
    public String getLogo();
    public void setLogo(String logo);
    public long getReceiverId();
    public long getSenderId();
    public void showLoading();
    public void hideLoading();
    public Context getContext();
    public void showMessages(@SuppressWarnings("rawtypes") List messages);
    
    public void addMessage(MessageItem item);
    public void addMessages(@SuppressWarnings("rawtypes")List items);
}
