package com.ixvirio.mall.classes.chat.messagelist;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.ChatAdapter;
import com.ixvirio.mall.classes.chat.history.HistoryTimeUtils;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.request.MessageDeleteRequest;
import com.ixvirio.mall.net.socket.SocketManager;

import java.util.List;
import java.util.Vector;

/**
 * The signed-in user's chat: the messages shown, oldest first, paged in from the phone's database
 * and then, day by day, from the server's history. The chat screen listens for changes. While the
 * user's socket runs, the other half's messages join it, whether or not the chat screen is open.
 */
public class ChatMessageManager implements SocketManager.MessageReceiver {
	/** Set while the chat list scrolls. */
	public static boolean isScrolling = false;
	/** Set while the chat screen is away, so gif views leave their frames undrawn. */
	public static boolean skipDecode = false;
	private static ChatMessageManager instance;

	private final Vector<ChatMessage> messages = new Vector<ChatMessage>();
	private ChatDatabase database;
	/** Rows of the database already in the list. */
	private int localLoaded = 0;
	boolean remoteFinished = false;
	/** Day (seconds) of the oldest server page asked for, 0 before the first. */
	int remoteDay = 0;
	private boolean firstLoad = true;
	private OnChangeListener listener;

	public interface OnChangeListener {
		void onMessagesChanged();
	}

	public static synchronized ChatMessageManager getInstance() {
		if (instance == null) {
			instance = new ChatMessageManager();
		}
		return instance;
	}

	/** Empties the list, so the next load reads the database of whoever is signed in then. */
	public static synchronized void clear() {
		if (instance != null) {
			instance.messages.clear();
			instance.localLoaded = 0;
			instance.remoteFinished = false;
			instance.remoteDay = 0;
			instance.firstLoad = true;
			instance.clearDbManager();
		}
	}

	/** Loads the newest page of the signed-in user's chat. */
	public static void load() {
		getInstance().loadHistory(20);
	}

	public static synchronized void clearInstance() {
		clear();
		instance = null;
	}

	public static void resetInstance() {
		clearInstance();
	}

	public void clearDbManager() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	private synchronized ChatDatabase getDatabase() {
		if (database == null) {
			database = new ChatDatabase(UserManager.getInstance().getUserId());
		}
		return database;
	}

	public void setListener(OnChangeListener listener) {
		this.listener = listener;
	}

	/** Tells the chat screen, on the main thread, that the list changed. */
	public static void refreshMessages() {
		final ChatMessageManager manager = instance;
		if (manager != null && manager.listener != null) {
			Ixvirio.getInstance().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (manager.listener != null) {
						manager.listener.onMessagesChanged();
					}
				}
			});
		}
	}

	public List getMessages() {
		return messages;
	}

	public boolean hasMore() {
		return hasLocalHistory() || hasRemoteHistory();
	}

	public boolean isLoadFinished() {
		return !hasMore();
	}

	public boolean isFirstLoad() {
		return firstLoad;
	}

	public void setFirstLoad(boolean firstLoad) {
		this.firstLoad = firstLoad;
	}

	public boolean hasLocalHistory() {
		return localLoaded < getDatabase().count();
	}

	public boolean hasRemoteHistory() {
		return !remoteFinished;
	}

	/**
	 * Puts up to count older messages from the database before the list, but those it holds already
	 * (a delete still queued leaves its row counted).
	 */
	public void loadHistory(int count) {
		List<ChatMessage> older = getDatabase().load(localLoaded, count);
		localLoaded += older.size();
		for (int i = older.size() - 1; i >= 0; i--) {
			if (findMessage(older.get(i).getId()) == null) {
				messages.add(0, older.get(i));
			}
		}
		refreshMessages();
	}

	/** Asks the server for the newest day before the oldest one it gave (today first). */
	public void loadRemoteHistory(ChatAdapter adapter) {
		int day = remoteDay;
		if (day == 0) {
			day = (int) (System.currentTimeMillis() / 1000);
		} else {
			day = HistoryTimeUtils.getAdjacentDay(day, true);
		}
		new MessageDeleteRequest(new RemoteHistoryCallback(this, adapter)).getHistory(day, "prev");
	}

	/** Messages from the server, stored and put in the list by their time unless already there. */
	void addHistory(List older) {
		for (int i = 0; i < older.size(); i++) {
			ChatMessage message = (ChatMessage) older.get(i);
			if (findMessage(message.getId()) == null) {
				int at = 0;
				while (at < messages.size() && messages.get(at).getTime() <= message.getTime()) {
					at++;
				}
				messages.add(at, message);
				localLoaded++;
				getDatabase().save(message);
			}
		}
		refreshMessages();
	}

	public com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage findMessage(long id) {
		synchronized (messages) {
			for (ChatMessage message : messages) {
				if (message.getId() == id && id != -1) {
					return (com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage) message;
				}
			}
		}
		return null;
	}

	/**
	 * Stores a message of the list; one being sent, or one come in, that is not in it yet joins its
	 * end (a deleted one that hears back late stays out).
	 */
	public void save(ChatMessage message) {
		if (!messages.contains(message)) {
			if (message.getStatus() != -1 && message.getSenderType() != 2) {
				return;
			}
			messages.add(message);
			localLoaded++;
		}
		getDatabase().save(message);
		refreshMessages();
	}

	public void remove(ChatMessage message) {
		if (messages.remove(message)) {
			localLoaded--;
		}
		deleteFromDb(message);
		refreshMessages();
	}

	public void deleteFromDb(ChatMessage message) {
		getDatabase().delete(message);
	}

	/** Messages from the other half come to the chat. */
	@Override
	public long getShopId() {
		return UserManager.getInstance().getLoverId();
	}

	@Override
	public void onMessage(MessageItem messageItem) {
		ChatMessage.received(messageItem).save();
	}
}
