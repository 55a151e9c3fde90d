package com.pelvivio.android.xrater.bean

import java.io.Serializable

/**
 * 报价Model
 */
 data class QuotesPricesModel(
    var channelName: String = "",
    var channelIntro: String = "",
    var channelIcon: String = "",
    var rateUnit: String = "", //单位 $等
    var seBuyPrice: String = "",//买入价
    var seSellPrice: String = "",//卖出价
    var cnBuyPrice: String = "",//买入价
    var cnSellPrice: String = "",//卖出价
    var middlePrice: String = ""//中间价
) : Serializable
