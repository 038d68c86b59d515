// Stand-in for the AdMob SDK (an ad service, not rebuilt): a request for one ad.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
