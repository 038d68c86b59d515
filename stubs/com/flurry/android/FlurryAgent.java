// Stand-in for the Flurry SDK (an analytics service, not rebuilt): it logs sessions and the
// events logged while a session is open.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static int sOpenSessions;

	public static synchronized void onStartSession(Context context, String apiKey) {
		sOpenSessions++;
		Log.i(TAG, "session started for " + apiKey);
	}

	public static synchronized void onEndSession(Context context) {
		if (sOpenSessions > 0) {
			sOpenSessions--;
			Log.i(TAG, "session ended");
		}
	}

	public static synchronized void logEvent(String eventId) {
		if (sOpenSessions > 0) {
			Log.i(TAG, "event logged: " + eventId);
		} else {
			Log.w(TAG, "no open session, event dropped: " + eventId);
		}
	}
}
