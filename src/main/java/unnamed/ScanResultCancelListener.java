package unnamed;

import android.content.DialogInterface;

import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;

/**
 * Cancel on the scan result dialog: closes the dialog and scans again.
 */
public class ScanResultCancelListener implements DialogInterface.OnClickListener {
    public final ScanMainActivity activity;

    public ScanResultCancelListener(ScanMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startScan();
    }
}
