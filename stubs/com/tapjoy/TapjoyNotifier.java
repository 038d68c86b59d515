// Stand-in for the Tapjoy SDK (an offer service, not rebuilt): answers to getTapPoints.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
