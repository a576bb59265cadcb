package com.ixvirio.mall.classes.common.router.module;

import java.util.HashMap;
import java.util.Map;

/**
 * The modules routes can open, by module id. The screens read the route's params from the "param"
 * extra.
 */
public class ModuleRegistry {
	private static ModuleRegistry instance;

	private final Map<String, ModuleItem> modules = new HashMap<String, ModuleItem>();

	private ModuleRegistry() {
		ModuleIcon icon = new ModuleIcon("drawable", "icon");
		String productList = "com.ixvirio.mall.classes.street.StreetProductListActivity";
		// Browser modules open params.url with whatever app handles VIEW.
		modules.put("hamster.event.browser", new ModuleItem(null, "android.intent.action.VIEW", icon));
		modules.put("hamster.feature", new ModuleItem(productList, null, icon));
		modules.put("ixvirio.street.new", new ModuleItem(productList, null, icon));
		modules.put("ixvirio.street.scene", new ModuleItem(productList, null, icon));
		modules.put("ixvirio.street.rush", new ModuleItem("com.ixvirio.mall.classes.street.StreetRushListActivity", null, icon));
		modules.put("ixvirio.street.order", new ModuleItem("com.ixvirio.mall.classes.street.StreetDeliveryActivity", null, icon));
		modules.put("hamster.product.detail", new ModuleItem("com.ixvirio.mall.classes.street.StreetProductDetailActivity", null, icon));
		modules.put("hamster.shop.feedback", new ModuleItem("com.ixvirio.mall.classes.support.view.activity.SupportActivity", null, icon));
	}

	public static synchronized ModuleRegistry getInstance() {
		if (instance == null) {
			instance = new ModuleRegistry();
		}
		return instance;
	}

	/**
	 * Null for an unknown or null module id.
	 */
	public ModuleItem getModule(String moduleId) {
		return moduleId == null ? null : modules.get(moduleId);
	}
}
