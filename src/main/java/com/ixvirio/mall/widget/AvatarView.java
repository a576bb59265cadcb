package com.ixvirio.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * Round avatar: the picture is clipped to a circle and the avatarCover drawable (a ring or frame) is
 * drawn over it.
 */
public class AvatarView extends ImageView {

	private final Path clip = new Path();
	private Drawable cover;

	public AvatarView(Context context) {
		super(context);
	}

	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarAttrAttrs);
		cover = a.getDrawable(R.styleable.AvatarAttr_avatarCover);
		a.recycle();
	}

	/**
	 * Loads the avatar picture from the URL into this view.
	 */
	public void setUrl(String url) {
		ImageLoader.displayImage(this, url);
	}

	public void setAvatarUrl(String url) {
		setUrl(url);
	}

	public void load(String url) {
		setUrl(url);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		clip.addCircle(getWidth() / 2F, getHeight() / 2F, Math.min(getWidth(), getHeight()) / 2F, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (cover != null) {
			cover.setBounds(0, 0, getWidth(), getHeight());
			cover.draw(canvas);
		}
	}
}
