/*
 * A clickable container that inflates street_rushes_view into itself and holds a list area and a
 * countdown view. Construction finds those children, creates a TaskScheduler with the context and
 * blocks focus for descendants, so none of the children can take focus. Clicks on the whole view
 * and the countdown's finish each go to a listener object that holds this view.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

public class StreetRushesView extends RelativeLayout {

	private Context context = null;
	private RelativeLayout rushesRoot = null;
	private LinearLayout rushesList = null;
	private StreetCountdownView countdownView = null;
	private TaskScheduler rushesAdapter = null;
	
	private Rushes rushes = null;
	
	/**
	 * Package-visible callback target for rush clicks and the end of the countdown; null until it
	 * is assigned.
	 */
	RushesListener rushesListener = null;
	
	private List rushesItems = new ArrayList();
	
	/**
	 * Callbacks a host implements: onRushClick receives a view, and onCountdownEnd takes no
	 * arguments.
	 */
	public interface RushesListener { 

		public void onRushClick(View view);
		
		public void onCountdownEnd();
	}

	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param attrs AttributeSet
	 */
	public StreetRushesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Constructor
	 * 
	 * @param context Context
	 * @param attrs AttributeSet
	 * @param defStyle int
	 */
	public StreetRushesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Initializes views
	 * 
	 * @param context Context
	 */
	private void initViews(Context context) {
		this.context = context;
		rushesRoot = (RelativeLayout) RelativeLayout.inflate(this.context, R.layout.street_rushes_view, this);
		rushesList = (LinearLayout) findViewById(R.id.layout_rushes);
		countdownView = (StreetCountdownView) findViewById(R.id.rushes_countdownview);
		rushesAdapter = new TaskScheduler(context);
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
		setListeners();
	}
	
	/**
	 * Sets listeners
	 */
	private void setListeners() {
		// Both listeners are created after the lookups in initViews, because countdownView has to
		// be non-null here.
		this.setOnClickListener(new RushesClickListener(this));
		countdownView.setOnFinishListener(new CountdownFinishListener(this));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

}
