/* Stand-in for Facebook Audience Network (cannot run under Robolectric): only the members the app calls. There is no ad server, so every load ends in onError (no fill). */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
