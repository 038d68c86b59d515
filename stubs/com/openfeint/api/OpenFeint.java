// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt). initialize starts a
// session with no user; login signs the player in.
package com.openfeint.api;

import android.content.Context;
import android.util.Log;

public class OpenFeint {
	private static final String TAG = "OpenFeint";
	private static boolean sUserLoggedIn;

	public static synchronized void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		sUserLoggedIn = false;
		Log.i(TAG, "initialized for " + settings.name + " (" + settings.id + ")");
	}

	public static synchronized void login() {
		sUserLoggedIn = true;
		Log.i(TAG, "user logged in");
	}

	public static synchronized boolean isUserLoggedIn() {
		return sUserLoggedIn;
	}
}
