/*
 * Base class for receiving billing results: subclasses implement the abstract callbacks, and
 * ResponseHandler calls the package-private post methods. Each post method wraps one callback in a
 * lambda and queues it on mHandler, so the callback runs later on that handler's thread, not
 * inside the billing call. Results reach the subclass in the order they were posted.
 */
package dk.jaltator.sealteam1;

import android.app.Activity;
import android.os.Handler;

import dk.jaltator.sealteam1.BillingService.RequestPurchase;
import dk.jaltator.sealteam1.BillingService.RestoreTransactions;
import dk.jaltator.sealteam1.Consts.PurchaseState;
import dk.jaltator.sealteam1.Consts.ResponseCode;

/**
 * Receives the store's answers. ResponseHandler hands them over through the post methods, which
 * run the callbacks on the Handler given here, that is on the UI thread.
 */
public abstract class PurchaseObserver
{
    /**
     * The handler that every callback is queued on.
     */
    private final Handler mHandler;

    public PurchaseObserver(Activity activity, Handler handler)
    {
        mHandler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload);

    public abstract void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode);

    void postBillingSupported(final boolean supported)
    {
        mHandler.post(() -> onBillingSupported(supported));
    }

    void postRequestPurchaseResponse(final RequestPurchase request, final ResponseCode responseCode)
    {
        mHandler.post(() -> onRequestPurchaseResponse(request, responseCode));
    }

    void postPurchaseStateChange(final PurchaseState purchaseState, final String itemId, final long purchaseTime, final String developerPayload)
    {
        // The quantity passed on is always 1, whatever the store answered.
        mHandler.post(() -> onPurchaseStateChange(purchaseState, itemId, 1, purchaseTime, developerPayload));
    }
}
