/*
 * Forwards calls from the game to one sealteam1 object held in a static field and reached through
 * the shared instance returned by I(). Most public methods log, then call the matching sealteam1
 * method only when setSF has supplied a non-null reference. Otherwise they do nothing or return a
 * fallback value. Callers get the instance from I() before calling setSF, because the first I()
 * call clears both static references. Because the references are static, every holder of this
 * class shares the same target.
 */
package dk.jaltator.sealteam1;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WalkeyTalkey
    {
        private static final String TAG = "SEALFORCE COMMUNICTION";
        /**
         * The single shared instance, created on the first I() call.
         */
        private static WalkeyTalkey ref = null;
        /**
         * Target of the forwarding calls. It stays null until setSF runs, and each forwarder
         * checks it before use.
         */
        private static sealteam1 SF = null; 
        private static Cocos2dxActivity cocos2dxActivity = null;
    
        WalkeyTalkey()
            {  
            }

        /**
         * Only the first call creates the instance, and that call also resets SF and
         * cocos2dxActivity to null. Later calls return the same object and leave the static
         * references untouched. Calling setSF before the first I() would therefore lose the value.
         */
        public static WalkeyTalkey I()
            {
                if (ref == null)
                    { 
                        ref = new WalkeyTalkey();
                        
                        Log.i(TAG, " WOOOOOOOOOOOOP BLIR DET HER KALDT???? ");
                        
                        SF = null;
                        cocos2dxActivity = null;
                    }
                return ref;
            }

        /**
         * Writes the static field, so the new target takes effect for every caller, not only for
         * this instance.
         */
        public void setSF( sealteam1 sf)
            {
                SF = sf;
                Log.i(" TAG", " setSF ");
            }
        public void setCocos2dxActivity( Cocos2dxActivity ca )
            {
                cocos2dxActivity = ca;
            }
        public void canITestThisForfun()
            {
                if (SF != null)
                    {
                    
                    }
            }
        /**
         * Like every forwarder below, it logs first and then checks SF, so the log line appears
         * even when the call is dropped.
         */
        public void request_start_appirater()
            {
                Log.i(" TAG", " request_start_appirater ");
                if (SF != null)
                    {
                        SF.request_start_appirater();
                    }
            }

        public void request_start_trailer()
            {
                Log.i(" TAG", " request_start_trailer ");
                if (SF != null)
                    {
                        SF.request_start_trailer();
                    }
            }
        public void SF_request_show_more_apps()
            {
                Log.i(" TAG", " SF_request_show_more_apps ");
                if (SF != null)
                    {
                        SF.request_show_more_apps();
                    }
            }
        public void SF_request_show_ads()
            {
                Log.i(" TAG", " SF_request_show_ads ");
                if (SF != null)
                    {
                        SF.request_show_ads();
                    }
            }
        
        public void SF_request_hide_ads()
            {
                Log.i(" TAG", " SF_request_hide_ads ");
                if (SF != null)
                    {
                        SF.request_hide_ads();
                    }
            }
        
        /**
         * flurryInfo reaches the target unchanged. It is joined into the log message first, so a
         * null value logs as the text null and is still forwarded.
         */
        public void callSF_flurry_request_logEvent( String flurryInfo )
            {
                Log.i(" TAG", " callSF_flurry_ntf_levelUnlocked " + flurryInfo);
                if (SF != null)
                    {
                        SF.flurry_request_logEvent( flurryInfo );
                    }
            }
        /**
         * Falls back to -1 when SF is null. Otherwise it returns whatever SF.getPurchaseState
         * produces.
         */
        public int getPurchaseState()
            {
                Log.i(" TAG", " getPurchaseState ");
                int set2return = -1;
                if (SF != null)
                    {
                        set2return = SF.getPurchaseState();
                    }
                return set2return;
            }
        /**
         * The eight buy forwarders differ only in which sealteam1 method they call. Each one does
         * nothing while SF is null.
         */
        public void callSF_request_buy_item00()
            {
                Log.i(" TAG", " request_buy_item00 ");
                if (SF != null)
                    {
                        SF.request_buy_item00();
                    }
            }
        public void callSF_request_buy_item01()
            {
                Log.i(" TAG", " request_buy_item01 ");
                if (SF != null)
                    {
                        SF.request_buy_item01();
                    }
            }
        public void callSF_request_buy_item02()
            {
                Log.i(" TAG", " request_buy_item02 ");
                if (SF != null)
                    {
                        SF.request_buy_item02();
                    }
            }
        public void callSF_request_buy_item03()
            {
                Log.i(" TAG", " request_buy_item03 ");
                if (SF != null)
                    {
                        SF.request_buy_item03();
                    }
            }
        public void callSF_request_buy_item10()
            {
                Log.i(" TAG", " request_buy_item10 ");
                if (SF != null)
                    {
                        SF.request_buy_item10();
                    }
            }
        public void callSF_request_buy_item11()
            {
                Log.i(" TAG", " request_buy_item11 ");
                if (SF != null)
                    {
                        SF.request_buy_item11();
                    }
            }
        public void callSF_request_buy_item12()
            {
                Log.i(" TAG", " request_buy_item12 ");
                if (SF != null)
                    {
                        SF.request_buy_item12();
                    }
            }
        public void callSF_request_buy_item13()
            {
                Log.i(" TAG", " request_buy_item13 ");
                if (SF != null)
                    {
                        SF.request_buy_item13();
                    }
            }
        /**
         * Returns 0 when SF is null, so a missing target reads as zero points rather than raising
         * an error.
         */
        public int callSF_request_get_tapJoyPoints()
            {
                Log.i(" TAG", " callSF_request_get_tapJoyPoints ");
                
                int tapJoyPoints = 0;
                
                if (SF != null)
                    {
                        // The result from the target is returned as is, without any range check.
                        tapJoyPoints = SF.request_get_tapJoyPointsss();
                    }
                
                return tapJoyPoints;
            }

        public void ntf_Cocos2dxActivity_paused( boolean mIsPaused )
            {
            }
        public void request_goResume()
            {
            }
        public void request_goPause()
            {
            }


        public void request_log_to_deviceScreen( String log1, String log2 )
            {
                if (SF == null)
                    return;
            }
        
        /**
         * The leaderboard and achievement forwarders log at error level, while the methods above
         * log at info level.
         */
        public void callSF_openfeint_show_achievements()
        {
        	Log.e(TAG, "openfeint_show_achievements");
            if (SF != null)
                SF.openfeint_show_achievements();
        }
        
        public void callSF_openfeint_show_leaderboards()
        {
        	Log.e(TAG, "openfeint_show_leaderboards");
            if (SF != null)
                SF.openfeint_show_leaderboards();
        }
        
        /**
         * The achievementId goes to the target unchanged, including null. The null guard applies
         * only to SF.
         */
        public void callSF_openfeint_unlock_achievement(String achievementId)
        {
        	Log.e(TAG, "openfeint_unlock_achievement "+achievementId);
            if (SF != null)
                SF.openfeint_unlock_achievement(achievementId);
        }
        
        /**
         * Passes the same OpenFeintHighScore object the caller built, so the target reads its id
         * and score fields directly.
         */
        public void callSF_openfeint_set_new_highscore(OpenFeintHighScore hs)
        {
        	Log.e(TAG, "openfeint_set_new_highscore ");
            if (SF != null)
                SF.openfeint_set_new_highscore(hs);
        }
        
        public void callSF_openfeint_try_user_login()
        {
        	Log.e(TAG, "callSF_openfeint_try_user_login ");
            if (SF != null)
                SF.openfeint_try_user_login();
        }
        
        /**
         * Returns 0 when SF is null. Otherwise the target's integer result is passed back
         * unchanged.
         */
        public int callSF_openfeint_is_user_logged_in()
        {
        	Log.e(TAG, "callSF_openfeint_is_user_logged_in ");
            if (SF != null)
                return SF.openfeint_is_user_logged_in();
            else
            	return 0;
        }
        
        public void callSF_ntf_game_just_startet()
        {
        	Log.e(TAG, "callSF_ntf_game_just_startet ");
            if (SF != null)
                SF.ntf_game_just_startet();
        }
        
        /**
         * Same guard as the other forwarders: with no target set, the notification is logged and
         * then dropped.
         */
        public void callSF_ntf_tapjoy_actioncomplete()
        {
        	Log.e(TAG, "callSF_ntf_tapjoy_actioncomplete ");
            if (SF != null)
                SF.ntf_tapjoy_actioncompleeete();
        }
        

    }
