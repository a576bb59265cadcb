package com.ixvirio.mall.utils.emoji.emojicon;

import android.content.Context;
import android.text.Spannable;

import java.util.HashMap;

/**
 * Emoji characters and their drawables, emoji_&lt;code point in hex&gt; (a keycap adds "_20e3").
 */
public class EmojiconHelper {
	private static final HashMap<String, Integer> ids = new HashMap<String, Integer>();

	/** The emoji name of the character at index; length gets how many chars it takes. */
	private static String name(CharSequence text, int index, int[] length) {
		int codePoint = Character.codePointAt(text, index);
		length[0] = Character.charCount(codePoint);
		String name = Integer.toHexString(codePoint);
		if (index + length[0] < text.length() && text.charAt(index + length[0]) == 0x20e3) {
			length[0]++;
			return name + "_20e3";
		}
		return codePoint < 0xa9 ? null : name;
	}

	/** The drawable of an emoji name, 0 when none. */
	private static int id(Context context, String name) {
		if (name == null) {
			return 0;
		}
		synchronized (ids) {
			Integer id = ids.get(name);
			if (id == null) {
				id = Integer.valueOf(context.getResources().getIdentifier("emoji_" + name, "drawable", context.getPackageName()));
				ids.put(name, id);
			}
			return id.intValue();
		}
	}

	/** Emoji from start on become images of size pixels. */
	public static void addEmojis(Context context, Spannable text, int size, int start) {
		int[] length = new int[1];
		for (int i = Math.max(0, Math.min(start, text.length())); i < text.length(); i += length[0]) {
			int id = id(context, name(text, i, length));
			if (id != 0) {
				text.setSpan(new EmojiconDrawableSpan(context, id, size), i, i + length[0], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	/** The text with each emoji as its tag "{name}", as face tags are sent. */
	public static String convert(Context context, String text) {
		StringBuilder builder = new StringBuilder();
		int[] length = new int[1];
		for (int i = 0; i < text.length(); i += length[0]) {
			String name = name(text, i, length);
			if (id(context, name) != 0) {
				builder.append('{').append(name).append('}');
			} else {
				builder.append(text, i, i + length[0]);
			}
		}
		return builder.toString();
	}
}
