/*
 * Click handler for the retry button. While the device is offline it only shows a toast. Once
 * connected, it dismisses the start screen's internet dialog and loads the Facebook native ad and
 * the banner into that screen's views.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.facebook.ads.NativeAdLayout;
import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.Neon_StartActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.StartMainActivity;

/**
 * Retry button of the offline dialog: once connected, closes the dialog and loads the ads that
 * the screen skipped, as its NetworkReceiver does; still offline, it says so.
 */
public class ImageClickListener implements View.OnClickListener {
    /**
     * Used for the connectivity check and the toast.
     */
    public Activity context;
    /**
     * Must be a Neon_StartActivity or a StartMainActivity; its dialog field and ad views are used.
     */
    public Activity activity;

    public ImageClickListener(Activity context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An early return keeps the dialog open, so the user can press retry again.
        if (!NetworkChecker.isConnected(context)) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any activity that is not a Neon_StartActivity is cast to StartMainActivity to read its
        // internetDialog.
        Dialog dialog = activity instanceof Neon_StartActivity ? ((Neon_StartActivity) activity).internetDialog : ((StartMainActivity) activity).internetDialog;
        dialog.dismiss();
        // The view ids are looked up in the activity, so its current layout must contain frame,
        // nativeAd, google_native_banner and fb_native_banner.
        FacebookNativeAdLoader.load(activity, (FrameLayout) activity.findViewById(R.id.frame), (NativeAdLayout) activity.findViewById(R.id.nativeAd));
        BannerAdLoader.load(activity, (FrameLayout) activity.findViewById(R.id.google_native_banner), (NativeAdLayout) activity.findViewById(R.id.fb_native_banner));
    }
}
