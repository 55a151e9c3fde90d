/*
 * Serializable holder for one quote between a base currency and a target currency: codes, names,
 * symbols, types, flag icons, the rate, its unit, direction, change and update time, plus a
 * collected flag. All values except the id and the flag are kept as strings and are never parsed
 * or checked here. It is filled either through the full constructor or through the no-argument
 * constructor and setters. toString goes through JsonUtils.
 */
package com.pelvivio.android.xrater.bean;

import com.base.baselibrary.util.JsonUtils;

import java.io.Serializable;

public class BaseCurrencyModel implements Serializable {

    /**
     * Deserializing data written under a different value of this UID fails, so changing it breaks
     * reading stored instances.
     */
    private static final long serialVersionUID = 8046507987023903988L;

    /**
     * 该参考币种的id。
     */
    private Long currencyId;

    /**
     * 前货币代码，例如：美元：USD
     */
    private String baseCurrencyCode;
    /**
     * 基准货币名称
     */
    private String baseCurrencyName;
    /**
     * 基准货币符号
     */
    private String baseCurrencySymbol;
    /**
     * 基准货币类型
     */
    private String baseCurrencyType;
    /**
     * 基准货币国家图标
     */
    private String baseNationalFlagIcon;

    /**
     * 数据更新时间
     */
    private String dataUpdateTime;
    /**
     * 买卖方向
     */
    private String direction;
    /**
     * 是否收藏
     */
    private boolean isCollection;
    /**
     * 兑换汇率单位
     */
    private String rateUnit;
    /**
     * 实时汇率
     */
    private String realTimePrice;
    /**
     * 目标货币代码
     */
    private String targetCurrencyCode;
    /**
     * 目标货币名称
     */
    private String targetCurrencyName;
    /**
     * 目标货币符号
     */
    private String targetCurrencySymbol;
    /**
     * 目标货币类型
     */
    private String targetCurrencyType;
    /**
     * 目标货币国家图标
     */
    private String targetNationalFlagIcon;
    /**
     * 涨跌
     */
    private String upDown;

    /**
     * Parameter order differs from the field order: target fields come fourth to eighth, then
     * rate, unit and change, and the base symbol is twelfth. A call that passes values in field
     * order compiles, since almost all are Strings, but fills the wrong fields.
     */
    public BaseCurrencyModel(Long currencyId, String baseCurrencyCode, String baseCurrencyName, String targetCurrencyCode, String targetCurrencyName, String targetCurrencySymbol, String targetNationalFlagIcon, String targetCurrencyType, String realTimePrice, String rateUnit, String upDown, String baseCurrencySymbol, String dataUpdateTime, String direction, String baseNationalFlagIcon, String baseCurrencyType, boolean isCollection) {
        this.currencyId = currencyId;
        this.baseCurrencyCode = baseCurrencyCode;
        this.baseCurrencyName = baseCurrencyName;
        this.targetCurrencyCode = targetCurrencyCode;
        this.targetCurrencyName = targetCurrencyName;
        this.targetCurrencySymbol = targetCurrencySymbol;
        this.targetNationalFlagIcon = targetNationalFlagIcon;
        this.targetCurrencyType = targetCurrencyType;
        this.realTimePrice = realTimePrice;
        this.rateUnit = rateUnit;
        this.upDown = upDown;
        this.baseCurrencySymbol = baseCurrencySymbol;
        this.dataUpdateTime = dataUpdateTime;
        this.direction = direction;
        this.baseNationalFlagIcon = baseNationalFlagIcon;
        this.baseCurrencyType = baseCurrencyType;
        this.isCollection = isCollection;
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }

    public String getBaseCurrencySymbol() {
        return baseCurrencySymbol;
    }

    public String getBaseCurrencyType() {
        return baseCurrencyType;
    }

    public String getBaseNationalFlagIcon() {
        return baseNationalFlagIcon;
    }

    /**
     * Returns the boxed Long as stored, which is null when the no-argument constructor was used
     * and no id was set.
     */
    public Long getCurrencyId() {
        return currencyId;
    }

    public String getDataUpdateTime() {
        return dataUpdateTime;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Reads the same field as isCollection(), so both getters always agree.
     */
    public boolean getIsCollection() {
        return isCollection;
    }

    public String getRateUnit() {
        return rateUnit;
    }

    /**
     * The rate stays text; any arithmetic needs parsing by the caller.
     */
    public String getRealTimePrice() {
        return realTimePrice;
    }

    public String getTargetCurrencyCode() {
        return targetCurrencyCode;
    }

    public String getTargetCurrencyName() {
        return targetCurrencyName;
    }

    public String getTargetCurrencySymbol() {
        return targetCurrencySymbol;
    }

    public String getTargetCurrencyType() {
        return targetCurrencyType;
    }

    public String getTargetNationalFlagIcon() {
        return targetNationalFlagIcon;
    }

    public String getUpDown() {
        return upDown;
    }

    /**
     * Second accessor for isCollection; either name works with the same value.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public void setBaseCurrencyName(String baseCurrencyName) {
        this.baseCurrencyName = baseCurrencyName;
    }

    public void setBaseCurrencySymbol(String baseCurrencySymbol) {
        this.baseCurrencySymbol = baseCurrencySymbol;
    }

    public void setBaseCurrencyType(String baseCurrencyType) {
        this.baseCurrencyType = baseCurrencyType;
    }

    public void setBaseNationalFlagIcon(String baseNationalFlagIcon) {
        this.baseNationalFlagIcon = baseNationalFlagIcon;
    }

    /**
     * Writes the same field as setIsCollection, so the last call of either wins.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDataUpdateTime(String dataUpdateTime) {
        this.dataUpdateTime = dataUpdateTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Same effect as setCollection; both setter names exist for the one field.
     */
    public void setIsCollection(boolean collection) {
        isCollection = collection;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public void setRealTimePrice(String realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public void setTargetCurrencyCode(String targetCurrencyCode) {
        this.targetCurrencyCode = targetCurrencyCode;
    }

    public void setTargetCurrencyName(String targetCurrencyName) {
        this.targetCurrencyName = targetCurrencyName;
    }

    public void setTargetCurrencySymbol(String targetCurrencySymbol) {
        this.targetCurrencySymbol = targetCurrencySymbol;
    }

    public void setTargetCurrencyType(String targetCurrencyType) {
        this.targetCurrencyType = targetCurrencyType;
    }

    public void setTargetNationalFlagIcon(String targetNationalFlagIcon) {
        this.targetNationalFlagIcon = targetNationalFlagIcon;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    @Override
    public String toString() {
        // The string form is whatever JsonUtils.toJson produces for this object, not the default
        // Object.toString.
        return JsonUtils.toJson(this);
    }

    /**
     * Leaves every reference field null and isCollection false until the setters fill them.
     */
    public BaseCurrencyModel() {
    }


}
