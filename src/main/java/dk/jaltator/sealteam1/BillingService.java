/*
 * Sends in-app billing requests to the Market billing service and passes its answers to
 * ResponseHandler. Each request subclass supplies a method name, optional extra parameters and its
 * own response handling. runRequest sends at once if the service is bound; otherwise it queues the
 * request and starts a bind, and onServiceConnected sends the whole queue in order. mService and
 * mPendingRequests are the shared state behind that choice. setContext must come before any
 * request, because both binding and sending read mContext.
 */
package dk.jaltator.sealteam1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.vending.billing.IMarketBillingService;

import java.util.LinkedList;

import dk.jaltator.sealteam1.Consts.PurchaseState;
import dk.jaltator.sealteam1.Consts.ResponseCode;

/**
 * Sends requests to the Market's billing service. A request made before the service is bound waits
 * until the connection comes; the answers go through ResponseHandler.
 */
public class BillingService implements ServiceConnection
{
    private static final String TAG = "BillingService";
    static final String MARKET_BILLING_SERVICE_ACTION = "com.android.vending.billing.MarketBillingService.BIND";
    static final String MARKET_PACKAGE = "com.android.vending";

    /**
     * Read by binding and by send for the package name; null until setContext is called.
     */
    private Context mContext;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; runRequest uses it to
     * choose between sending now and queueing.
     */
    private IMarketBillingService mService;
    /**
     * Requests waiting for a connection, kept first in first out so they reach the service in the
     * order they were made.
     */
    private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<BillingRequest>();

    /**
     * Each request is built by send from method and addParams, and every outcome, including a
     * failed bind, ends in onResponse.
     */
    abstract class BillingRequest
    {
        /** Sends the request now, or once the service is bound; false when it can't be bound. */
        boolean runRequest()
        {
            if (mService != null)
            {
                send();
                return true;
            }
            // A request that finds others waiting joins them: the bind they started is under way.
            if (!mPendingRequests.isEmpty() || bindToMarketBillingService())
            {
                mPendingRequests.add(this);
                return true;
            }
            // A failed bind is answered locally with a null bundle, so each onResponse must accept
            // a null response.
            onResponse(ResponseCode.RESULT_SERVICE_UNAVAILABLE, null);
            return false;
        }

        /**
         * Requires mService to be set; the call is synchronous, so the answer is handled before
         * send returns.
         */
        void send()
        {
            Bundle request = new Bundle();
            request.putString("BILLING_REQUEST", method());
            request.putString("PACKAGE_NAME", mContext.getPackageName());
            addParams(request);
            Bundle response = mService.sendBillingRequest(request);
            // The integer code maps through Consts, so a code outside the enum arrives as
            // RESULT_ERROR.
            onResponse(ResponseCode.valueOf(response.getInt("RESPONSE_CODE")), response);
        }

        abstract String method();

        /**
         * Does nothing by default; a request that needs only the method and package name keeps it.
         */
        void addParams(Bundle request)
        {
        }

        abstract void onResponse(ResponseCode responseCode, Bundle response);
    }

    class CheckBillingSupported extends BillingRequest
    {
        @Override
        String method()
        {
            return "CHECK_BILLING_SUPPORTED";
        }

        @Override
        void onResponse(ResponseCode responseCode, Bundle response)
        {
            // Any code other than RESULT_OK counts as unsupported, including
            // RESULT_SERVICE_UNAVAILABLE from a failed bind.
            ResponseHandler.checkBillingSupportedResponse(responseCode == ResponseCode.RESULT_OK);
        }
    }

    public class RequestPurchase extends BillingRequest
    {
        public final String mProductId;
        public final String mDeveloperPayload;

        RequestPurchase(String productId, String developerPayload)
        {
            mProductId = productId;
            mDeveloperPayload = developerPayload;
        }

        @Override
        String method()
        {
            return "REQUEST_PURCHASE";
        }

        @Override
        void addParams(Bundle request)
        {
            request.putString("ITEM_ID", mProductId);
            request.putString("DEVELOPER_PAYLOAD", mDeveloperPayload);
        }

        @Override
        void onResponse(ResponseCode responseCode, Bundle response)
        {
            // The response code is reported first; a state change follows only when the bundle
            // carries PURCHASE_STATE, so a failed bind (null bundle) or an answer without a state
            // yields the code alone.
            ResponseHandler.responseCodeReceived(this, responseCode);
            if (response != null && response.containsKey("PURCHASE_STATE"))
            {
                // The purchase time is the local clock at receipt, and a state number outside
                // PurchaseState becomes CANCELED.
                ResponseHandler.purchaseResponse(mContext, PurchaseState.valueOf(response.getInt("PURCHASE_STATE")), mProductId, System.currentTimeMillis(), mDeveloperPayload);
            }
        }
    }

    public class RestoreTransactions
    {
    }

    public void setContext(Context context)
    {
        mContext = context;
    }

    public boolean checkBillingSupported()
    {
        return new CheckBillingSupported().runRequest();
    }

    public boolean requestPurchase(String productId, String developerPayload)
    {
        return new RequestPurchase(productId, developerPayload).runRequest();
    }

    private boolean bindToMarketBillingService()
    {
        Intent intent = new Intent(MARKET_BILLING_SERVICE_ACTION).setPackage(MARKET_PACKAGE);
        // Returns false when no service answers the intent; runRequest then reports the request as
        // unavailable.
        boolean bound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound)
        {
            Log.e(TAG, "Could not bind to the MarketBillingService");
        }
        return bound;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        Log.i(TAG, "Billing service connected");
        mService = IMarketBillingService.Stub.asInterface(service);
        // Sends every request queued while the bind was under way, emptying the queue, so later
        // requests take the mService path directly.
        while (!mPendingRequests.isEmpty())
        {
            mPendingRequests.remove().send();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        Log.w(TAG, "Billing service disconnected");
        // With mService null again, the next request finds the queue empty and starts a new bind.
        mService = null;
    }
}
