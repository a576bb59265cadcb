/*
 * Parsed cart response: a cart count, an array of valid seller groups and a list of invalid items.
 * The two collections are built by the JSONArray setter overloads. getValidList gives callers the
 * valid groups as a list without null gaps.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
    @JsonElement(property = "cartCount", jsonKey = "cart_count"),
    @JsonElement(property = "validProducts", jsonKey = "valid_products"),
    @JsonElement(property = "invalidProducts", jsonKey = "invalid_products"),
})
public class CartResult extends JsonBean {
    private int cartCount;
    // Can contain null slots; see setValidProducts.
    private CartValidItem[] validProducts;
    private List invalidProducts;


    public CartResult() {
        super();
    }

    public CartResult(JSONObject json) {
        super();
        try {
            fromJson(CartResult.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public CartValidItem[] getValidProducts() {
        return validProducts;
    }

    // Copies the array into a new list and drops null slots, so [group, null, group] gives a list
    // of 2. It returns an empty list, never null, even when validProducts was never set.
    public List getValidList() {
        List items = new ArrayList();
        if (validProducts != null) {
            for (int i = 0; i < validProducts.length; i++) {
                if (validProducts[i] != null) {
                    items.add(validProducts[i]);
                }
            }
        }

        return items;
    }

    // A null or empty array leaves validProducts null. The array keeps the JSON length, so a
    // non-object entry leaves a null slot at its index.
    public void setValidProducts(JSONArray validProducts) {
        if (validProducts != null && validProducts.length() > 0) {
            this.validProducts = new CartValidItem[validProducts.length()];
            for (int i = 0; i < validProducts.length(); i++) {
                JSONObject obj = validProducts.optJSONObject(i);
                if (obj != null) {
                    this.validProducts[i] = new CartValidItem(obj);
                }
            }
        }
    }

    public List getInvalidProducts() {
        return invalidProducts;
    }

    // Unlike valid products, non-object entries are skipped rather than kept as null, and each
    // entry becomes a single CartItem, not a group. A null or empty array leaves the list null, so
    // getInvalidProducts may return null.
    public void setInvalidProducts(JSONArray invalidProducts) {
        if (invalidProducts != null && invalidProducts.length() > 0) {
            this.invalidProducts = new ArrayList();
            for (int i = 0; i < invalidProducts.length(); i++) {
                JSONObject obj = invalidProducts.optJSONObject(i);
                if (obj != null) {
                    this.invalidProducts.add(new CartItem(obj));
                }

            }
        }
    }
}
