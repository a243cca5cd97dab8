/*
 * Subclass of SQLiteAssetHelper that only forwards its four constructor arguments. Everything
 * else, including database copying and upgrades, is inherited unchanged.
 */
package eu.ralberex.tennisplayerbeta.supportStuff.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Copies assets/databases/&lt;name&gt; on first open; setForcedUpgrade comes from SQLiteAssetHelper.
 */
public class SQLiteAssetHelperUpdated extends SQLiteAssetHelper {

    public SQLiteAssetHelperUpdated(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
