/*
 * Maps CollectionCurrencyModel objects to and from rows of the SQLite table
 * COLLECTION_CURRENCY_MODEL through greenDAO's AbstractDao, keyed by the String column
 * COOLECTION_CODE. Properties gives each field a column ordinal; createTable declares the columns
 * in that same order; both bindValues overloads write fields to statement parameters at ordinal
 * plus one; both readEntity overloads read them back from cursor position offset plus ordinal.
 * readKey, hasKey, getKey and updateKeyAfterInsert all work on the CoolectionCode value, so that
 * value must be set before an insert. Adding, removing or reordering a column means changing
 * Properties, the CREATE TABLE text, both binders and both readers together.
 */
package com.pelvivio.android.xrater.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECTION_CURRENCY_MODEL".
*/
public class CollectionCurrencyModelDao extends AbstractDao<CollectionCurrencyModel, String> {

    /**
     * Has to match the table name written as a literal in createTable and dropTable, since those
     * statements do not use this constant.
     */
    public static final String TABLENAME = "COLLECTION_CURRENCY_MODEL";

    /**
     * Properties of entity CollectionCurrencyModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, used as the cursor offset in
         * readEntity and, plus one, as the bind index. The fourth argument marks the primary key,
         * and only CoolectionCode sets it to true.
         */
        public final static Property CurrencyId = new Property(0, Long.class, "currencyId", false, "CURRENCY_ID");
        /**
         * Primary key property, with its name and column spelled as shown; readKey, hasKey, getKey
         * and updateKeyAfterInsert all go through its getter.
         */
        public final static Property CoolectionCode = new Property(1, String.class, "CoolectionCode", true, "COOLECTION_CODE");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Alphabet = new Property(4, String.class, "alphabet", false, "ALPHABET");
        public final static Property FirstAlphabet = new Property(5, String.class, "firstAlphabet", false, "FIRST_ALPHABET");
        public final static Property Symbol = new Property(6, String.class, "symbol", false, "SYMBOL");
        public final static Property NationalFlagIcon = new Property(7, String.class, "nationalFlagIcon", false, "NATIONAL_FLAG_ICON");
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
        public final static Property NationName = new Property(9, String.class, "nationName", false, "NATION_NAME");
        public final static Property BaseCurrencyCode = new Property(10, String.class, "baseCurrencyCode", false, "BASE_CURRENCY_CODE");
        public final static Property BaseCurrencyName = new Property(11, String.class, "baseCurrencyName", false, "BASE_CURRENCY_NAME");
        public final static Property BaseNationalFlagIcon = new Property(12, String.class, "baseNationalFlagIcon", false, "BASE_NATIONAL_FLAG_ICON");
        public final static Property RealTimePrice = new Property(13, String.class, "realTimePrice", false, "REAL_TIME_PRICE");
        public final static Property RateUnit = new Property(14, String.class, "rateUnit", false, "RATE_UNIT");
        public final static Property UpDown = new Property(15, String.class, "upDown", false, "UP_DOWN");
        public final static Property Direction = new Property(16, String.class, "direction", false, "DIRECTION");
        public final static Property ShowPrice = new Property(17, String.class, "showPrice", false, "SHOW_PRICE");
        /**
         * Stored in an INTEGER column as 1 or 0. It stays nullable because the field is a Boolean
         * object.
         */
        public final static Property IsSelect = new Property(18, Boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property IsCollection = new Property(19, Boolean.class, "isCollection", false, "IS_COLLECTION");
        /**
         * Declared with int.class, so the column is NOT NULL and the readers call getInt with no
         * isNull check.
         */
        public final static Property SelectCurrencyOrder = new Property(20, int.class, "selectCurrencyOrder", false, "SELECT_CURRENCY_ORDER");
        public final static Property CollectOrder = new Property(21, int.class, "collectOrder", false, "COLLECT_ORDER");
    }


