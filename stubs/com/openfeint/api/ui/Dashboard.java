// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): its dashboards are
// logged as opened.
package com.openfeint.api.ui;

import android.util.Log;

public class Dashboard {
	private static final String TAG = "OpenFeint Dashboard";

	public static void openAchievements() {
		Log.i(TAG, "achievements dashboard opened");
	}

	public static void openLeaderboards() {
		Log.i(TAG, "leaderboards dashboard opened");
	}
}
