/*
 * Handles OK on the scan result dialog. It starts ScanWebViewActivity with the scanned raw value
 * as an extra, then finishes the scanner activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanWebViewActivity;

/**
 * OK on the scan result dialog: opens the scanned value in ScanWebViewActivity and closes the
 * scanner.
 */
public class ScanResultOkListener implements DialogInterface.OnClickListener {
    public final ScanMainActivity activity;
    /**
     * The scanned text as read from the code; it is passed on unchanged.
     */
    public final String rawValue;
    public final String time;
    public final String date;

    public ScanResultOkListener(ScanMainActivity activity, String rawValue, String time, String date) {
        this.activity = activity;
        this.rawValue = rawValue;
        this.time = time;
        this.date = date;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ScanWebViewActivity.class);
        // The value goes under the "product_id" key, which is the one the web view screen must
        // read.
        intent.putExtra("product_id", rawValue);
        activity.startActivity(intent);
        // Finishing after the start removes the scanner from the back stack, so Back from the web
        // view does not return to it.
        activity.finish();
    }
}