    /**
     * Passes the config and the CurrencyDaoSession on to AbstractDao, which keeps them for its
     * generic insert, query and update methods.
     */
    public CollectionCurrencyModelDao(DaoConfig config, CurrencyDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the prefix lets this run against a database that already has the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinals 0 to 21. COOLECTION_CODE is TEXT PRIMARY KEY NOT NULL,
        // so SQLite rejects a row whose code is null. The two order columns are NOT NULL because
        // they come from primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_CURRENCY_MODEL\" (" + //
                "\"CURRENCY_ID\" INTEGER," + // 0: currencyId
                "\"COOLECTION_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 1: CoolectionCode
                "\"CODE\" TEXT," + // 2: code
                "\"NAME\" TEXT," + // 3: name
                "\"ALPHABET\" TEXT," + // 4: alphabet
                "\"FIRST_ALPHABET\" TEXT," + // 5: firstAlphabet
                "\"SYMBOL\" TEXT," + // 6: symbol
                "\"NATIONAL_FLAG_ICON\" TEXT," + // 7: nationalFlagIcon
                "\"TYPE\" TEXT," + // 8: type
                "\"NATION_NAME\" TEXT," + // 9: nationName
                "\"BASE_CURRENCY_CODE\" TEXT," + // 10: baseCurrencyCode
                "\"BASE_CURRENCY_NAME\" TEXT," + // 11: baseCurrencyName
                "\"BASE_NATIONAL_FLAG_ICON\" TEXT," + // 12: baseNationalFlagIcon
                "\"REAL_TIME_PRICE\" TEXT," + // 13: realTimePrice
                "\"RATE_UNIT\" TEXT," + // 14: rateUnit
                "\"UP_DOWN\" TEXT," + // 15: upDown
                "\"DIRECTION\" TEXT," + // 16: direction
                "\"SHOW_PRICE\" TEXT," + // 17: showPrice
                "\"IS_SELECT\" INTEGER," + // 18: isSelect
                "\"IS_COLLECTION\" INTEGER," + // 19: isCollection
                "\"SELECT_CURRENCY_ORDER\" INTEGER NOT NULL ," + // 20: selectCurrencyOrder
                "\"COLLECT_ORDER\" INTEGER NOT NULL );"); // 21: collectOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_CURRENCY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionCurrencyModel entity) {
        // Clearing resets every parameter to NULL. Without it, a field skipped below for being
        // null would keep the value bound earlier to this statement and write stale data.
        stmt.clearBindings();
 
        // Bind index is the ordinal plus one because SQLite parameters start at 1. For example,
        // currencyId (ordinal 0) binds at 1 and collectOrder (ordinal 21) binds at 22.
        Long currencyId = entity.getCurrencyId();
        if (currencyId != null) {
            stmt.bindLong(1, currencyId);
        }
 
