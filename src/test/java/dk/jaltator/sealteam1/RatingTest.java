/*
 * Checks the rating prompt and the trailer link as the game bridge triggers them.
 * launchUntilPrompted calls the start hook until the launch count reaches Appirater's threshold
 * and returns the dialog shown on the last call. The other tests press the dialog's buttons and
 * inspect the view intent the activity starts.
 */
package dk.jaltator.sealteam1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ijsbrandslob.appirater.Appirater;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RatingTest extends JobTest
{
    /**
     * Runs LAUNCHES_UNTIL_PROMPT - 1 launches that must show no dialog, then one more that returns
     * the dialog, e.g. with a threshold of 3, calls one and two show nothing and the third shows
     * it.
     */
    private AlertDialog launchUntilPrompted()
    {
        for (int launch = 1; launch < Appirater.LAUNCHES_UNTIL_PROMPT; launch++)
        {
            game.request_start_appirater();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        game.request_start_appirater();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void thePromptComesOnceTheLaunchesReachTheThresholdAndRatingOpensTheStorePage()
    {
        AlertDialog prompt = launchUntilPrompted();
        assertEquals("Rate Seal Force", shadowOf(prompt).getTitle());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Choosing to rate opens the store page for the app's own package.
        assertEquals("market://details?id=dk.jaltator.sealteam1", store.getDataString());
    }

    @Test
    public void declineStopsThePromptAndLaterAsksAgainAfterAsManyLaunches()
    {
        // The neutral button puts off the prompt; the second launchUntilPrompted shows it comes
        // back only after another full run of launches.
        launchUntilPrompted().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // Clears the last dialog so the null checks in the next run see only new dialogs.
        ShadowAlertDialog.reset();
        launchUntilPrompted().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowAlertDialog.reset();
        game.request_start_appirater();
        // After the negative button, a further launch shows no prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theTrailerOpensItsUrl()
    {
        game.request_start_trailer();
        Intent trailer = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, trailer.getAction());
        assertEquals("http://www.youtube.com/watch?v=RWjaDnSBHD0&feature=youtu.be", trailer.getDataString());
    }
}
