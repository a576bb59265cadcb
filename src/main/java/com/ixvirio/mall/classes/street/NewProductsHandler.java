package com.ixvirio.mall.classes.street;

import android.content.Context;

/**
 * Answer to one page of the new products; handled as SceneProductsHandler does.
 */
class NewProductsHandler extends SceneProductsHandler {

    NewProductsHandler(StreetProductListActivity activity, Context context, int offset) {
        super(activity, context, offset);
    }
}
