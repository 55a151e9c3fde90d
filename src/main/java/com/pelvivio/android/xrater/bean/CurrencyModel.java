/*
 * Mutable data holder for one currency entry: identity, display strings, base-currency fields,
 * price and change strings, and selection and collection ordering. Values arrive through the
 * twenty-argument constructor or the setters and leave through the getters. Instances can go
 * through Java serialization, be copied with clone, and print as JSON through toString.
 */
package com.pelvivio.android.xrater.bean;

import com.base.baselibrary.util.JsonUtils;

import java.io.Serializable;

public class CurrencyModel implements Serializable, Cloneable {
    /**
     * Java serialization checks this value when reading, so changing it makes previously
     * serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 396946130503515263L;

    private Long currencyId;
    private String code;
    private String name;
    private String alphabet;
    private String firstAlphabet;
    private String symbol;
    private String nationalFlagIcon;
    private String type;
    private String nationName;
    private String baseCurrencyCode;
    private String baseCurrencyName;
    private String baseNationalFlagIcon;
    /**
     * Price, unit and change values are kept as strings; nothing in this class parses or checks
     * them, so callers do any numeric work.
     */
    private String realTimePrice;
    private String rateUnit;
    private String upDown;
    private String direction;
    private String showPrice;
    /**
     * Boxed and false only through the initializer; the full constructor or setIsSelect can store
     * null, and unboxing a null returned by getIsSelect throws NullPointerException.
     */
    private Boolean isSelect = false;
    /**
     * Both orders are 0 when never set, so an unset value cannot be told apart from a real order
     * of 0.
     */
    private int selectOrder;
    private int collectOrder;

    /**
     * Shallow field copy from Object.clone; every field is a primitive or an immutable String,
     * Long or Boolean, so the copy shares no mutable state. Cloneable is implemented, so the
     * declared exception is never thrown here, yet callers must still handle it and cast the
     * Object result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAlphabet() {
        return alphabet;
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public String getBaseCurrencyName() {
        return baseCurrencyName;
    }

    public String getBaseNationalFlagIcon() {
        return baseNationalFlagIcon;
    }

    public String getCode() {
        return code;
    }

    public int getCollectOrder() {
        return collectOrder;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public String getDirection() {
        return direction;
    }

    public String getFirstAlphabet() {
        return firstAlphabet;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getNationName() {
        return nationName;
    }

    public String getNationalFlagIcon() {
        return nationalFlagIcon;
    }

    public String getRateUnit() {
        return rateUnit;
    }

    public String getRealTimePrice() {
        return realTimePrice;
    }

    public int getSelectOrder() {
        return selectOrder;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public void setBaseCurrencyName(String baseCurrencyName) {
        this.baseCurrencyName = baseCurrencyName;
    }

    public void setBaseNationalFlagIcon(String baseNationalFlagIcon) {
        this.baseNationalFlagIcon = baseNationalFlagIcon;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCollectOrder(int collectOrder) {
        this.collectOrder = collectOrder;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFirstAlphabet(String firstAlphabet) {
        this.firstAlphabet = firstAlphabet;
    }

    public void setIsSelect(Boolean select) {
        isSelect = select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public void setNationalFlagIcon(String nationalFlagIcon) {
        this.nationalFlagIcon = nationalFlagIcon;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public void setRealTimePrice(String realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public void setSelectOrder(int selectOrder) {
        this.selectOrder = selectOrder;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    /**
     * Delegates to JsonUtils.toJson, so logs and string concatenation show this object in whatever
     * JSON form that utility produces.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

    /**
     * Parameters follow field declaration order; sixteen of them are consecutive Strings, so
     * swapping two still compiles and silently stores values in the wrong fields.
     */
    public CurrencyModel(Long currencyId, String code, String name, String alphabet,
                         String firstAlphabet, String symbol, String nationalFlagIcon, String type, String nationName,
                         String baseCurrencyCode, String baseCurrencyName, String baseNationalFlagIcon,
                         String realTimePrice, String rateUnit, String upDown, String direction, String showPrice, Boolean isSelect, int selectOrder, int collectOrder) {
        this.currencyId = currencyId;
        this.code = code;
        this.name = name;
        this.alphabet = alphabet;
        this.firstAlphabet = firstAlphabet;
        this.symbol = symbol;
        this.nationalFlagIcon = nationalFlagIcon;
        this.type = type;
        this.nationName = nationName;
        this.baseCurrencyCode = baseCurrencyCode;
        this.baseCurrencyName = baseCurrencyName;
        this.baseNationalFlagIcon = baseNationalFlagIcon;
        this.realTimePrice = realTimePrice;
        this.rateUnit = rateUnit;
        this.upDown = upDown;
        this.direction = direction;
        this.showPrice = showPrice;
        this.isSelect = isSelect;
        this.selectOrder = selectOrder;
        this.collectOrder = collectOrder;
    }

    /**
     * Leaves every reference field null except isSelect, which keeps its false initializer, and
     * both orders at 0.
     */
    public CurrencyModel() {
    }

}
