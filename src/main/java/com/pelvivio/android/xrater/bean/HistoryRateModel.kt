/*
 * Holds one dated close price as a pair of nullable strings.
 */
package com.pelvivio.android.xrater.bean

import com.base.baselibrary.model.entity.BaseView

import java.io.Serializable

data class HistoryRateModel(
    var date: String? = null,
    var closePrice: String? = null
) : BaseView(), Serializable
