/*
 * Describes a navigation target, made only through RouteBuilder, whose private constructor copies
 * the builder's fields. Route exposes only getters. The builder sets only module id, source and
 * params, so category, name and type keep their default values.
 */
package com.ixvirio.mall.classes.common.router;

public class Route {
	private RouteBuilder builder;
	private String moduleId;
	private String category;
	private String name;
	private int type;
	private String source;
	private String params;
	private boolean finishAfter;

	private Route(RouteBuilder builder) {
		this.builder = builder;
		this.moduleId = builder.moduleId;
		this.category = builder.category;
		this.name = builder.name;
		this.type = builder.type;
		this.source = builder.source;
		this.params = builder.params;
	}

	public String getModuleId() {
		return this.moduleId;
	}

	public String getSource() {
		return this.source;
	}

	public boolean isFinishAfter() {
		return this.finishAfter;
	}

	public static String stripScheme(String url) {
		return url.startsWith("hamster://") ? url.substring("hamster://"
				.length(), url.length()) : url;
	}

	public String getParams() {
		return this.params;
	}

	public static class RouteBuilder {
		private String moduleId;
		private String category;
		private String name;
		private int type;
		private String source;
		private String params;
		private boolean finishAfter = false;


		public RouteBuilder setModuleId(String moduleId) {
			this.moduleId = moduleId;
			return this;
		}

		public RouteBuilder setSource(String source) {
			this.source = source;
			return this;
		}

		public RouteBuilder setParams(String params) {
			this.params = params;
			return this;
		}

		/**
		 * Each call builds a new Route from the builder's current values.
		 */
		public Route build() {
			return new Route(this);
		}
	}
}
