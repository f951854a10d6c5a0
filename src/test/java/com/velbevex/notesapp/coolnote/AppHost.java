package com.velbevex.notesapp.coolnote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Android's part that Robolectric leaves out: it starts each test's app as a new process, creates
 * the content providers that the manifest declares, and starts activities from intents the way
 * the system would.
 */
public final class AppHost {
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppHost() {
    }

    public static void installProviders() throws Exception {
        newProcess();
        android.app.Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * A new process holds none of the libraries' singletons of the last one. Robolectric's new
     * application leaves them, so they are cleared here: androidx.startup's, which would not
     * start WorkManager again, and the WorkManager that it started for the last application.
     */
    private static void newProcess() throws Exception {
        for (Field singleton : new Field[]{AppInitializer.class.getDeclaredField("sInstance"),
                WorkManagerImpl.class.getDeclaredField("sDefaultInstance"),
                WorkManagerImpl.class.getDeclaredField("sDelegatedInstance")}) {
            singleton.setAccessible(true);
            singleton.set(null, null);
        }
    }

    /** Starts the activity that the intent names and waits until its main looper is idle. */
    public static Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        started.add(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity started last, as it is now: a recreated screen is a new instance. */
    public static Activity latest() {
        return started.get(started.size() - 1).get();
    }

    /** Rotates the screen: the activity is destroyed and made again from its saved state. */
    public static Activity rotate(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                controller.recreate();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return latest();
    }

    /** Closes every activity still open, as the system does when the app ends. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Starts the activity that the given one started last, or returns null when it started none. */
    public static Activity startNext(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : start(next);
    }
}
