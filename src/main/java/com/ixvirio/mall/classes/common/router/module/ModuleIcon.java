package com.ixvirio.mall.classes.common.router.module;

/**
 * A module's icon: its resource type ("drawable") and name.
 */
public class ModuleIcon {
	private final String type;
	private final String name;

	public ModuleIcon(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}
}
