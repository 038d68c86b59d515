// Stand-in for the cocos2d-x engine's activity. The engine and the game are native and not
// rebuilt here: this keeps only what sealteam1 calls and sets.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
	private static final String TAG = "Cocos2dxActivity";

	protected int screenWidth;
	protected int screenHeight;

	protected void setPackageName(String packageName) {
		Log.i(TAG, "setPackageName " + packageName);
	}
}
