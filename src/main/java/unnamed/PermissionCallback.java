package unnamed;

import android.app.Activity;

/** The start screen's answer to its permission request: nothing more to do once granted. */
public class PermissionCallback extends PermissionHelper.Handler {
    public Activity activity;

    public PermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
    }
}
