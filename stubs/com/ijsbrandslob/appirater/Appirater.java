// Small working replacement for the Appirater library, which can't be had here, written from its
// callers alone. It counts the app's launches and, once they reach LAUNCHES_UNTIL_PROMPT, asks
// the user to rate the app, until the user has rated it or declined.
package com.ijsbrandslob.appirater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

public class Appirater {
	public static final int LAUNCHES_UNTIL_PROMPT = 3;

	private static final String TAG = "Appirater";
	private static final String PREFS_NAME = "appirater";
	private static final String LAUNCH_COUNT = "launchCount";
	private static final String RATED = "rated";
	private static final String DECLINED = "declined";

	private final Context mContext;
	private final SharedPreferences mPrefs;

	public Appirater(Context context) {
		mContext = context;
		mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void appLaunched(boolean canPromptForRating) {
		int launches = mPrefs.getInt(LAUNCH_COUNT, 0) + 1;
		mPrefs.edit().putInt(LAUNCH_COUNT, launches).apply();
		Log.i(TAG, "launch " + launches);
		if (canPromptForRating && launches >= LAUNCHES_UNTIL_PROMPT
				&& !mPrefs.getBoolean(RATED, false) && !mPrefs.getBoolean(DECLINED, false)) {
			showRatingAlert();
		}
	}

	private void showRatingAlert() {
		CharSequence appName = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager());
		new AlertDialog.Builder(mContext)
				.setTitle("Rate " + appName)
				.setMessage("If you enjoy playing " + appName + ", would you mind taking a moment to rate it?")
				.setPositiveButton("Rate it now", (dialog, which) -> {
					mPrefs.edit().putBoolean(RATED, true).apply();
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + mContext.getPackageName())));
				})
				.setNegativeButton("No, thanks", (dialog, which) -> mPrefs.edit().putBoolean(DECLINED, true).apply())
				.setNeutralButton("Remind me later", (dialog, which) -> mPrefs.edit().putInt(LAUNCH_COUNT, 0).apply())
				.show();
	}
}
