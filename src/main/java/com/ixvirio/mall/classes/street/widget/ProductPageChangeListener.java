/*
 * Keeps the product image dots in step with the pager: when page i is selected, dot i is selected
 * and every other dot is cleared.
 */
package com.ixvirio.mall.classes.street.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class ProductPageChangeListener implements ViewPager.OnPageChangeListener {

  final ProductDetailFragment fragment;

  ProductPageChangeListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {
  }

  @Override
  public void onPageSelected(int i) {
    for (int j = 0; j < fragment.images.size(); j++) {
      ImageView imageView = (ImageView) fragment.pageIndicatorLayout.getChildAt(j);
      // Missing children are skipped, so a dot row shorter than the image list causes no error.
      if (null != imageView) {
        if (j != i) {
          imageView.setSelected(false);
        } else {
          imageView.setSelected(true);
        }
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }
}
