/*
 * Turns in-app billing callbacks into one integer status code that other code polls. The callbacks
 * inherited from PurchaseObserver write a code into mState: 1 purchased, 2 refunded, 3 canceled, 4
 * failed. getPurchaseState hands the code out once and resets it to 0, so a single poll sees each
 * outcome. A new callback overwrites a code that nobody has read yet.
 */
package dk.jaltator.sealteam1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import dk.jaltator.sealteam1.BillingService.RequestPurchase;
import dk.jaltator.sealteam1.BillingService.RestoreTransactions;
import dk.jaltator.sealteam1.Consts.PurchaseState;
import dk.jaltator.sealteam1.Consts.ResponseCode;

public class InAppController extends PurchaseObserver
{

    private static final String TAG = "InAppController";
    /**
     * The constructor sets this to 0, meaning no outcome is pending. It is package-private, so
     * other classes in this package can read or write it directly.
     */
    int mState;
    private Context con;
    private String lastItemID;
    
    public InAppController(Context con, Activity act, Handler h)
    {
        super(act, h);
        this.con = con;
        this.mState = 0;
    }

    @Override
    public void onBillingSupported(boolean supported)
    {
        Log.i(TAG, "supported: " + supported);
    }

    @Override
    public void onPurchaseStateChange(PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload)
    {
        Log.i(TAG, "onPurchaseStateChange: ");
        // Recorded for every callback, whatever the purchase state.
        lastItemID = itemId;
        // There is no default branch, so any state other than these three leaves mState as it was.
        switch (purchaseState)
        {
        case PURCHASED:
            mState = 1;
            break;
        case CANCELED:
            mState = 3;
            break;
        case REFUNDED:
            mState = 2;
            break;
        }
    }

    @Override
    public void onRequestPurchaseResponse(RequestPurchase request, ResponseCode responseCode)
    {
        Log.i(TAG, "onRequestPurchaseResponse: ");
        Log.d(TAG, request.mProductId + ": " + responseCode);
        // RESULT_OK does not touch mState, so a code already set by onPurchaseStateChange is kept.
        // Any response other than OK or user-canceled becomes 4.
        if (responseCode == ResponseCode.RESULT_OK)
        {
            Log.i(TAG, "purchase was successfully sent to server");
        }
        else if (responseCode == ResponseCode.RESULT_USER_CANCELED)
        {
            Log.i(TAG, "user canceled purchase");
            mState = 3;
        }
        else
        {
            Log.i(TAG, "purchase failed");
            mState = 4;
        }
    }

    @Override
    public void onRestoreTransactionsResponse(RestoreTransactions request, ResponseCode responseCode)
    {
        Log.i(TAG, "onRestoreTransactionsResponse: ");
        if (responseCode == ResponseCode.RESULT_OK)
        {
        }
    }
    
    private void showDialog(String title, String text)
    {
        Log.i(TAG, "showDialog: ");
        
        Dialog dialog = new AlertDialog.Builder(this.con).setTitle(title).setMessage(text).setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {
            }
        }).create();
        dialog.show();
    }

    /** Returns the last purchase state and resets it to 0. */
    public int getPurchaseState()
    {
        // Read, then reset. After a purchase, the first poll returns 1 and the next returns 0
        // until another callback writes a code.
        int temp = mState;
        mState = 0;
        
        return temp;
    }

}
