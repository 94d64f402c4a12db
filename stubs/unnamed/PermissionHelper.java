/*
 * Stand-in for the runtime-permissions helper library the start screen was written against (not
 * served): asks for the permissions not yet granted and reports to the handler.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionHelper {
    public static final int REQUEST_CODE = 6739;

    /** Titles of the rationale and the settings dialogs. */
    public static class Options {
        public String infoTitle;
        public String warningTitle;
    }

    public abstract static class Handler {
        public abstract void onGranted();
    }

    public static void request(Activity activity, String[] permissions, String rationale, Options options, Handler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
