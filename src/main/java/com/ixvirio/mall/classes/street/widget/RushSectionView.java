/*
 * Section header for a group of rush-sale items: it inflates a layout holding a colour view, a
 * title and a StreetCountdownView, adds it as a full-width child, and passes the filled holder to
 * a RushDeadlineBinder.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.AddressActions;
import com.ixvirio.mall.classes.street.detail.RushDeadlineBinder;

public class RushSectionView extends LinearLayout {
    private RushDeadlineBinder presenter;
    private ViewHolder holder = null;

    public RushSectionView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        holder = new ViewHolder();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's own layout params are dropped, and
        // the match-parent width and wrap-content height params passed to addView below take
        // effect.
        holder.rootLayout = (RelativeLayout) inflater.inflate(R.layout.street_rush_section, null);
        holder.colorView = holder.rootLayout.findViewById(R.id.street_rush_section_color_view);
        holder.titleText = (TextView) holder.rootLayout.findViewById(R.id.street_rush_section_text_view);
        holder.countdownView = (StreetCountdownView) holder.rootLayout.findViewById(R.id.street_rush_section_countdown);
        addView(holder.rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The binder is built only after every holder field is set; getPresenter and getHolder
        // then hand out these same instances.
        presenter = new RushDeadlineBinder(this, holder);
    }

    public AddressActions getPresenter() {
        return presenter;
    }

    public ViewHolder getHolder() {
        return holder;
    }

    /**********     内部类 ViewHolder  **********/
    public class ViewHolder {
        /**
         * The inflated section root; the other holder fields are looked up inside it rather than
         * through this view.
         */
        public RelativeLayout rootLayout = null;
        public TextView titleText = null;
        public View colorView = null;
        public StreetCountdownView countdownView = null;
    }
}
