/*
 * Switches the web page to its info tab on click: it hides the WebView, shows the arguments list
 * and moves the underline and selected state to the info tab.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class InfoTabClickListener implements View.OnClickListener {

  final ProductDetailFragment fragment;

  InfoTabClickListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.webView.setVisibility(View.GONE);
    fragment.infoIndicator.setVisibility(View.VISIBLE);
    fragment.imageIndicator.setVisibility(View.INVISIBLE);
    fragment.argumentsList.setVisibility(View.VISIBLE);
    fragment.imageTextTab.setSelected(false);
    fragment.infoTab.setSelected(true);
  }
}
