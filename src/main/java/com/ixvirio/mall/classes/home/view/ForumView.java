/*
 * Forum screens use the HomeView contract unchanged, with nothing added.
 */
package com.ixvirio.mall.classes.home.view;

public interface ForumView extends HomeView {

}
