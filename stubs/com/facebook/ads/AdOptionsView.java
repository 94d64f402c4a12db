/* Stand-in for Facebook Audience Network (cannot run under Robolectric): only the members the app calls. There is no ad server, so every load ends in onError (no fill). */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
