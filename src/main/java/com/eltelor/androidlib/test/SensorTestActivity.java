/*
 * Shows the gravity sensor's x and y readings and an orientation label for the device. onCreate
 * finds the three text views and registers an anonymous listener on the default gravity sensor.
 * Every event rewrites all three views, and onDestroy unregisters that same listener and sensor.
 */
package com.eltelor.androidlib.test;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eltelor.androidlib.LibActivity;
import com.eltelor.androidlib.R;

@Deprecated
public class SensorTestActivity extends LibActivity
{
    private SensorEventListener sensorEventListener;
    private SensorManager sensorManager;
    private Sensor sensor;
    private TextView tvX;
    private TextView tvY;
    private TextView tvZ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_test_sensor_activity);

        tvX = findViewById(R.id.tv_x);
        tvY = findViewById(R.id.tv_y);
        tvZ = findViewById(R.id.tv_z);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        sensorEventListener = new SensorEventListener()
        {
            @Override
            public void onSensorChanged(SensorEvent event)
            {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // Upright portrait holds unless x outweighs y or y is negative. For example, x =
                // 7, y = 3 reaches y − x = −4 < 0, which gives left landscape.
                String state = "正竖屏";
                if(y >= 0)
                {
                    if(!(x >= 0))
                    {
                        if(!(y + x >= 0))
                            state = "右横屏";
                    }
                    else if(!(y - x >= 0))
                    {
                        state = "左横屏";
                    }
                }
                else
                {
                    // With negative y, the sign of x picks the side, and the larger of |x| and |y|
                    // picks landscape or upside down. For example, x = −2, y = −9 gives x − y = 7
                    // > 0, so upside-down portrait.
                    if(x >= 0)
                    {
                        if(x + y >= 0)
                            state = "左横屏";
                        else
                            state = "倒竖屏";
                    }
                    else if(x - y <= 0)
                        state = "右横屏";
                    else
                        state = "倒竖屏";
                }

                tvX.setText("x = " + event.values[0]);
                tvY.setText("y = " + event.values[1]);
                // The third view carries the orientation label, not z.
                tvZ.setText(state);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy)
            {

            }
        };
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this the listener keeps receiving gravity events after the activity is
        // destroyed.
        sensorManager.unregisterListener(sensorEventListener, sensor);
    }
}
