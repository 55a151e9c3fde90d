/*
 * Holds one entry of the grouped currency list: the model, the group it belongs to, whether it
 * opens or closes that group, and a search string. The adapter reads the model, and the section
 * decoration reads the group name and the two position flags to place headers. Every field except
 * data can be changed after construction, and all five fields take part in equals and hashCode.
 */
package com.pelvivio.android.xrater.adapter;

import com.pelvivio.android.xrater.bean.CurrencyModel;

import java.util.Objects;

public final class CurrencyItem {
    private CurrencyModel data;
    private String groupName;
    private boolean isFirstViewInGroup;
    private boolean isLastViewInGroup;
    private String searchStr;

    public final CurrencyModel getData() {
        return this.data;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getSearchStr() {
        return this.searchStr;
    }

    public final boolean isFirstViewInGroup() {
        return this.isFirstViewInGroup;
    }

    public final boolean isLastViewInGroup() {
        return this.isLastViewInGroup;
    }

    /**
     * No argument is checked, so any field, data included, may be null; equals, hashCode and
     * toString all accept nulls.
     */
    public CurrencyItem(CurrencyModel data, String groupName, boolean isFirstViewInGroup, boolean isLastViewInGroup, String searchStr) {
        this.data = data;
        this.groupName = groupName;
        this.isFirstViewInGroup = isFirstViewInGroup;
        this.isLastViewInGroup = isLastViewInGroup;
    this.searchStr = searchStr;
  }

  /**
   * Bits in mask replace arguments with defaults: 2 sets groupName to "", 4 sets isFirstViewInGroup
   * to false, 8 sets isLastViewInGroup to false, and 16 sets searchStr to "". data is always used
   * as passed. For example, mask = 6 resets only groupName and isFirstViewInGroup.
   */
  public CurrencyItem(CurrencyModel data, String groupName, boolean isFirstViewInGroup, boolean isLastViewInGroup, String searchStr, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this(data, (mask & 2) != 0 ? "" : groupName, (mask & 4) != 0 ? false : isFirstViewInGroup,
            (mask & 8) != 0 ? false : isLastViewInGroup, (mask & 16) != 0 ? "" : searchStr);
  }

    /**
     * The setters change fields that hashCode uses, so an item changed while stored in a
     * hash-based collection can no longer be found there.
     */
    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setLastViewInGroup(boolean isLastViewInGroup) {
        this.isLastViewInGroup = isLastViewInGroup;
    }

    public final void setFirstViewInGroup(boolean isFirstViewInGroup) {
        this.isFirstViewInGroup = isFirstViewInGroup;
    }

    public final void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    /**
     * Two items are equal only when all five fields match, with Objects.equals treating two nulls
     * as equal, which keeps this in step with hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CurrencyItem) {
                CurrencyItem currencyItem = (CurrencyItem) obj;
                if (Objects.equals(this.data, currencyItem.data) && Objects.equals(this.groupName, currencyItem.groupName)) {
                    if (this.isFirstViewInGroup == currencyItem.isFirstViewInGroup) {
                        if ((this.isLastViewInGroup == currencyItem.isLastViewInGroup) && Objects.equals(this.searchStr, currencyItem.searchStr)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields with multiplier 31, counting null as 0 and each flag as 1 or 0, and
     * lets int overflow wrap. Example: null data, groupName "A" (hash 65), both flags false and
     * null searchStr give ((65 * 31) * 31) * 31 = 1936415.
     */
    @Override
    public int hashCode() {
        CurrencyModel currencyModel = this.data;
        int searchStrHash = 0;
        int hashCode = (currencyModel != null ? currencyModel.hashCode() : 0) * 31;
        String str = this.groupName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        boolean flag = this.isFirstViewInGroup;
        hashCode = (hashCode + (flag ? 1 : 0)) * 31;
        flag = this.isLastViewInGroup;
        hashCode = (hashCode + (flag ? 1 : 0)) * 31;
        str = this.searchStr;
        if (str != null) {
            searchStrHash = str.hashCode();
        }
        return hashCode + searchStrHash;
    }

    @Override
    public String toString() {
        // The label printed is AddMoneySection, not the class name.
        return "AddMoneySection(data=" + this.data + ", groupName=" + this.groupName + ", isFirstViewInGroup=" + this.isFirstViewInGroup + ", isLastViewInGroup=" + this.isLastViewInGroup + ", searchStr=" + this.searchStr + ")";
    }
}
