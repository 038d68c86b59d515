/*
 * Drives purchases through the game bridge against the test billing store and checks the state
 * number the game reports. Each purchase state is read once and then reads back as 0. The tests
 * also check the database row a purchase writes and what happens when the billing service cannot
 * be bound.
 */
package dk.jaltator.sealteam1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dk.jaltator.sealteam1.Consts.PurchaseState;
import dk.jaltator.sealteam1.Consts.ResponseCode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BillingTest extends JobTest
{
    @Test
    public void eachItemReachesTheStoreAndTheUnpaidAnswerIsReadOnce() throws Exception
    {
        // Each pair gives the suffix of the buy method and the item name the store should see; the
        // names do not all follow the suffix, as "12" maps to item12b and "13" to unlimitedshells.
        String[][] items = { { "00", "item00" }, { "01", "item01" }, { "02", "item02" }, { "10", "item10" },
                { "11", "item11" }, { "12", "item12b" }, { "13", "unlimitedshells" } };
        for (String[] item : items)
        {
            WalkeyTalkey.class.getMethod("callSF_request_buy_item" + item[0]).invoke(game);
            idle();
            // The store logs the method and the item id, so this checks the full product id the
            // purchase carries.
            assertEquals(1, logged("MarketBillingStore", "REQUEST_PURCHASE dk.jaltator.sealforce." + item[1]));
            // By default the store answers user canceled with no purchase state; the game reports
            // that as 3, and the next read gives 0.
            assertEquals(3, game.getPurchaseState());
            assertEquals(0, game.getPurchaseState());
        }
    }

    @Test
    public void purchasedRefundedAndFailedAnswersAreEachReadOnce()
    {
        // Each row is response code, purchase state (-1 for none) and the expected number:
        // purchased gives 1, refunded gives 2, and an error without a state gives 4.
        int[][] answers = { { ResponseCode.RESULT_OK.ordinal(), PurchaseState.PURCHASED.ordinal(), 1 },
                { ResponseCode.RESULT_OK.ordinal(), PurchaseState.REFUNDED.ordinal(), 2 },
                { ResponseCode.RESULT_ERROR.ordinal(), -1, 4 } };
        for (int[] answer : answers)
        {
            store.answerPurchasesWith(answer[0], answer[1]);
            game.callSF_request_buy_item00();
            idle();
            assertEquals(answer[2], game.getPurchaseState());
            assertEquals(0, game.getPurchaseState());
        }
    }

    @Test
    public void aPurchaseIsRecordedInThePurchaseDatabase()
    {
        store.answerPurchasesWith(ResponseCode.RESULT_OK.ordinal(), PurchaseState.PURCHASED.ordinal());
        game.callSF_request_buy_item13();
        idle();
        // Reads the file the app wrote, through a separate read-only connection.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("purchase.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("SELECT productId, state FROM history", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("dk.jaltator.sealforce.unlimitedshells", rows.getString(0));
        assertEquals(PurchaseState.PURCHASED.ordinal(), rows.getInt(1));
        rows.close();
        db.close();
    }

    @Test
    public void whenTheStoreCannotBeBoundBillingIsUnsupportedAndThePurchaseFails()
    {
        // The activity from setup already bound; this relaunch makes the bind fail for the new
        // activity's requests, so runRequest answers with service unavailable.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BillingService.MARKET_BILLING_SERVICE_ACTION);
        controller = Start.launch(store);
        // The earlier launch logged "supported", so this count shows the new activity's check
        // failed exactly once.
        assertEquals(1, logged("sealteam1", "Billing is not supported"));
        assertEquals(1, logged("InAppController", "supported: false"));
        game.callSF_request_buy_item00();
        idle();
        assertEquals(1, logged("sealteam1", "IN APP PURCHASE ID NOT SUPPORTED item00  :("));
        assertEquals(4, game.getPurchaseState());
    }
}
