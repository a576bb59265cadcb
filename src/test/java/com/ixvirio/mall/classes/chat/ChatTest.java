/*
 * Drives ChatActivity against the test backend with the message service and the socket running.
 * Typed text and faces are sent, the other side's echoed answers are shown, and every message is
 * kept both on the phone and on the server. Each test builds a chat of two sent messages and two
 * answers, then checks reading back after a restart, messages that arrive while the chat is closed
 * or offline, copying and deleting through the menu, and deleting from the day's history.
 */
package com.ixvirio.mall.classes.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.history.ChatHisEditActivity;
import com.ixvirio.mall.classes.chat.history.ChatHistoryActivity;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.classes.login.Tries;
import com.ixvirio.mall.classes.support.message.MessageCache;
import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.home.HomeTry;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.service.MessageService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/**
 * The chat with the other half: ChatActivity, started by its intent once signed in, sends what is
 * typed to the other half over the socket, shows the answers and keeps them; its menu copies and
 * deletes; its empty-chat tip opens the day's history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String PHONE = "13800000077";
    private Tries tries;
    private ServiceController<MessageService> service;
    private long uid;

    /**
     * Nulls the static instance in MessageCache and clears ChatMessageManager before signing in,
     * so nothing cached by an earlier test carries over; then waits for the socket before any chat
     * starts.
     */
    @Before
    public void setUp() throws Exception {
        tries = new Tries();
        uid = tries.backend.accounts.create(PHONE, "secret1").uid;
        Field cache = MessageCache.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        ChatMessageManager.clearInstance();
        tries.signIn(PHONE);
        service = Robolectric.buildService(MessageService.class).create();
        Tries.waitFor("socket connected", () -> SocketManager.getInstance().getConnectState() == 2);
    }

    /**
     * Stops the service and the socket before clearing the manager and closing tries.
     */
    @After
    public void tearDown() {
        service.destroy();
        SocketManager.destroy();
        ChatMessageManager.clearInstance();
        tries.close();
    }

    /**
     * Reads the server's messages between uid and -1_000_000 - uid, the same pair otherHalfSays
     * writes to; the assertions show the first message sent comes first.
     */
    private List<JSONObject> talk() {
        return tries.backend.chat.conversation(uid, -1_000_000 - uid);
    }

    private static ListView list(ChatActivity chat) {
        return chat.findViewById(R.id.chatListView);
    }

    /** The texts the list shows, the header row left out. */
    private static List<String> shown(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        // Starts at 1 because position 0 is the header row that holds the empty-chat tip.
        for (int i = 1; i < list(chat).getAdapter().getCount(); i++) {
            texts.add(((ChatMessage) list(chat).getAdapter().getItem(i)).getContent());
        }
        return texts;
    }

    private static void send(ChatActivity chat, String text) {
        Tries.type(chat, R.id.forum_input_edit, text);
        Tries.click(chat, R.id.snack_forum_reply_btn_send);
    }

    /** Sends "Hello" and then a face with "Miss you", and waits for the two answers. */
    private ChatActivity chatWithAnswers() {
        // The second message is "Miss you" with the first face from the sticker panel, which the
        // assertions show as "[smile]Miss you"; four rows means both answers have arrived.
        ChatActivity chat = tries.start(ChatActivity.class, new Intent());
        // as a user does, once the server's history (none yet) has been read
        Tries.waitFor("the tip", () -> row(chat, 0).findViewById(R.id.emptyTextView) != null);
        send(chat, "Hello");
        Tries.type(chat, R.id.forum_input_edit, "Miss you");
        Tries.click(chat, R.id.forum_input_sticker_btn);
        Button face = firstFace(chat.findViewById(R.id.fragmentContainer));
        face.performClick();
        Tries.click(chat, R.id.snack_forum_reply_btn_send);
        Tries.waitFor("two answers", () -> shown(chat).size() == 4);
        return chat;
    }

    /**
     * Searches depth-first and returns the first Button whose tag is a String, or null if the tree
     * has none.
     */
    private static Button firstFace(View view) {
        if (view instanceof Button && view.getTag() instanceof String) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button face = firstFace(((ViewGroup) view).getChildAt(i));
            if (face != null) {
                return face;
            }
        }
        return null;
    }

    @Test
    public void textsToTheOtherHalfAreAnsweredAndKept() throws Exception {
        ChatActivity chat = chatWithAnswers();
        List<String> texts = shown(chat);
        assertEquals("Hello", texts.get(0));
        assertEquals("Received: Hello", texts.get(1));
        assertEquals("[smile]Miss you", texts.get(2));
        // Each answer repeats the sent text after "Received: ", with the face marker included.
        assertEquals("Received: " + texts.get(2), texts.get(3));
        assertEquals(uid, talk().get(0).getLong("from"));
        assertEquals("Hello", talk().get(0).getString("data"));

        // Blank input is not sent: after idling, the server still holds only the four messages.
        send(chat, "   ");
        Tries.idle();
        assertEquals(4, talk().size());

        // the app starts again: the chat is read back from the phone
        ChatMessageManager.clearInstance();
        // Clearing the manager leaves only the phone's stored copy, which must match the earlier
        // list exactly.
        ChatActivity again = tries.start(ChatActivity.class, new Intent());
        Tries.waitFor("the stored chat", () -> shown(again).equals(texts));
        // the top bar names the screen, and its back closes it
        View topBar = again.findViewById(R.id.topbar);
        assertTrue(HomeTry.texts(topBar).contains(again.getString(R.string.chat_title)));
        topBar.findViewById(1).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * getView with a null convertView builds a fresh row from the adapter's current data on every
     * call.
     */
    private static View row(ChatActivity chat, int position) {
        return list(chat).getAdapter().getView(position, null, list(chat));
    }

    @Test
    public void aMessageIsCopiedAndDeleted() throws Exception {
        ChatActivity chat = chatWithAnswers();
        ((MessageItemView) row(chat, 2)).getBodyLayout().performLongClick();
        // Row 2 is the second message after the header, "Received: Hello", so Copy puts exactly
        // that text on the clipboard.
        HomeTry.click(HomeTry.dialog().getWindow().getDecorView(), chat.getString(R.string.copy));
        ClipboardManager clipboard = chat.getSystemService(ClipboardManager.class);
        assertEquals("Received: Hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the phone's database writes a step behind while the list draws its top
        CountDownLatch busy = new CountDownLatch(1);
        // Occupies BaseDatabaseHelper's static writer executor with a task that waits on the
        // latch, so the delete's write stays pending while the header row is drawn.
        Field writer = BaseDatabaseHelper.class.getDeclaredField("writer");
        writer.setAccessible(true);
        ((ExecutorService) writer.get(null)).execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Row 2 is deleted before row 1 so that the first deletion does not move Hello from
        // position 1.
        for (int row : new int[] {2, 1}) {
            ((MessageItemView) row(chat, row)).getBodyLayout().performLongClick();
            HomeTry.click(HomeTry.dialog().getWindow().getDecorView(), chat.getString(R.string.delete));
            Tries.clickDialog(R.id.ConfirmDialogButtonOk);
            // The header row is drawn while the write is held; the wait ends once the manager
            // reports no local history, and only then is the writer let go.
            row(chat, 0);
            Tries.waitFor("the rows read", () -> !ChatMessageManager.getInstance().hasLocalHistory());
            // The latch opens on the first pass; counting down again on the second pass has no
            // effect.
            busy.countDown();
        }
        // The server drops both deleted messages and keeps the face message and its answer.
        Tries.waitFor("the stand-in's deletes", () -> talk().size() == 2);
        assertEquals("[smile]Miss you", talk().get(0).optString("data"));
        Tries.waitFor("the tip", () -> row(chat, 0).findViewById(R.id.emptyTextView) != null);
        assertEquals(talk().stream().map(message -> message.optString("data")).collect(Collectors.toList()), shown(chat));
    }

    private void otherHalfSays(String... texts) throws Exception {
        for (String text : texts) {
            // Each text is posted by the other side of the same pair that talk() reads.
            tries.backend.chat.shopSays(uid, -1_000_000 - uid, text);
        }
    }

    @Test
    public void theOtherHalfsMessagesWhileTheChatIsClosedFollowTheOlderOnes() throws Exception {
        List<String> expected = shown(chatWithAnswers());
        // With the chat closed, both messages still reach the manager, making six, and a reopened
        // chat shows them after the older four.
        tries.closeTop();
        otherHalfSays("Are you there?", "Call me");
        Tries.waitFor("both kept", () -> ChatMessageManager.getInstance().getMessages().size() == 6);
        expected.addAll(Arrays.asList("Are you there?", "Call me"));
        assertEquals(expected, shown(tries.start(ChatActivity.class, new Intent())));

        // with the socket down, the server keeps what comes; after a restart its history puts it last
        tries.closeTop();
        SocketManager.destroy();
        // Once the backend sees uid offline, new messages can come back only through the server's
        // history.
        Tries.waitFor("the socket closed", () -> !tries.backend.chat.online(uid));
        otherHalfSays("Good night", "Sleep well");
        ChatMessageManager.clearInstance();
        // A cleared manager and a fresh screen must put the offline messages after all six earlier
        // ones.
        ChatActivity again = tries.start(ChatActivity.class, new Intent());
        expected.addAll(Arrays.asList("Good night", "Sleep well"));
        Tries.waitFor("the server's history", () -> shown(again).equals(expected));
        Tries.waitFor("the tip", () -> row(again, 0).findViewById(R.id.emptyTextView) != null);
        TextView tip = row(again, 0).findViewById(R.id.emptyTextView);
        assertTrue(tip.getText().toString().startsWith("Your chat begins here."));
    }

    @Test
    public void theTipOpensTheDaysHistoryWhereMessagesAreDeleted() throws Exception {
        ChatActivity chat = chatWithAnswers();
        row(chat, 0).findViewById(R.id.emptyTextView).performClick();
        ChatHistoryActivity history = tries.follow(ChatHistoryActivity.class);
        Tries.click(history, R.id.history_review_Btn);
        // Review starts the next screen for a result, and the wait ends once that screen has been
        // requested.
        Tries.waitFor("the day's history", () -> Shadows.shadowOf(history).peekNextStartedActivityForResult() != null);
        ChatHisEditActivity day = tries.follow(ChatHisEditActivity.class);
        ListView rows = day.findViewById(R.id.historyList);
        // This list has no header row: it holds the four messages, with "Received: Hello" at
        // position 1.
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("Received: Hello", ((ChatMessage) rows.getAdapter().getItem(1)).getContent());

        Tries.click(day, R.id.historyEditBtn);
        rows.getAdapter().getView(0, null, rows).performClick();
        rows.getAdapter().getView(1, null, rows).performClick();
        // In edit mode, clicking rows 0 and 1 selects Hello and its answer; deleting them leaves
        // two rows here and two messages on the server.
        Tries.click(day, R.id.historyDeleteBtn);
        Tries.waitFor("two deleted", () -> rows.getAdapter().getCount() == 2);
        assertEquals(2, talk().size());
        assertEquals("[smile]Miss you", talk().get(0).optString("data"));
    }
}
