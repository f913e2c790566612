/*
 * Runs the app the way a phone launches it, but under Robolectric with native graphics so that the
 * last screen can be drawn. launch() builds an activity from an intent and takes it to resumed and
 * visible. The loop alternates a 100 ms step of the main looper with 100 ms of real sleep. It
 * hands each newly started activity to launch(), then moves the one it replaces to stopped, or to
 * destroyed if it was finishing. At the end the decor view is laid out at display size if it never
 * was, and drawn into a bitmap.
 */
package velsario.cricketliveline.cricketscore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the phone's part and no more. Creates the manifest's content providers, launches the
 * launcher activity that the manifest names, lets the main looper run in real time for start.seconds seconds
 * (default 10), bringing up each activity that the front one starts, then prints the front activity's class
 * and writes target/start.png of its window.
 * Left out of the default test run; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the phone creates the content providers that the manifest declares; Robolectric does not
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A package without providers gives null here, which is read as none.
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // Each declared provider class must be on the classpath and extend ContentProvider, or
            // the run stops with ClassNotFoundException or ClassCastException.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // Null when the manifest names no launcher activity; launch() would then fail on
        // getComponent().
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = launch(launch);

        // Integer.getInteger reads the system property and falls back to 10 when it is absent or
        // not a number. For example, -Dstart.seconds=30 ends the loop 30000 ms after this line.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 10);
        while (System.currentTimeMillis() < end) {
            // Runs the main-looper tasks that fall due within the next 100 ms of looper time. The
            // sleep gives threads outside the looper real time to deliver their results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Each call takes one recorded start and removes it, so several starts made in one
            // step are launched one per pass.
            Intent started = shadowOf(app).getNextStartedActivity();
            // Starts without a component, such as implicit ones, are taken and dropped.
            if (started != null && started.getComponent() != null) {
                ActivityController<? extends Activity> previous = front;
                front = launch(started);
                // The replaced activity is destroyed if it had called finish(), and only stopped
                // otherwise.
                if (previous.get().isFinishing()) previous.pause().stop().destroy();
                else previous.pause().stop();
            }
        }

        Activity activity = front.get();
        System.out.println("Front activity: " + activity.getClass().getName());
        View window = activity.getWindow().getDecorView();
        // A window that was never laid out has no size, and createBitmap rejects a zero width or
        // height.
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // EXACTLY forces the full display size, whatever the views ask for.
            window.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (OutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // Fails with ClassNotFoundException for an unknown class and with ClassCastException for
        // one that is no Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
