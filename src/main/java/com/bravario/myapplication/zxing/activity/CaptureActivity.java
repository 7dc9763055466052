package com.bravario.myapplication.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravario.myapplication.R;
import com.bravario.myapplication.utils.AppManager;
import com.bravario.myapplication.utils.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * QR scanner for the home page's scan icon (startActivityForResult, request code 1). The camera
 * preview is shown in a SurfaceView and every preview frame is decoded; the first QR code found
 * is returned as resultCode 161 with its text in the String extra "qr_scan_result" (a login code is
 * JSON holding "qcode"). Back returns nothing.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {

    /**
     * The result code AlterHomeFragment compares with (its own RESULT_OK field).
     */
    public static final int RESULT_CODE_QR_SCAN = 161;
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    private ImageView back;
    private TextView tvBack;
    private TextView toptitle;
    private SurfaceView svCapturePreview;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed: the camera can only show its preview on
     * a live surface.
     */
    private boolean hasSurface;
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        getSupportActionBar().hide();
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        tvBack = findViewById(R.id.tv_back);
        toptitle = findViewById(R.id.toptitle);
        svCapturePreview = findViewById(R.id.sv_capture_preview);
        back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvBack.setText(" ");
        toptitle.setText(R.string.home_scan);
        svCapturePreview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the background: the surface is still there, so the callback that opened
        // the camera will not run again.
        if (hasSurface && camera == null) {
            openCamera(svCapturePreview.getHolder());
        }
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // The screen is portrait while the sensor is landscape.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera, or the permission was refused (the home page starts this screen even then).
            Log.e("321", "-------  camera  " + e);
            releaseCamera();
            Utils.showToastInUI(this, getString(R.string.home_camera_unavailable));
            finish();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /**
     * Decodes one preview frame (NV21: the luminance plane comes first, which is all the reader
     * needs). On a QR code it sets the result (161, "qr_scan_result" = the code's text), finishes
     * and returns true; otherwise it returns false and the next frame is tried.
     */
    public boolean decodeFrame(byte[] yuv, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result;
        try {
            result = reader.decode(bitmap);
        } catch (ReaderException e) {
            return false;
        } finally {
            reader.reset();
        }
        Log.e("321", "-------   qr " + result.getText());
        // No more frames once a code is read.
        releaseCamera();
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_KEY_QR_SCAN, result.getText());
        setResult(RESULT_CODE_QR_SCAN, intent);
        finish();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
