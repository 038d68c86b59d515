package dk.jaltator.sealteam1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.vending.billing.MarketBillingStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the activity as Start does; each test then calls WalkeyTalkey as the native game does. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest
{
    final MarketBillingStore store = new MarketBillingStore();
    final WalkeyTalkey game = WalkeyTalkey.I();
    ActivityController<sealteam1> controller;

    @Before
    public void startActivity()
    {
        controller = Start.launch(store);
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How often the tag logged the message in this test. */
    static long logged(String tag, String message)
    {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }
}
