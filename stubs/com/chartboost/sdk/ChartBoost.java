// Stand-in for the ChartBoost SDK (a more-apps service, not rebuilt): it logs what it is told
// and, in place of its more-apps page, which app's page it would show.
package com.chartboost.sdk;

import android.content.Context;
import android.util.Log;

public class ChartBoost {
	private static final String TAG = "ChartBoost";
	private static ChartBoost sSharedChartBoost;

	private String mAppId;

	public static synchronized ChartBoost getSharedChartBoost() {
		if (sSharedChartBoost == null) {
			sSharedChartBoost = new ChartBoost();
		}
		return sSharedChartBoost;
	}

	public void setContext(Context context) {
		Log.i(TAG, "setContext " + context.getPackageName());
	}

	public void setAppId(String appId) {
		mAppId = appId;
		Log.i(TAG, "setAppId " + appId);
	}

	public void setAppSignature(String appSignature) {
		Log.i(TAG, "setAppSignature");
	}

	public void loadMoreApps() {
		Log.i(TAG, "more apps page shown for app " + mAppId);
	}
}
