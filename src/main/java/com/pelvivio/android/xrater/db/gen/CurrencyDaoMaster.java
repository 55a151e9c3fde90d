/*
 * Sets up the SQLite schema for the currency store and hands out sessions over it. Two static
 * helpers create or drop both tables, CurrencyModelDao's first and then
 * CollectionCurrencyModelDao's, and the open helpers call them. onCreate builds the tables in a
 * new database. When a stored version is lower than SCHEMA_VERSION, DevOpenHelper rebuilds both
 * tables empty, while UpgradeOpenHelper keeps the rows and only adds what is absent. The
 * constructors register both DAO classes, and each session clones their configs.
 */
package com.pelvivio.android.xrater.db.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Primary entry point for working with an SQLite database using this DAO.
 */
public class CurrencyDaoMaster extends AbstractDaoMaster {
    /**
     * Android's open helper calls onUpgrade when a database file holds a lower version, so raising
     * this number is what sets off a schema upgrade.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CurrencyModelDao.createTable(db, ifNotExists);
        CollectionCurrencyModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CurrencyModelDao.dropTable(db, ifExists);
        CollectionCurrencyModelDao.dropTable(db, ifExists);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Android calls onCreate only for a newly created database, so no table can exist yet
            // and plain CREATE TABLE is enough.
            CurrencyDaoMaster.createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every stored row is lost here: both tables are dropped, IF EXISTS tolerating one
            // that was never created, and onCreate rebuilds them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /** Keeps the stored rows on upgrade: creates missing tables and adds missing columns. */
    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF NOT EXISTS skips tables already present, so only tables absent from an older file
            // are created. An existing table is never altered by it, which is why its columns are
            // checked next.
            createAllTables(db, true);
            addMissingColumns(db, CurrencyModelDao.class);
            addMissingColumns(db, CollectionCurrencyModelDao.class);
        }

        private static void addMissingColumns(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
            DaoConfig config = new DaoConfig(db, daoClass);
            Set<String> columns = new HashSet<>();
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
            try {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndex("name")));
                }
            } finally {
                cursor.close();
            }
            for (Property property : config.properties) {
                if (!columns.contains(property.columnName)) {
                    // Only String maps to TEXT; Long, Boolean, int and any other type become
                    // INTEGER.
                    String type = property.type == String.class ? "TEXT" : "INTEGER";
                    // Primitive fields are NOT NULL columns, so old rows get 0.
                    String constraint = property.type.isPrimitive() ? " NOT NULL DEFAULT 0" : "";
                    // SQLite refuses to add a NOT NULL column without a non-null default, so the
                    // two are always added together. For example, a missing COLLECT_ORDER becomes
                    // ADD COLUMN "COLLECT_ORDER" INTEGER NOT NULL DEFAULT 0.
                    db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \""
                            + property.columnName + "\" " + type + constraint);
                }
            }
        }
    }

    public CurrencyDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public CurrencyDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration stores a DaoConfig in daoConfigMap. CurrencyDaoSession looks both
        // configs up by DAO class, so both DAOs must be registered here.
        registerDaoClass(CurrencyModelDao.class);
        registerDaoClass(CollectionCurrencyModelDao.class);
    }

    @Override
    public CurrencyDaoSession newSession() {
        // Uses a session-wide identity scope by default, so loading the same key twice in one
        // session can return the same cached object.
        return new CurrencyDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public CurrencyDaoSession newSession(IdentityScopeType type) {
        return new CurrencyDaoSession(db, type, daoConfigMap);
    }

}
