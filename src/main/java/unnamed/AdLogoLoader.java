package unnamed;

import android.app.Activity;

import com.bumptech.glide.Glide;

/** Loads the logo that the ad views show ahead of time, so it is in Glide's cache. */
public class AdLogoLoader {
    public static void load(Activity activity, int drawable) {
        Glide.with(activity).load(drawable).preload();
    }
}
