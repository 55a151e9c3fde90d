/*
 * Maps CurrencyModel objects to rows of the CURRENCY_MODEL table, keyed by the text CODE column.
 * Properties fixes each field's ordinal. createTable lays out the columns in that order,
 * bindValues writes each field to statement parameter ordinal + 1, and the readEntity methods read
 * it from cursor column offset + ordinal, so all four must change together. Nullable fields are
 * stored as SQL NULL, while the two int order fields are NOT NULL and always written.
 */
package com.pelvivio.android.xrater.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivio.android.xrater.bean.CurrencyModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENCY_MODEL".
*/
public class CurrencyModelDao extends AbstractDao<CurrencyModel, String> {

    /**
     * createTable and dropTable spell this name out as literals rather than using the constant, so
     * a rename has to change them as well.
     */
    public static final String TABLENAME = "CURRENCY_MODEL";

    /**
     * Properties of entity CurrencyModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, its position in the table and in the cursor
         * row. The boolean marks the primary key, which is true here only for Code.
         */
        public final static Property CurrencyId = new Property(0, Long.class, "currencyId", false, "CURRENCY_ID");
        public final static Property Code = new Property(1, String.class, "code", true, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Alphabet = new Property(3, String.class, "alphabet", false, "ALPHABET");
        public final static Property FirstAlphabet = new Property(4, String.class, "firstAlphabet", false, "FIRST_ALPHABET");
        public final static Property Symbol = new Property(5, String.class, "symbol", false, "SYMBOL");
        public final static Property NationalFlagIcon = new Property(6, String.class, "nationalFlagIcon", false, "NATIONAL_FLAG_ICON");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property NationName = new Property(8, String.class, "nationName", false, "NATION_NAME");
        public final static Property BaseCurrencyCode = new Property(9, String.class, "baseCurrencyCode", false, "BASE_CURRENCY_CODE");
        public final static Property BaseCurrencyName = new Property(10, String.class, "baseCurrencyName", false, "BASE_CURRENCY_NAME");
        public final static Property BaseNationalFlagIcon = new Property(11, String.class, "baseNationalFlagIcon", false, "BASE_NATIONAL_FLAG_ICON");
        public final static Property RealTimePrice = new Property(12, String.class, "realTimePrice", false, "REAL_TIME_PRICE");
        public final static Property RateUnit = new Property(13, String.class, "rateUnit", false, "RATE_UNIT");
        public final static Property UpDown = new Property(14, String.class, "upDown", false, "UP_DOWN");
        public final static Property Direction = new Property(15, String.class, "direction", false, "DIRECTION");
        public final static Property ShowPrice = new Property(16, String.class, "showPrice", false, "SHOW_PRICE");
        /**
         * Boolean property: stored as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property IsSelect = new Property(17, Boolean.class, "isSelect", false, "IS_SELECT");
        /**
         * Declared as int rather than Integer, so the column is created NOT NULL and the value is
         * bound and read without null checks.
         */
        public final static Property SelectOrder = new Property(18, int.class, "selectOrder", false, "SELECT_ORDER");
        public final static Property CollectOrder = new Property(19, int.class, "collectOrder", false, "COLLECT_ORDER");
    }


    public CurrencyModelDao(DaoConfig config, CurrencyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing for an existing table, which the upgrade
        // helper relies on. Without it, creating a table that already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must follow the Properties ordinals. CODE is the only key and is TEXT,
        // so SQLite's rowid is not the entity key. CURRENCY_ID is a plain nullable integer, and
        // the two order columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY_MODEL\" (" + //
                "\"CURRENCY_ID\" INTEGER," + // 0: currencyId
                "\"CODE\" TEXT PRIMARY KEY NOT NULL ," + // 1: code
                "\"NAME\" TEXT," + // 2: name
                "\"ALPHABET\" TEXT," + // 3: alphabet
                "\"FIRST_ALPHABET\" TEXT," + // 4: firstAlphabet
                "\"SYMBOL\" TEXT," + // 5: symbol
                "\"NATIONAL_FLAG_ICON\" TEXT," + // 6: nationalFlagIcon
                "\"TYPE\" TEXT," + // 7: type
                "\"NATION_NAME\" TEXT," + // 8: nationName
                "\"BASE_CURRENCY_CODE\" TEXT," + // 9: baseCurrencyCode
                "\"BASE_CURRENCY_NAME\" TEXT," + // 10: baseCurrencyName
                "\"BASE_NATIONAL_FLAG_ICON\" TEXT," + // 11: baseNationalFlagIcon
                "\"REAL_TIME_PRICE\" TEXT," + // 12: realTimePrice
                "\"RATE_UNIT\" TEXT," + // 13: rateUnit
                "\"UP_DOWN\" TEXT," + // 14: upDown
                "\"DIRECTION\" TEXT," + // 15: direction
                "\"SHOW_PRICE\" TEXT," + // 16: showPrice
                "\"IS_SELECT\" INTEGER," + // 17: isSelect
                "\"SELECT_ORDER\" INTEGER NOT NULL ," + // 18: selectOrder
                "\"COLLECT_ORDER\" INTEGER NOT NULL );"); // 19: collectOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is tolerated; without it, dropping a table that does not
        // exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyModel entity) {
        // Skipped parameters stay NULL only because of this reset. Without it, a reused statement
        // would keep whatever value an earlier entity bound at that index.
        stmt.clearBindings();
 
