package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ixvirio.mall.R;

import java.math.BigDecimal;

/**
 * Price and title text of the shop: prices in hundredths shown in the currency unit, and product
 * titles with a rush tag in front.
 */
public class ProductTitleUtils {

	/** 1999 gives "19.99", 1990 "19.9" and 1900 "19". */
	public static String formatPrice(int price) {
		return new BigDecimal(price).movePointLeft(2).stripTrailingZeros().toPlainString();
	}

	/** The title after a red rush tag, e.g. " Rush  Socks". */
	public static CharSequence buildRushTitle(Context context, String title) {
		String tag = " " + context.getString(R.string.street_rush_tag) + " ";
		SpannableString text = new SpannableString(tag + " " + title);
		text.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.snack_red)), 0, tag.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.snack_white)), 0, tag.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static CharSequence getRushTitle(Context context, String title) {
		return buildRushTitle(context, title);
	}

	public static CharSequence getNormalTitle(Context context, String title) {
		return title;
	}

	/** Shows text with the characters from start to end in color. */
	public static void setColorSpan(TextView view, String text, int start, int end, int color) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(span);
	}
}
