/*
 * Holds a path string paired with an SKU key for spec selection. It can be filled in three ways:
 * directly, from a JSONObject through the inherited fromJson using the path and sku_key keys
 * listed in the annotation, or from a Parcel. writeToParcel and the Parcel constructor must keep
 * the same order, path first and then sku_key, or the two values arrive swapped.
 */
package com.ixvirio.mall.classes.street.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 属性路径信息,用于选择规格的相关处理
 * 
 * 
 */
@JsonParser(elements = {
        @JsonElement(field = "Path", key = "path"),
        @JsonElement(field = "SkuKey", key = "sku_key"),

})
public class PropPathItem extends JsonBean implements Parcelable {

    private String path;

    private String sku_key;

    public PropPathItem() {
    }

    public PropPathItem(String path, String sku_key) {
        super();
        this.path = path;
        this.sku_key = sku_key;
    }

    // Reads the strings in the exact order writeToParcel writes them.
    protected PropPathItem(Parcel in) {
        path = in.readString();
        sku_key = in.readString();
    }

    public static final Creator CREATOR = new PropPathItemCreator();

    /** 商品path */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** 商品skukey */
    public String getSkuKey() {
        return sku_key;
    }

    public void setSkuKey(String sku_key) {
        this.sku_key = sku_key;
    }

    // A failing parse is printed and swallowed rather than thrown, leaving any field it did not
    // reach null.
    public PropPathItem(JSONObject json) {
        try {
            fromJson(PropPathItem.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(sku_key);

    }

}
