/*
 * Exercises the home screen's forum tab against a fresh fake backend. It covers choosing and
 * keeping a city, paging topics by twenty, a failed topic load, a topic's page with like, share
 * and discussion buttons, posting and deleting replies, the unread-replies header, and the "more"
 * popup menu. Topics are authored by an editor account made before each run; runs log a user in as
 * needed. Screens are opened through HomeTry or built directly from the intents the app recorded.
 * Most runs preset choose_city to 0 so the tab loads Beijing's topics at once; the first run
 * leaves it unset so the city chooser appears.
 */
package com.ixvirio.mall.home;

import static com.ixvirio.mall.home.HomeTry.list;
import static com.ixvirio.mall.home.HomeTry.find;
import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.texts;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.CustomPullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Forum;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.webview.WebViewActivity;
import com.ixvirio.mall.classes.common.widget.ForumHeaderView;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackForumCityChooseActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackForumWebViewActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackNotifyReplyActivity;
import com.ixvirio.mall.classes.home.view.activity.SnackTalkDetailActivity;
import com.ixvirio.mall.classes.home.view.widget.SnackForumNotifyView;
import com.ixvirio.mall.model.UserPrefs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/** The forum tab: the city, its topics, a topic's page and discussion, the replies to me, the "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Backend for the run; the handler override in the failed-load run is set on it before the tab
     * opens.
     */
    private Backend backend;
    private Forum forum;
    private Accounts.User editor;
    /**
     * Set by openForum or directly; waitForTopics and pullView read the fragment shown in it, so
     * it must be assigned first.
     */
    private HomeActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = HomeTry.startBackend();
        forum = backend.home.forum;
        editor = backend.accounts.create("13900000000", "secret1");
    }

    @After
    public void stopBackend() {
        HomeTry.close(backend);
    }

    // Opens the forum tab, its city chosen already, and waits for the load to end with topics rows.
    private ListView openForum(int topics) {
        activity = HomeTry.openHome();
        HomeTry.tab(activity, R.string.tab_forum);
        return waitForTopics(topics);
    }

    private ListView waitForTopics(int topics) {
        // Reads the list and progress view of the fragment shown now. For example, openForum(20)
        // waits for the progress to be gone and 22 rows.
        ListView list = list(activity);
        View progress = HomeTry.shown(activity).getView().findViewById(R.id.progressView);
        // The unread-replies header and the footer besides the topics.
        waitFor(topics + " topics", () -> progress.getVisibility() == View.GONE && list.getAdapter().getCount() == topics + 2);
        // Lays out the rows so texts and find can see their views.
        shadowOf(list).populateItems();
        return list;
    }

    private CustomPullToRefreshListView pullView() {
        // Looked up again on each call, so it follows whichever fragment is shown.
        return (CustomPullToRefreshListView) HomeTry.shown(activity).getView().findViewById(R.id.home_list);
    }

    private static void pressBack(Activity activity) {
        // A full press, down then up, so a handler on either event sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theChosenCityIsKeptAndItsTopicsShownAndAnotherChosenLater() throws Exception {
        forum.addTopic("beijing", "Beijing duck", editor);
        forum.addTopic("shanghai", "Shanghai dumplings", editor);
        activity = HomeTry.openHome();
        HomeTry.tab(activity, R.string.tab_forum);
        // With no city saved, opening the tab asks for the chooser; that screen is built from the
        // very intent recorded.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        SnackForumCityChooseActivity chooser = Robolectric.buildActivity(SnackForumCityChooseActivity.class, asked).setup().get();
        // No city yet: back does not leave the chooser.
        pressBack(chooser);
        assertFalse(chooser.isFinishing());

        // Grid item 1 is the city shown below as Shanghai.
        shadowOf((GridView) chooser.findViewById(R.id.city_grid_view)).performItemClick(1);
        assertTrue(chooser.isFinishing());
        // The choice is saved under choose_city as its grid index.
        assertEquals(1, (int) UserPrefs.getInt2("choose_city", -1));
        // Hands back the chooser's result with the original request intent, so home matches it to
        // its request.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        ListView list = waitForTopics(1);
        assertTrue(texts(list).contains("Shanghai dumplings"));
        TextView city = (TextView) activity.findViewById(R.id.topbar_city_choose);
        assertEquals("Shanghai", city.getText().toString());

        // Another city, within the minute the list is cached for: that city's topics.
        city.performClick();
        asked = shadowOf(activity).getNextStartedActivity();
        // The chooser is asked with the current index, 1.
        assertEquals(1, asked.getIntExtra("choose_city", -1));
        chooser = Robolectric.buildActivity(SnackForumCityChooseActivity.class, asked).setup().get();
        // Item 0 is Beijing, whose topic must replace Shanghai's despite the cache.
        shadowOf((GridView) chooser.findViewById(R.id.city_grid_view)).performItemClick(0);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        list = waitForTopics(1);
        assertTrue(texts(list).contains("Beijing duck"));
    }

    @Test
    public void pullingUpPagesThroughTheTopicsByTwenty() throws Exception {
        for (int i = 1; i <= 25; i++) {
            // 25 topics: one full page of 20 and a second page of 5.
            forum.addTopic("beijing", "Topic " + i, editor);
        }
        UserPrefs.putInt("choose_city", 0);
        openForum(20);
        // BOTH while more topics remain beyond the first page.
        assertEquals(PullToRefreshBase.Mode.BOTH, pullView().getMode());
        // true pulls from the end, which asks for the next page.
        HomeTry.pull(pullView(), true);
        waitForTopics(25);
        // With all 25 loaded, pulling from the end is switched off.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pullView().getMode());
    }

    @Test
    public void aFailedTopicLoadEndsTheProgress() {
        // Every topic-list request fails with a server error.
        backend.handle("forum/v1/topics/list", request -> {
            throw new Backend.ApiError(500, 500, "down");
        });
        UserPrefs.putInt("choose_city", 0);
        // Zero topics: the wait passes on the progress gone and only the header and footer rows.
        openForum(0);
        // The pull indicator must stop as well as the progress view.
        assertFalse(pullView().isRefreshing());
    }

    @Test
    public void aTopicPageLikesSharesAndOpensItsDiscussion() throws Exception {
        Accounts.User me = HomeTry.login(backend, "13800000001");
        long topic = forum.addTopic("beijing", "Beijing duck", editor);
        UserPrefs.putInt("choose_city", 0);
        ListView list = openForum(1);
        // The topic's row is a ForumHeaderView; tapping it opens the topic's page.
        find(list, ForumHeaderView.class).performClick();
        SnackForumWebViewActivity page = next(activity, SnackForumWebViewActivity.class);
        assertEquals(topic, page.getIntent().getLongExtra("topic_id", 0));

        TextView likes = (TextView) page.findViewById(R.id.snack_web_bottom_fav_count);
        page.findViewById(R.id.snack_web_bottom_fav).performClick();
        // The count changes at once, before the server has answered.
        assertEquals("1", likes.getText().toString());
        // The backend must hold exactly one like, by me.
        waitFor("the like", () -> likes(topic, me) == 1);
        // A second like is refused, and the bar goes back to what the server holds.
        page.findViewById(R.id.snack_web_bottom_fav).performClick();
        waitFor("the refusal", () -> "1".equals(likes.getText().toString()));

        // Share offers the share panel, with each platform the app shares to; none can be reached.
        page.findViewById(R.id.snack_web_bottom_shared).performClick();
        // The share panel is the latest dialog.
        View panel = HomeTry.dialog().getWindow().getDecorView();
        assertTrue(texts(panel).containsAll(java.util.Arrays.asList(page.getString(R.string.about_recommended_others),
                page.getString(R.string.share_text_wechat_friend), page.getString(R.string.share_text_wechat), page.getString(R.string.share_text_qq))));
        HomeTry.click(panel, page.getString(R.string.share_text_qq));
        // No share target exists under Robolectric, so the failure toast must appear.
        waitFor("the failure", () -> page.getString(R.string.share_failed).equals(ShadowToast.getTextOfLatestToast()));

        page.findViewById(R.id.snack_web_bottom_talk).performClick();
        // The discussion button opens the talk screen with the same topic id.
        assertEquals(topic, next(page, SnackTalkDetailActivity.class).getIntent().getLongExtra("topic_info", 0));
    }

    private int likes(long topic, Accounts.User user) {
        try {
            JSONObject info = forum.topic(topic, user);
            // Gives the like count only when user has liked the topic, else -1; is_favor 1 with
            // favor_count 1 gives 1, while an unliked topic gives -1 whatever its count.
            return info.getInt("is_favor") == 1 ? info.getInt("favor_count") : -1;
        } catch (Exception e) {
            // Backend errors become assertion failures, which the wait's lambda can throw
            // unchecked.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aReplyIsPostedListedAndDeletedInTheDiscussion() throws Exception {
        Accounts.User me = HomeTry.login(backend, "13800000001");
        Accounts.User other = backend.accounts.create("13800000002", "secret1");
        long topic = forum.addTopic("beijing", "Beijing duck", editor);
        // The other user's post, replying to no post.
        long first = forum.post(other, topic, "Crispy skin!", 0).getLong("id");
        // Built directly with post_type 0, as the topic page's discussion button also passes a
        // topic id.
        SnackTalkDetailActivity talk = Robolectric.buildActivity(SnackTalkDetailActivity.class,
                new Intent().putExtra("topic_info", topic).putExtra("post_type", 0)).setup().get();
        ListView posts = ((CustomPullToRefreshListView) talk.findViewById(R.id.snack_talk_list)).getRefreshableView();
        // One post plus one extra row makes two.
        waitFor("the post", () -> posts.getAdapter().getCount() == 2);

        // A face from the face panel, then words.
        talk.findViewById(R.id.forum_input_sticker_btn).performClick();
        // The face panel fills its container only after the button; the wait covers its loading.
        waitFor("the faces", () -> face(talk.findViewById(R.id.fragmentContainer)) != null);
        View face = face(talk.findViewById(R.id.fragmentContainer));
        face.performClick();
        TextView input = (TextView) talk.findViewById(R.id.forum_input_edit);
        // A tapped face puts its tag text into the input.
        assertEquals(face.getTag(), input.getText().toString());
        send(talk, input.getText() + "Agreed");
        // Waits for both the backend and the list, so the later checks see my post in each.
        waitFor("my post", () -> forum.posts(topic).size() == 2 && posts.getAdapter().getCount() == 3);
        // posts lists newest first, so index 0 is the post just sent.
        JSONObject mine = forum.posts(topic).get(0);
        assertEquals(face.getTag() + "Agreed", mine.getString("content"));
        assertEquals(me.uid, mine.getJSONObject("author").getLong("uid"));
        shadowOf(posts).populateItems();
        assertTrue(texts(posts).toString().contains("Agreed"));

        // A tap on my own post offers to delete it.
        shadowOf(posts).performItemClick(posts.getHeaderViewsCount());
        // Picks the delete entry in the dialog my post's tap offers.
        HomeTry.click(HomeTry.dialog().getWindow().getDecorView(), talk.getString(R.string.snack_delete_reply));
        waitFor("the deletion", () -> forum.posts(topic).size() == 1 && posts.getAdapter().getCount() == 2);

        // A tap on someone else's post makes it what I answer.
        shadowOf(posts).populateItems();
        // After the deletion, the first post row is the other user's.
        shadowOf(posts).performItemClick(posts.getHeaderViewsCount());
        send(talk, "Thanks");
        waitFor("my reply", () -> forum.posts(topic).size() == 2);
        // The reply names the other user's post as the one it answers.
        assertEquals(first, forum.posts(topic).get(0).getLong("reply_to_id"));
    }

    // A face of the face panel: a view tagged with the face's text.
    private static View face(View view) {
        // Depth-first, first match; a tagged view with no click listener is passed over.
        if (view.getTag() instanceof String && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View face = face(((ViewGroup) view).getChildAt(i));
            if (face != null) {
                return face;
            }
        }
        return null;
    }

    private static void send(SnackTalkDetailActivity talk, String text) {
        ((TextView) talk.findViewById(R.id.forum_input_edit)).setText(text);
        talk.findViewById(R.id.snack_forum_reply_btn_send).performClick();
    }

    @Test
    public void aReplyToMyPostShowsAsNewThenAmongAllReplies() throws Exception {
        Accounts.User me = HomeTry.login(backend, "13800000001");
        Accounts.User other = backend.accounts.create("13800000002", "secret1");
        long topic = forum.addTopic("beijing", "Beijing duck", editor);
        long mine = forum.post(me, topic, "Where to buy it?", 0).getLong("id");
        // The other user answers my post, which makes one unread reply for me.
        forum.post(other, topic, "At the old market", mine);
        UserPrefs.putInt("choose_city", 0);
        ListView list = openForum(1);
        // The unread-replies header is one of the two extra rows of the topic list.
        SnackForumNotifyView unread = find(list, SnackForumNotifyView.class);
        waitFor("the unread replies", () -> unread.getVisibility() == View.VISIBLE);
        assertTrue(texts(unread).contains("1 new replies"));

        unread.performClick();
        SnackNotifyReplyActivity replies = next(activity, SnackNotifyReplyActivity.class);
        ListView rows = ((CustomPullToRefreshListView) replies.findViewById(R.id.snack_talk_list)).getRefreshableView();
        // Two rows: the one reply and the last row, which turns to all replies.
        waitFor("the new reply", () -> rows.getAdapter().getCount() == 2);
        shadowOf(rows).populateItems();
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("At the old market", "我: Where to buy it?")));
        // Seen now: pulling the forum down finds nothing new.
        HomeTry.pull(pullView(), false);
        // Pulling from the start reloads, and the header hides once nothing is unread.
        waitFor("no unread replies", () -> unread.getVisibility() == View.GONE);

        // The last row turns to all replies, which still hold this one.
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount() + 1);
        View progress = replies.findViewById(R.id.progressView);
        // The progress shows at once on the tap, before the reload ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // All replies still hold only this one, plus the last row.
        waitFor("all replies", () -> progress.getVisibility() == View.GONE && rows.getAdapter().getCount() == 2);
        shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
        Intent discussion = shadowOf(replies).getNextStartedActivity();
        assertEquals(topic, discussion.getLongExtra("topic_info", 0));
        // Opened from the replies, the discussion gets post_type 1, where the topic page passes 0.
        assertEquals(1, discussion.getIntExtra("post_type", 0));
    }

    @Test
    public void theMoreMenuOpensMyRepliesAndThePostPage() throws Exception {
        UserPrefs.putInt("choose_city", 0);
        openForum(0);
        activity.findViewById(R.id.snack_forum_more).performClick();
        // The menu is the latest popup window the application shows.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.message_list).performClick();
        // Tapping an entry also dismisses the menu.
        assertFalse(menu.isShowing());
        // My replies opened from the menu are not the new ones; true as the default makes a
        // missing extra fail.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("is_new", true));

        activity.findViewById(R.id.snack_forum_more).performClick();
        menu.getContentView().findViewById(R.id.message_post_topic).performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        // Posting a topic goes to the shared web view, titled with snack_post.
        assertEquals(WebViewActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(activity.getString(R.string.snack_post), post.getStringExtra("title"));
    }
}
