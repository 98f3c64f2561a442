package com.galtano.jumpergame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game as a phone would, with Robolectric as the phone: an accelerometer, the real
 * MainActivity, its frame loop, and each frame drawn into a bitmap as the screen would. Writes what
 * the screen shows to target/screen.png. Run it with: mvn -B test -Dtest=PhoneLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneLauncher {

    /** Gives the phone an accelerometer and starts MainActivity with its start dialog. */
    static ActivityController<MainActivity> launch() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor finds only sensors added to the shadow, so the accelerometer is added
        // before the activity looks it up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // setup() runs create, start and resume, so the start dialog is already showing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity.init() starts the frame loop one second after onCreate.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return controller;
    }

    static MainActivity start() {
        return launch().get();
    }

    /** One frame tick: the loop's 25 ms pass and the screen draws the GameView. */
    static Bitmap frame(MainActivity activity) {
        // Advances the clock by the loop's delay, so exactly one scheduled tick runs.
        ShadowLooper.idleMainLooper(activity.FRAME_RATE, TimeUnit.MILLISECONDS);
        Bitmap screen = Bitmap.createBitmap(activity.gV.getWidth(), activity.gV.getHeight(),
                Bitmap.Config.ARGB_8888);
        activity.gV.draw(new Canvas(screen));
        return screen;
    }

    /** Runs the given number of frame ticks and returns the last frame drawn. */
    static Bitmap frames(MainActivity activity, int n) {
        // Stays null when n is 0.
        Bitmap screen = null;
        for (int i = 0; i < n; i++) {
            screen = frame(activity);
        }
        return screen;
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        Bitmap screen = frames(activity, 40);
        // Draws the start dialog over the last frame, as it sits on the screen.
        activity.dlgSplash.getWindow().getDecorView().draw(new Canvas(screen));
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
