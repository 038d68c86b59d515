// Stand-in for the Tapjoy SDK (an offer service, not rebuilt). It holds the user's points, 0
// unless a test's own call to setTapPoints sets them, and answers on the main thread, never
// inside the call.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY_NAME = "points";
	private static TapjoyConnect sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final String mAppId;
	private int mTapPoints;

	private TapjoyConnect(String appId) {
		mAppId = appId;
	}

	/** Connects once; later calls keep the first connection and its points. */
	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (sInstance == null) {
			sInstance = new TapjoyConnect(appId);
			Log.i(TAG, "connected " + appId);
		}
	}

	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	/** For tests: the user's points balance. */
	public synchronized void setTapPoints(int points) {
		mTapPoints = points;
	}

	public void showOffers() {
		Log.i(TAG, "offer wall shown for " + mAppId);
	}

	public synchronized void getTapPoints(final TapjoyNotifier notifier) {
		final int points = mTapPoints;
		Log.i(TAG, "getTapPoints: " + points);
		mHandler.post(() -> notifier.getUpdatePoints(CURRENCY_NAME, points));
	}

	public synchronized void spendTapPoints(final int amount, final TapjoySpendPointsNotifier notifier) {
		if (amount < 0 || amount > mTapPoints) {
			Log.i(TAG, "spendTapPoints " + amount + " refused, balance " + mTapPoints);
			mHandler.post(() -> notifier.getSpendPointsResponseFailed("not enough " + CURRENCY_NAME));
			return;
		}
		mTapPoints -= amount;
		final int points = mTapPoints;
		Log.i(TAG, "spendTapPoints " + amount + ", balance " + points);
		mHandler.post(() -> notifier.getSpendPointsResponse(CURRENCY_NAME, points));
	}

	public void actionComplete(String actionId) {
		Log.i(TAG, "action complete " + actionId);
	}
}
