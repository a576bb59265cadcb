/*
 * Feeds the chat ListView. Position 0 is a header row: it either shows a spinner and starts
 * loading older messages, or shows an empty-chat tip that links to history. Positions 1 onward
 * show the messages read from ChatMessageManager when the adapter was built, each created and
 * bound through MessageViewBinder with fresh click, long-click and retry listeners. As scroll
 * listener it hides the input panel while scrolling and asks for more history at the top.
 * loadState lets only one history load run at a time, and GIF emotion views are tracked so they
 * can be stopped or paused together.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.helper.MessageTypeChecker;
import com.ixvirio.mall.classes.chat.messagelist.message.helper.MessageViewBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.model.EmotionMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.GifMessageView;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.classes.chat.messagelist.view.TextMessageView;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.net.PhotoApi;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.utils.ToastUtil;

import java.util.Vector;

public class ChatAdapter extends BaseAdapter implements OnScrollListener {
    Context                                      context;
    /**
     * GIF emotion views created by getView; stopAllViews and refreshAllViews walk this list.
     */
    private final Vector<GifMessageView>         viewHolders;
    /**
     * Must cover every value getItemViewType returns, which is 0 through 11.
     */
    private final static int                     VIEW_TYPE_COUNT = 12;
    private View loadingView = null;
    private View emptyView = null;
    /**
     * Messages read once from ChatMessageManager in the constructor; list row i shows messages[i -
     * 1].
     */
    private Object[]                             messages        = null;
    /**
     * getTime() of the newest message at construction; it stays 0 when there were no messages.
     */
    private int                                  lastMessageId;
	/**
	 * 0 while a history load is in progress and -1 when idle; loadMore only starts a load when
	 * this is not 0.
	 */
	private int                                  loadState       = -1;

    public ChatAdapter(Context context) {
        viewHolders = new Vector<GifMessageView>();
        messages = ChatMessageManager.getInstance().getMessages().toArray();
        this.context = context;
        if (messages.length > 0) {
            lastMessageId = ((ChatMessage) messages[messages.length - 1]).getTime();
        }
    }

    /**
     * One extra row for the header at position 0.
     */
    public int getCount() {
        return messages.length + 1;
    }

    /**
     * Offset by one for the header, so position 0 must never reach here because index -1 is out of
     * bounds.
     */
    public Object getItem(int position) {
        return messages[position - 1];
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The header row uses type 0.
        if (position == 0) {
            return 0;
        }

        ChatMessage message = (ChatMessage) getItem(position);
        int layoutId;
        // Each kind gets a pair of types, the first for direction 1 and the second for any other
        // direction; for example, a voice message with direction 1 is type 6, and otherwise type
        // 7.
        if (message.getKind().equals("image")) {
            layoutId = (message.getDirection() == 1 ? 1 : 4);
        } else if (message.getKind().equals("status")) {
            layoutId = (message.getDirection() == 1 ? 2 : 5);
        } else if (message.getKind().equals("text")) {
            layoutId = (message.getDirection() == 1 ? 0 : 3);
        } else if (message.getKind().equals("voice")) {
            layoutId = (message.getDirection() == 1 ? 6 : 7);

        } else if (message.getKind().equals("emotion")) {
            // Emotion messages split by style: the GIF style uses 10/11, which getView records in
            // viewHolders, and other styles use 8/9.
            String style = ((EmotionMessage) message).getStyle();
            if (style.equalsIgnoreCase("gif")) {
                layoutId = (message.getDirection() == 1 ? 10 : 11);
            } else {
                layoutId = (message.getDirection() == 1 ? 8 : 9);
            }
        } else {
            // Unknown kinds fall back to the text types.
            layoutId = (message.getDirection() == 1 ? 0 : 3);
        }

        return layoutId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        if (position == 0) {
            // The spinner shows while the manager reports more history and loading is not
            // finished; rendering it also calls loadMore, so bringing the header into view loads
            // older messages.
            if (ChatMessageManager.getInstance().hasMore() && !ChatMessageManager.getInstance().isLoadFinished()) {
                // Header views are inflated once and reused, and convertView is ignored for them.
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(context).inflate(
                            R.layout.chat_item_loading_more, null);
                    View progressBar = loadingView.findViewById(R.id.progressBar);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progressBar
                            .getLayoutParams();
                    // Pushes the spinner 66dp down from the top of the row.
                    lp.topMargin = DensityUtil.dip2px(66.0f);
                    progressBar.setLayoutParams(lp);
                }
                loadMore();

                view = loadingView;

            } else {

                if (emptyView == null) {

                    emptyView = LayoutInflater.from(context).inflate(R.layout.chat_item_tips, null);
                    TextView emptyTextView = (TextView) emptyView
                            .findViewById(R.id.emptyTextView);
                    // Bold two-line tip; String.format puts the history menu label, wrapped in a
                    // blue font tag, into chat_empty_tips2.
                    String tips = "<b>" + context.getString(R.string.chat_empty_tips1) + "<br />"
                            + String.format(context.getString(R.string.chat_empty_tips2),
                                    "<font color=\"#0000ff\">"
                                            + context.getString(R.string.chat_menu_history) + "</font>")
                            + "</b>";
                    emptyTextView.setText(Html.fromHtml(tips));

                    // Tapping the tip opens the chat history screen.
                    emptyTextView.setOnClickListener(new HistoryClickListener(this));

                    View wrap = emptyView.findViewById(R.id.emptyLayout);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) wrap
                            .getLayoutParams();
                    lp.topMargin = DensityUtil.dip2px(66.0f);
                    wrap.setLayoutParams(lp);
                }

                view = emptyView;

            }

        } else {
            // Rendering any message row clears the manager's first-load flag.
            ChatMessageManager.getInstance().setFirstLoad(false);
            int type = getItemViewType(position);

            ChatMessage message = (ChatMessage) getItem(position);

            MessageItemView messageItemView;
            // A reused row's tag is the row view itself (set below), so the recycled view is bound
            // again as it is.
            if (convertView != null && convertView instanceof MessageItemView) {
                view = (View) convertView.getTag();
            } else {

                // A null result from the binder falls back to a text view oriented by the message
                // direction.
                view = MessageViewBinder.createView(context, type);

                if (view == null) {
                    view = new TextMessageView(context);
                    ((TextMessageView) view).setDirection(message.getDirection());
                }

                // Only freshly created GIF views are added, so each one is recorded once.
                switch (type) {
                case 10:
                case 11:
                    viewHolders.add((GifMessageView) view);
                    break;
                default:
                    break;
                }

                view.setTag(view);
            }

            messageItemView = (MessageItemView) view;
            // Listeners are recreated on every bind so they point at the message this row now
            // shows.
            messageItemView.setOnClickListener(new ListClickListener(this));

            View.OnLongClickListener bodyLongClickListener = new MessageLongClickListener(this,
                    message);
            MessageViewBinder.bindView(type, message, (MessageItemView) view, message.getTime(),
                    1, bodyLongClickListener);

            // Marks the message read while it is displayed, except for type 7, and only when the
            // screen is unlocked and on.
            if (7 != type && !MessageTypeChecker.isRead(message)
                    && !ToastUtil.isScreenLocked()) {
                if (ToastUtil.isScreenOn()) {
                    message.markRead();
                }
            }

            // Passing null clears any time text left on a recycled row.
            if (message.showTime) {
                messageItemView.setTimeText(TimeUtil.formatTime(message.getTime()));
            } else {
                messageItemView.setTimeText(null);
            }

            // Only messages with status -2 get a handler through setFailedClickListener, and that
            // handler resends them via RetryClickListener.
            if (message.getStatus() == -2) {
                messageItemView.setFailedClickListener(new RetryClickListener(this, message));
            }

            // The same long-click listener is handed to the binder and set on the body, so a long
            // press on the body opens the message menu.
            messageItemView.getBodyLayout().setOnLongClickListener(bodyLongClickListener);

        }

        return view;
    }

    /**
     * Builds the long-press menu: Copy for text, save-to-album for images, and Delete for every
     * kind. Each button's own listener dismisses the menu.
     */
    final void showMessageMenu(final ChatMessage message) {

        CommonDialog menu = new CommonDialog(context);
        if (message.getKind().equals("text")) {
            menu.addButton(R.string.copy, 1, new CopyClickListener(this,
                    message, menu));
        } else if (message.getKind().equals("image")) {

            menu.addButton(R.string.chat_add_2_album, 1,
                    new SaveAlbumClickListener(this, menu, message));
        }

        menu.addButton(R.string.delete, 2, new DeleteClickListener(this, message, menu));
        menu.show();
    }

    /**
     * Keeps the shared ChatMessageManager.isScrolling flag in step with the scroll state.
     */
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE:
            ChatMessageManager.isScrolling = false;
            // When the list rests on its last row, ALWAYS_SCROLL keeps new rows scrolled into
            // view; otherwise NORMAL leaves the position alone.
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                view.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            } else {
                view.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                // 刷新历史消息
                if ((view.getFirstVisiblePosition() == 0)
                        && ChatMessageManager.getInstance().hasMore()) {
                    loadMore();
                }
            }
            break;
        // Any non-idle state hides the input panel, which requires the context to be a
        // ChatActivity.
        default:
            ((ChatActivity) context).hideInputPanel();
            ChatMessageManager.isScrolling = true;
            break;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Runs only when no load is in progress. It sets loadState to 0 first, then loads local
     * history on a background task; if there is no local history, it asks the manager to fetch
     * remote history with this adapter.
     */
    private void loadMore() {
        if (loadState != 0) {
            markLoading();
            if (ChatMessageManager.getInstance().hasLocalHistory()) {
                loadHistory();
            } else if (ChatMessageManager.getInstance().hasRemoteHistory()) {
                ChatMessageManager.getInstance().loadRemoteHistory(this);
            }
        }
    }

    /**
     * LoadCompleteRunnable calls this after a local history load so the next loadMore can run.
     */
    public void resetLoadState() {
        loadState = -1;
    }

    // 0 表示正在加载
    public void markLoading() {
        loadState = 0;
    }

	/*
     * 查看历史消息
	 */
    private void loadHistory() {
        // HistoryLoadTask does not read the argument 0; it always asks for 20 messages.
        new HistoryLoadTask(this).execute(0);
    }

    /**
     * Uploads an image message's file to the album; PhotoUploadCallback shows progress and the
     * outcome on the ChatActivity.
     */
    final void uploadPhoto(String path, int width, int height) {
        PhotoApi photoApi = new PhotoApi(new PhotoUploadCallback(this,
                context));
        photoApi.addPhoto(path, width, height, 1);
    }

    /**
     * Stops every tracked GIF and forgets it; views created later are tracked anew.
     */
    public void stopAllViews() {
        if (viewHolders == null || viewHolders.isEmpty()) {
            return;
        }

        for (GifMessageView viewHolder : viewHolders) {
            viewHolder.stopGif();
        }
        viewHolders.clear();
    }

    /**
     * Redraws the list, then pauses the tracked GIFs and keeps them in the list.
     */
    public void refreshAllViews() {
        notifyDataSetChanged();
        if (viewHolders != null) {
            for (GifMessageView viewHolder : viewHolders) {
                viewHolder.pauseGif();
            }
        }
    }

    public int getLastMessageId() {
        return lastMessageId;
    }
}
