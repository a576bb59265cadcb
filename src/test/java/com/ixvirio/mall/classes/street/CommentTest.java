/*
 * Tests a product's comment screens against a backend started for each test. A helper opens the
 * comment list from the product page and waits for its load. Each test then taps the title bar's
 * right text to reach the posting screen. A non-empty post is stored under the logged-in user and
 * shows in the list once the result returns to it; an empty post leaves the screen open and stores
 * nothing.
 */
package com.ixvirio.mall.classes.street;

import static com.ixvirio.mall.home.HomeTry.next;
import static com.ixvirio.mall.home.HomeTry.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.ixvirio.backend.Accounts;
import com.ixvirio.backend.Backend;
import com.ixvirio.mall.R;
import com.ixvirio.mall.home.HomeTry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's comments: the list from its page, posting one, and an empty one refused. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	private Backend backend;
	private Accounts.User user;

	@Before
	public void start() throws Exception {
		backend = HomeTry.startBackend();
		user = HomeTry.login(backend, "13800000005");
	}

	@After
	public void stop() {
		StreetTries.close(backend);
	}

	// The comment list opened from the product's page, once loaded.
	private StreetCommentsAvtivity openComments(long product) {
		StreetProductDetailActivity detail = StreetTries.openDetail(product);
		// Both conditions are polled because the comments entry is looked up afresh on each poll,
		// and tapping it before it exists would throw.
		waitFor("the product", () -> detail.product != null && detail.findViewById(R.id.product_comments_layout) != null);
		detail.findViewById(R.id.product_comments_layout).performClick();
		StreetCommentsAvtivity comments = next(detail, StreetCommentsAvtivity.class);
		// isLoading false means the list's load has finished.
		waitFor("the comments", () -> !comments.isLoading);
		return comments;
	}

	@Test
	public void aPostedCommentShowsInTheProductsList() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		StreetCommentsAvtivity comments = openComments(mango);
		HomeTry.click(comments.titleBar, comments.getString(R.string.street_title_right_text));
		StreetCommentProductActitvity post = StreetTries.awaitNext(comments, StreetCommentProductActitvity.class);
		((EditText) post.findViewById(R.id.street_input_content_edit)).setText("Sweet and soft");
		HomeTry.click(post.titleBar, post.getString(R.string.street_title_right_text));
		waitFor("the comment posted", post::isFinishing);
		assertEquals("Sweet and soft", backend.street.comments(mango).get(0).getString("content"));
		// The comment must be stored under the logged-in user's uid.
		assertEquals(user.uid, backend.street.comments(mango).get(0).getLong("uid"));

		StreetTries.returnResult(post, comments);
		ListView list = comments.listView.getRefreshableView();
		// Each poll repopulates the list, because rows loaded after the result returns get views
		// only once laid out.
		waitFor("the comment listed", () -> {
			StreetTries.populate(list);
			return HomeTry.texts(list).contains("Sweet and soft");
		});
	}

	@Test
	public void anEmptyCommentIsNotSent() throws Exception {
		long mango = backend.home.addSpecial("Dried mango", 1250);
		StreetCommentsAvtivity comments = openComments(mango);
		HomeTry.click(comments.titleBar, comments.getString(R.string.street_title_right_text));
		StreetCommentProductActitvity post = StreetTries.awaitNext(comments, StreetCommentProductActitvity.class);
		HomeTry.click(post.titleBar, post.getString(R.string.street_title_right_text));
		// idle runs pending work, so any send the tap started would have reached the backend
		// before the check.
		StreetTries.idle();
		assertTrue(!post.isFinishing() && backend.street.comments(mango).isEmpty());
	}
}
