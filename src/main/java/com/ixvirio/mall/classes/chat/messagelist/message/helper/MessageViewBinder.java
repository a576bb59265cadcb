/*
 * Creates and fills chat list rows by view type. createView picks the row class for a type and
 * sets its side. bindView then fills that row from a message, through the photo and text binders
 * or the row's own methods, and for every type sets the long-press listener on the row's body.
 * Types outside 0 to 11 get no view from createView.
 */
package com.ixvirio.mall.classes.chat.messagelist.message.helper;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.binder.PhotoMessageBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.binder.TextMessageBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.GifMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.ImageMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.StatusMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.VoiceMessageView;

/**
 * Rows of the chat list by view type (ChatAdapter.getItemViewType): text 0/3, photo 1/4, status
 * 2/5, voice 6/7, still sticker 8/9, gif sticker 10/11; the first of each pair is the user's own
 * side (direction 1), the second the incoming side (direction 2).
 */
public class MessageViewBinder {
	public static View createView(Context context, int viewType) {
		MessageItemView view;
		switch (viewType) {
		case 0:
		case 3:
			view = new TextMessageView(context);
			break;
		case 1:
		case 4:
			view = new PhotoMessageView(context);
			break;
		case 2:
		case 5:
			view = new StatusMessageView(context);
			break;
		case 6:
		case 7:
			view = new VoiceMessageView(context);
			break;
		case 8:
		case 9:
			view = new ImageMessageView(context);
			break;
		case 10:
		case 11:
			view = new GifMessageView(context);
			break;
		default:
			// An unknown type yields null rather than a row, so the caller gets nothing to bind.
			return null;
		}
		// Direction is 1 for types 0 to 2 and for the even types from 6, else 2: type 4 gives 2,
		// type 10 gives 1, type 7 gives 2.
		view.setDirection((viewType < 3 || (viewType >= 6 && viewType % 2 == 0)) ? 1 : 2);
		return view;
	}

	/**
	 * sendTime decides whether a gif plays at once; direction 1 loads stickers without the
	 * spinner.
	 */
	public static void bindView(int viewType, ChatMessage message, MessageItemView view, int sendTime, int direction,
			View.OnLongClickListener longClickListener) {
		switch (viewType) {
		case 1:
		case 4:
			// Photo rows in the list use mode 1, cropping to a square as wide as the view's
			// maximum image width.
			PhotoMessageBinder.bind((PhotoMessage) message, (PhotoMessageView) view, 1);
			break;
		case 2:
		case 5:
			((StatusMessageView) view).setStatusText(message.getContent());
			view.setSendStatus(message.getStatus());
			break;
		case 6:
		case 7:
			((VoiceMessageView) view).bindMessage((com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage) message);
			view.setSendStatus(message.getStatus());
			break;
		case 8:
		case 9:
			((ImageMessageView) view).loadImage(message.getUrl(), direction);
			view.setSendStatus(message.getStatus());
			break;
		case 10:
		case 11:
			((GifMessageView) view).loadGif(message.getUrl(), sendTime, direction);
			view.setSendStatus(message.getStatus());
			break;
		default:
			// Types 0 and 3 and any other unlisted type land here; only a TextMessageView is
			// filled, and any other view keeps its old content.
			if (view instanceof TextMessageView) {
				TextMessageBinder.bind(message, (TextMessageView) view, longClickListener);
			}
		}
		// Runs for every type, so a null listener clears whatever long-press the body had before.
		view.getBodyLayout().setOnLongClickListener(longClickListener);
	}
}
