package com.ixvirio.mall.classes.common.router.module;

/**
 * What a pushed route shows: its title, description and the icon of its module.
 */
public class PushViewHolder {
	public String title;
	public String description;
	public int iconResId;
}
