/*
 * Forwards a tap on any grid image to the header's topic listener, passing the tapped cell view
 * and the header's topic; the image position is not passed on.
 */
package com.ixvirio.mall.classes.common.widget;

import android.view.View;
import android.widget.AdapterView;

class HeaderItemClickListener implements AdapterView.OnItemClickListener {
	
	final ForumHeaderView header;
	
	HeaderItemClickListener(ForumHeaderView header){
		this.header = header;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {

		if (null != header.topicClickListener) {
			header.topicClickListener.onTopicClick(view, header.topicInfo);
		}
	}
}
