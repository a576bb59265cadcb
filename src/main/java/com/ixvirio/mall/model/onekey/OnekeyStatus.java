/*
 * Describes one quick status: a code, a label, a time and an order. Codes "025" and "010" show
 * fixed localized text instead of the label. Every other code, including the default "030" used
 * for user-added statuses, shows the label.
 */
package com.ixvirio.mall.model.onekey;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

public class OnekeyStatus {
	private String code = "030";
	private long time;
	private int order;
	private String label;

	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setTime(long time) {
		this.time = time;
	}
	public int getOrder() {
		return order;
	}
	public void setOrder(int order) {
		this.order = order;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	
	public String getDisplayText() {
		if (code.equals("025")) {
			return ToastUtil.getString(R.string.chat_status_want_love);
		}
		if (code.equals("010")) {
			return ToastUtil.getString(R.string.chat_status_lababa);
		}
		
		return label;
	}
	/**
	 * Returns the raw label, not getDisplayText, so codes 025 and 010 print their label here.
	 */
	@Override
	public String toString() {
		return label;
	}

}
