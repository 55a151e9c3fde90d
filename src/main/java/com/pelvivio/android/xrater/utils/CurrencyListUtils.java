/*
 * Tells whether two lists hold the same codes in the same order, one method for collection models
 * and one for currency models, comparing only the codes and ignoring every other field.
 */
package com.pelvivio.android.xrater.utils;

import com.base.baselibrary.util.StringUtils;
import com.pelvivio.android.xrater.bean.CollectionCurrencyModel;
import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.ArrayList;
import java.util.List;

public class CurrencyListUtils {

    public static boolean isCollectionCodesEqual(List<CollectionCurrencyModel> list, List<CollectionCurrencyModel> oldList) {
        // If either list is null, the comparison is skipped and the result is true.
        if (list != null && oldList != null) {
            if (list.size() != oldList.size()) {
                return false;
            }
            List<String> nowCodes = new ArrayList<>();
            for (CollectionCurrencyModel currency : list) {
                nowCodes.add(currency.getCoolectionCode());
            }
            // Position matters: [USD, EUR] against [EUR, USD] returns false at index 0.
            for (int i = 0; i < oldList.size(); i++) {
                if (!StringUtils.isEqual(nowCodes.get(i), oldList.get(i).getCoolectionCode())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isCurrencyCodesEqual(List<CurrencyModel> list, List<CurrencyModel> oldList) {
        if (list != null && oldList != null) {
            if (list.size() != oldList.size()) {
                return false;
            }
            List<String> nowCodes = new ArrayList<>();
            for (CurrencyModel currency : list) {
                nowCodes.add(currency.getCode());
            }
            // Same index-by-index rule as above, applied to getCode.
            for (int i = 0; i < oldList.size(); i++) {
                if (!StringUtils.isEqual(nowCodes.get(i), oldList.get(i).getCode())) {
                    return false;
                }
            }
        }
        return true;
    }
}
