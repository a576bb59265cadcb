package com.ixvirio.mall.classes.street;

import android.content.Context;

/**
 * Answer to one page of the featured products; handled as SceneProductsHandler does.
 */
class FeatureProductsHandler extends SceneProductsHandler {

    FeatureProductsHandler(StreetProductListActivity activity, Context context, int offset) {
        super(activity, context, offset);
    }
}
