/*
 * Keeps one shared accelerometer listener. newInstance gives the single instance. start registers
 * it with the SensorManager, stop unregisters it, and onSensorChanged copies each reading into
 * lastValues.
 */
package com.talbera.libutil.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer while a page is in front (start in onResume, stop in onPause) and
 * keeps its last reading.
 */
public class AccelerometerListener implements SensorEventListener {
    /**
     * Created lazily under the class lock and kept for the life of the process.
     */
    private static AccelerometerListener instance;
    private SensorManager sensorManager;
    private final float[] lastValues = new float[3];

    public static synchronized AccelerometerListener newInstance() {
        if (instance == null) {
            instance = new AccelerometerListener();
        }
        return instance;
    }

    public void start(Context context) {
        // Stopping first means a second start without a stop never registers the listener twice.
        stop();
        // Uses the application context, so the held SensorManager does not keep an activity alive.
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        // On a device without an accelerometer the manager is kept but nothing is registered, and
        // stop's unregister then has nothing to remove.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The array is reused for every event rather than allocated. min keeps a shorter values
        // array from overrunning; the three slots are x, y and z in m/s².
        System.arraycopy(event.values, 0, lastValues, 0, Math.min(3, event.values.length));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
