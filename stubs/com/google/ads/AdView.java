// Stand-in for the AdMob SDK (an ad service, not rebuilt). loadAd answers on the main thread with
// a blank placeholder banner, through the listener's onReceiveAd; it never fails.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
	private static final String TAG = "AdView";

	private final AdSize mAdSize;
	private final String mAdUnitId;
	private AdListener mAdListener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdSize = adSize;
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "loadAd for " + mAdUnitId);
		new Handler(Looper.getMainLooper()).post(() -> {
			float density = getResources().getDisplayMetrics().density;
			View banner = new View(getContext());
			banner.setBackgroundColor(Color.DKGRAY);
			removeAllViews();
			addView(banner, new LayoutParams((int) (mAdSize.width * density), (int) (mAdSize.height * density)));
			Log.i(TAG, "placeholder banner received");
			if (mAdListener != null) {
				mAdListener.onReceiveAd(this);
			}
		});
	}
}
