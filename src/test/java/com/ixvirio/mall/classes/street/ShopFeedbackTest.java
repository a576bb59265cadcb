/*
 * Drives StreetFeedbackActivity against the test backend. A reply stored by the shop must show in
 * the list. Then a typed text and a picked 300 by 200 photo must reach that user's shop feedback,
 * in that order, while the settings feedback stays empty. Each run starts the backend and logs in
 * first, and ends every screen opened through StreetTries together with the backend.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.home.HomeTry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's feedback chat, which nothing in the app opens: the shop's replies, and a text and a photo sent. */
@RunWith(RobolectricTestRunner.class)
public class ShopFeedbackTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000009");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void theShopsReplyIsListedAndATextAndAPhotoGoToTheShopsThread() throws Exception {
		// The reply is stored before the screen opens, so its first load must already carry it.
		backend.street.replyFeedback(user, "How can we help?");
		StreetFeedbackActivity feedback = StreetTries.start(StreetFeedbackActivity.class, new Intent());
		waitFor("the shop's reply", () -> HomeTry.texts(feedback).contains("How can we help?"));

		((EditText) feedback.findViewById(R.id.street_feedback_input)).setText("Where is my parcel?");
		feedback.findViewById(R.id.street_feedback_send_btn).performClick();
		waitFor("the text sent", () -> backend.street.feedbackOf(user).size() == 1);
		feedback.findViewById(R.id.street_feedback_photo_btn).performClick();
		// Lets the photo button's picker sheet show, since pickPhotos clicks in the latest dialog.
		StreetTries.idle();
		StreetTries.pickPhotos(feedback, 300, 200);
		// Two, because the text sent just before is already the first entry.
		waitFor("the photo sent", () -> backend.street.feedbackOf(user).size() == 2);

		assertEquals("Where is my parcel?", backend.street.feedbackOf(user).get(0).getString("content"));
		JSONObject photo = new JSONObject(backend.street.feedbackOf(user).get(1).getString("content"));
		assertEquals("image", backend.street.feedbackOf(user).get(1).getString("type"));
		assertEquals(300, photo.getInt("width"));
		assertEquals(200, photo.getInt("height"));
		// Text and photo go only to the shop's thread, none to the settings feedback.
		assertEquals(0, backend.settings.feedbackOf(user).size());
	}
}
