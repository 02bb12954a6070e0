package app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.LoginActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.widget.MyIEView;
import com.zalteno.UserGuidingActivity;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.AppState;
import app.common.Utils;
import stubs.server.ShopServer;

/**
 * Base of the tests that run the app against the shop server replacement: one server per test
 * JVM on a free loopback port, with the app's base-URL setting pointed at it before ApiUrls loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestCase {

    protected static final ShopServer server;
    private static final Class<?>[] PROCESS_STATE = {AppState.class, Utils.class, MainActivity.class, app.common.ApiUrls.class,
            com.norvotia.mmm.activity.GoodsDetailActivity.class, app.common.PageNavigator.class, app.common.ActivityStack.class,
            androidx.core.content.FileProvider.class};
    private static final Map<Field, Object> INITIAL = new HashMap<>();
    /** What the static collections and maps hold at the start (the app fills them in place). */
    private static final Map<Object, Object> INITIAL_CONTENTS = new java.util.IdentityHashMap<>();

    static {
        try {
            server = ShopServer.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("shop.baseUrl", server.baseUrl());
        org.robolectric.shadows.ShadowLog.stream = System.out;
        for (Class<?> type : PROCESS_STATE) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        Object value = field.get(null);
                        if (!Modifier.isFinal(field.getModifiers())) INITIAL.put(field, value);
                        if (value instanceof java.util.Collection) INITIAL_CONTENTS.put(value, new ArrayList<>((java.util.Collection<?>) value));
                        if (value instanceof Map) INITIAL_CONTENTS.put(value, new HashMap<>((Map<?, ?>) value));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /**
     * Each test is a fresh start of the app: Robolectric renews Android's state and the clock, but
     * the app's own static state lives on in the test JVM, so it goes back to its start values,
     * and the collections that it fills in place go back to what they held at the start.
     */
    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void freshProcess() throws IllegalAccessException {
        for (Map.Entry<Field, Object> initial : INITIAL.entrySet()) {
            initial.getKey().set(null, initial.getValue());
        }
        for (Map.Entry<Object, Object> initial : INITIAL_CONTENTS.entrySet()) {
            if (initial.getKey() instanceof Map) {
                ((Map) initial.getKey()).clear();
                ((Map) initial.getKey()).putAll((Map) initial.getValue());
            } else {
                ((java.util.Collection) initial.getKey()).clear();
                ((java.util.Collection) initial.getKey()).addAll((java.util.Collection) initial.getValue());
            }
        }
        freshEventBus();
    }

    /** The requests this test's screens still have in flight end with the test, not in the next one. */
    @After
    public void endRequests() {
        okhttp3.Dispatcher requests = http.HttpClient.getOkHttpClient().dispatcher();
        requests.cancelAll();
        waitFor("the cancelled requests", () -> requests.runningCallsCount() == 0);
    }

    /** Runs the main looper (and its clock) until the condition holds, while replies arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher, as a device does, and returns the main screen. */
    protected static MainActivity startMain() {
        Robolectric.buildActivity(UserGuidingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        return open(nextStarted());
    }

    /** Taps a tab of the main screen's bottom bar (at a user's pace: a gated tab starts the login screen). */
    protected static void tapTab(MainActivity main, int tab) {
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        tap(tabs.getChildAt(tab));
    }

    /**
     * Signs in through the login screen that a login-gated tab opens: email, password and the
     * code of the captcha image that the server issued. Returns the main screen it goes back to.
     */
    protected static MainActivity signIn(MainActivity main, String email, String password) {
        tapTab(main, 2);
        LoginActivity login = open(nextStarted());
        waitFor("the captcha", () -> captchaKey(login) != null);
        fill(login, R.id.mie_email, email);
        fill(login, R.id.mie_password, password);
        fill(login, R.id.mie_verification, ShopServer.captchaCode(captchaKey(login)));
        tap(login.findViewById(R.id.tv_login));
        return open(nextStarted());
    }

    protected static void fill(Activity activity, int id, String text) {
        ((MyIEView) activity.findViewById(id)).setContent(text);
    }

    /** The key of the captcha that the login screen fetched (the screen keeps it to itself). */
    protected static String captchaKey(LoginActivity login) {
        try {
            Field key = LoginActivity.class.getDeclaredField("captchaKey");
            key.setAccessible(true);
            return (String) key.get(login);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts that a view shows, in layout order (visible TextViews with text). */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }

    /** The next activity the app started, waiting for it; the system's permission requests are passed over. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && !PERMISSIONS.equals(next[0].getAction());
        });
        return next[0];
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** Creates, starts and resumes the activity of the intent, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) {
        assertNotNull(intent);
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a view as a user's finger would: after the app's 500 ms guard against double taps, the
     * click goes to the view or, when it has no click listener, to its nearest ancestor that has one.
     */
    protected static void tap(android.view.View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView under root whose text is exactly this text, or null. */
    protected static android.widget.TextView withText(android.view.View root, String text) {
        if (root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString()))
            return (android.widget.TextView) root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                android.widget.TextView found = withText(((ViewGroup) root).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The text of the latest toast, or null: utilcode's ToastUtils (ToastHelper) shows its text in
     * a view of its own (android:id/message), where ShadowToast.getTextOfLatestToast does not look.
     */
    protected static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Gives a test the EventBus of a new process: screens of earlier tests are never destroyed
     * under Robolectric, so they stay subscribed to the shared default bus and take its events.
     */
    protected static void freshEventBus() {
        try {
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
