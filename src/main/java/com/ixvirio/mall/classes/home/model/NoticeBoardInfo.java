/*
 * Holds notice-board text with its font and background colours, read from JSON. The colours arrive
 * as hex text without a leading "#" and are turned into Android colour ints by the setters. The
 * fields are public as well as exposed through getters.
 */
package com.ixvirio.mall.classes.home.model;

import android.graphics.Color;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "NoticeBoard", key = "notice_board"),
        @JsonElement(field = "FontColor", key = "font_color"),
        @JsonElement(field = "BackgroundColor", key = "background_color"),
})
public class NoticeBoardInfo extends JsonBean {
    public String noticeBoard;
    public int fontColor;
    public int backgroundColor;


    public NoticeBoardInfo() {

    }

    // Errors from parsing, including a bad colour string, are printed and swallowed, so the
    // affected colour stays 0.
    public NoticeBoardInfo(JSONObject object) {
        try {
            fromJson(NoticeBoardInfo.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getNoticeBoard() {
        return noticeBoard;
    }

    public void setNoticeBoard(String noticeBoard) {
        this.noticeBoard = noticeBoard;
    }

    public int getFontColor() {
        return fontColor;
    }

    // The "#" is prepended here, so "FF0000" becomes "#FF0000" and parses to opaque red,
    // 0xFFFF0000. Text that already carries a "#" becomes "##FF0000", and Color.parseColor throws
    // IllegalArgumentException for it.
    public void setFontColor(String fontColor) {
        this.fontColor = Color.parseColor("#" + fontColor);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    // Uses the same "#" prefix rule and the same parse failure as setFontColor.
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = Color.parseColor("#" + backgroundColor);
    }
}
