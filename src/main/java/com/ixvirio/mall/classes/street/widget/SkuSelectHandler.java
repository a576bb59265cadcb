/*
 * Reacts to each spec toggle in the SKU dialog: it first refreshes the selected-spec hint, then
 * either resolves the dialog's spec key to a Sku and shows its price, stock and clamped quantity,
 * or clears the selection and falls back to refreshPrice. updateSkuState runs on every path.
 */
package com.ixvirio.mall.classes.street.widget;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.utils.LogUtil;

class SkuSelectHandler implements StreetProductSkuView.OnSkuSelectedListener {
    final SkuSelectDialog owner;

    SkuSelectHandler(SkuSelectDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onSkuChanged(boolean isPress, String name, String key) {
        LogUtil.debug("isPress = " + isPress + " name = " + name + " value = " + key);
        // This runs before any branch, so the hint is rebuilt, stored on the dialog and shown for
        // selects and deselects alike.
        owner.hintText = owner.buildSelectedText();
        owner.styleText.setText(owner.hintText);
        if (isPress) {
            String skuKey = owner.getSkuKeyString();
            LogUtil.debug("key = " + skuKey);
            // An empty key skips the lookup and takes the same clearing path as a deselect:
            // selectedSku becomes null and the price is refreshed.
            if (skuKey.length() > 0) {
                // The map may return null for a key it lacks; price, stock and quantity are then
                // left as they were, but updateSkuState still runs.
                owner.selectedSku = owner.product.getSkuHashMap().get(skuKey);
                LogUtil.debug("mSelectSku = " + owner.selectedSku);
                if (owner.selectedSku != null) {
                    LogUtil.debug("mSelectSku key = " + owner.selectedSku.getKey());
                    LogUtil.debug("mSelectSku rushprice = " + owner.selectedSku.getRushPrice());
                    LogUtil.debug("mSelectSku price = " + owner.selectedSku.getPrice());
                    LogUtil.debug("mSelectSku quantity = " + owner.selectedSku.getQuantity());
                    LogUtil.debug("mSelectSku desc = " + owner.selectedSku.getQuantityDesc());
                    String selectText = "";
                    // A positive rush id selects the rush price over the normal price; either
                    // value is divided by 100 and shown with two decimals after the currency
                    // prefix, so 1999 becomes 19.99.
                    if (owner.selectedSku.getRushId() > 0) {
                        selectText = owner.context.getString(R.string.street_product_dollar) + String.format("%.2f", owner.selectedSku.getRushPrice() / 100.0);
                    } else {
                        selectText = owner.context.getString(R.string.street_product_dollar) + String.format("%.2f", owner.selectedSku.getPrice() / 100.0);
                    }
                    String desc = owner.selectedSku.getQuantityDesc();
                    owner.priceText.setText(selectText);
                    owner.stockText.setText(desc);
                    // The chosen quantity is clamped down to the Sku's stock, so 5 with 3 in stock
                    // becomes 3 and the count text is updated; a quantity at or below the stock is
                    // kept unchanged.
                    if (owner.quantity > owner.selectedSku.getQuantity()) {
                        owner.quantity = owner.selectedSku.getQuantity();
                        owner.countText.setText(String.valueOf(owner.quantity));
                    }
                }
                owner.updateSkuState(isPress, name, key);
            } else {
                owner.selectedSku = null;
                owner.updateSkuState(isPress, name, key);
                owner.refreshPrice();
            }
        } else {
            owner.selectedSku = null;
            owner.updateSkuState(isPress, name, key);
            owner.refreshPrice();
        }
    }
}
