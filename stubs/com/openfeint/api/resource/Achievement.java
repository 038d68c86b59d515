// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): an achievement.
package com.openfeint.api.resource;

import android.util.Log;

public class Achievement {
	private static final String TAG = "OpenFeint Achievement";

	public interface UnlockCB {
	}

	final String resourceID;

	public Achievement(String resourceID) {
		this.resourceID = resourceID;
	}

	public void unlock(UnlockCB cb) {
		Log.i(TAG, "achievement " + resourceID + " unlocked");
	}
}
