package unnamed;

import androidx.appcompat.app.AlertController;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity.ScanMainActivity;
import com.google.android.gms.vision.barcode.Barcode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class BarcodeResultHandler {
    public final BarcodeScanHost host;
    public Callback callback;

    public BarcodeResultHandler(BarcodeScanHost host) {
        this.host = host;
    }

    public interface Callback {}

    /**
     * Sticky delivery on the main thread: a result posted before registration still arrives, and
     * building the dialog happens on the UI thread.
     */
    @vg0(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBarcodeScannerResult(Barcode barcode) {
        // callback must be a ScanMainActivity.ScanCallback. A null or other callback throws here.
        ScanMainActivity activity = ((ScanMainActivity.ScanCallback) callback).activity;
        String rawValue = barcode.rawValue;
        // Time and date are captured when the result is handled and passed to the OK listener
        // together with rawValue.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
        String date = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(new Date());

        s.a dialogBuilder = new s.a(activity);
        AlertController.b params = dialogBuilder.a;
        params.f = rawValue;
        params.d = params.a.getText(R.string.dialog_title);
        ScanResultOkListener okListener = new ScanResultOkListener(activity, rawValue, time, date);
        params.g = params.a.getText(R.string.ok);
        params.h = okListener;
        ScanResultCancelListener cancelListener = new ScanResultCancelListener(activity);
        params.i = params.a.getText(R.string.cancel);
        params.j = cancelListener;
        dialogBuilder.a().show();

        // Drops the handled sticky event so it is not delivered again
        og0 eventBus = og0.c();
        // The sticky map is changed only under its own lock. The entry is removed only if it
        // equals this barcode, so a newer result of the same type is kept.
        synchronized (eventBus.c) {
            Class<?> eventType = barcode.getClass();
            if (barcode.equals(eventBus.c.get(eventType))) {
                eventBus.c.remove(eventType);
            }
        }
        og0.c().m(this);
        // Cleared once a single result has been handled.
        host.activity = null;
    }
}
