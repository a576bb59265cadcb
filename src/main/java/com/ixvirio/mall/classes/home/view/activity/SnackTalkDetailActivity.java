/*
 * Shows a forum topic's posts in a pull-to-refresh list with a reply input below, as the view that
 * PostPresenterImpl drives. onCreate reads the topic id and post type from the intent in
 * initAdapter, then calls presenter.refresh. Results come back through showList, appendList,
 * showTopicInfo, showPost and hidePost. Tapping another user's post makes it the reply target and
 * opens the keyboard. Tapping one's own post opens a delete dialog whose listener reads
 * selectedPost. onSensorHook collapses the input panels for list taps, scrolling and refreshTopic.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.BaseChatActivity;
import com.ixvirio.mall.classes.chat.input.InputFragment;
import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.widget.ForumReplyView;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.classes.home.presenter.PostPresenter;
import com.ixvirio.mall.classes.home.presenter2.PostPresenterImpl;
import com.ixvirio.mall.classes.home.view.TopicPostsView;
import com.ixvirio.mall.classes.home.view.adapter.PostsAdapter;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class SnackTalkDetailActivity extends BaseChatActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, ForumReplyView.OnReplySendListener, TopicPostsView {
    private CustomPullToRefreshListView talkListView;
    private TextView titleView;
    private ProgressView progressView;
    private View oldPaperContainer;
    /**
     * Package-visible so SnackTalkScrollListener can check its panels and
     * SnackTalkDetailActivity's listeners can reach it.
     */
    InputFragment inputFragment;
    private ForumReplyView replyView;

    /**
     * Package-visible; SnackTalkDeleteClickListener dismisses it and deletes selectedPost.
     */
    CommonDialog deleteDialog;

    private PostsAdapter adapter;

    /**
     * Handed to PostsAdapter in initAdapter. Later list updates go through the adapter's setItems
     * and appendItems.
     */
    private List posts = new ArrayList();

    /**
     * Read from the "post_type" extra, default 0. Only the value 1 reveals the old-paper header.
     */
    private int postType = 0;
    /**
     * Stays -1 until initAdapter reads the "topic_info" extra, which is why refresh runs after
     * initAdapter in onCreate.
     */
    private long topicId = -1;

    private Handler handler = new Handler();

    PostPresenter presenter;

    /**
     * Null until showTopicInfo stores it; every listener that reads it checks for null first.
     */
    SnackForumTopicInfo topicInfo;

    /**
     * Set by showDeleteMenu and read by SnackTalkDeleteClickListener when the delete button is
     * pressed.
     */
    PostsEntity selectedPost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_snack_talk_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created before the views. It is used only at the end of onCreate, after
        // initViews and initAdapter have run.
        presenter = new PostPresenterImpl(this);

        initViews();
        initAdapter();

        bindOldPaperListener();

        presenter.refresh();
    }

    private void initViews() {
        talkListView = (CustomPullToRefreshListView) findViewById(R.id.snack_talk_list);
        // Only pull-down refresh is allowed at first; setLoading(true) later enables pulling up as
        // well.
        talkListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        titleView = (TextView) findViewById(R.id.snack_talk_detail_title);

        progressView = (ProgressView) findViewById(R.id.progressView);

        oldPaperContainer = findViewById(R.id.snack_old_paper_container);
        // Hidden until initAdapter or showTopicInfo finds post type 1.
        oldPaperContainer.setVisibility(View.GONE);

        talkListView.setOnItemClickListener(this);
        talkListView.setOnRefreshListener(this);
        // The scroll listener collapses open input panels when the user starts dragging the list.
        talkListView.setOnScrollListener(new SnackTalkScrollListener(this));
        final TopBarView topView = (TopBarView) findViewById(R.id.topbar);
        // set title
        topView.setTitle("");

        inputFragment = (InputFragment) getSupportFragmentManager().findFragmentById(R.id.inputFragment);
        autoHeightLayout.setInputFragment(inputFragment);

        // The reply view starts unfocused, with its cursor hidden and no reply target;
        // switchToReply moves focus to the fragment's own edit text later.
        replyView = inputFragment.getReplyView();
        replyView.getInputEdit().clearFocus();
        replyView.getInputEdit().setCursorVisible(false);
        replyView.setReplyListener(this);
        replyView.setReplyTarget(null);
        replyView.setFocusable(true);
        replyView.setFocusableInTouchMode(true);

        deleteDialog = new CommonDialog(this);
        deleteDialog.setCancelable(true);
        // The dialog's only button is the delete action, coloured with the common dialog text
        // colour.
        deleteDialog.addButton(R.string.snack_delete_reply, this.getResources().getColor(R.color.common_dialog_textcolor), new SnackTalkDeleteClickListener(this));
    }

    private void initAdapter() {
        adapter = new PostsAdapter(posts, this);
        talkListView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves topicId at -1 and postType at 0.
            topicId = intent.getLongExtra("topic_info", -1);
            postType = intent.getIntExtra("post_type", 0);

            // For post type 1 the header is shown at once; showTopicInfo fills in its title once
            // the topic arrives.
            if (1 == postType) {
                oldPaperContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hands focus from the reply view to the fragment's edit text. The reply view becomes
     * non-focusable, the edit text takes focus, and the keyboard is shown.
     */
    private void switchToReply() {
        inputFragment.markPending();
        replyView.setFocusable(false);
        replyView.setFocusableInTouchMode(false);
        inputFragment.getInputEditText().setFocusable(true);
        inputFragment.getInputEditText().setClickable(true);
        inputFragment.getInputEditText().requestFocus();
        inputFragment.showKeyboard();
    }

    private void bindOldPaperListener() {
        View view = findViewById(R.id.snack_old_paper_container);
        view.setOnClickListener(new SnackTalkForumClickListener(this));
    }

    @Override
    public void reloadData() {
        progressView.show();
    }

    /**
     * Also ends the pull-to-refresh animation, so the list header retracts after each load.
     */
    public void hideProgress() {
        progressView.hide();
        talkListView.onRefreshComplete();
    }

    @Override
    public void showList(List list) {
        adapter.setItems(list);
        this.hideProgress();
    }

    @Override
    public void appendList(List list) {
        adapter.appendItems(list);
        this.hideProgress();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean hasMore() {
        if (this.isFinishing()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        talkListView.setMode(isLoading ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public long getTopicId() {
        return topicId;
    }

    @Override
    public void refreshTopic() {
        this.onSensorHook();
    }

    @Override
    public int getPageCount() {
        return postType;
    }

    @Override
    public void showTopicInfo(SnackForumTopicInfo info) {
        // The topic is stored even when it is null. The title is shown only for post type 1 when
        // the title is non-null; otherwise the header keeps its current visibility.
        this.topicInfo = info;
        if (info != null && 1 == postType) {
            String title = info.getTitle();
            if (null != title) {
                oldPaperContainer.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
        }
    }

    @Override
    @TargetApi(8)
    public void showPost(PostsEntity post) {
        if (post != null) {
            // After the post is inserted at the top, the inner ListView jumps to position 0 so the
            // new post comes into view.
            adapter.addPostToTop(post);

            ListView listView = talkListView.getRefreshableView();

            listView.setSelection(0);
        }
    }

    @Override
    public void hidePost(PostsEntity e) {
        if (e != null) {
            adapter.removePost(e);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (inputFragment.isAnyPanelShowing()) {
            if (TextUtils.isEmpty(replyView.getInputEdit().getText().toString())) {
                replyView.setReplyTarget(null);
            }
            this.onSensorHook();
            return;
        }
        int size = talkListView.getRefreshableView().getHeaderViewsCount();
        // List positions include header rows: with 1 header, a tap at position 3 maps to adapter
        // index 2.
        int index = position - size;
        if (index < adapter.getItems().size()) {
            PostsEntity post = (PostsEntity) adapter.getItem(index);
            // Posts by other users become the reply target; the user's own posts instead collapse
            // the input and open the delete menu.
            if (post.getAuthor().getUserId() != UserManager.getInstance().getUserId()) {
                replyView.setReplyTarget(post);
                inputFragment.markPending();
                switchToReply();
            } else {
                this.onSensorHook();

                replyView.setReplyTarget(null);
                this.showDeleteMenu(post);
            }
        } else {
            // Indexes past the last item, such as a footer row, only collapse the input.
            this.onSensorHook();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        presenter.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Reached only while setLoading(true) has switched the list to BOTH mode.
        presenter.loadMore();
    }

    @Override
    public void onReplySend(String text, PostsEntity target, SnackForumTopicInfo info) {
        // A failed login check drops the reply, and the text is not checked.
        if (!NavigationUtil.launchWithLoginCheck(this)) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            // An empty reply shows an error hint for 500 ms and sends nothing.
            HintDialog.createErrorHint(this, R.string.snack_message_is_empty, 500L);
        } else {
            // When there is no reply target, 0 is sent in place of a post id.
            presenter.replyPost(this.topicId, text, target == null ? 0 : target.getId());
        }
    }

    private void showDeleteMenu(PostsEntity post) {
        // selectedPost is updated before the toggle, so it changes even when this call closes an
        // already open dialog.
        this.selectedPost = post;
        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        } else {
            deleteDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard and updates the fragment's visibility when the screen is torn down.
        super.onDestroy();
        if (inputFragment != null) {
            inputFragment.hideKeyboard();
            inputFragment.updateVisibility();
        }
    }

    public InputFragment getInputFragment() {
        return inputFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when the input fragment reports it handled the press; otherwise the
        // default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputFragment != null && inputFragment.handleBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from onResume. It closes the keyboard and both the face and plus panels, but unlike
     * onSensorHook it does not cancel a pending input.
     */
    private void resetInput() {
        if (inputFragment != null) {
            inputFragment.hideKeyboard();
            inputFragment.hideFacePanel();
            inputFragment.hidePlusPanel();
            inputFragment.updateVisibility();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetInput();
    }

    @Override
    public void onSensorHook() {
        if (inputFragment != null) {
            inputFragment.cancelPending();
            inputFragment.hideKeyboard();
            inputFragment.hideFacePanel();
            inputFragment.updateVisibility();
        }
    }
}
