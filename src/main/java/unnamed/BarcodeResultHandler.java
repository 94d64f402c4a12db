package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;
import com.google.android.gms.vision.barcode.Barcode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarcodeResultHandler {
    public final BarcodeScannerConfig host;
    public Callback callback;

    public BarcodeResultHandler(BarcodeScannerConfig host) {
        this.host = host;
    }

    public interface Callback {}

    /**
     * Sticky delivery on the main thread: a result posted before registration still arrives, and
     * building the dialog happens on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBarcodeScannerResult(Barcode barcode) {
        // callback must be a ScanMainActivity.ScanCallback. A null or other callback throws here.
        ScanMainActivity activity = ((ScanMainActivity.ScanCallback) callback).activity;
        String rawValue = barcode.rawValue;
        // Time and date are captured when the result is handled and passed to the OK listener
        // together with rawValue.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        String date = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(new Date());

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(rawValue);
        dialogBuilder.setTitle(R.string.dialog_title);
        ScanResultOkListener okListener = new ScanResultOkListener(activity, rawValue, time, date);
        dialogBuilder.setPositiveButton(R.string.ok, okListener);
        ScanResultCancelListener cancelListener = new ScanResultCancelListener(activity);
        dialogBuilder.setNegativeButton(R.string.cancel, cancelListener);
        dialogBuilder.create().show();

        // Drops the handled sticky event so it is not delivered again
        // The sticky map is changed only under its own lock. The entry is removed only if it
        // equals this barcode, so a newer result of the same type is kept.
        EventBus.getDefault().removeStickyEvent(barcode);
        EventBus.getDefault().unregister(this);
        // Cleared once a single result has been handled.
        host.activity = null;
    }
}
