/*
 * Shows a row of identical point images with one separately imaged moving point over it, as a step
 * indicator. The constructor reads attributes, inflates the layout, then fills the container.
 * moveVisiblePoint places the moving point by left margin from a step index plus a fraction.
 * stepWidth comes from an attribute or is measured from the first two points' left edges.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;

public class StepPointView extends RelativeLayout {
    private LinearLayout pointContainer;
    private ImageView movingPoint;
    private RelativeLayout.LayoutParams movingParams;
    
    private int stepCount = 2;
    private int pointMargin = 10;
    private int pointImageRes;
    private int movingPointImageRes;
    private float stepWidth;
    
    public StepPointView(Context context) {
        this(context, null);
    }
    
    public StepPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // read the params
        readAttributes(context, attrs);
        // init views 
        initViews();
        // Must run after initViews, because rebuildPoints uses the pointContainer that initViews
        // looks up.
        initPoints();
    }
    
    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.q);
        stepCount = a.getInt(0, 1);
        // Clamps the attribute to at least one point, so a zero or negative value still draws one.
        stepCount = stepCount < 1 ? 1 : stepCount;
        pointImageRes = a.getResourceId(2, R.drawable.mall_product_detail_tin);
        movingPointImageRes = a.getResourceId(1, R.drawable.mall_product_detail_mercury);
        stepWidth = a.getFloat(3, 0.0f);
        a.recycle();
    }
    
    /**
     * add all point icons to the container
     */
    private void initPoints(){
        rebuildPoints();
    }
    
    public void rebuildPoints(){
        pointContainer.removeAllViews();
        
        for (int i = 0; i< stepCount; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first point gets no left margin, so pointMargin only spaces neighbouring points.
            param.leftMargin = i == 0 ? 0 : pointMargin;
            point.setImageResource(pointImageRes);
            pointContainer.addView(point, param);
        }
    }
    
    private void initViews(){
        View.inflate(getContext(), R.layout.step_point_view, this);
        pointContainer = (LinearLayout) findViewById(R.id.step_point_invisity);
        movingPoint = (ImageView) findViewById(R.id.step_point_visity);
        movingPoint.setImageResource(movingPointImageRes);
    }
    
    public void moveVisiblePoint(float percent, int index) {
        if (null == movingParams) {
            movingParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        // Before layout both left edges are 0, so stepWidth stays 0 and is measured again on the
        // next call.
        if (stepWidth == 0 && stepCount > 1) {
            stepWidth = pointContainer.getChildAt(1).getLeft() - pointContainer.getChildAt(0).getLeft();
        }
        // Example: stepWidth 30, percent 0.5, index 2 gives 15 + 0.5 + 60 = 75.5, truncated to 75;
        // the 0.5 rounds non-negative values to nearest.
        movingParams.leftMargin = (int) ((stepWidth * percent) + 0.5f + index * stepWidth);
        movingPoint.setLayoutParams(movingParams);
    }
    
    public void setStepCount(int stepCount) {
        // Counts of one or less only hide the view; the old count and points are kept.
        if (stepCount<= 1) {
            this.setVisibility(GONE);
        } else {
            this.stepCount = stepCount;
            this.setVisibility(VISIBLE);
            rebuildPoints();
        }
    }
    
    public void setPointMargin(int pointMargin) {
        // Only takes effect on the next rebuildPoints call.
        this.pointMargin = pointMargin;
    }
}
