package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Track;
import com.ixvirio.mall.utils.TimeUtil;

/**
 * The tracking steps of a delivery or an after-sale, newest first: a dot on a line, the step and
 * its time. The newest step is drawn in the highlight colour.
 */
public class DeliveryGraphAdapter extends BaseAdapter {
    private Context context;
    private Track[] tracks;

    public DeliveryGraphAdapter(Context context) {
        this.context = context;
    }

    public void setTracks(Track[] tracks) {
        this.tracks = tracks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tracks == null ? 0 : tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return tracks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : View.inflate(context, R.layout.mall_delivery_graph_item_layout, null);
        TextView content = (TextView) row.findViewById(R.id.mall_delivery_graph_content_txt);
        TextView time = (TextView) row.findViewById(R.id.mall_delivery_graph_time_txt);
        content.setText(tracks[position].getContent());
        time.setText(TimeUtil.formatTime(tracks[position].getTime()));
        int color = context.getResources().getColor(position == 0 ? R.color.snack_red : R.color.mall_cart_specification_grey_color);
        content.setTextColor(color);
        row.findViewById(R.id.mall_delivery_graph_dot).setSelected(position == 0);
        // The line above the first dot and below the last one is left out.
        row.findViewById(R.id.mall_delivery_graph_top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        row.findViewById(R.id.mall_delivery_graph_bottom_line).setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        return row;
    }
}
