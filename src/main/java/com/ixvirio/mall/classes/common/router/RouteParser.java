/*
 * Contract for turning a url plus a source tag into a Route; the implementations here return null
 * on JSON errors.
 */
package com.ixvirio.mall.classes.common.router;

public abstract interface RouteParser {
	public abstract Route parse(String url, String from);
}
