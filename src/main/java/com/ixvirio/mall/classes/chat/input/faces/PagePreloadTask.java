/*
 * Loads the pages after currentPage up to page 3. It stops once the fragment is detached or has no
 * activity, and with currentPage 3 it loads nothing.
 */
package com.ixvirio.mall.classes.chat.input.faces;

class PagePreloadTask implements Runnable {

	final FaceFragment fragment;
	
	PagePreloadTask(FaceFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		if(FaceFragment.currentPage < 3 && !fragment.isDetached()){
			for(int i = FaceFragment.currentPage+1; i<4 && !fragment.isDetached() && fragment.getActivity() != null; ++i){
				fragment.loadPage(i);
			}
		}
	}

}
