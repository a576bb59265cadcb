/*
 * Shows one product image as a page as tall as the screen is wide, with a progress indicator while
 * it loads and a full-screen preview on tap. onViewCreated finds the views and loads the image
 * before binding the tap listener, which needs imageView. ImageLoadListener and
 * OpenImagePreviewListener read the package-visible fields images, position and progressView.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;

/**
 * ImagePageFragment
 */
public class ImagePageFragment extends Fragment {


	/**
	 * Index of this page's image in images; the preview also opens at this index.
	 */
	int position = 0;
	private View rootView = null;
    private int alphaMode = 0;
	ImageInfo[] images = null;
	private ImageView imageView = null;
    ProgressView progressView = null;

	
	
	public ImagePageFragment(){	
    }
	

	/**
	 * The empty constructor leaves images null and these fields are not saved here, so a page
	 * built that way shows no image because loadImage returns early.
	 */
	public ImagePageFragment(ImageInfo[] data,int i,int alphaMode) {
        position = i;
        images = data;
        this.alphaMode = alphaMode;

    }


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mall_product_image_page, container, false);
        return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
		bindListeners();
	}

	
	private void initViews(View view) {	
        imageView = (ImageView) view.findViewById(R.id.imageView);
        progressView = (ProgressView) view.findViewById(R.id.progressView);

        // Sets the height to the screen width; the cast expects the image to sit inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams )imageView.getLayoutParams();
        lp.height= DensityUtil.getScreenWidth();
        imageView.setLayoutParams(lp);
        loadImage(alphaMode);
    }
	
	
	

	
	private void bindListeners() {
	
		imageView.setOnClickListener(new OpenImagePreviewListener(this));
		
	}
	
	/**
	 * 设置图片显示样式模式
	 * @param mode 显示模式
	 * 模式1: alpha=1.0/255
	 * 模式2: alpha=0.5/128
	 */
	public void loadImage(int mode){

        // Returns without loading for a null or empty array or for an index past its end.
        if(images == null || images.length ==0 || images.length<=0 || position >= images.length){
            return;
        }
		int w= DensityUtil.getScreenWidth();

        images[position].setViewScale(w,w);



        String imageUrl=images[position].getCommonUrl();
        LogUtil.debug("=========imageUrl========="+imageUrl);

 	  // Mode 1 is fully opaque and mode 2 half transparent: from Honeycomb on the float alpha is
 	  // used, below it the 0 to 255 form, where 128 matches 0.5. Any other mode leaves the alpha
 	  // unchanged.
 	  switch(mode){
 	   case 1:
 		   if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
               imageView.setAlpha(1.0f);
      	    }else{
      	    	imageView.setAlpha(255);
      	    }
 		break;
 	   case 2:
 		   if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
               imageView.setAlpha(0.5f);
        	    }else{
        	    	imageView.setAlpha(128);
        	    }
 		break;
 	  }




          ImageLoader.displayImage(imageView,imageUrl,new ImageLoadListener(this));
     }

    ;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.setClassLoader(getClass().getClassLoader());
        super.onSaveInstanceState(outState);
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
	}
}
