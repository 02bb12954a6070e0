package app.common;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.norvotia.mmm.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ShopTestCase;

/** Job N3: the crash handler that the Application installs. */
public class CrashHandlerTest extends ShopTestCase {

    @Test
    public void aCrashOnAWorkerThreadShowsItsMessageAndClosesTheTopScreen() throws InterruptedException {
        MainActivity main = startMain();

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("reply could not be read");
        });
        worker.start();
        worker.join();

        waitFor("the crash message", () -> "java.lang.IllegalStateException: reply could not be read".equals(latestToast()));
        assertTrue(main.isFinishing());
    }

    /**
     * A crash of the main thread re-enters the message loop, shows each later error and goes on.
     * Robolectric's main looper is the test's own, so the loop runs on a looper thread of its own
     * (told to let errors pass on, as Android's loop does), left waiting for messages at the end.
     */
    @Test
    public void afterAMainThreadCrashTheLoopShowsLaterErrorsAndGoesOn() {
        startMain();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Handler> loop = new AtomicReference<>();
        Thread looper = new Thread(() -> {
            Looper.prepare();
            loop.set(new Handler(Looper.myLooper()));
            installed.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("first"));
        });
        looper.setDaemon(true);
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        try {
            looper.start();
            waitFor("the first crash message", () -> "java.lang.IllegalStateException: first".equals(latestToast()));

            loop.get().post(() -> {
                throw new IllegalArgumentException("second");
            });
            waitFor("the second crash message", () -> "java.lang.IllegalArgumentException: second".equals(latestToast()));
            AtomicBoolean goesOn = new AtomicBoolean();
            loop.get().post(() -> goesOn.set(true));
            waitFor("the loop going on", goesOn::get);
        } finally {
            ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
        }
    }
}
