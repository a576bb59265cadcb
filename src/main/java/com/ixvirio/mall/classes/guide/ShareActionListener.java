/*
 * Listens for the end of a share. On completion, error or cancel it calls removeAccount on the
 * platform given at construction, not on the platform the callback receives. A null platform is
 * skipped.
 */
package com.ixvirio.mall.classes.guide;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener{

    final IntroPageFragment fragment;
    final Platform platform;

    ShareActionListener(IntroPageFragment fragment, Platform platform){
        this.fragment = fragment;
        this.platform= platform;
    }

    @Override
    public void onComplete(Platform sharedPlatform, int action, HashMap result) {
        if (platform != null) {
            platform.removeAccount();
        }
    }

    @Override
    public void onError(Platform sharedPlatform, int action, Throwable error) {
        if (platform != null) {
            platform.removeAccount();
        }
    }

    @Override
    public void onCancel(Platform sharedPlatform, int action) {
        if (platform != null) {
            platform.removeAccount();
        }
    }

}
