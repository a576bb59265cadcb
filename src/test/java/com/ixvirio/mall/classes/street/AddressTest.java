/*
 * Walks the address book opened from the me tab and the add-or-edit form, against a simulated
 * backend with one logged-in user. The edit test places an order so the book has one address,
 * edits that address through the form, and checks that the backend keeps a single changed entry.
 * It then hands the form's result back so the book reloads. The other test starts the form alone
 * and submits it with only a name and a phone.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.backend.Street;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.home.HomeTry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address book from the me tab: editing an address, and a form left incomplete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000006");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	@Test
	public void editingAnAddressChangesItInPlace() throws Exception {
		// The order gives the user the single address the book waits for.
		StreetTries.order(backend, user, "Dried mango", Street.RECEIVED);
		HomeActivity home = HomeTry.openHome();
		HomeTry.tab(home, R.string.tab_user);
		HomeTry.shown(home).getView().findViewById(R.id.layout_address).performClick();
		StreetAddressManagerActivity book = next(home, StreetAddressManagerActivity.class);
		ListView list = book.listView.getRefreshableView();
		waitFor("the address", () -> list.getAdapter().getCount() == 1);
		// populate runs before the texts are read, here and on each poll below, so the list rows
		// hold their data.
		StreetTries.populate(list);
		assertTrue(HomeTry.texts(list).toString().contains("Li Lei"));

		// Clicks the first row to edit it.
		list.performItemClick(list.getChildAt(0), 0, 0);
		StreetAddOrEditAddressActivity edit = next(book, StreetAddOrEditAddressActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.street_address_name_edit);
		assertEquals("Li Lei", name.getText().toString());
		name.setText("Han Meimei");
		edit.findViewById(R.id.street_address_submit_btn).performClick();
		waitFor("the saved address", edit::isFinishing);
		JSONObject saved = backend.street.addresses(user).get(0);
		// There is still one address after saving, so the edit changed the existing entry instead
		// of adding a new one.
		assertEquals(1, backend.street.addresses(user).size());
		assertEquals("Han Meimei", saved.getString("receiver"));
		// The street line was not edited and keeps its old value.
		assertEquals("1 Garden Road", saved.getString("address"));

		// Delivers the form's result to the book, which then reloads its list.
		StreetTries.returnResult(edit, book);
		waitFor("the book reloaded", () -> {
			StreetTries.populate(list);
			return HomeTry.texts(list).toString().contains("Han Meimei");
		});
	}

	@Test
	public void anIncompleteAddressIsNotSent() throws Exception {
		StreetAddOrEditAddressActivity edit = StreetTries.start(StreetAddOrEditAddressActivity.class, new Intent());
		((EditText) edit.findViewById(R.id.street_address_name_edit)).setText("Li Lei");
		((EditText) edit.findViewById(R.id.street_address_phone_edit)).setText("13800000006");
		edit.findViewById(R.id.street_address_submit_btn).performClick();
		StreetTries.idle();
		// The form stays open and the backend has no address, so submitting did nothing without
		// the remaining fields.
		assertTrue(!edit.isFinishing() && backend.street.addresses(user).isEmpty());
	}
}
