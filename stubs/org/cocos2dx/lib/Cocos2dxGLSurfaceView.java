// Stand-in for the cocos2d-x engine's GL view. Its renderer is native and not rebuilt, so pause
// and resume are only logged, without a GL thread to stop or start.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import android.widget.EditText;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static final String TAG = "Cocos2dxGLSurfaceView";

	private EditText mTextField;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setTextField(EditText textField) {
		mTextField = textField;
	}

	@Override
	public void onPause() {
		Log.i(TAG, "onPause");
	}

	@Override
	public void onResume() {
		Log.i(TAG, "onResume");
	}
}
