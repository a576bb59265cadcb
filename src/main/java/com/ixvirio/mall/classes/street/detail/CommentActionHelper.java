package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetCommentProductActitvity;
import com.ixvirio.mall.classes.street.model.Comment;

/**
 * Opens the report screen for another user's comment. The result comes back to the comment list
 * under request code 100, which shows the report hint.
 */
public class CommentActionHelper {

    public static void handle(Context context, Comment comment) {
        Intent intent = new Intent(context, StreetCommentProductActitvity.class);
        intent.putExtra("street_comment_id_key", comment.getId());
        ((Activity) context).startActivityForResult(intent, 100);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
