/*
 * Common base for purchasable items. It extends JsonBean with a kind code, diamond and coin totals
 * and an index, all plain ints with getters and setters.
 */
package com.ixvirio.mall.classes.pay;

import com.ixvirio.mall.annotation.json.JsonBean;

public class Goods extends JsonBean {
	public static final int TYPE_DIAMOND = 1;
	public static final int TYPE_COIN = 2;
	public static final int TYPE_TOP = 3;

	/**
	 * Defaults to 0, which matches none of the TYPE_ constants until setType is called.
	 */
	private int type;
	private int totalDiamond;
	private int totalCoin;
	private int index;
	public int getIndex() {
		return index;
	}

	public void setIndex(int anIndex) {
		index = anIndex;
	}

	public int getTotalDiamond() {
		return totalDiamond;
	}

	public void setTotalDiamond(int anTotalDiamond) {
		totalDiamond = anTotalDiamond;
	}

	public int getTotalCoin() {
		return totalCoin;
	}

	public void setTotalCoin(int anTotalCoin) {
		totalCoin = anTotalCoin;
	}

	// one of TYPE_DIAMOND, TYPE_COIN, TYPE_TOP
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
