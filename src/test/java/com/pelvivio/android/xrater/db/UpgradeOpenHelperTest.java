/*
 * Checks that CurrencyDaoMaster.UpgradeOpenHelper carries a version-1 database forward. A
 * hand-built currency table without COLLECT_ORDER and with one JPY row is opened through the
 * helper. The row must keep its values, the new column must read 0, and the favourites table must
 * exist and be empty.
 */
package com.pelvivio.android.xrater.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvivio.android.xrater.bean.CurrencyModel;
import com.pelvivio.android.xrater.db.gen.CurrencyDaoMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeOpenHelperTest {

    @Test
    public void upgradeKeepsRowsAndAddsMissingColumnsAndTables() {
        Context context = RuntimeEnvironment.getApplication();
        // A version-1 database: the currency table without COLLECT_ORDER, no favourites table.
        SQLiteDatabase old = context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null);
        // SELECT_ORDER is NOT NULL, so the insert below has to give it a value.
        old.execSQL("CREATE TABLE \"CURRENCY_MODEL\" (\"CURRENCY_ID\" INTEGER,\"CODE\" TEXT PRIMARY KEY NOT NULL,"
                + "\"NAME\" TEXT,\"ALPHABET\" TEXT,\"FIRST_ALPHABET\" TEXT,\"SYMBOL\" TEXT,\"NATIONAL_FLAG_ICON\" TEXT,"
                + "\"TYPE\" TEXT,\"NATION_NAME\" TEXT,\"BASE_CURRENCY_CODE\" TEXT,\"BASE_CURRENCY_NAME\" TEXT,"
                + "\"BASE_NATIONAL_FLAG_ICON\" TEXT,\"REAL_TIME_PRICE\" TEXT,\"RATE_UNIT\" TEXT,\"UP_DOWN\" TEXT,"
                + "\"DIRECTION\" TEXT,\"SHOW_PRICE\" TEXT,\"IS_SELECT\" INTEGER,\"SELECT_ORDER\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO CURRENCY_MODEL (CODE, NAME, SELECT_ORDER) VALUES (?, ?, ?)", new Object[]{"JPY", "日元", 3});
        // Stores the schema version in the file; SQLiteOpenHelper runs its upgrade when the stored
        // version is lower than its own. The database is closed so the helper opens the file
        // fresh.
        old.setVersion(1);
        old.close();

        CurrencyDaoMaster master = new CurrencyDaoMaster(
                new CurrencyDaoMaster.UpgradeOpenHelper(context, "old.db", null).getWritableDatabase());
        CurrencyModel kept = master.newSession().getCurrencyModelDao().load("JPY");
        assertEquals("日元", kept.getName());
        assertEquals(3, kept.getSelectOrder());
        // The added column takes 0 for the row that existed before the upgrade.
        assertEquals(0, kept.getCollectOrder());
        // count() would fail if the table were missing, so 0 shows it was created and left empty.
        assertEquals(0, master.newSession().getCollectionCurrencyModelDao().count());
    }
}
