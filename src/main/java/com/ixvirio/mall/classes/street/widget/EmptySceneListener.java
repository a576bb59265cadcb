/*
 * Scene listener that keeps a reference to its owning StreetSceneView and overrides nothing.
 */
package com.ixvirio.mall.classes.street.widget;

class EmptySceneListener implements StreetSceneView.SceneListener {
    final StreetSceneView owner;

    EmptySceneListener(StreetSceneView view) {
        this.owner = view;
    }
}
