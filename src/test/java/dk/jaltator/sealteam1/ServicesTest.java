/*
 * Checks that the game bridge's ad, more-apps, analytics, OpenFeint, Tapjoy and game-start calls
 * reach their services, mostly by counting the log lines those services write. The activity is
 * already running from JobTest, so services set up at start, such as the open Flurry session, are
 * in place before each call.
 */
package dk.jaltator.sealteam1;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;

public class ServicesTest extends JobTest
{
    @Test
    public void showAdsLoadsABannerAndHideAdsHidesIt()
    {
        game.SF_request_show_ads();
        idle();
        assertEquals(1, logged("sealteam1", "ADBMOB onReceiveAd"));
        // The banner shows only after idle delivers the loaded ad; hiding takes effect at once, so
        // no idle is needed.
        assertEquals(View.VISIBLE, controller.get().adMobLayout.getVisibility());
        game.SF_request_hide_ads();
        assertEquals(View.INVISIBLE, controller.get().adMobLayout.getVisibility());
    }

    @Test
    public void moreAppsShowsThePageForTheAppIdSetInOnCreate()
    {
        game.SF_request_show_more_apps();
        assertEquals(1, logged("ChartBoost", "more apps page shown for app " + sealteam1.ChartBoost_AppID));
    }

    @Test
    public void anEventIsLoggedInTheOpenSession()
    {
        game.callSF_flurry_request_logEvent("level2");
        // The event is logged only because the session opened at start is still open; with no open
        // session it would be dropped.
        assertEquals(1, logged("FlurryAgent", "event logged: level2"));
    }

    @Test
    public void dashboardsOpenAndAchievementsAndScoresReachOpenFeint()
    {
        game.callSF_openfeint_show_achievements();
        game.callSF_openfeint_show_leaderboards();
        game.callSF_openfeint_unlock_achievement("ach7");
        OpenFeintHighScore highScore = new OpenFeintHighScore();
        highScore.id = "lb1";
        highScore.score = 1200;
        game.callSF_openfeint_set_new_highscore(highScore);
        assertEquals(1, logged("OpenFeint Dashboard", "achievements dashboard opened"));
        assertEquals(1, logged("OpenFeint Dashboard", "leaderboards dashboard opened"));
        assertEquals(1, logged("OpenFeint Achievement", "achievement ach7 unlocked"));
        assertEquals(1, logged("OpenFeint Score", "score 1200 submitted to leaderboard lb1"));
    }

    @Test
    public void theUserIsLoggedInOnlyAfterLogin()
    {
        assertEquals(0, game.callSF_openfeint_is_user_logged_in());
        game.callSF_openfeint_try_user_login();
        assertEquals(1, game.callSF_openfeint_is_user_logged_in());
    }

    @Test
    public void offerPointsAreFetchedOnReturnSpentAndReadOnce()
    {
        // Points are seeded before the offer wall opens; nothing is fetched until the activity
        // comes back to the front.
        TapjoyConnect.getTapjoyConnectInstance().setTapPoints(40);
        game.callSF_request_buy_item03();
        assertEquals(1, logged("TapjoyConnect", "offer wall shown for YOUR_TAPJOY_APP_ID"));
        // -1 means no points are waiting to be read.
        assertEquals(-1, game.callSF_request_get_tapJoyPoints());
        // Returning to the activity fetches and spends the points; the game then reads 40 once,
        // and after that -1 again.
        controller.pause().stop().restart().resume();
        idle();
        assertEquals(1, logged("TapjoyConnect", "spendTapPoints 40, balance 0"));
        assertEquals(40, game.callSF_request_get_tapJoyPoints());
        assertEquals(-1, game.callSF_request_get_tapJoyPoints());
        game.callSF_ntf_tapjoy_actioncomplete();
        assertEquals(1, logged("TapjoyConnect", "action complete YOUR_TAPJOY_ACTION_ID"));
    }

    @Test
    public void gameStartedIsLogged()
    {
        game.callSF_ntf_game_just_startet();
        assertEquals(1, logged("sealteam1", "HIDE_SPLASH HIDE_SPLASH HIDE_SPLASH HIDE_SPLASH"));
    }
}