        String CoolectionCode = entity.getCoolectionCode();
        if (CoolectionCode != null) {
            // A null CoolectionCode is left unbound, so it becomes NULL and breaks the NOT NULL
            // primary key on insert.
            stmt.bindString(2, CoolectionCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String alphabet = entity.getAlphabet();
        if (alphabet != null) {
            stmt.bindString(5, alphabet);
        }
 
        String firstAlphabet = entity.getFirstAlphabet();
        if (firstAlphabet != null) {
            stmt.bindString(6, firstAlphabet);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(7, symbol);
        }
 
        String nationalFlagIcon = entity.getNationalFlagIcon();
        if (nationalFlagIcon != null) {
            stmt.bindString(8, nationalFlagIcon);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String nationName = entity.getNationName();
        if (nationName != null) {
            stmt.bindString(10, nationName);
        }
 
        String baseCurrencyCode = entity.getBaseCurrencyCode();
        if (baseCurrencyCode != null) {
            stmt.bindString(11, baseCurrencyCode);
        }
 
        String baseCurrencyName = entity.getBaseCurrencyName();
        if (baseCurrencyName != null) {
            stmt.bindString(12, baseCurrencyName);
        }
 
        String baseNationalFlagIcon = entity.getBaseNationalFlagIcon();
        if (baseNationalFlagIcon != null) {
            stmt.bindString(13, baseNationalFlagIcon);
        }
 
        String realTimePrice = entity.getRealTimePrice();
        if (realTimePrice != null) {
            stmt.bindString(14, realTimePrice);
        }
 
        String rateUnit = entity.getRateUnit();
        if (rateUnit != null) {
            stmt.bindString(15, rateUnit);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(16, upDown);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(17, direction);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(18, showPrice);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            // true is written as 1 and false as 0. A null Boolean is skipped and stays NULL after
            // clearBindings.
            stmt.bindLong(19, isSelect ? 1L: 0L);
        }
 
        Boolean isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindLong(20, isCollection ? 1L: 0L);
        }
        // The two int fields are bound unconditionally because primitives cannot be null; each int
        // is widened to long for bindLong.
        stmt.bindLong(21, entity.getSelectCurrencyOrder());
        stmt.bindLong(22, entity.getCollectOrder());
    }

    /**
     * Same mapping for the Android SQLiteStatement type. Any change to the DatabaseStatement
     * version above must be repeated here with identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionCurrencyModel entity) {
        stmt.clearBindings();
 
        Long currencyId = entity.getCurrencyId();
        if (currencyId != null) {
            stmt.bindLong(1, currencyId);
        }
 
        String CoolectionCode = entity.getCoolectionCode();
        if (CoolectionCode != null) {
            stmt.bindString(2, CoolectionCode);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String alphabet = entity.getAlphabet();
        if (alphabet != null) {
            stmt.bindString(5, alphabet);
        }
 
        String firstAlphabet = entity.getFirstAlphabet();
        if (firstAlphabet != null) {
            stmt.bindString(6, firstAlphabet);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(7, symbol);
        }
 
        String nationalFlagIcon = entity.getNationalFlagIcon();
        if (nationalFlagIcon != null) {
            stmt.bindString(8, nationalFlagIcon);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(9, type);
        }
 
        String nationName = entity.getNationName();
        if (nationName != null) {
            stmt.bindString(10, nationName);
        }
 
        String baseCurrencyCode = entity.getBaseCurrencyCode();
        if (baseCurrencyCode != null) {
            stmt.bindString(11, baseCurrencyCode);
        }
 
        String baseCurrencyName = entity.getBaseCurrencyName();
        if (baseCurrencyName != null) {
            stmt.bindString(12, baseCurrencyName);
        }
 
        String baseNationalFlagIcon = entity.getBaseNationalFlagIcon();
        if (baseNationalFlagIcon != null) {
            stmt.bindString(13, baseNationalFlagIcon);
        }
 
        String realTimePrice = entity.getRealTimePrice();
        if (realTimePrice != null) {
            stmt.bindString(14, realTimePrice);
        }
 
        String rateUnit = entity.getRateUnit();
        if (rateUnit != null) {
            stmt.bindString(15, rateUnit);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(16, upDown);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(17, direction);
        }
 
        String showPrice = entity.getShowPrice();
        if (showPrice != null) {
            stmt.bindString(18, showPrice);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(19, isSelect ? 1L: 0L);
        }
 
        Boolean isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindLong(20, isCollection ? 1L: 0L);
        }
        stmt.bindLong(21, entity.getSelectCurrencyOrder());
        stmt.bindLong(22, entity.getCollectOrder());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 1, not 0, so it is read at offset + 1. If offset is 3, the code
        // comes from cursor column 4.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    public boolean hasKey(CollectionCurrencyModel entity) {
        // Only null counts as having no key; an empty string is treated as a key.
        return entity.getCoolectionCode() != null;
    }

    /** @inheritdoc */
    @Override
    public CollectionCurrencyModel readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order, which matches the
        // ordinals. offset lets the entity's columns start after other columns in the cursor.
        // Booleans come from getShort compared with zero, so any nonzero stored value, such as 2,
        // reads as true. The last two columns use getInt with no null check because they are NOT
        // NULL.
        CollectionCurrencyModel entity = new CollectionCurrencyModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // currencyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CoolectionCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alphabet
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstAlphabet
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // symbol
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nationalFlagIcon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nationName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // baseCurrencyCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // baseCurrencyName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // baseNationalFlagIcon
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // realTimePrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // rateUnit
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // upDown
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // direction
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // showPrice
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isSelect
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isCollection
            cursor.getInt(offset + 20), // selectCurrencyOrder
            cursor.getInt(offset + 21) // collectOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectionCurrencyModel entity, int offset) {
        // Refills an existing entity in place with the same column-to-field mapping as the
        // constructor version, so both readers must change together.
        entity.setCurrencyId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoolectionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlphabet(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstAlphabet(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSymbol(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNationalFlagIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNationName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBaseCurrencyCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBaseCurrencyName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBaseNationalFlagIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealTimePrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRateUnit(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpDown(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDirection(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShowPrice(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsSelect(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsCollection(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        // Read without an isNull check, matching the NOT NULL order columns and the primitive
        // setters.
        entity.setSelectCurrencyOrder(cursor.getInt(offset + 20));
        entity.setCollectOrder(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CollectionCurrencyModel entity, long rowId) {
        // The key is the TEXT code the caller supplied, so the SQLite rowId is not used. The
        // entity keeps the key it already had.
        return entity.getCoolectionCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CollectionCurrencyModel entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getCoolectionCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, which tells AbstractDao that entities of this type may be updated by their
        // key.
        return true;
    }
    
}
