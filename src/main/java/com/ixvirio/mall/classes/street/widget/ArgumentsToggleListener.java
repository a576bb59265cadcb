/*
 * Opens or closes the product page's arguments section on each click of its header row, and sets
 * the arrow to match. Closing passes the arrow bitmap to ImageLoader.rotate with 90 degrees and
 * makes the arrow ImageView match its parent's height. Opening uses 270 degrees and wrapped
 * height. Every view is looked up again through the fragment's rootLayout on each click.
 */
package com.ixvirio.mall.classes.street.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

class ArgumentsToggleListener implements View.OnClickListener {

  final ProductDetailFragment fragment;

  ArgumentsToggleListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    View rootView = fragment.rootLayout.findViewById(R.id.arguments_root_layout);
    // The section's current visibility picks the branch, so each click flips the state. GONE,
    // unlike INVISIBLE, also frees the space the section took.
    if (rootView.getVisibility() == View.VISIBLE) {
      rootView.setVisibility(View.GONE);
      Drawable arrow = fragment.getResources().getDrawable(
          R.drawable.mall_product_detail_arrow);
      Bitmap bitmap = ((BitmapDrawable) arrow).getBitmap();
      ImageLoader.rotate(bitmap,
                         (ImageView) fragment.rootLayout.findViewById(R.id.product_argu_imageview),
                         90.0F);
      // The width is 12dp in both branches, so only the height tells the open and closed states
      // apart.
      fragment.rootLayout.findViewById(R.id.product_argu_imageview)
          .getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
      fragment.rootLayout.findViewById(R.id.product_argu_imageview)
          .getLayoutParams().width = DensityUtil.dpToPx(12.0F);
    } else {
      rootView.setVisibility(View.VISIBLE);
      Drawable arrow = fragment.getResources().getDrawable(
          R.drawable.mall_product_detail_arrow);
      Bitmap bitmap = ((BitmapDrawable) arrow).getBitmap();
      ImageLoader.rotate(bitmap,
                         (ImageView) fragment.rootLayout.findViewById(R.id.product_argu_imageview),
                         270.0F);
      fragment.rootLayout.findViewById(R.id.product_argu_imageview)
          .getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      fragment.rootLayout.findViewById(R.id.product_argu_imageview)
          .getLayoutParams().width = DensityUtil.dpToPx(12.0F);
    }
  }
}
