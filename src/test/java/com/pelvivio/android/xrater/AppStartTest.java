/*
 * Checks the app's startup wiring under Robolectric: the application object is a MyApplication,
 * its database session stores and reloads a currency, its API holder is set, and the pinyin
 * library converts Chinese text.
 */
package com.pelvivio.android.xrater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.platform.app.InstrumentationRegistry;

import com.github.promeg.pinyinhelper.Pinyin;
import com.pelvivio.android.xrater.app.MyApplication;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithDatabaseApisAndPinyin() {
        assertTrue(InstrumentationRegistry.getInstrumentation().getTargetContext().getApplicationContext()
                instanceof MyApplication);

        CurrencyModel model = new CurrencyModel();
        model.setCode("USD");
        model.setName("美元");
        MyApplication.daoSession.getCurrencyModelDao().insertOrReplace(model);
        // detachAll clears the DAO's cache of loaded entities, so the load below reads the row
        // back from the database instead of returning the object just inserted.
        MyApplication.daoSession.getCurrencyModelDao().detachAll();
        assertEquals("美元", MyApplication.daoSession.getCurrencyModelDao().load("USD").getName());

        assertNotNull(MyApplication.getApis());
        // An empty separator joins the syllables into one upper-case word.
        assertEquals("BILU", Pinyin.toPinyin("秘鲁", ""));
    }
}
