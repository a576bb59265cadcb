/*
 * Lists a product's comments with pull-down refresh and paging when the last row becomes visible,
 * and opens the comment screen for that product. Fetches go through ApiRequest with callbacks that
 * hold this activity, and results come back through onCommentsLoaded or onLoadFailed. isRefreshing
 * decides whether a page replaces or extends the adapter's comments, and while isLoading is set,
 * refresh and paging return early. A page shorter than 20 marks the end of the list.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.adapter.CommentAdapter;
import com.ixvirio.mall.classes.street.model.Comment;
import com.ixvirio.mall.net.ApiRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class StreetCommentsAvtivity extends StreetBaseActivity{
	private CommentAdapter adapter;
	PullToRefreshListView listView;
	private int productId = 0;
	boolean isLoading = false;
	boolean isRefreshing = false;
	
	@Override
	public int getLayoutId() {
		return R.layout.street_comments_avtivity;
	}
	
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new CommentsBackClickListener(this));
		titleBar.setExtraViewVisibility(android.view.View.GONE);
		titleBar.setRightClickListener(new CommentsLoginClickListener(this));
	}
	
	final void openCommentProduct() {
		Intent intent = new Intent();
		intent.putExtra("product_id", productId);
		intent.setClass(this, StreetCommentProductActitvity.class);
		// Request code 1 lets onActivityResult tell a finished comment from other results.
		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	public void onBack() {
		// RESULT_OK is set before leaving, so the caller gets it whenever the user backs out.
		setResult(-1);
		super.onBack();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			productId = intent.getIntExtra("product_id", 0);
		}
		initListView();
		bindListeners();
		startRefresh();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK counts: request 1, the comment screen, shows a success hint and reloads
		// from the start, while request 100 only shows the report-success hint.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				HintDialog.showHint(this, R.string.mall_comment_success, 1500L);
				startRefresh();
			} else if (requestCode == 100) {
				HintDialog.showHint(this, R.string.mall_report_success, 1500L);
			}
		}
	}
	
	private void initListView() {
		listView = (PullToRefreshListView) findViewById(R.id.street_comments_list);
		adapter = new CommentAdapter(this);
		listView.setAdapter(adapter);
		ListView lv = listView.getRefreshableView();
		lv.setDivider(this.getResources().getDrawable(R.drawable.space_divider));
		lv.setDividerHeight(1);
	}
	
	private void bindListeners() {
		listView.setOnRefreshListener(new CommentsRefreshListener(this));
		listView.setOnLastItemVisibleListener(new CommentsLoadMoreListener(this));
	}
	
	final void startRefresh() {
		if (isLoading)
			return;
		isRefreshing = true;
		// hasMore is reset so paging works again after a refresh that follows the end of the list.
		adapter.setHasMore(true);
		loadComments();
	}
	
	final void loadMoreIfNeeded() {
		if (isLoading)
			return;
		// Paging stops once a short page has cleared hasMore, until the next refresh or failure
		// sets it again.
		if (adapter.hasMore())
			loadComments();
	}
	
	void onLoadFailed(int responseCode) {
		// On failure both flags are cleared and hasMore is set again, so reaching the last row can
		// retry.
		if (isRefreshing)
			isRefreshing = false;
		listView.onRefreshComplete();
		isLoading = false;
		adapter.setHasMore(true);
	}
	
	private void updateHasMore(int size) {
		// Pages hold up to 20 comments, so a page of fewer, e.g. 12, is taken as the last one.
		if (size < 20)
			adapter.setHasMore(false);
	}
	
	final void loadInitial() {
		ApiRequest request = new ApiRequest(new CommentsLoadCallback(this, this));
		request.getCommentInfo(productId);
	}
	
	private void loadComments() {
		if (isLoading)
			return;
		ApiRequest request = new ApiRequest(new CommentsEventCallback(this, this));
		if (isRefreshing || adapter.getCommentCount() == 0) {
			// A refresh, or paging with nothing loaded yet, starts from the beginning, with 0 as
			// both the anchor and the offset.
			request.getComments(productId, 0, 0);
		} else {
			// Paging anchors on the last comment's id and the current count.
			int index = adapter.getCommentCount() - 1;
			Comment comment = adapter.getComment(index);
			request.getComments(productId, comment.getId(), adapter.getCommentCount());
		}
	}
	
	void onCommentsLoaded(JSONArray ja) {
		ArrayList comments = Comment.getCommentList(ja);
		updateHasMore(comments.size());
		// A refresh replaces the list, while a page is appended after the existing comments.
		if (isRefreshing) {
			adapter.setComments(comments);
		} else {
			adapter.addComments(comments);
		}
		isRefreshing = false;
		isLoading = false;
	}
}
