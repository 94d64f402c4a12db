/*
 * Runs a QR scan: a camera preview feeds a barcode detector, and the first barcode seen is posted
 * to the result handler. onCreate hooks the preview surface and calls startScan, which replaces
 * config and the handler and then starts the camera, shows the rationale, or asks for the
 * permission. startCamera builds the detector and camera, and startCameraSource opens the camera.
 * Config and surfaceReady are shared by all of these. Both the surface callback and startCamera
 * call startCameraSource, so the camera opens on whichever of the two comes last.
 */
package com.lorlelor.whatsweb.recover.scan.Utils.Barcode.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.lorlelor.whatsweb.recover.scan.R;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.BarcodeResultHandler;
import unnamed.BarcodeScannerConfig;
import unnamed.PermissionRequestListener;

/**
 * QR scanner: a camera preview fed to a barcode detector. The first barcode found is posted as a
 * sticky event to a BarcodeResultHandler, which shows the result dialog on this screen.
 */
public class ScanMainActivity extends AppCompatActivity {

    /**
     * Only index 0 is checked, shown or asked for, and the permission result is read only at index
     * 0.
     */
    public static final String[] CAMERA_PERMISSION = {"android.permission.CAMERA"};

    public BarcodeScannerConfig config;
    public BarcodeResultHandler handler;
    public SurfaceView preview;
    /**
     * Set by the holder callbacks; startCameraSource needs it true because the camera can only
     * draw into a surface that exists.
     */
    public boolean surfaceReady = false;

    /**
     * The result handler's callback: the screen the result dialog is shown on.
     */
    public static class ScanCallback implements BarcodeResultHandler.Callback {
        /**
         * The screen this callback belongs to; it is set once in the constructor and never
         * replaced.
         */
        public final ScanMainActivity activity;

        public ScanCallback(ScanMainActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_main);
        getSupportActionBar().hide();

        preview = (SurfaceView) findViewById(R.id.scan_preview);
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startCameraSource();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                // The camera is null until the permission path has built it, or after
                // startCameraSource nulled it on a failed start. Here it is only stopped, so a new
                // surface can start it again.
                if (config.cameraSource != null) {
                    config.cameraSource.stop();
                }
            }
        });
        startScan();
    }

    /**
     * Starts a new scan with its own settings and result handler; the camera starts once it is
     * allowed.
     */
    public void startScan() {
        // A second startScan replaces config, so the camera of the previous scan is released first
        // rather than left holding the device.
        if (config != null && config.cameraSource != null) {
            config.cameraSource.release();
        }
        config = new BarcodeScannerConfig();
        config.activity = this;
        config.container = (ViewGroup) findViewById(R.id.scan_container);
        config.isAutoFocus = true;
        config.detectionListener = new ScanCallback(this);
        ((ImageView) findViewById(R.id.scan_frame)).setImageResource(config.frameDrawable);

        handler = new BarcodeResultHandler(config);
        handler.callback = config.detectionListener;
        // Once registered, the handler can receive the Barcode that the detector posts with
        // postSticky.
        EventBus.getDefault().register(handler);

        // There are three paths: with the permission granted, the camera starts now; after an
        // earlier denial, the rationale view's button hands the request to the listener; otherwise
        // the system dialog is shown with request code 2.
        if (ContextCompat.checkSelfPermission(this, CAMERA_PERMISSION[0]) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, CAMERA_PERMISSION[0])) {
            findViewById(R.id.scan_rationale).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_allow_camera).setOnClickListener(new PermissionRequestListener(handler, CAMERA_PERMISSION));
        } else {
            // The 2 here must match the requestCode checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSION, 2);
        }
    }

    /**
     * Builds the detector and the camera on it. The first barcode of a scan is posted as a sticky
     * event; later frames of the same scan post nothing.
     */
    public void startCamera() {
        findViewById(R.id.scan_rationale).setVisibility(View.GONE);
        // The final local ties the processor to this scan's config, so its flag and post stay with
        // this scan even if startScan later swaps the field.
        final BarcodeScannerConfig scanConfig = config;
        scanConfig.barcodeDetector = new BarcodeDetector.Builder(this).build();
        scanConfig.barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // The isScanning flag makes only the first frame that has a barcode post one. For
                // example, a first frame with one code turns the flag false and posts that code,
                // and a second frame with two codes posts nothing. An empty frame (size 0) is
                // ignored.
                if (barcodes.size() != 0 && scanConfig.isScanning) {
                    scanConfig.isScanning = false;
                    EventBus.getDefault().postSticky(barcodes.valueAt(0));
                }
            }
        });
        scanConfig.cameraSource = new CameraSource.Builder(this, scanConfig.barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setAutoFocusEnabled(scanConfig.isAutoFocus)
                .setRequestedFps(15.0f)
                .build();
        // This arms the single post only after the camera exists, just before it is opened.
        scanConfig.isScanning = true;
        startCameraSource();
    }

    /**
     * Opens the camera on the preview once both exist. Without the detector's native part (not
     * yet downloaded by Google Play services) the camera is not opened.
     */
    public void startCameraSource() {
        // When cameraSource is null, the check stops before isOperational, so the detector of a
        // fresh config is never touched. The surface must also be ready, and the detector must
        // report itself operational.
        if (surfaceReady && config.cameraSource != null && config.barcodeDetector.isOperational()) {
            try {
                config.cameraSource.start(preview.getHolder());
            } catch (IOException | SecurityException e) {
                // After a failed start the camera is released and set to null, so later calls to
                // this method and onDestroy skip it.
                config.cameraSource.release();
                config.cameraSource = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty grantResults, and that case finishes the screen
        // just like a denial does.
        if (requestCode == 2) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is only unregistered if it is registered.
        if (EventBus.getDefault().isRegistered(handler)) {
            EventBus.getDefault().unregister(handler);
        }
        if (config.cameraSource != null) {
            // This frees the camera of the current config.
            config.cameraSource.release();
        }
    }
}
