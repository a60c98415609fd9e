package com.pi.pilot.go.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import app.download3.PhoneMediaStore;
import camera.StandInCamera;
import server.LiveShareServer;

import com.pi.pilot.go.service.CameraRig;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part and no more: Robolectric has created the Application from the manifest and binds the
 * services the app asks for (the build's robolectric.bindRealServices); this starts the stand-in camera on this
 * machine (CameraRig), launches the manifest's
 * launcher activity on a phone's screen (w360dp-h780dp-hdpi), runs the main looper in step with real time so that the app's own code moves on, starts
 * each activity the app asks for, and prints each screen that opens. Run with the README's start command
 * (-Dhost.seconds=N sets how long the app runs; -Dhost.oldCamera=true stands in an older-type camera;
 * -Dhost.cameras=2 stands in a second camera beside it, so home lists both;
 * -Dhost.activity=CLASS launches that activity in place of the launcher, e.g. a sample program;
 * -Dhost.tap=ID,... taps those controls of the first screen, e.g. a sample program's start_button).
 * Before Robolectric creates the Application, the build's StandInServers listener has started the update,
 * account and tour stand-in, and this runner starts the live and share stand-in and points the app's
 * pilot.kwai/douyin/share.url settings at it. The phone's media readers (PhoneMedia), file events (FileEvents) and
 * media store (PhoneMediaStore) read and keep the app's files as a device's do.
 */
@RunWith(HostStart.Host.class)
@Config(qualifiers = "w360dp-h780dp-hdpi",
        shadows = {PhoneMedia.Retriever.class, PhoneMedia.Extractor.class, PhoneMedia.Exif.class, FileEvents.class})
public class HostStart {

    public static class Host extends RobolectricTestRunner {
        private final LiveShareServer live = new LiveShareServer().start(0);

        public Host(Class<?> test) throws Exception {
            super(test);
            for (String name : new String[]{"kwai", "douyin", "share"}) System.setProperty("pilot." + name + ".url", live.url());
        }

        @Override
        public void run(RunNotifier notifier) {
            super.run(notifier);
            live.stop();
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PhoneMediaStore.install();
        StandInCamera camera = CameraRig.camera(!Boolean.getBoolean("host.oldCamera"));
        StandInCamera second = Integer.getInteger("host.cameras", 1) > 1 ? CameraRig.second(camera) : null;
        // The phone's H.264 decoder: Robolectric's codec, which hands each unit on, with room for a 4K key frame.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(4 << 20, 4 << 20, (in, out) -> out.put(in)));
        String named = System.getProperty("host.activity");
        Intent launch = named == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, named);
        ActivityController<? extends Activity> current = open(launch);
        for (String id : System.getProperty("host.tap", "").split(",")) {
            if (!id.isEmpty()) current.get().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
        }
        long seconds = Long.getLong("host.seconds", 10);
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // As the system does: the covered screen pauses, the new one opens, the covered one stops.
                ActivityController<? extends Activity> previous = current.pause();
                current = open(next);
                previous.stop();
                if (previous.get().isFinishing()) previous.destroy();
            } else if (!shows(current.get()).equals(shown)) {
                show(current.get(), " (changed)");
            }
        }
        System.out.println("== host: stopped after " + seconds + " s");
        if (second != null) second.stop();
        CameraRig.release(camera);
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        CameraRig.onTop(controller.get());
        ShadowLooper.idleMainLooper();
        show(controller.get(), "");
        return controller;
    }

    /** What the top screen showed when it was last printed. */
    static String shown;

    static void show(Activity activity, String note) {
        shown = shows(activity);
        System.out.print("== screen: " + activity.getClass().getName() + note + "\n" + shown);
    }

    static String shows(Activity activity) {
        StringBuilder out = new StringBuilder();
        print(activity.getWindow().getDecorView(), "  ", out);
        return out.toString();
    }

    static void print(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line = view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"";
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            line = view.getClass().getSimpleName() + " #" + idName(view);
        }
        if (line != null) out.append(indent).append(line).append(view.isClickable() ? " [control]" : "").append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent, out);
        }
    }

    static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return Integer.toString(view.getId());
        }
    }
}
