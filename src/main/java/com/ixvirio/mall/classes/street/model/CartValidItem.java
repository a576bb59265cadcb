/*
 * Groups one seller's cart lines and rolls up their selection and totals. When Type_isValid is
 * true, the selection, price, count and kind methods walk every CartItem. When it is false, the
 * list holds items stored through setInValidItem, and those methods answer false, 0 or null
 * without looking at the items. getSelectedId and setSlectedId read selection out by item id and
 * apply it again.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
    @JsonElement(property = "ValidItem", jsonKey = "items"),
    @JsonElement(property = "SellerAuthor", jsonKey = "seller_author"),
})
public class CartValidItem extends JsonBean {
    // Holds CartItem objects in a raw List. The selection and total methods iterate it without a
    // null check, so it must be non-null while the group is valid.
    private List validItem;
    private int totailPrice;
    private SellerAuthor sellerAuthor;
    private boolean isSelected;
    // Defaults to true, so a group parsed from JSON counts as valid until setType_isValid(false)
    // is called.
    private boolean Type_isValid = true;

    public CartValidItem() {
        super();
    }

    public CartValidItem(JSONObject json) {
        super();
        try {
            fromJson(CartValidItem.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List getValidItem() {
        return validItem;
    }

    // A null or empty array leaves validItem null, and non-object entries are skipped.
    public void setValidItem(JSONArray validItem) {
        if (validItem != null && validItem.length() > 0) {
            this.validItem = new ArrayList();
            for (int i = 0; i < validItem.length(); i++) {

                JSONObject obj = validItem.optJSONObject(i);
                if (obj != null) {
                    this.validItem.add(new CartItem(obj));
                }
            }
        }
    }

    public SellerAuthor getSellerAuthor() {
        return sellerAuthor;
    }

    public void setSellerAuthor(JSONObject json) {
        this.sellerAuthor = new SellerAuthor(json);
    }


    // True only when every item is selected. An empty list gives true, and an invalid group gives
    // false.
    public boolean isSelected() {
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                if (!item.isSeleced()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    // Pushes the flag to each item's product. For an invalid group only the field is stored.
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                item.setIsSeleced(isSelected);
            }
        }
    }

    // Sums each line's getTotailPrice, so only selected lines add to it. For example, selected
    // lines of 750 and 200 plus one unselected line give 950. The int field is returned widened to
    // float.
    public float getTotailPrice() {
        totailPrice = 0;
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                totailPrice += item.getTotailPrice();
            }
        }
        return totailPrice;
    }

    // Total selected quantity, for example 3 + 2 for two selected lines, or 0 for an invalid
    // group.
    public int getTotailCount() {
        int totailCount = 0;
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                totailCount += item.getTotailCount();
            }
        }
        return totailCount;
    }

    // Number of selected lines in the group, or 0 when the group is invalid.
    public int getKindCount() {
        int kindCount = 0;
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                kindCount += item.getKindCount();
            }
        }

        return kindCount;
    }


    public boolean isType_isValid() {
        return Type_isValid;
    }

    public void setType_isValid(boolean type_isValid) {
        Type_isValid = type_isValid;
    }

    // Stores the given list itself, not a copy, as the group's items.
    public void setInValidItem(List invalidProducts) {
        validItem = invalidProducts;
    }

    // Same check as isSelected, with the same answers for an empty list and an invalid group.
    public boolean isAllSelected() {
        if (Type_isValid) {
            for (CartItem item : (List<CartItem>) validItem) {
                if (!item.isSeleced()) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    // Returns null for an invalid group or a null list. Otherwise it returns a sorted TreeSet of
    // selected item ids, which may be empty.
    public Set getSelectedId() {
        Set items = null;
        if (Type_isValid && validItem != null) {
            items = new TreeSet();
            for (CartItem item : (List<CartItem>) validItem) {
                if (item.isSeleced()) {
                    items.add(item.getId());
                }
            }
        }

        return items;
    }

    // Only turns selection on: items whose id is in the set become selected, and the rest keep
    // their state. A null or empty set, or an invalid group, changes nothing. Ids are autoboxed to
    // Integer, so the set must hold Integer values for contains to match.
    public void setSlectedId(Set items) {

        if (items != null && items.size() >= 1) {
            if (isType_isValid() && validItem != null) {
                for (CartItem item : (List<CartItem>) validItem) {
                    if (items.contains(item.getId())) {
                        item.setIsSeleced(true);
                    }
                }
            }
        }
    }
}
