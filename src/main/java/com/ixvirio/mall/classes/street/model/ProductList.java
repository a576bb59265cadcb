/*
 * Holds an array of products together with a flag for whether to show them as a list. It is filled
 * from JSON by the inherited fromJson using the show_list and products keys, or built directly
 * from values.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser({
        @JsonElement(field = "ShowList", key = "show_list"),
        @JsonElement(field = "Products", key = "products")
})
public class ProductList extends JsonBean {
    private boolean show_list;
    private Product[] products;

    public ProductList() {
    }

    public ProductList(JSONObject json) {
        try {
            fromJson(ProductList.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProductList(Boolean showList, Product[] products) {
        this.show_list = showList;
        this.products = products;
    }

    public Boolean getShowList() {
        return show_list;
    }

    // The Boolean argument is unboxed into a primitive field, so passing null throws
    // NullPointerException; the same holds for the two-argument constructor.
    public void setShowList(Boolean showList) {
        this.show_list = showList;
    }

    public Product[] getProducts() {
        return products;
    }

    public void setProducts(Product[] products) {
        this.products = products;
    }
}
