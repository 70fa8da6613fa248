// Stand-in for Google Mobile Ads, written from this app's callers only. No ad service and no
// network: loadAd shows a plain placeholder banner reading "Ad" when an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Works synchronously with no network here: the banner is added and the listener called before
     * loadAd returns, whereas the library loads ads asynchronously.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 213, 79));
        float density = getResources().getDisplayMetrics().density;
        addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
