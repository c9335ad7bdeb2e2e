/*
 * Start command's entry (uses the stand-in for the app's API server): starts the API stand-in,
 * points the app at it (api.host), launches the launcher activity SplashActivity under Robolectric
 * and follows the screens it starts, printing each one.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package apistub;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valvotra.xianjinfenqiguanjia.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Screens followed after the splash at most. */
    private static final int MAX_HOPS = 5;
    /** How long (real time) to wait for a screen to start the next one: timers and requests run on real threads. */
    private static final long WAIT_MS = 4000;

    @Test
    public void start() throws Exception {
        ApiStubServer server = ApiStubServer.startForApp();
        System.out.println("API stand-in: " + server.baseUrl());
        try {
            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("Started: " + current.getClass().getName());
            for (int hop = 0; hop < MAX_HOPS; hop++) {
                Intent next = awaitNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                current = Robolectric.buildActivity(screen, next).setup().get();
                System.out.println("Started: " + screen.getName());
            }
            System.out.println("Final: " + current.getClass().getName());
        } finally {
            server.stop();
        }
    }

    /** Idles the main looper until some screen asks to start an activity of this app, or gives up (null). */
    private static Intent awaitNextStartedActivity() throws InterruptedException {
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && RuntimeEnvironment.getApplication().getPackageName().equals(intent.getComponent().getPackageName())) {
                    return intent;
                }
                // e.g. the system settings or a browser: not a screen of this app
                System.out.println("Asked for (not followed): " + intent);
            }
            Thread.sleep(25);
        }
        return null;
    }
}
