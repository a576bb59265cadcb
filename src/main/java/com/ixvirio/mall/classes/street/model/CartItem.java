/*
 * One cart line: a product, its SKU and a quantity, either read from JSON or built directly.
 * Selection is stored on the Product rather than here. The totals methods count the line only
 * while its product is selected, and CartValidItem adds these per-line values up for a seller
 * group.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(property = "Product", jsonKey = "product"),
        @JsonElement(property = "Sku", jsonKey = "sku"),
        @JsonElement(property = "Count", jsonKey = "count"),
        @JsonElement(property = "Id", jsonKey = "id"),
})
public class CartItem extends JsonBean {
    private int id;
    private int totailPrice = 0;
    // Defaults to 100. It is not in the JSON mapping, so only setCanAddCount changes it.
    private int canAddCount = 100;
    private Product product;
    private Sku sku;
    private int count;

    public CartItem(Sku sku, int count, Product product) {
        super();
        this.product = product;
        this.sku = sku;
        this.count = count;
    }

    public CartItem() {
        super();
    }

    public CartItem(JSONObject json) {
        super();
        try {
            fromJson(CartItem.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCanAddCount() {
        return canAddCount;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(JSONObject product) {
        this.product = new Product(product);
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(JSONObject json) {
        this.sku = new Sku(json);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // A line without a product never counts as selected, and setIsSeleced below ignores such
    // lines.
    public boolean isSeleced() {
        if (product == null) {
            return false;
        } else {
            return product.isSelected();
        }
    }

    public void setIsSeleced(boolean isSeleced) {
        if (product != null) {
            product.setSelected(isSeleced);
        }
    }

    // Recomputes the price on each call and stores it in the field. A positive rush id on the SKU
    // selects the rush price; otherwise the regular price is used. For example, count 3 at price
    // 250 gives 750. A line that is unselected or has no product gives 0. A selected line must
    // have a non-null sku here.
    public int getTotailPrice() {
        totailPrice = 0;
        if (product != null && product.isSelected())
            if (sku.getRushId() > 0)
                totailPrice = count * sku.getRushPrice();
            else
                totailPrice = count * sku.getPrice();
        return totailPrice;
    }

    // The quantity counted toward cart totals: count when selected, otherwise 0.
    public int getTotailCount() {
        if (product != null && product.isSelected()) {
            return count;
        } else {
            return 0;
        }
    }

    // Gives 1 for a selected line and 0 otherwise, so a sum over lines is the number of distinct
    // selected lines.
    public int getKindCount() {
        if (product != null && product.isSelected()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setCanAddCount(int canAddCount) {
        this.canAddCount = canAddCount;
    }
}
