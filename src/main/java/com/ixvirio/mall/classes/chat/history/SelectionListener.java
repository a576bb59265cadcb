/*
 * Called each time a row is checked or unchecked.
 */
package com.ixvirio.mall.classes.chat.history;

interface SelectionListener {
	void onSelectionChanged(boolean isSelected);
}
