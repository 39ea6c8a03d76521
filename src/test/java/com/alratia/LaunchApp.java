package com.alratia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alratia.myloglibrary.LogRoomDb;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * Starts the app as Android would: the manifest's Application, then its MAIN/LAUNCHER activity,
 * then each activity the app itself starts, with the main looper's clock advanced so that its
 * timers run. The user grants the permissions the app asks for. Prints the screen it reaches.
 * Not part of the normal run (the name does not end in Test); start it with
 *   mvn -q test -Dtest=LaunchApp
 * The description is also written to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        List<Activity> chain = start(Duration.ofSeconds(12));
        Activity activity = chain.get(chain.size() - 1);
        StringBuilder out = new StringBuilder();
        for (Activity a : chain) out.append("Started: ").append(a.getClass().getName()).append('\n');
        out.append(screen(activity));
        System.out.println(out);
        Path file = Paths.get(System.getProperty("screen.out", "target/screen.txt"));
        Files.createDirectories(file.toAbsolutePath().getParent());
        Files.writeString(file, out);
    }

    /**
     * Launches the app and follows the activities it starts, letting up to {@code time} pass on
     * the main looper's clock after each start. Returns the activities in the order they started.
     */
    public static List<Activity> start(Duration time) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        device(app);
        endLast();
        // The update check asks the stand-in server on this machine (stubs/updateserver), never
        // the code's updates.example; -Dupdate.server=host:port picks it, a test may set its own.
        SharedPreferences prefs = BaseApplication.getSharedPreferences();
        if (!prefs.contains(SharePreferenceUtils.KEY_UPDATE_SERVER)) prefs.edit()
                .putString(SharePreferenceUtils.KEY_UPDATE_SERVER, System.getProperty("update.server", "127.0.0.1:8080")).commit();
        // The camera fragment announces the IP to this machine, never to the LAN's broadcast address.
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        if (!defaults.contains("broadcastIp")) defaults.edit().putString("broadcastIp", "127.0.0.1").commit();
        // The device's camera head: camera 0, facing back (CameraHead).
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (pkg.requestedPermissions != null) shadowOf(app).grantPermissions(pkg.requestedPermissions);
        // The serial probe tries the tty* entries of the folder this setting names: the board
        // stand-in's folder (-Dminipush.serialDir), never the machine's own consoles in /dev.
        if (!prefs.contains(SharePreferenceUtils.KEY_SERIAL_DEV_DIR)) prefs.edit().putString(
                SharePreferenceUtils.KEY_SERIAL_DEV_DIR, System.getProperty("minipush.serialDir", "target/no-serial")).commit();
        bindableServices(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertFalse("the manifest declares no launcher activity", found.isEmpty());
        main.setClassName(app, found.get(0).activityInfo.name);

        List<Activity> chain = new ArrayList<>();
        Intent next = main;
        while (next != null && chain.size() < 10) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, next).setup();
            running.add(started);
            chain.add(started.get());
            next = null;
            for (long passed = 0; next == null && passed < time.toMillis(); passed += 100) {
                idle(100);
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return chain;
    }

    /** Lets ms pass on the main looper's clock, with real time for the app's own threads too. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app's threads and main looper run until cond holds; fails after 10 s. */
    public static void until(String what, BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * What a device has and Robolectric leaves out: the primary storage volume (the external
     * storage directory, with the free space of the disk it lies on; a test may set its own
     * volumes first) and the battery's sticky broadcast.
     */
    private static void device(Application app) {
        File sd = Environment.getExternalStorageDirectory();
        StorageManager storage = app.getSystemService(StorageManager.class);
        if (storage.getStorageVolumes().isEmpty()) {
            shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", sd, "Internal storage",
                    Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
            int block = ShadowStatFs.BLOCK_SIZE;
            ShadowStatFs.registerStats(sd, (int) (sd.getTotalSpace() / block), (int) (sd.getFreeSpace() / block),
                    (int) (sd.getUsableSpace() / block));
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** What the last start created. The next start ends it, as the end of the app's process would. */
    private static final List<ActivityController<?>> running = new ArrayList<>();

    /**
     * Ends what the last start left running, as the end of its process would: its activities
     * (AppCompat forgets them, or it would recreate them on a night mode change), AppCompat's night
     * mode and its log database. Robolectric has already dropped the last test's receivers, so the app's own
     * onPause/onDestroy may throw where it undoes them; each step still runs. A destroy that throws
     * before it reaches the fragments leaves them alive with the threads they run, so they are ended on their own.
     */
    private static void endLast() throws ReflectiveOperationException {
        for (ActivityController<?> a : running) {
            List<Runnable> steps = new ArrayList<>(List.of(a::pause, a::stop, a::destroy));
            if (a.get() instanceof AppCompatActivity) steps.add(((AppCompatActivity) a.get()).getDelegate()::onDestroy);
            if (a.get() instanceof FragmentActivity) steps.add(() -> endFragments(((FragmentActivity) a.get()).getSupportFragmentManager()));
            for (Runnable step : steps) {
                try {
                    step.run();
                } catch (RuntimeException e) {
                    // see above
                }
            }
        }
        running.clear();
        // AppCompat's process-wide night mode and its list of live activities start anew too.
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.set(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        Field live = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        live.setAccessible(true);
        ((java.util.Collection<?>) live.get(null)).clear();
        Field db = LogRoomDb.class.getDeclaredField("INSTANCE"); // opened anew under the new save path
        db.setAccessible(true);
        db.set(null, null);
    }

    private static void endFragments(FragmentManager fragments) {
        if (fragments.isDestroyed()) return;
        FragmentTransaction end = fragments.beginTransaction();
        for (Fragment f : fragments.getFragments()) end.remove(f);
        end.commitNowAllowingStateLoss();
    }

    private static final List<Service> services = new ArrayList<>();

    /**
     * Robolectric hands a null binder to bindService unless it is told which service answers; the
     * system would create the app's service and pass on what its onBind returns.
     */
    private static void bindableServices(Application app) throws Exception {
        // A start in the same JVM ends the services of the one before, as a new process would;
        // a port they held is free once their accept thread has woken, so a bind is retried.
        for (Service service : services) service.onDestroy();
        services.clear();
        PackageInfo pkg = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        if (pkg.services == null) return;
        for (ServiceInfo info : pkg.services) {
            ComponentName name = new ComponentName(app, info.name);
            Intent intent = new Intent().setComponent(name);
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            Service service = null;
            for (int tries = 0; service == null; tries++) {
                try {
                    service = Robolectric.buildService(type, intent).create().get();
                } catch (RuntimeException e) {
                    Throwable cause = e;
                    while (cause != null && !(cause instanceof BindException)) cause = cause.getCause();
                    if (cause == null || tries == 50) throw e;
                    Thread.sleep(100);
                }
            }
            services.add(service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
        }
    }

    /** The activity's screen as text: views with their ids, texts and bounds. */
    public static String screen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        StringBuilder out = new StringBuilder();
        out.append("Activity: ").append(activity.getClass().getName()).append('\n');
        out.append("Screen: ").append(dm.widthPixels).append('x').append(dm.heightPixels)
                .append(" px, density ").append(dm.density).append('\n');
        describe(activity.findViewById(android.R.id.content), 0, out);
        return out.toString();
    }

    private static void describe(View v, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() != View.VISIBLE) out.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), depth + 1, out);
        }
    }
}
