/*
 * Models one flash-sale product: image, title, ids, close time, status, normal and rush price, and
 * two nested progress descriptions. It is parsed from JSON through the inherited fromJson using
 * the key list in the annotation. Each nested value (ImageInfo, SoldDesc, RushProductDesc) has a
 * pair of methods, one building the nested object from a raw value and one serialising it back to
 * a JSON string. Most of these steps catch their exceptions and print them, so bad input usually
 * yields default or null fields instead of an error.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢购商品信息
 * 
 * 
 */
@JsonParser(elements = {
		@JsonElement(field = "imageUrl", key = "image_url"),
		@JsonElement(field = "closeTime", key = "close_time"),
		@JsonElement(field = "title", key = "title"),
		@JsonElement(field = "id", key = "id"),
		@JsonElement(field = "rushId", key = "rush_id"),
		@JsonElement(field = "price", key = "price"),
		@JsonElement(field = "rushPrice", key = "rush_price"),
		@JsonElement(field = "rushProductDesc", key = "rush_product_desc"),
		@JsonElement(field = "rushStatus", key = "rush_status"),
		@JsonElement(field = "soldDesc", key = "sold_desc"), })
public class RushProduct extends AbsRushProduct {
    /** 商品图片 */
    private ImageInfo imageUrl = null;

    /** 商品标题 */
    private String title;

    /** ID */
    private int id;

    /** 抢购ID */
    private int rushId;

    /** 抢购截止时间 */
    private long closeTime;

    /** 抢购状态 */
    private int rushStatus;

    /** 商品价格 */
    private int price;

    /** 抢购价格 */
    private int rushPrice;

    /** 销售进度描述 */
    private SoldDesc soldDesc;

    /** 抢购进度描述 */
    private RushProductDesc rushProductDesc;

    // Not listed in the annotation's key mapping; it changes through setIsRemind.
    private boolean isRemind;

    /** 是否被选中 */
    private boolean isSelected = false;

    // Adds one RushProduct per array slot in order, so the list length always matches the array
    // length; a slot that is not an object reaches the constructor as null from optJSONObject. A
    // null array gives an empty list.
    public static ArrayList getRushProductList(JSONArray productArray) {
        ArrayList productsList = new ArrayList();
        if (null != productArray) {
            int productCount = productArray.length();
            for (int i = 0; i < productCount; i++) {
                JSONObject product = productArray.optJSONObject(i);
                productsList.add(new RushProduct(product));
            }
        }
        return productsList;
    }

    // The cast runs before the try block, so only a JSONObject or null gets through without a
    // ClassCastException leaving this method; a new ImageInfo replaces the old one before it is
    // filled.
    public void imageUrlJsonTransformer(Object data) {
        JSONObject imageObj = (JSONObject) data;
        imageUrl = new ImageInfo();
        try {
            imageUrl.fromJson(ImageInfo.class, imageObj, this.imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // If imageUrl is unset, the call inside the try fails and is caught, so the method returns
    // null, as it does for any serialisation failure.
    public String imageUrlTransformerToJson() {
    	String imageUrlObj = null;
        try {
            imageUrlObj = imageUrl.toJson(imageUrl, ImageInfo.class).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUrlObj;
    }

    // Accepts either a JSONObject or a JSON text string; any other type, null included, returns
    // early and keeps the current soldDesc.
    public void soldDescJsonTransformer(Object data) {
        JSONObject soldDescObj;
        if (data instanceof JSONObject) {
            soldDescObj = (JSONObject) data;
        } else if (data instanceof String) {
            try {
                soldDescObj = new JSONObject((String) data);
            } catch (JSONException e) {
                e.printStackTrace();
                // A string that does not parse leaves the object null, yet the code still goes on
                // to replace soldDesc below.
                soldDescObj = null;
            }
        } else {
            return;
        }
        // soldDesc is replaced before it is filled, so after a failed fill it holds a blank
        // SoldDesc rather than the previous one.
        soldDesc = new SoldDesc();
        try {
            soldDesc.fromJson(SoldDesc.class, soldDescObj, this.soldDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns null both when soldDesc is unset and when serialisation throws.
    public String soldDescTransformerToJson() {
        try {
            if (soldDesc != null) {
                return soldDesc.toJson(soldDesc, SoldDesc.class).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Same dispatch as soldDescJsonTransformer (JSONObject, string, or early return), applied to
    // the rush progress description.
    public void rushProductDescJsonTransformer(Object data) {
        JSONObject descObj;
        if (data instanceof JSONObject) {
            descObj = (JSONObject) data;
        } else if (data instanceof String) {
            try {
                descObj = new JSONObject((String) data);
            } catch (JSONException e) {
                e.printStackTrace();
                descObj = null;
            }
        } else {
            return;
        }
        rushProductDesc = new RushProductDesc();
        try {
            rushProductDesc.fromJson(RushProductDesc.class, descObj, this.rushProductDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Null when rushProductDesc is unset or when serialisation throws.
    public String rushProductDescTransformerToJson() {
        try {
            if (rushProductDesc != null) {
                String json = rushProductDesc.toJson(rushProductDesc, RushProductDesc.class).toString();
                return json;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public RushProduct() {
    }

    // Errors from fromJson are printed and swallowed; fields it did not reach keep their defaults,
    // such as 0 for ids and prices.
    public RushProduct(JSONObject product) {
        try {
            fromJson(RushProduct.class, product, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ImageInfo imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setIsRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRushPrice() {
        return rushPrice;
    }

    public void setRushPrice(int rushPrice) {
        this.rushPrice = rushPrice;
    }

    public SoldDesc getSoldDesc() {
        return soldDesc;
    }

    public void setSoldDesc(SoldDesc soldDesc) {
        this.soldDesc = soldDesc;
    }

    // Returns the object the annotation maps from rush_product_desc.
    public RushProductDesc getRushDesc() {
        return rushProductDesc;
    }

    public void setRushDesc(RushProductDesc rushProductDesc) {
        this.rushProductDesc = rushProductDesc;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }
}
