package com.ixvirio.mall.classes.common.router.module;

/**
 * One module a route can open: an activity class, or else an intent action.
 */
public class ModuleItem {
	private final String className;
	private final String action;
	private final ModuleIcon icon;

	public ModuleItem(String className, String action, ModuleIcon icon) {
		this.className = className;
		this.action = action;
		this.icon = icon;
	}

	public String getClassName() {
		return className;
	}

	public String getAction() {
		return action;
	}

	public ModuleIcon getIcon() {
		return icon;
	}
}
