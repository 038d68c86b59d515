/*
 * Hosts a cocos2d-x game in an Android activity and gives the game public methods for ads,
 * OpenFeint achievements and leaderboards, in-app billing, Tapjoy offers, Flurry events,
 * Chartboost and the rating prompt. onCreate stacks a text field, the GL surface and an AdMob
 * banner in one frame and configures OpenFeint and Chartboost. onStart opens the Flurry session
 * and builds the billing objects, so the request_buy methods and getPurchaseState need onStart to
 * have run first. Tapjoy points move through mTapJoyState: 1 when offers are shown, 2 once points
 * are asked for on the next start, 3 when a total arrives, and back to 0 when the game collects
 * it.
 */
package dk.jaltator.sealteam1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chartboost.sdk.ChartBoost;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ijsbrandslob.appirater.Appirater;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class sealteam1 extends Cocos2dxActivity implements AdListener, TapjoyNotifier, TapjoySpendPointsNotifier {

	
	// TAPJOY 
	int mTapJoyState;
	/**
	 * Point total from the last Tapjoy report; starts at -1 and is only handed to the game through
	 * request_get_tapJoyPointsss.
	 */
	int mTapJoyPoints;
	
	
	// CHECK IF THIS IS FREE OR PAID VERSION
	boolean mTHIS_IS_PAID_VERSION;
	
	/**
	 * The cocos2d-x surface; onPause and onResume forward to it so rendering stops and restarts
	 * with the activity.
	 */
	private Cocos2dxGLSurfaceView mGLView;
	
	private AdView adMobView;
    private static RelativeLayout base;
    private static FrameLayout mainFrame;
    LinearLayout adMobLayout;
    /**
     * Built fresh on each onStart and registered with ResponseHandler; getPurchaseState reads from
     * it.
     */
    private static InAppController iabProvider;
	
	/**
	 * Runs once when the class loads, before onCreate, so the native game code exists before the
	 * GL view is created.
	 */
	static
	{
       System.loadLibrary("cocos2d");
       System.loadLibrary("cocosdenshion");
       System.loadLibrary("game");
       
	}
	
	private static final String TAG = "sealteam1";
	private static String MY_AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	
	private Appirater appirater;
	

    static final String gameID = "YOUR_OPENFEINT_GAME_ID";
	static final String gameKey = "YOUR_OPENFEINT_GAME_KEY";
	static final String gameSecret = "YOUR_OPENFEINT_GAME_SECRET";
    static final String gameName = "Seal Force";
    
    
    static final String ChartBoost_AppID = "YOUR_CHARTBOOST_APP_ID";
	static final String ChartBoost_AppSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    
    
    // ****************** //
    // IN APP PURCHASE STUFF
	private static BillingService mBillingService;
    /**
     * Created in onStart on the main thread, so work the InAppController posts through it runs on
     * that thread.
     */
    private static Handler mHandler;
    private static PurchaseDatabase mPurchaseDatabase;
	    

    
    // ONCREATE 
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base activity is set up and given the package name before any view is built.
		super.onCreate(savedInstanceState);
		
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		
       
		// Settings take name, key, secret and id in that order; the empty delegate leaves every
		// OpenFeint callback at its default.
		OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey,gameSecret, gameID);
		OpenFeint.initialize(this, settings, new OpenFeintDelegate() { });
		
		
		mTHIS_IS_PAID_VERSION = false;
		
		/******************************************/
		// SETUP ADMOB BANNER HERE
		/******************************************/
	    RelativeLayout base = new RelativeLayout(this);
	    mainFrame = new FrameLayout(this);
		
	    // The banner is built here but gets no ad until request_show_ads or a failure callback
	    // calls loadAd.
	    adMobView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	    adMobView.setGravity(Gravity.LEFT);
	    adMobView.setAdListener(this);
	    adMobLayout = new LinearLayout(this);
	    RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
	    adViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    adMobLayout.setGravity(Gravity.LEFT);
	    
	    adMobLayout.addView(adMobView, adViewParams);
	    
	    
        // ********* COCOS SETUP **********// 
        mGLView = new Cocos2dxGLSurfaceView(this);
        EditText textField = new EditText(this);
        mGLView.setTextField(textField);
         
		// The text field goes in first, under the GL view, to take the game's keyboard input; the
		// ad layout goes in last, so the banner is drawn over the game.
		mainFrame.addView(textField);
		mainFrame.addView(mGLView);
        mainFrame.addView(adMobLayout);
        base.addView(mainFrame);
        

  
        setContentView(base);
        

        // Hands this activity to the object returned by WalkeyTalkey.I().
        WalkeyTalkey.I().setSF(this);
        
        
        appirater = new Appirater(this);
        
        // Tapjoy starts idle with no points received.
        mTapJoyState = 0;
        mTapJoyPoints = -1;
        
        // Chartboost is a shared instance, so this setup carries over to the later call in
        // request_show_more_apps.
        ChartBoost _cb = ChartBoost.getSharedChartBoost();
        _cb.setContext(this);
        _cb.setAppId(ChartBoost_AppID);
        _cb.setAppSignature(ChartBoost_AppSignature);
	    
	    // Read the surface size once it has been laid out
	    mGLView.post(new Runnable() {
	        @Override
	        public void run() {
	        	screenHeight = mGLView.getHeight();
	        	screenWidth = mGLView.getWidth();
	        }
	    });
        
	}
	
	// ONSTART // 
	@Override
	public void onStart() 
	{
		super.onStart();
		
		Log.e(TAG, "ON START");
        // State 1 means the offer wall was opened by request_buy_item03; coming back to the
        // activity triggers the point query, and state 2 stops it being sent again on later
        // starts.
        if(mTapJoyState == 1)
        {
            Log.e(TAG, "TAPJOY GET POINTS");
            TapjoyConnect.getTapjoyConnectInstance().getTapPoints(this);
            mTapJoyState = 2;
        }
        
        
		// FLURRY 
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		// IN APP PURCHASE STUFF
		mPurchaseDatabase = new PurchaseDatabase(this);

		// Each start replaces the database, handler, controller and billing service held in the
		// static fields.
		mHandler = new Handler();
		iabProvider = new InAppController(this, this, mHandler);
					
		mBillingService = new BillingService();
		mBillingService.setContext(this);
		ResponseHandler.register(iabProvider);
		// The result is only logged; purchase requests are still sent when billing is unsupported.
		boolean isSupported = mBillingService.checkBillingSupported();
		
        if (!isSupported) 
        {
            Log.e(TAG, "Billing is not supported");
        }else 
        {
            Log.e(TAG, "Billing is supported");

        }
        
        
        // The Tapjoy connection is requested on every start, after the point query above.
        TapjoyLog.enableLogging(true);
     	
     	// TAPJOY	
     	TapjoyConnect.requestTapjoyConnect(this.getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
     	
	}

    @Override
    public void onStop() 
    {
    	super.onStop();
    	 	
    	// Ends the Flurry session opened in onStart, so flurry_request_logEvent calls fall between
    	// the two.
    	FlurryAgent.onEndSession(this);
    	
    }
	    
	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		mGLView.onResume();
	}
	
	
	/**
	 * Only logs; nothing here hides a splash view.
	 */
	public void ntf_game_just_startet()
	{
		Log.e(TAG, "HIDE_SPLASH " +
			  "HIDE_SPLASH " +
			  "HIDE_SPLASH " +
			  "HIDE_SPLASH");
	}
	
	/*********************************************/
	// ADMOB LISTENERS
	/*********************************************/
	
	@Override
	public void onDismissScreen(Ad ad) {
		Log.e(TAG, "ADBMOB onDismissScreen");
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) 
	{
		Log.e(TAG, "ADBMOB onFailedToReceiveAd");
		// A new request is made on each failure callback, so the banner keeps retrying while loads
		// fail.
		adMobView.loadAd(new AdRequest());
	}
	


	
	@Override
	public void onLeaveApplication(Ad ad) {
		Log.e(TAG, "ADBMOB onLeaveApplication");
	}



	@Override
	public void onPresentScreen(Ad ad) {
		Log.e(TAG, "ADBMOB onPresentScreen");
	}



	@Override
	public void onReceiveAd(Ad ad) {
		Log.e(TAG, "ADBMOB onReceiveAd");		
	}
	
	
	/*********************************************/
	// REQUEST START APPLIRATER
	/*********************************************/
	public void request_start_appirater()
	{
		Log.e(TAG, "request_start_appirater");		
		// Passes true to Appirater's launch hook; the choice to prompt is left to Appirater.
		appirater.appLaunched(true);
	}
	
	/*********************************************/
	// START TRAILER
	/*********************************************/
	public void request_start_trailer()
	{
		Log.e(TAG, "request_start_trailer");		
		// Opens a fixed web page through ACTION_VIEW, so the system chooses the app that handles
		// it.
		String url = "http://www.youtube.com/watch?v=RWjaDnSBHD0&feature=youtu.be";
		Uri uriUrl = Uri.parse(url);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);

	}
	
	
	
	/*********************************************/
	// OPENFEINT
	/*********************************************/
	
	public int openfeint_is_user_logged_in()
	{
		// Maps the login flag to 1 or 0.
		return OpenFeint.isUserLoggedIn() ? 1 : 0;
	}
	
	public void openfeint_try_user_login()
	{
		OpenFeint.login();
	}
	
	public void openfeint_show_achievements()
	{
		Log.e(TAG, "openfeint_show_achievements");
		Dashboard.openAchievements();
	}
	
	public void openfeint_show_leaderboards()
	{
		Log.e(TAG, "OPENFEINT openfeint_show_leaderboards");
		Dashboard.openLeaderboards();
	}
	
	
	public void openfeint_unlock_achievement(String p_id)
	{
		Log.e(TAG, "openfeint_unlock_achievement "+ p_id);
		Achievement achievement = new Achievement(p_id);
		// No callback is given, so success or failure of the unlock is not reported here.
		achievement.unlock(null);
	}
	
	public void openfeint_set_new_highscore(OpenFeintHighScore p_high)
	{
		Log.e(TAG, "openfeint_set_new_highscore "+ p_high.id +" score: "+p_high.score);
		// The score value and the leaderboard id both come from the same OpenFeintHighScore
		// object.
		Score score = new Score(p_high.score);
		
		Leaderboard leaderboard = new Leaderboard(p_high.id);
		score.submitTo(leaderboard, null);
	}
	
	
	
	/*****************************************************/
	// IN APP PURCHASE STUFF 
	/*****************************************************/
	public int getPurchaseState()
	{
		// Needs onStart to have built iabProvider.
		return iabProvider.getPurchaseState();	
	}
	
	
	public void request_buy_item00()
	{
		Log.e(TAG, "request_buy_item00");
		// The returned flag is only logged; the purchase result arrives through ResponseHandler
		// and iabProvider.
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item00", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item00    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item00  :(");
        }
	}
	
	public void request_buy_item01()
	{
		Log.e(TAG, "request_buy_item01");
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item01", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item01    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item01  :(");
        }
	}
	public void request_buy_item02()
	{
		Log.e(TAG, "request_buy_item02");
		
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item02", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item02    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item02  :(");
        }
	}
	
	// TAPJOY 
	public void request_buy_item03()
	{
		Log.e(TAG, "request_buy_item03 (TAPJOY)");
		
		// Marks that points may be earned in the offer wall, so the next onStart asks Tapjoy for
		// them.
		mTapJoyState = 1;
		
        TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}
	
	
	/**
	 * Reports one fixed action id to Tapjoy.
	 */
	public void ntf_tapjoy_actioncompleeete()
	{
		TapjoyConnect.getTapjoyConnectInstance().actionComplete("YOUR_TAPJOY_ACTION_ID");
	}
	
	
	public void request_buy_item10()
	{
		Log.e(TAG, "request_buy_item10");
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item10", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item10    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item10  :(");
        }
	}
	public void request_buy_item11()
	{
		Log.e(TAG, "request_buy_item11");
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item11", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item11    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item11  :(");
        }
	}
	public void request_buy_item12()
	{
		Log.e(TAG, "request_buy_item12");
		// The product id ends in item12b, not item12.
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.item12b", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item12    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item12  :(");
        }
	}
	
	public void request_buy_item13()
	{
		Log.e(TAG, "request_buy_item13");
		// The product id here is unlimitedshells, not an item number.
		boolean isSupported =  mBillingService.requestPurchase("dk.jaltator.sealforce.unlimitedshells", null);
		if (isSupported) 
        {
          Log.e(TAG, "IN APP PURCHASE ID IS SUPPORTED item13    :)");
        }
        else 
        {
          Log.e(TAG, "IN APP PURCHASE ID NOT SUPPORTED item13  :(");
        }
		
	}
	
	
	
	
	
	
	public void request_show_ads()
	{
		Log.e(TAG, "request_show_ads");
		
		// When the paid flag is set, this call does nothing and the layout keeps its current
		// visibility.
		if(!mTHIS_IS_PAID_VERSION)
		{
			// A new ad is requested on every call before the layout is shown.
			adMobView.loadAd(new AdRequest());
			Log.e(TAG, "ADWHIRL show add");
			adMobLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void request_hide_ads()
	{
		Log.e(TAG, "request_hide_ads");
		// Hides the layout without clearing or reloading the ad.
		adMobLayout.setVisibility(View.INVISIBLE);
	}
	
	
	// FLUREEE 
	public void flurry_request_logEvent(String p_event)
	{
		Log.e(TAG, "flurry_request_logEvent");
		FlurryAgent.logEvent(p_event);
	}
	
	public void request_show_more_apps()
	{
		Log.e(TAG, "request_show_more_apps");
		// Uses the Chartboost id and signature set in onCreate.
		ChartBoost.getSharedChartBoost().loadMoreApps();
		
		
	}
	
	
	/*****************************************************/
	// TAPJOY CALLBACKS 
	/*****************************************************/
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		
		// Stores the total and marks it ready before spending, so the game can collect it while
		// the spend request is still pending.
		mTapJoyPoints = pointTotal;
		mTapJoyState = 3;
		Log.e(TAG, "GO SPEND THE POINTS : "+pointTotal);
		// Spends the whole reported balance, so the next report counts only points earned after
		// this one.
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal, this);
	}

	/**
	 * Nothing changes, so the state stays at 2 and request_get_tapJoyPointsss keeps returning -1.
	 */
	@Override
	public void getUpdatePointsFailed(String error) {
		
	}

	
	@Override
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		
		// Only logs; the points kept for the game were stored before spending and are not changed
		// here.
		Log.e(TAG, "DONE SPENDING THE POINTS : "+pointTotal);
	
	}

	@Override
	public void getSpendPointsResponseFailed(String error) {
		
	}
	
	// Returns the received points once (never negative), otherwise -1
	public int request_get_tapJoyPointsss()
	{
		// Example: after a report of 50, the first call returns 50 and sets the state to 0, and
		// the next call returns -1.
		int ret = -1;
		if(mTapJoyState == 3)
		{
			mTapJoyState = 0;
			ret = mTapJoyPoints;
			// A stored value of -1 becomes 0, so once the state is 3 the game gets a point count
			// and not the -1 used for nothing ready.
			if(ret < 0) {ret = 0;}
		}
		
		return ret;
	}
	
	
	
}
