package com.ixvirio.mall.classes.chat.input.faces;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws the face tags of a text as their images: "[name]" for the classic faces (drawable
 * face&lt;index&gt; by its place in facenametoindexarray) and "{code}" for emoji (drawable
 * emoji_&lt;code&gt;).
 */
public class EmojiParser {
	private static EmojiParser instance;
	private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]{1,10}\\]|\\{[0-9a-f_]{2,16}\\}");
	private final HashMap<String, Integer> faces = new HashMap<String, Integer>();

	private EmojiParser() {
		reload();
	}

	public static synchronized EmojiParser getInstance() {
		if (instance == null) {
			instance = new EmojiParser();
		}
		return instance;
	}

	/** Reads the face names again. */
	public synchronized void reload() {
		faces.clear();
		Resources res = Ixvirio.getContext().getResources();
		String[] names = res.getStringArray(R.array.facenametoindexarray);
		DecimalFormat df = new DecimalFormat("000");
		for (int i = 0; i < names.length; i++) {
			String drawable = names[i].startsWith("{") ? "emoji_" + names[i].substring(1, names[i].length() - 1) : "face" + df.format(i);
			int id = res.getIdentifier(drawable, "drawable", Ixvirio.getContext().getPackageName());
			if (id != 0) {
				faces.put(names[i], Integer.valueOf(id));
			}
		}
	}

	/** The image of a face tag, null when the tag is none. */
	public synchronized Integer getFaceResId(String tag) {
		Integer id = faces.get(tag);
		if (id == null && tag.startsWith("{")) {
			int emoji = Ixvirio.getContext().getResources().getIdentifier("emoji_" + tag.substring(1, tag.length() - 1), "drawable",
					Ixvirio.getContext().getPackageName());
			id = emoji != 0 ? Integer.valueOf(emoji) : null;
		}
		return id;
	}

	/** Sets spans over the tags of text, at the view's text size. */
	private void addFaces(TextView view, Spannable text) {
		Context context = view.getContext();
		int size = (int) view.getTextSize();
		Matcher matcher = TAG.matcher(text);
		while (matcher.find()) {
			Integer id = getFaceResId(matcher.group());
			if (id != null) {
				text.setSpan(new FaceImageSpan(context, id.intValue(), size, view.getLineHeight()), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	public void parseFaces(TextView view) {
		SpannableString text = new SpannableString(view.getText());
		addFaces(view, text);
		view.setText(text);
	}

	public void parseEmoji(TextView view) {
		parseFaces(view);
	}

	public void parse(TextView view) {
		parseFaces(view);
	}

	public void replaceEmoji(TextView view) {
		parseFaces(view);
	}

	/** Pasted tags show as faces, in place. */
	public void handlePaste(EditText edit) {
		addFaces(edit, edit.getText());
	}
}
