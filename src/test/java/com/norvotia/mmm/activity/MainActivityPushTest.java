/*
 * Checks two ways the running main screen opens another screen from outside data: a new intent
 * carrying push extras, and a posted NamedFlag event. Each test starts from a fresh event bus and
 * calls pause first. That lets the app's start guard expire and empties the queue of started
 * activities, so the next intent read is the one caused by the push or event.
 */
package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.zalteno.UserGuidingActivity;

import app.ShopTestCase;
import app.common.AppState;
import app.event.NamedFlag;

/** Job N1 inside the main screen: push data handed to it (handleIntent) and the NamedFlag event. */
public class MainActivityPushTest extends ShopTestCase {

    @Before
    public void newProcess() {
        freshEventBus();
    }

    /** A link's data reaching the running main screen (singleTask: onNewIntent) opens its target after 500 ms. */
    @Test
    public void pushDataHandedToTheMainScreenOpensItsTarget() {
        // The guiding screen is started first, and the main screen is then built from the intent
        // that the guiding screen starts.
        Robolectric.buildActivity(UserGuidingActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        pause();

        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppState.actionKey, AppState.messageKey)
                .putExtra(AppState.firebaseDataKey, "product_3").putExtra(AppState.channelsKey, "newsletter"));

        Intent target = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), target.getComponent().getClassName());
        // The trailing number of the data string becomes the id extra, 3 here, and the channel
        // extra ends up in AppState's channel filter.
        assertEquals(3, target.getIntExtra("id", -1));
        assertEquals("newsletter", AppState.channelFilter);
    }

    @Test
    public void namedFlagOpensItsTargetOnlyWhenChecked() {
        startMain();
        pause();

        EventBus.getDefault().post(new NamedFlag(false, "news-detail_1"));
        // Idling the main looper runs any work the unchecked flag posted, so the null check below
        // sees anything it could have started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EventBus.getDefault().post(new NamedFlag(true, "news-detail_1"));
        Intent target = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(1, target.getIntExtra("id", -1));
    }

    /** Lets the app's 500 ms guard against repeated starts pass, and drops what it started so far. */
    private static void pause() {
        try {
            // 510 ms is just past the 500 ms guard.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }
}
