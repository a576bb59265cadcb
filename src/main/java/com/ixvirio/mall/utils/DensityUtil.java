package com.ixvirio.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Screen size and dp/sp to px conversions from the display's DisplayMetrics, and the soft
 * keyboard. Until init hands over the app's own metrics the system's are used, so classes that
 * convert sizes while loading get real values too.
 */
public class DensityUtil {

    private static DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Rounded to the nearest pixel: 10 dp at density 1.5 gives 15.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(float px) {
        return (int) (px / metrics.density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return pxToDp(px);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics.widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics.heightPixels;
    }

    /**
     * The height given to the panels that take the soft keyboard's place.
     */
    public static int getKeyboardHeight() {
        return dpToPx(230);
    }

    public static int getTextWidth(TextView view, String text) {
        return (int) Math.ceil(view.getPaint().measureText(text));
    }

    /**
     * The line height of text sized size dp.
     */
    public static int getTextHeight(Context context, int size) {
        Paint paint = new Paint();
        paint.setTextSize(dpToPx(size));
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /**
     * The keyboard is asked for a moment later, once the view has taken focus.
     */
    public static void showSoftInput(Activity activity, View view) {
        view.requestFocus();
        view.postDelayed(new ShowKeyboardRunnable(activity, view), 200);
    }
}
