/*
 * Holds the text, colour, button text and progress percentage for a rush product, filled from JSON
 * with the keys in the annotation, where the button key maps to the state text. The JSONObject
 * constructor prints and swallows any parse error, leaving unfilled strings null and the
 * percentage 0.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 描述信息
 * 
 * 
 */
@JsonParser(elements = {
		@JsonElement(field = "color", key = "color"),
		@JsonElement(field = "text", key = "text"),
		@JsonElement(field = "stateText", key = "button"),
		@JsonElement(field = "percent", key = "percent"), })
public class RushProductDesc extends JsonBean {
	/** 颜色 */
	private String mColor;

	/** 描述 */
	private String mText;

	/** 按钮描述 */
	private String mStateText;

	/** 进度百分比 */
	private double mPercent;

	public RushProductDesc(JSONObject soldProductJson) {
		try {
			fromJson(RushProductDesc.class, soldProductJson, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public RushProductDesc() {
	}

	// ====getter and setter====--
	public String getStateText() {
		return mStateText;
	}

	public void setStateText(String stateText) {
		this.mStateText = stateText;
	}

	/** 获取颜色值 */
	public String getColor() {
		return mColor;
	}

	/** 设置颜色值 */
	public void setColor(String color) {
		this.mColor = color;
	}

	/** 获取描述信息 */
	public String getText() {
		return mText;
	}

	/** 设置描述信息 */
	public void setText(String text) {
		this.mText = text;
	}

	/** 获取百分比 */
	public double getPercent() {
		return mPercent;
	}

	/** 设置百分比 */
	public void setPercent(double percent) {
		this.mPercent = percent;
	}
}
