/*
 * Shows one intro page and, when it is asked to, shares the intro config to whichever weibo
 * platforms are authorised. scheduleShare posts a ShareRunnable, and that runnable calls
 * shareToWeibo later. shareToWeibo reads the config the host activity received and hands it to a
 * per-platform helper. The Tencent path attaches a ShareActionListener so the account is removed
 * once the share ends.
 */
package com.ixvirio.mall.classes.guide;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageUtils;

import org.json.JSONObject;

public class IntroPageFragment extends Fragment {

    private boolean shareEnabled = true;
    private int pageIndex;

    private JSONObject shareInfo;

    /**
     * The framework uses a public no-argument constructor when it re-creates the fragment.
     */
    public IntroPageFragment() {
    }

    public IntroPageFragment(int index) {
        this.pageIndex = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.guide_intro_page, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
    }

    public void scheduleShare() {
        if (shareEnabled) {
            // Posting defers the share until the current callback, such as a page scroll event,
            // has returned.
            new Handler().post(new ShareRunnable(this));
        }
    }

    final void shareToWeibo() {
        // introConfig stays null until IntroConfigCallback has answered, and in that case nothing
        // is shared. The cast requires the host activity to be NewVersionIntroActivity.
        shareInfo = ((NewVersionIntroActivity) getActivity()).introConfig;
        if (shareInfo != null) {
            Platform sinaPlatform = ShareSDK.getPlatform(getActivity(), SinaWeibo.NAME);
            // Only a platform for which isValid returns true is used, so each network is skipped
            // or used independently.
            if (sinaPlatform != null && sinaPlatform.isValid()) {
                sinaPlatform.followFriend("SampleShop");
                shareToSina(sinaPlatform);
            }
            Platform tencentPlatform = ShareSDK.getPlatform(getActivity(), TencentWeibo.NAME);
            if (tencentPlatform != null && tencentPlatform.isValid()) {
                shareToTencent(tencentPlatform);
            }
        }
    }

    private void shareToSina(Platform sinaPlatform) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        // A missing content or image_url key throws inside the try and is only printed, so that
        // platform's share is skipped.
        try {
            sp.text = shareInfo.getString("content");
            sp.imagePath = ImageUtils.getImagePath(shareInfo.getString("image_url"));
            sinaPlatform.share(sp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareToTencent(Platform tencentPlatform) {
        TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
        try {
            sp.text = shareInfo.getString("content");
            sp.imagePath = ImageUtils.getImagePath(shareInfo.getString("image_url"));
            tencentPlatform.share(sp);
            // The listener is attached right after share is called; on any outcome it removes the
            // platform's account.
            tencentPlatform.setPlatformActionListener(new ShareActionListener(this, tencentPlatform));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
