/*
 * Base for Robolectric tests that drive the app against an in-process API server. One
 * ApiStubServer is started and then kept across test classes. The helpers launch screens, follow
 * the intents the app starts, find and click views, and swap a server handler for the length of a
 * block. The app's requests run on real background threads, so waitUntil and settle alternate
 * advancing the main looper with short real sleeps until a condition holds or time runs out.
 */
package com.valvotra.xianjinfenqiguanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one API server stand-in for the run (api.host points at it), and helpers
 * that let the app's real threads (requests, timers) finish while the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static and shared by every subclass; tests keep adding users to its store, so none can
     * assume the store is empty.
     */
    protected static ApiStubServer server;

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per test class, so the null check keeps one server for the whole
        // run.
        if (server == null) {
            server = ApiStubServer.startForApp();
        }
    }

    /** ButterKnife turns clicks back on in a posted runnable; one left by the last test would leave them off. */
    @Before
    public void enableClicks() throws Exception {
        // The field is static on the listener class, so setting it once enables clicks for every
        // bound view.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        // A fixed 8-second real-time budget; a condition not met by then fails the test.
        long deadline = System.currentTimeMillis() + 8000;
        Exception last = null;
        while (true) {
            try {
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) { // a view the screen has not made yet
                // A throwing condition counts as not yet true, and the last exception becomes the
                // cause of the timeout error.
                last = e;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting", last);
            }
            // Advancing the looper clock runs posted and delayed messages, such as request
            // callbacks and timers.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                // The real sleep gives background threads time to finish before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for a while of real time, for work that ends with nothing to wait on. */
    protected static void settle(long millis) {
        // Unlike waitUntil this never fails; it only runs the looper for the given real time.
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the steps while the server answers the operation through the given handler. */
    protected static void answering(String operation, ApiStubServer.Handler handler, Runnable steps) {
        // The current handler is kept so it can be put back.
        ApiStubServer.Handler own = server.handler(operation);
        server.on(operation, handler);
        try {
            steps.run();
        } finally {
            // Restored in finally, so a failing step does not leave the replacement active for
            // later tests.
            server.on(operation, own);
        }
    }

    /** Whether the list's adapter has stopped asking for pages (BaseQuickAdapter's load-more end). */
    protected static boolean loadMoreEnded(RecyclerView rv) {
        // Reads a private field by reflection, so the list's adapter must declare mLoadMoreEnd.
        return ReflectionHelpers.<Boolean>getField(rv.getAdapter(), "mLoadMoreEnd");
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent from the queue, so each started screen
                // is returned only once.
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for a toast with the given text. */
    protected static void waitForToast(final String text) {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Creates, starts and resumes the screen for the intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs create, start, post-create and resume, and makes the screen visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) {
        try {
            // The intent must name an explicit component, whose class is loaded by name.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for the next screen, checks that it is the given one and returns its intent. */
    protected static Intent started(Class<?> screen) {
        Intent next = nextStarted();
        // Consumes the next started intent, then fails if it names another screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen with the given extras (key, value, key, value...). */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras must alternate key and value; an odd count runs past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(screen, intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view of the type (and text, when given) under view. */
    protected static View find(View view, Class<?> type, String text) {
        // Searches depth-first, checking a view before its children; when text is given, the type
        // must be a TextView subclass for the cast to hold.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        View found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type, text);
        }
        return found;
    }

    /**
     * Sets the text directly, with no key events or focus changes.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
