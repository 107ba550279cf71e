// Stand-in for the ad SDK's banner AdView (an ad service is not rebuilt here): a plain empty layout,
// so it takes no room, that loadAd() leaves blank, since there is no ad service to load from.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
