package com.ixvirio.mall.classes.street;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.Ixvirio;

/**
 * Counts the shop's analytics events.
 */
class StreetUtils {

    /** The cart was opened from the rush list. */
    static final String EVENT_MP_SUPER = "StreetMpSuper";

    static void incEventCount(String event) {
        MobclickAgent.onEvent(Ixvirio.getInstance(), event);
    }
}
