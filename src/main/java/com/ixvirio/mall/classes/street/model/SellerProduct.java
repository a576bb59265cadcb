/*
 * Represents one purchased product line: title, image, spec info, spec description and product id.
 * It is parsed from JSON with the annotation's keys and serialised back with toJson. Image and
 * spec each have two setters, one taking a ready object and one taking a raw value that may be a
 * JSONObject or a JSON string, plus a method that turns the nested object into a JSON string.
 * Parse and serialise failures are printed and leave null or unset values instead of exceptions.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONObject;

/**
 * 购买的商品信息
 * 
 * 
 */
@JsonParser(elements = {
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "imageInfo", key = "image_url"),
        @JsonElement(field = "skuInfo", key = "sku_info"),
        @JsonElement(field = "skuDesc", key = "sku_desc"),
        @JsonElement(field = "productId", key = "product_id")
})

public class SellerProduct extends JsonBean {

    /** 商品标题 */
    private String title;

    /** 商品图片。 */
    private ImageInfo imageInfo;

    /** 商品规格信息 */
    private SkuInfo skuInfo;

    /** 购买商品的规格描述 */
    private String skuDesc;

    /** 商品id */
    private int productId;

    public SellerProduct() {
    }

    // Logs the incoming JSON at debug level before parsing; parse errors are swallowed.
    public SellerProduct(JSONObject json) {
        LogUtil.debug("BuyProduct = " + json);
        try {
            fromJson(SellerProduct.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProductId(int productID) {
        this.productId = productID;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * 商品标题。
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 商品标题。
     * 
     * @return title
     */
    public String getTitle() {
        return title;
    }

    // Builds the ImageInfo from a JSONObject or from a string; null or any other type is ignored
    // and the current image is kept.
    public void setImageInfo(Object value) {
        if (null != value) {
            if (value instanceof JSONObject) {
                imageInfo = new ImageInfo((JSONObject) value);
            } else if (value instanceof String) {
                imageInfo = new ImageInfo((String) value);
            }
        }
    }

    /**
     * 商品的图片。
     * 
     * @param imageInfo
     */
    public void setImage(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * 商品图片。
     * 
     * @return imageInfo
     */
    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * 获取购买商品的规格描述
     * 
     * 
     * @return
     */
    public String getSkuDesc() {
        return skuDesc;
    }

    /**
     * 设置购买商品规格描述
     * 
     * @param sku_desc
     */
    public void setSkuDesc(String sku_desc) {
        this.skuDesc = sku_desc;
    }

    // Same dispatch as setImageInfo but for SkuInfo: a JSONObject or a string builds a new one,
    // and anything else keeps the current value.
    public void setSkuInfo(Object value) {
        if (null != value) {
            if (value instanceof JSONObject) {
                skuInfo = new SkuInfo((JSONObject) value);
            } else if (value instanceof String) {
                skuInfo = new SkuInfo((String) value);
            }
        }
    }

    /**
     * 商品规格。
     * 
     * @param skuInfo
     */
    public void setSku(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
    }

    /**
     * 商品规格。
     * 
     * @return skuInfo
     */
    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    // Null when skuInfo is unset or when serialisation throws.
    public String skuInfoTransformerToJson() {
        try {
            if (skuInfo != null) {
                return skuInfo.toJson(skuInfo, SkuInfo.class).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Null when imageInfo is unset or when serialisation throws.
    public String imageInfoTransformerToJson() {
        try {
            if (imageInfo != null) {
                return imageInfo.toJson(imageInfo, ImageInfo.class).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Delegates to the inherited two-argument toJson with this class; returns null if that throws,
    // so callers must check for null.
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = toJson(this, SellerProduct.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
