/*
 * Helpers that start and drive the app under Robolectric for the other test classes, plus a
 * start() test that prints the visible texts and saves a window picture. launch() first resets the
 * app's static state through dropStatics(), then grants permissions and enables GPS. It also
 * starts the gateway and account objects kept in the static gateway and api fields and registers a
 * BluetoothService binder for bindService, before building MainActivity from the launcher intent.
 * launchConnected() adds a Search tap, pickGateway() and two await() waits until the link and the
 * adopted minis are up. Every caller must stop api afterwards, as the test classes do in @After.
 */
package com.telrilin.cqmini;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilin.cqmini.service.BluetoothService;
import com.telrilin.cqmini.standin.AccountCloudStandIn;
import com.telrilin.cqmini.standin.GatewayStandIn;
import com.telrilin.cqmini.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric (not part of the default test run):
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts CrazyQuailApp and MainActivity from the launcher intent, as a user would, with the
 * permissions granted, location and Bluetooth on, a stand-in gateway with one mini in range and
 * the stand-in account server. Prints the texts the screen shows and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    /**
     * Both fields are replaced on every launch; tests reach them afterwards to stop api or to
     * change the gateway's minis before a tap.
     */
    public static AccountCloudStandIn api;
    public static GatewayStandIn gateway;

    /** Launches the app; the gateway stand-in switches Bluetooth on. */
    public static MainActivity launch() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh process: no timers or settings left from an app started before in this JVM
        IntervalRunner.stopTimerIntervalSimple();
        dropStatics();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The gateway starts with mini 1, named "Mini 1" and passed true; tests clear its adopted
        // flag when they need an unadopted mini.
        gateway = new GatewayStandIn("CQ Gateway", "C0:11:22:33:44:55").addMini(1, "Mini 1", true).start();
        api = new AccountCloudStandIn().start();
        // The system's part of bindService: the app's own link service, created once and bound;
        // as on a device, unbinding does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent link = new Intent(app, BluetoothService.class);
        // The service is created once, and its binder is registered for the component, so every
        // bindService for BluetoothService during the test gets that same binder.
        shadowOf(app).setComponentNameAndServiceForBindService(link.getComponent(), Robolectric.buildService(BluetoothService.class, link).create().get().onBind(link));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible, as a
        // launch from the home screen would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Lets work posted during create and resume run before callers look at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Tests share one JVM, and the app keeps screens, database helpers and repositories in static
     * fields: a process that starts anew has none of them. Static lists and maps are emptied, other
     * objects (timers cancelled) are dropped, handlers lose their queued messages, numbers and flags
     * go back to their first values; strings stay. Callbacks made at class
     * load stay, and the two models that Globals creates at load are made anew.
     */
    static void dropStatics() {
        try {
            // Unsafe.shouldBeInitialized is used to skip classes whose static initialiser has not
            // run yet; reading their fields would run it, and such classes hold no state from
            // earlier tests.
            java.lang.reflect.Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            java.lang.reflect.Method uninitialized = unsafe.getClass().getMethod("shouldBeInitialized", Class.class);
            // Goes four levels up from com/telrilin/cqmini/MainActivity.class, one for the file
            // and one per package directory, to reach the root of the compiled classes.
            java.nio.file.Path classes = new File(ClassLoader.getSystemResource("com/telrilin/cqmini/MainActivity.class").toURI()).toPath().getParent().getParent().getParent().getParent();
            java.util.List<java.nio.file.Path> files;
            try (java.util.stream.Stream<java.nio.file.Path> walk = java.nio.file.Files.walk(classes)) {
                files = walk.filter(f -> f.toString().endsWith(".class")).collect(java.util.stream.Collectors.toList());
            }
            for (java.nio.file.Path file : files) {
                // A path such as com/telrilin/cqmini/Foo$Bar.class becomes
                // com.telrilin.cqmini.Foo$Bar, so nested classes are reset too.
                String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                // Classes outside the app's package and generated classes (Hilt, Dagger, data
                // binding, R inner classes) are skipped, so resource ids and injection wiring keep
                // their values.
                if (!name.startsWith("com.telrilin.cqmini.") || name.matches(".*(_Factory|Hilt_|Dagger|DataBinderMapperImpl|\\.R\\$).*")) continue;
                // Loads without initialising, so this lookup alone never runs a static
                // initialiser.
                Class<?> type = Class.forName(name, false, AppStart.class.getClassLoader());
                if ((boolean) uninitialized.invoke(unsafe, type)) continue;
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!java.lang.reflect.Modifier.isStatic(modifiers) || field.isSynthetic()
                            || field.getType() == String.class || field.getType() == java.util.UUID.class) continue;
                    field.setAccessible(true);
                    // A non-final primitive gets its type's zero (0, false, '\0'), read from a new
                    // one-element array of that type; final primitives keep their values.
                    if (field.getType().isPrimitive()) {
                        if (!java.lang.reflect.Modifier.isFinal(modifiers) && type != Colors.class) { // Colors are read at each start
                            field.set(null, java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(field.getType(), 1), 0));
                        }
                        continue;
                    }
                    Object value = field.get(null);
                    if (value instanceof android.os.Handler) {
                        ((android.os.Handler) value).removeCallbacksAndMessages(null); // ticks of a stopped timer
                    } else if (value instanceof java.util.Collection || value instanceof java.util.Map) {
                        try {
                            if (value instanceof java.util.Map) ((java.util.Map<?, ?>) value).clear(); else ((java.util.Collection<?>) value).clear();
                        } catch (UnsupportedOperationException fixed) { /* made at load and never changed */ }
                    } else if (value != null && !java.lang.reflect.Modifier.isFinal(modifiers) && !value.getClass().isAnonymousClass()
                            && !(value instanceof Number || value instanceof Boolean || value instanceof Enum || value.getClass().isArray())) {
                        // Timers and tasks are cancelled before the reference is dropped, so their
                        // threads stop ticking into the next test.
                        if (value instanceof java.util.Timer) ((java.util.Timer) value).cancel();
                        if (value instanceof java.util.TimerTask) ((java.util.TimerTask) value).cancel();
                        field.set(null, null);
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            // Any reflective failure ends the test at once rather than letting it go on with state
            // left from an earlier one.
            throw new AssertionError(e);
        }
        // the statics whose first value is not zero
        com.telrilin.cqmini.Adapters.FiStandMenuSetupAdapter.menuSelectedStandNumber = -1;
        com.telrilin.cqmini.Fragments.machine.MachinesFragment.WIZARD_DEBUGGING = true;
        com.telrilin.cqmini.Fragments.FiStandAutoPlayFragment.playerPosition = 1;
        DebugLog.__DEBUG = true;
        Constants.SCAN_PERIOD = 3000;
        java.util.Arrays.fill(IntervalRunner.wizardSetupTargets, 0);
        Globals.GameType = "";
        try {
            // initialUpdate is private, so it is set back to true through reflection.
            java.lang.reflect.Field initialUpdate = IntervalRunner.class.getDeclaredField("initialUpdate");
            initialUpdate.setAccessible(true);
            initialUpdate.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The pass above nulled these non-final objects, so fresh models are put in their place.
        Globals.globalSettings = new com.telrilin.cqmini.DataModels.SettingsDataModel();
        Globals.userDetails = new com.telrilin.cqmini.DataModels.UserDetailsDatamodel();
    }

    /** Launches the app and connects to the gateway as the user does: Search, pick the "CQ" device. */
    public static MainActivity launchConnected() throws IOException {
        MainActivity activity = launch();
        // The Search tap starts the scan; pickGateway then waits for the device list the app opens
        // once the scan ends.
        activity.findViewById(R.id.scan_button).performClick();
        pickGateway(activity);
        // connected, and the gateway data (165) parsed: its XBee signal is the last field read
        await(() -> activity.mGateway.isConnected && activity.mGateway.G_XBEE_DATA._XBEE_RSSI_ < 0 ? true : null);
        // and the adopted minis have answered the app's call; its calls go out at fixed ticks of a
        // real-time timer (3 s apart), so a test going on at once may find none connected yet
        await(() -> gateway.minis.values().stream().allMatch(m -> !m.adopted || activity.machinesManager.hasConnectedMachineById(m.id)) ? true : null);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Once the scan ends, picks the first "CQ" device in the BluetoothDeviceListing dialog. */
    public static BluetoothDeviceListing pickGateway(MainActivity activity) {
        // getNextStartedActivity stays null until the app starts the device list, so this polls
        // through the scan period.
        Intent list = await(() -> shadowOf(activity).getNextStartedActivity());
        BluetoothDeviceListing picker = Robolectric.buildActivity(BluetoothDeviceListing.class, list).setup().get();
        ListView devices = picker.findViewById(R.id.listView);
        int row = 0;
        while (!String.valueOf(MainActivity.mDevices.get(row).getName()).startsWith("CQ")) row++;
        // Lets the list lay out its rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        devices.getChildAt(row).findViewById(R.id.foundBLEDeviceContainer).performClick();
        return picker;
    }

    /** Lets the app's time (main looper) and real time (its Timer threads) pass together until done. */
    public static <T> T await(java.util.function.Supplier<T> done) {
        // Gives up after 60 seconds of wall time.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            T result = done.get();
            if (result != null) return result;
            // Each round moves the main looper's clock on by 5 ms and sleeps 5 ms of wall time, so
            // posted work and the real Timer threads advance together; waiting for a 3 s timer
            // tick takes about 600 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Taps a view as a user does: brought into the window by its scrolling parents, then touched at
     * the middle of what shows of it. Fails when it has no size or can't be brought into the window.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // With immediate set to true, scrolling parents jump to the view instead of animating, so
        // the idle that follows leaves it in place.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // Fails when the view is hidden, outside the window, or less than a quarter of its area
        // shows; a 100x40 view, for example, needs at least 1000 square pixels in the window.
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.width() * seen.height() * 4 < view.getWidth() * view.getHeight()) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " can't be tapped: " + view.getWidth() + "x" + view.getHeight() + ", in the window " + seen);
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Touches the centre of the visible part in window coordinates, and the event is sent
            // from the root view so it goes through normal hit testing; a view lying on top would
            // get the touch instead.
            MotionEvent touch = MotionEvent.obtain(now, now, action, seen.exactCenterX(), seen.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws IOException {
        MainActivity activity = launch();
        View window = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        collectTexts(window, shown);
        System.out.println("The screen shows:" + shown);

        // The window's size comes from the w411dp-h891dp qualifiers in @Config.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target", "app-start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + png.getAbsolutePath());
        // This class has no @After, so the test stops the api its launch started itself.
        api.stop();
    }

    private static void collectTexts(View view, StringBuilder shown) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
