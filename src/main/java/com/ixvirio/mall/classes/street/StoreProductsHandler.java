package com.ixvirio.mall.classes.street;

import android.content.Context;

/**
 * Answer to one page of products of one store; handled as SceneProductsHandler does.
 */
class StoreProductsHandler extends SceneProductsHandler {

    StoreProductsHandler(StreetProductListActivity activity, Context context, int offset) {
        super(activity, context, offset);
    }
}
