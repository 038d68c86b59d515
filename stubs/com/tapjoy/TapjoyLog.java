// Stand-in for the Tapjoy SDK (an offer service, not rebuilt): its logging switch.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	public static void enableLogging(boolean enable) {
		Log.i("TapjoyLog", "logging " + (enable ? "on" : "off"));
	}
}
