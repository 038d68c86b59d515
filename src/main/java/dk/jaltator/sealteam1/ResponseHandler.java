/*
 * Routes billing results from BillingService to a single static PurchaseObserver. register
 * replaces any earlier observer, and every method is synchronized on the class, so a result is
 * never handed to a half-swapped observer. Results that arrive while no observer is registered are
 * dropped, except that purchaseResponse still writes its database row first.
 */
package dk.jaltator.sealteam1;

import android.content.Context;

import dk.jaltator.sealteam1.BillingService.RequestPurchase;
import dk.jaltator.sealteam1.Consts.PurchaseState;
import dk.jaltator.sealteam1.Consts.ResponseCode;

/** Hands each answer of the store to the observer registered last. */
public class ResponseHandler
{
    /**
     * Null until register is called; every method checks it before posting.
     */
    private static PurchaseObserver sPurchaseObserver;

    public static synchronized void register(PurchaseObserver observer)
    {
        sPurchaseObserver = observer;
    }

    static synchronized void checkBillingSupportedResponse(boolean supported)
    {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.postBillingSupported(supported);
        }
    }

    static synchronized void responseCodeReceived(RequestPurchase request, ResponseCode responseCode)
    {
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.postRequestPurchaseResponse(request, responseCode);
        }
    }

    /** Records the purchase state in the purchase database, then tells the observer. */
    static synchronized void purchaseResponse(Context context, PurchaseState purchaseState, String productId, long purchaseTime, String developerPayload)
    {
        // A new connection is opened and closed for each purchase, so the row is written even when
        // no observer is registered.
        PurchaseDatabase db = new PurchaseDatabase(context);
        db.insertOrder(productId, purchaseState, purchaseTime, developerPayload);
        db.close();
        if (sPurchaseObserver != null)
        {
            sPurchaseObserver.postPurchaseStateChange(purchaseState, productId, purchaseTime, developerPayload);
        }
    }
}
