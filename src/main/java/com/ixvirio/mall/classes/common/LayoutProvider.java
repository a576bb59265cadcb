/*
 * Supplies the layout resource an activity inflates; TopbarActivity calls getLayoutId in onCreate
 * before it looks up the top bar.
 */
package com.ixvirio.mall.classes.common;

/**
 * Layout 提供者
 *
 */
public interface LayoutProvider {

    int getLayoutId();

}
