/*
 * Diamond package offered for purchase and filled from a JSON object. The annotation pairs six
 * JSON keys with the fields of the same names. fromJson passes the class, the JSON and this
 * instance to the inherited JsonBean mapper, and getType comes unchanged from Goods.
 */
package com.ixvirio.mall.classes.pay;

import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(key = "id", field = "id"),
        @JsonElement(key = "count", field = "count"),
        @JsonElement(key = "price", field = "price"),
        @JsonElement(key = "product", field = "product"),
        @JsonElement(key = "saving",  field = "saving"),
        @JsonElement(key = "diamonds", field = "diamonds")
})

public class Diamond extends Goods {
	public int getDiamonds() {
		return diamonds;
	}

	public void setDiamonds(int diamonds) {
		this.diamonds = diamonds;
	}

	private String count;
    private int id, diamonds;
    private String price;
	private String product;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getSaving() {
		return saving;
	}

	// left has no entry in the JSON mapping, so it changes only through setLeft.
	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setSaving(String saving) {
		this.saving = saving;
	}

	private String saving;
    private int left;

	public Diamond() {
	}

	public void fromJson(JSONObject json) {
		// Any exception from the mapping is printed and swallowed, so callers get no sign of
		// failure and must check the fields themselves.
		try {
			this.fromJson(Diamond.class, json, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public int getType() {
		// Returns the Goods type field unchanged; nothing in this class sets it.
		return super.getType();
	}
}
