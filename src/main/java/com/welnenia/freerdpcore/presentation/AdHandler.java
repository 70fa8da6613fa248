/*
 * Runs on the HomeActivity's thread and, on message 0, puts a banner ad view into the ad container
 * when the activity allows ads. It reads and writes the activity's adView and adRequest fields.
 * Any old view is torn down before a new one is created, and the same request object is reused for
 * later messages. Other message codes are ignored.
 */
package com.welnenia.freerdpcore.presentation;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

final class AdHandler extends Handler {

    final HomeActivity activity;

    AdHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message inputMessage) {
        switch (inputMessage.what) {
            case 0:
                // Both checks must pass. canShowAds is asked first, then updateAdState refreshes
                // adsEnabled before that field is read.
                if (HomeActivity.canShowAds(activity)) {
                    activity.updateAdState();
                    if (activity.adsEnabled) {
                        activity.prepareAdContainer();
                        LinearLayout adLayout = activity.findViewById(R.id.ad_container);
                        // Replace any previous ad view with a fresh one
                        if (activity.adView != null) {
                            // The old view is detached from the layout before it is destroyed, so
                            // the container never holds a destroyed view.
                            adLayout.removeView(activity.adView);
                            activity.adView.removeAllViews();
                            activity.adView.destroy();
                            activity.adView = null;
                        }
                        activity.adView = new AdView(activity);
                        activity.adView.setAdUnitId(GlobalApp.getAdUnitId());
                        activity.adView.setAdSize(AdSize.BANNER);
                        adLayout.addView(activity.adView);
                        // The request is built once and kept on the activity, so every later
                        // reload reuses it.
                        if (activity.adRequest == null) {
                            activity.adRequest = new AdRequest.Builder().build();
                        }
                        activity.adView.loadAd(activity.adRequest);
                    }
                }
                break;
            default:
                break;
        }
    }
}
