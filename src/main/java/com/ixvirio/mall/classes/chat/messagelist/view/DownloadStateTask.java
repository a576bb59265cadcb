/*
 * Posted by VoicePlayCallback when a download starts; shows the download layout and hides the icon
 * and progress bar.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

/**
* 
* 显示下载状态控件
*
*/
class DownloadStateTask implements Runnable {

	final VoicePlayCallback owner;

	DownloadStateTask(VoicePlayCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.voiceView.showDownloadLayout();
	}
}
