package com.example.rockbolt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start command: Robolectric plays the Android device. It launches the
 * app's launcher activity, keeps the main looper running for start.seconds seconds (timers and
 * threads run as on a device), then writes a PNG of the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** the activities of the running app, ended when the next launch starts a new process */
    private static final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @SuppressWarnings("removal")
    static MainActivity launch(long seconds) throws InterruptedException {
        // a new process: the last one's activities end, the app's static state starts afresh
        for (ActivityController<? extends Activity> c : running) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ended) {
            }
        }
        running.clear();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // the last process's own threads (serial port, uploads) end with it
            if (thread.getClass().getName().startsWith(MainActivity.class.getName() + "$")) {
                thread.stop();
            }
        }
        CommonClass.boolsysini = false;
        CommonClass.Parcurctr = 0;
        for (int i = 0; i < CommonClass.Par.length; i++) {
            CommonClass.Par[i] = new ConstantUtils();
        }
        // the tablet's storage is mounted; its battery, as Android keeps it in a sticky broadcast
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, main).setup();
        running.add(activity);
        run(seconds * 1000);
        return activity.get();
    }

    /** the activity that the given one started last, created from its intent as the host does */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> activity = Robolectric.buildActivity(type, next).setup();
        running.add(activity);
        return activity.get();
    }

    /** opens what the given activity started for a result, clicks a button there and hands the result back */
    static void answer(Activity from, int button) throws Exception {
        Activity dialog = open(from);
        dialog.findViewById(button).performClick();
        back(from, dialog);
    }

    /** hands the result of an activity that the given one started for a result back to it */
    static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** the text a view of the given activity shows */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** lets the main looper's clock follow the real one for the given time */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void png(View screen, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        png(launch(Long.getLong("start.seconds", 10)).getWindow().getDecorView(), new File("target/start.png"));
    }
}
