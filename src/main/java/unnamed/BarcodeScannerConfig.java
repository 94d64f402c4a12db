/*
 * Mutable holder for a barcode scanner's setup: the host activity, its container view, the camera
 * source, the detector, the result callback, and on/off flags, status text, a scale factor and
 * frame visuals. Flags start off, and the frame color starts red.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.lorlelor.whatsweb.recover.scan.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public class BarcodeScannerConfig {
    public Activity activity;
    public ViewGroup container;
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public BarcodeResultHandler.Callback detectionListener;
    public boolean isFlashEnabled = false;
    public boolean isScanning = false;
    /**
     * Parsed once per instance from the hex string, giving an opaque ARGB int.
     */
    public int frameColor = Color.parseColor("#F44336");
    public boolean isAutoFocus = false;
    public String statusText = "";
    public int scaleFactor = 1;

    /**
     * Drawable resource ids for the scan frame, with a green variant held alongside the default
     * one.
     */
    public int frameDrawable = R.drawable.material_barcode_square_512;
    public int frameDrawableGreen = R.drawable.material_barcode_square_512_green;
}