        // The parameter index is the ordinal plus one because SQLite counts parameters from 1. For
        // example, code has ordinal 1 and goes to parameter 2.
        Long currencyId = entity.getCurrencyId();
        // A null field is skipped instead of bound, which leaves its parameter NULL. The Long is
        // unboxed only after this check.
        if (currencyId != null) {
            stmt.bindLong(1, currencyId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String alphabet = entity.getAlphabet();
        if (alphabet != null) {
            stmt.bindString(4, alphabet);
        }
 
        String firstAlphabet = entity.getFirstAlphabet();
        if (firstAlphabet != null) {
            stmt.bindString(5, firstAlphabet);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(6, symbol);
        }
 
        String nationalFlagIcon = entity.getNationalFlagIcon();
        if (nationalFlagIcon != null) {
            stmt.bindString(7, nationalFlagIcon);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String nationName = entity.getNationName();
        if (nationName != null) {
            stmt.bindString(9, nationName);
        }
 
        String baseCurrencyCode = entity.getBaseCurrencyCode();
        if (baseCurrencyCode != null) {
            stmt.bindString(10, baseCurrencyCode);
        }
 
        String baseCurrencyName = entity.getBaseCurrencyName();
        if (baseCurrencyName != null) {
            stmt.bindString(11, baseCurrencyName);
        }
 
        String baseNationalFlagIcon = entity.getBaseNationalFlagIcon();
        if (baseNationalFlagIcon != null) {
            stmt.bindString(12, baseNationalFlagIcon);
        }
 
        String realTimePrice = entity.getRealTimePrice();
        if (realTimePrice != null) {
            stmt.bindString(13, realTimePrice);
        }
 
        String rateUnit = entity.getRateUnit();
        if (rateUnit != null) {
            stmt.bindString(14, rateUnit);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(15, upDown);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(16, direction);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(17, showPrice);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            // true is stored as 1 and false as 0, and a null isSelect leaves the column NULL, so
            // all three states stay distinct.
            stmt.bindLong(18, isSelect ? 1L: 0L);
        }
        // The int order fields are bound without a check, which always gives the NOT NULL columns
        // SELECT_ORDER and COLLECT_ORDER a value.
        stmt.bindLong(19, entity.getSelectOrder());
        stmt.bindLong(20, entity.getCollectOrder());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on a raw Android statement.
     * The two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyModel entity) {
        stmt.clearBindings();
 
        Long currencyId = entity.getCurrencyId();
        if (currencyId != null) {
            stmt.bindLong(1, currencyId);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String alphabet = entity.getAlphabet();
        if (alphabet != null) {
            stmt.bindString(4, alphabet);
        }
 
        String firstAlphabet = entity.getFirstAlphabet();
        if (firstAlphabet != null) {
            stmt.bindString(5, firstAlphabet);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(6, symbol);
        }
 
        String nationalFlagIcon = entity.getNationalFlagIcon();
        if (nationalFlagIcon != null) {
            stmt.bindString(7, nationalFlagIcon);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String nationName = entity.getNationName();
        if (nationName != null) {
            stmt.bindString(9, nationName);
        }
 
        String baseCurrencyCode = entity.getBaseCurrencyCode();
        if (baseCurrencyCode != null) {
            stmt.bindString(10, baseCurrencyCode);
        }
 
        String baseCurrencyName = entity.getBaseCurrencyName();
        if (baseCurrencyName != null) {
            stmt.bindString(11, baseCurrencyName);
        }
 
        String baseNationalFlagIcon = entity.getBaseNationalFlagIcon();
        if (baseNationalFlagIcon != null) {
            stmt.bindString(12, baseNationalFlagIcon);
        }
 
        String realTimePrice = entity.getRealTimePrice();
        if (realTimePrice != null) {
            stmt.bindString(13, realTimePrice);
        }
 
        String rateUnit = entity.getRateUnit();
        if (rateUnit != null) {
            stmt.bindString(14, rateUnit);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(15, upDown);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(16, direction);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(17, showPrice);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(18, isSelect ? 1L: 0L);
        }
        stmt.bindLong(19, entity.getSelectOrder());
        stmt.bindLong(20, entity.getCollectOrder());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key. CODE has ordinal 1, so it sits in cursor column offset + 1; for a
        // row that starts at column 0, that is column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public CurrencyModel readEntity(Cursor cursor, int offset) {
        // This entity's columns start at offset in the cursor row. With offset 3, for example,
        // currencyId is read from column 3 and collectOrder from column 22. Each nullable column
        // is checked with isNull first, so a NULL becomes a Java null rather than a default
        // number.
        CurrencyModel entity = new CurrencyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // currencyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // alphabet
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstAlphabet
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // symbol
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nationalFlagIcon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nationName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // baseCurrencyCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // baseCurrencyName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // baseNationalFlagIcon
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // realTimePrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rateUnit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // upDown
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // direction
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // showPrice
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isSelect
            cursor.getInt(offset + 18), // selectOrder
            cursor.getInt(offset + 19) // collectOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CurrencyModel entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructing readEntity. A field whose column is NULL is set to null rather than keeping
        // its old value.
        entity.setCurrencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlphabet(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFirstAlphabet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSymbol(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNationalFlagIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNationName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBaseCurrencyCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBaseCurrencyName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBaseNationalFlagIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRealTimePrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRateUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpDown(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDirection(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShowPrice(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored value reads as true and NULL reads as null, which reverses the 1/0
        // binding.
        entity.setIsSelect(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        // The order columns are NOT NULL, so they are read without an isNull check.
        entity.setSelectOrder(cursor.getInt(offset + 18));
        entity.setCollectOrder(cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CurrencyModel entity, long rowId) {
        // The key is the CODE text already on the entity, so the row id returned by the insert is
        // ignored and nothing is assigned.
        return entity.getCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CurrencyModel entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CurrencyModel entity) {
        // Returns true only when code is set; an entity without a code has no key to identify its
        // row.
        return entity.getCode() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that this entity's fields can be set after construction, as
        // the three-argument readEntity does.
        return true;
    }
    
}
