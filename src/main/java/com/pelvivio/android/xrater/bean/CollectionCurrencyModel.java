/*
 * Serializable currency record that adds selection and collection state, with their sort orders,
 * to the currency and base-currency fields of CurrencyModel. converterCurrency builds one from a
 * CurrencyModel and derives CoolectionCode by joining the currency code and the base currency
 * code. getCurrencyModel goes the other way. It drops CoolectionCode and isCollection, so a round
 * trip recomputes the code and refills isCollection from isSelect. isSelect and isCollection are
 * boxed Booleans that default to false but can be set to null.
 */
package com.pelvivio.android.xrater.bean;

import java.io.Serializable;

/**
 * 货币模型
 */
public class CollectionCurrencyModel implements Serializable {

    /**
     * Deserializing data written under a different value of this UID fails, so changing it breaks
     * reading stored instances.
     */
    private static final long serialVersionUID = -7807469383486301300L;

    /**
     * 该参考币种的id。
     */
    private Long currencyId;

    /**
     * 收藏表唯一id
     */
    private String CoolectionCode;

    /**
     * 当前汇率币种标记
     */
    private String code;
    /**
     * 币种名称
     */
    private String name;
    /**
     * 币种代码
     */
    private String alphabet;
    /**
     * 第一个字母
     */
    private String firstAlphabet;
    /**
     * 币种符号
     */
    private String symbol;
    /**
     * 国家图标
     */
    private String nationalFlagIcon;
    /**
     * 当前汇率类型
     */
    private String type;
    /**
     * 国家名称
     */
    private String nationName;
    /**
     * 基准货币代码
     */
    private String baseCurrencyCode;
    /**
     * 基准货币名称
     */
    private String baseCurrencyName;
    /**
     * 基准货币国家图标
     */
    private String baseNationalFlagIcon;
    /**
     * 当前币种与基准货币的实时汇率
     */
    private String realTimePrice;
    /**
     * 兑换汇率单位
     */
    private String rateUnit;
    /**
     * 买卖方向
     */
    private String direction;
    /**
     * 涨跌幅
     */
    private String upDown;
    /**
     * 显示价格
     */
    private String showPrice;
    /**
     * 是否添加,默认是false
     */
    private Boolean isSelect = false;
    /**
     * 是否收藏,默认是false
     */
    private Boolean isCollection = false;
    /**
     * 已选择币种排序
     */
    private int selectCurrencyOrder;
    /**
     * 收藏排序
     */
    private int collectOrder;

    /**
     * Every argument is stored as given, so null Booleans replace the false defaults; for example,
     * passing null for isSelect makes getIsSelect return null.
     */
    public CollectionCurrencyModel(Long currencyId, String coolectionCode, String code, String name, String alphabet, String firstAlphabet, String symbol, String nationalFlagIcon, String type, String nationName, String baseCurrencyCode, String baseCurrencyName, String baseNationalFlagIcon, String realTimePrice, String rateUnit, String upDown, String direction, String showPrice, Boolean isSelect, Boolean isCollection, int selectCurrencyOrder, int collectOrder) {
        this.currencyId = currencyId;
        CoolectionCode = coolectionCode;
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
        this.isCollection = isCollection;
        this.selectCurrencyOrder = selectCurrencyOrder;
        this.collectOrder = collectOrder;
    }

    /**
     * CoolectionCode is code plus baseCurrencyCode by string concatenation: "USD" and "CNY" give
     * "USDCNY", and a null base gives "USDnull". Both the isSelect and isCollection slots are
     * filled from getIsSelect, so the result's isCollection equals the source's isSelect. The
     * source's getSelectOrder goes into selectCurrencyOrder, and a null currencyModel throws
     * NullPointerException.
     */
    public static CollectionCurrencyModel converterCurrency(CurrencyModel currencyModel){
        return new  CollectionCurrencyModel( currencyModel.getCurrencyId(),
                currencyModel.getCode()+currencyModel.getBaseCurrencyCode(),
                currencyModel.getCode(),
                currencyModel.getName(),
                currencyModel.getAlphabet(),
                currencyModel.getFirstAlphabet(),
                currencyModel.getSymbol(),
                currencyModel.getNationalFlagIcon(),
                currencyModel.getType(),
                currencyModel.getNationName(),
                currencyModel.getBaseCurrencyCode(),
                currencyModel.getBaseCurrencyName(),
                currencyModel.getBaseNationalFlagIcon(),
                currencyModel.getRealTimePrice(),
                currencyModel.getRateUnit(),
                currencyModel.getUpDown(),
                currencyModel.getDirection(),
                currencyModel.getShowPrice(),
                currencyModel.getIsSelect(),
                currencyModel.getIsSelect(),
                currencyModel.getSelectOrder(),
                currencyModel.getCollectOrder()
        );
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

    /**
     * Sort position among collected entries; 0 when never set.
     */
    public int getCollectOrder(){
        return collectOrder;
    }

    /**
     * Holds the joined code set by converterCurrency unless setCoolectionCode later replaced it.
     */
    public String getCoolectionCode() {
        return CoolectionCode;
    }

    public Long getCurrencyId() {
        return currencyId;
    }
    /**
     * A new CurrencyModel is built on every call from the current fields, with selectCurrencyOrder
     * in the select-order slot. CoolectionCode and isCollection are not passed, so
     * converterCurrency(getCurrencyModel()) rebuilds the code from code and base code and copies
     * isSelect into isCollection.
     */
    public CurrencyModel getCurrencyModel(){
        return new CurrencyModel(currencyId,code,
                name,
                alphabet,
                firstAlphabet,
                symbol,
                nationalFlagIcon,
                type,
                nationName,
                baseCurrencyCode,
                baseCurrencyName,
                baseNationalFlagIcon,
                realTimePrice,
                rateUnit,
                upDown,
                direction,
                showPrice,
                isSelect,
                selectCurrencyOrder,
                collectOrder
        );
    }

    public String getDirection() {
        return direction;
    }

    public String getFirstAlphabet() {
        return firstAlphabet;
    }

    /**
     * May return null if a null was stored, and unboxing that in a condition throws
     * NullPointerException.
     */
    public Boolean getIsCollection() {
        return isCollection;
    }

    /**
     * Same null caveat as getIsCollection; this is also the flag that getCurrencyModel passes on.
     */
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

    /**
     * Sort position among selected currencies; 0 when never set.
     */
    public int getSelectCurrencyOrder() {
        return selectCurrencyOrder;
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

    /**
     * Any string is accepted; nothing keeps it in step with code and baseCurrencyCode after
     * construction.
     */
    public void setCoolectionCode(String coolectionCode) {
        CoolectionCode = coolectionCode;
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

    /**
     * Accepts null, which overrides the false default.
     */
    public void setIsCollection(Boolean isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Accepts null; getCurrencyModel passes whatever is stored here.
     */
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

    public void setSelectCurrencyOrder(int selectCurrencyOrder) {
        this.selectCurrencyOrder = selectCurrencyOrder;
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
     * Leaves both flags false through their field initializers, both orders 0 and every other
     * field null.
     */
    public CollectionCurrencyModel() {
    }

}
