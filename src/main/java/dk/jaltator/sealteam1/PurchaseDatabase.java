/*
 * Keeps a SQLite history of reported purchase states in one table of a version-1 database. The
 * constructor opens the writable database at once, so each instance holds an open connection until
 * close is called, and insertOrder appends one row per call with no duplicate check.
 */
package dk.jaltator.sealteam1;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dk.jaltator.sealteam1.Consts.PurchaseState;

/** The app's purchase database: one row for each purchase state the store reports. */
public class PurchaseDatabase extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "purchase.db";
    private static final String HISTORY_TABLE = "history";

    private final SQLiteDatabase mDb;

    public PurchaseDatabase(Context context)
    {
        super(context, DATABASE_NAME, null, 1);
        mDb = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // _id autoincrements, so repeated reports of the same product each add a row.
        db.execSQL("CREATE TABLE " + HISTORY_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, productId TEXT, state INTEGER, purchaseTime INTEGER, developerPayload TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public void insertOrder(String productId, PurchaseState state, long purchaseTime, String developerPayload)
    {
        ContentValues values = new ContentValues();
        values.put("productId", productId);
        // The state is stored as its ordinal, so reordering PurchaseState would change the meaning
        // of rows already written.
        values.put("state", state.ordinal());
        values.put("purchaseTime", purchaseTime);
        values.put("developerPayload", developerPayload);
        mDb.insert(HISTORY_TABLE, null, values);
    }
}
