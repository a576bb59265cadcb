package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;
import com.ixvirio.mall.widget.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions an address can be in, from R.array.street_regions ("province,city,zone" a line), and
 * the wheel picker over them.
 */
public class AddressPicker {

	/** The distinct values of one level (0 province, 1 city, 2 zone) under the given parents. */
	static String[] values(Context context, int level, String... parents) {
		List<String> values = new ArrayList<String>();
		for (String line : context.getResources().getStringArray(R.array.street_regions)) {
			String[] parts = line.split(",");
			boolean under = true;
			for (int i = 0; i < level; i++) {
				under &= parts[i].equals(parents[i]);
			}
			if (under && !values.contains(parts[level])) {
				values.add(parts[level]);
			}
		}
		return values.toArray(new String[values.size()]);
	}

	/**
	 * Three wheels (province, city, zone) and a confirm button. Turning a wheel reports
	 * onRegionChanged; confirming reports "province,city,zone" and hides the picker.
	 */
	public static class ProvincePicker extends LinearLayout implements WheelChangeListener, View.OnClickListener {

		public interface OnRegionSelectListener {
			void onRegionChanged(String province, String city, String zone);

			void onRegionSelected(String region);
		}

		private WheelView provinceWheel;
		private WheelView cityWheel;
		private WheelView zoneWheel;
		private String[] provinces, cities, zones;
		private OnRegionSelectListener listener;

		public ProvincePicker(Context context) {
			this(context, null);
		}

		public ProvincePicker(Context context, AttributeSet attrs) {
			super(context, attrs);
			inflate(context, R.layout.mall_provincewheel, this);
			provinceWheel = (WheelView) findViewById(R.id.province_wheel);
			cityWheel = (WheelView) findViewById(R.id.city_wheel);
			zoneWheel = (WheelView) findViewById(R.id.zone_wheel);
			provinceWheel.addChangingListener(this);
			cityWheel.addChangingListener(this);
			zoneWheel.addChangingListener(this);
			findViewById(R.id.province_confirm_btn).setOnClickListener(this);
			refresh();
		}

		public void setOnRegionSelectListener(OnRegionSelectListener listener) {
			this.listener = listener;
		}

		/** Reloads the wheels from the region list, keeping the province as it is. */
		public void refresh() {
			provinces = values(getContext(), 0);
			provinceWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), provinces));
			onScrollingFinished(provinceWheel);
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// A new province reloads the cities, a new city reloads the zones.
			if (wheel == provinceWheel) {
				cities = values(getContext(), 1, province());
				cityWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), cities));
				cityWheel.setCurrentItem(0);
			}
			if (wheel != zoneWheel) {
				zones = values(getContext(), 2, province(), cities[cityWheel.getCurrentItem()]);
				zoneWheel.setViewAdapter(new ArrayWheelAdapter(getContext(), zones));
				zoneWheel.setCurrentItem(0);
			}
			if (listener != null) {
				listener.onRegionChanged(province(), cities[cityWheel.getCurrentItem()], zones[zoneWheel.getCurrentItem()]);
			}
		}

		@Override
		public void onClick(View v) {
			setVisibility(GONE);
			if (listener != null) {
				listener.onRegionSelected(province() + "," + cities[cityWheel.getCurrentItem()] + ","
						+ zones[zoneWheel.getCurrentItem()]);
			}
		}

		private String province() {
			return provinces[provinceWheel.getCurrentItem()];
		}
	}
}
