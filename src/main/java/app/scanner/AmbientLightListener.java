/*
 * Turns the camera torch on in the dark and off in bright light, based on the device light sensor,
 * and only when the camera settings enable auto torch. startListening registers for sensor events,
 * and each reading is compared with two thresholds. Torch changes are posted through a Handler to
 * the thread that created this object. stopListening unregisters and clears the sensor, so a later
 * start can register again.
 */
package app.scanner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraSettings;

/**
 * 环境光监听器
 * 根据环境光强度自动开关手电筒
 */
public final class AmbientLightListener implements SensorEventListener {

    public Context context;
    public com.journeyapps.barcodescanner.camera.CameraManager cameraManager;
    public CameraSettings cameraSettings;
    public Handler handler;
    public Sensor lightSensor;

    public AmbientLightListener(Context context, com.journeyapps.barcodescanner.camera.CameraManager cameraManager, CameraSettings cameraSettings) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.cameraSettings = cameraSettings;
        // new Handler() binds to the constructing thread's Looper, so this object must be created
        // on a thread that has one.
        this.handler = new Handler();
    }

    /**
     * 开启/关闭手电筒
     */
    public final void setTorch(final boolean enabled) {
        handler.post(new Runnable() {
            public void run() {
                AmbientLightListener.this.cameraManager.setTorch(enabled);
            }
        });
    }

    /**
     * 开始监听环境光
     */
    public void startListening() {
        if (this.cameraSettings.isAutoTorchEnabled()) {
            SensorManager sensorManager = (SensorManager) this.context.getSystemService("sensor");
            // If the device has no such sensor, nothing is registered and stopListening does
            // nothing.
            this.lightSensor = sensorManager.getDefaultSensor(5);
            if (this.lightSensor != null) {
                sensorManager.registerListener(this, this.lightSensor, 3);
            }
        }
    }

    /**
     * 停止监听环境光
     */
    public void stopListening() {
        if (this.lightSensor != null) {
            ((SensorManager) this.context.getSystemService("sensor")).unregisterListener(this);
            this.lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The two thresholds leave a dead band: 30 lux turns the torch on, 200 lux leaves it as it
        // is, and 500 lux turns it off. This avoids flicker near a single cutoff.
        float lux = event.values[0];
        if (this.cameraManager != null) {
            if (lux <= 45.0f) {
                setTorch(true);
            } else if (lux >= 450.0f) {
                setTorch(false);
            }
        }
    }

    /**
     * Accuracy changes are ignored; only the lux value matters.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
