/*
 * Switches the web page to its image-text tab on click: it hides the arguments list, shows the
 * WebView and moves the underline and selected state to the image-text tab.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class ImageTextTabClickListener implements View.OnClickListener {

  final ProductDetailFragment fragment;

  ImageTextTabClickListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.argumentsList.setVisibility(View.GONE);
    // INVISIBLE rather than GONE keeps the underline's space, so the tab row does not shift.
    fragment.infoIndicator.setVisibility(View.INVISIBLE);
    fragment.imageIndicator.setVisibility(View.VISIBLE);
    fragment.webView.setVisibility(View.VISIBLE);
    fragment.imageTextTab.setSelected(true);
    fragment.infoTab.setSelected(false);
  }
}
