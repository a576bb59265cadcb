/*
 * Holds one product's comments in a raw list and builds one StreetCommentLayout row per comment.
 * Each row is bound through a CommentBinder that gets this adapter as its callback. setComments
 * swaps in a whole list and addComments appends a page; both then refresh the list view. hasMore
 * starts true and changes only through setHasMore.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.classes.street.detail.CommentBinder;
import com.ixvirio.mall.classes.street.model.Comment;
import com.ixvirio.mall.classes.street.widget.StreetCommentLayout;

import java.util.ArrayList;

/**
 * Comment rows of one product. hasMore tells the list whether another page may be asked for.
 */
public class CommentAdapter extends BaseAdapter implements CommentBinder.CommentCallback {
    private Context context;
    private ArrayList comments = new ArrayList();
    private boolean hasMore = true;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is already a comment row; any other view is replaced
        // by a new layout.
        StreetCommentLayout row = convertView instanceof StreetCommentLayout
                ? (StreetCommentLayout) convertView : new StreetCommentLayout(context);
        // A fresh binder is built on every call, even for a reused row, so it always carries the
        // current position.
        CommentBinder binder = new CommentBinder(context, this, position, row, null);
        binder.setComment(getComment(position));
        binder.bind();
        return row;
    }

    public Comment getComment(int position) {
        return (Comment) comments.get(position);
    }

    public int getCommentCount() {
        return comments.size();
    }

    public void setComments(ArrayList list) {
        // The given list object itself is kept, so later addComments calls append into that same
        // list.
        comments = list;
        notifyDataSetChanged();
    }

    public void addComments(ArrayList list) {
        comments.addAll(list);
        notifyDataSetChanged();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
