// Plain stand-in for the Market app's billing service. It says billing is supported and answers
// every purchase unpaid (user canceled); only a test's own call to answerPurchasesWith changes that.
package com.android.vending.billing;

import android.os.Bundle;
import android.util.Log;

public class MarketBillingStore extends IMarketBillingService.Stub {
	private static final String TAG = "MarketBillingStore";
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_DEVELOPER_ERROR = 5;

	private int mPurchaseResponseCode = RESULT_USER_CANCELED;
	private int mPurchaseState = -1;

	/** For tests: the response code, and the purchase state (-1 for none), of each purchase. */
	public void answerPurchasesWith(int responseCode, int purchaseState) {
		mPurchaseResponseCode = responseCode;
		mPurchaseState = purchaseState;
	}

	@Override
	public Bundle sendBillingRequest(Bundle request) {
		String method = request.getString("BILLING_REQUEST");
		Log.i(TAG, method + " " + request.getString("ITEM_ID", ""));
		Bundle response = new Bundle();
		if ("CHECK_BILLING_SUPPORTED".equals(method)) {
			response.putInt("RESPONSE_CODE", RESULT_OK);
		} else if ("REQUEST_PURCHASE".equals(method)) {
			response.putInt("RESPONSE_CODE", mPurchaseResponseCode);
			if (mPurchaseState >= 0) {
				response.putInt("PURCHASE_STATE", mPurchaseState);
			}
		} else {
			response.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
		}
		return response;
	}
}
