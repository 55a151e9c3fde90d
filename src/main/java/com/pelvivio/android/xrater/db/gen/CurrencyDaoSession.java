/*
 * Gives one unit of work its own CurrencyModelDao and CollectionCurrencyModelDao, built from the
 * configs the master registered, and exposes both through getters.
 */
package com.pelvivio.android.xrater.db.gen;

import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs of the currency tables.
 */
public class CurrencyDaoSession extends AbstractDaoSession {

    private final DaoConfig currencyConfig;
    private final DaoConfig collectionConfig;

    private final CurrencyModelDao currencyModelDao;
    private final CollectionCurrencyModelDao collectionCurrencyModelDao;

    public CurrencyDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config and identity scope and leaves the master's
        // shared map unchanged. The clone has to be scoped before the DAO is built from it.
        currencyConfig = daoConfigMap.get(CurrencyModelDao.class).clone();
        currencyConfig.initIdentityScope(type);

        collectionConfig = daoConfigMap.get(CollectionCurrencyModelDao.class).clone();
        collectionConfig.initIdentityScope(type);

        currencyModelDao = new CurrencyModelDao(currencyConfig, this);
        collectionCurrencyModelDao = new CollectionCurrencyModelDao(collectionConfig, this);

        // Mapping each entity class to its DAO lets the session's generic entity methods find the
        // right DAO from the object passed in.
        registerDao(CurrencyModel.class, currencyModelDao);
        registerDao(CollectionCurrencyModel.class, collectionCurrencyModelDao);
    }
    
    public CollectionCurrencyModelDao getCollectionCurrencyModelDao() {
        return collectionCurrencyModelDao;
    }

    public CurrencyModelDao getCurrencyModelDao() {
        return currencyModelDao;
    }

}
