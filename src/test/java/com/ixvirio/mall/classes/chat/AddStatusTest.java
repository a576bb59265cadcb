/*
 * Signs in a user, types a label on the add-status screen and presses Done, then checks that the
 * screen finishes with RESULT_OK and that the server's stored labels include the new one.
 */
package com.ixvirio.mall.classes.chat;

import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetTries;
import com.ixvirio.mall.home.HomeTry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The add-status screen the chat's plus panel opens: a new label goes to the server with the others. */
@RunWith(RobolectricTestRunner.class)
public class AddStatusTest {
	private Backend backend;

	/**
	 * Each test gets its own backend, which StreetTries closes after the test.
	 */
	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void aNewLabelIsSentAndTheScreenEndsDone() throws Exception {
		Accounts.User user = HomeTry.login(backend, "13800000001");
		AddStatusActivity screen = StreetTries.start(AddStatusActivity.class, new Intent());
		((EditText) screen.findViewById(R.id.edittext_content)).setText("Cooking");
		HomeTry.click(screen.findViewById(R.id.topbar), screen.getString(R.string.done));
		// The screen finishing marks the end of sending, so the result and the stored labels are
		// checked only after it.
		waitFor("the labels sent", screen::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// status(user) returns JSON text; matching the quoted word finds "Cooking" as an element
		// of its status array.
		assertTrue(new JSONObject(backend.logins.status(user)).getJSONArray("status").toString().contains("\"Cooking\""));
	}
}
