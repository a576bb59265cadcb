/*
 * A scene panel that inflates street_scene_view into itself and keeps two lines, each with a
 * sub-line, all hidden at construction. It blocks focus for descendants and installs an
 * EmptySceneListener holding this view as onSceneListener. The scene array, both indices and the
 * selected position start at null, 0, 0 and -1.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Scene;

public class StreetSceneView extends RelativeLayout {

	private Context context = null;

	private Scene[] scenes = null;

	private int sceneIndex = 0;
	private int subSceneIndex = 0;
	
	private LinearLayout line1 = null;
	private LinearLayout subLine1 = null;
	
	private LinearLayout line2 = null;
	private LinearLayout subLine2 = null;
	
	private int selectedPosition = -1;

	private SceneListener onSceneListener = null;
	
	private SceneListener sceneListener = null;

	/**
	 * Declares no methods, so an implementation such as EmptySceneListener only has to mark itself
	 * as a scene listener.
	 */
	public interface SceneListener {

	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 * @param attrs
	 *            AttributeSet
	 */
	public StreetSceneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Context
	 * @param attrs
	 *            AttributeSet
	 * @param defStyle
	 *            int
	 */
	public StreetSceneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Initializes views
	 * 
	 * @param context
	 *            Context
	 */
	private void initViews(Context context) {
		this.context = context;

		RelativeLayout.inflate(context, R.layout.street_scene_view, this);
		
		line1 = (LinearLayout) findViewById(R.id.street_scene_line_1);
		// Both lines and both sub-lines start GONE, so the panel shows none of them until
		// something makes them visible.
		line1.setVisibility(View.GONE);
		subLine1 = (LinearLayout) findViewById(R.id.street_scene_sub_line_1);
		subLine1.setVisibility(GONE);
		
		line2 = (LinearLayout) findViewById(R.id.street_scene_line_2);
		line2.setVisibility(View.GONE);
		subLine2 = (LinearLayout) findViewById(R.id.street_scene_sub_line_2);
		subLine2.setVisibility(GONE);
		
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		
		setListeners();
	}
	
	/**
	 * Sets listeners
	 */
	private void setListeners() {
		// Only onSceneListener is assigned here, and sceneListener stays null.
		onSceneListener = new EmptySceneListener(this);
	}
	
}
