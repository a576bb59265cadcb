/*
 * Forwards a tap on the whole header to the header's topic listener, with the tapped view and the
 * current topic, if a listener is set.
 */
package com.ixvirio.mall.classes.common.widget;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
	
	final ForumHeaderView header;
	
	HeaderClickListener(ForumHeaderView header){
		this.header = header;
	}

	@Override
	public void onClick(View v) {

		if (null != header.topicClickListener) {
			header.topicClickListener.onTopicClick(v, header.topicInfo);
		}
	}
}
