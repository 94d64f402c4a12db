/*
 * Click handler that asks the system for the given permissions on behalf of the owner's host
 * activity, with request code 2, which onRequestPermissionsResult then receives.
 */
package unnamed;

import android.view.View;

import androidx.core.app.ActivityCompat;

public class PermissionRequestListener implements View.OnClickListener {
    public final BarcodeResultHandler owner;
    public final String[] permissions;

    public PermissionRequestListener(BarcodeResultHandler barcodeResultHandler, String[] strArr) {
        this.owner = barcodeResultHandler;
        this.permissions = strArr;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(this.owner.host.activity, this.permissions, 2);
    }
}
