/*
 * Holds a server response as code, msg and a generic data payload mapped by Gson field names.
 * isSuccess matches code "0000", and isTokenError matches "3005", "3006" or "3007", both through
 * StringUtils.isEqual.
 */
package com.base.baselibrary.model.entity

import com.base.baselibrary.util.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * code: 0000 为通用成功返回
 */
data class BaseResult<E> constructor(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("msg")
    var msg: String? = null,
    @SerializedName("data")
    var data: E? = null
) : BaseView(), Serializable {

    fun isSuccess(): Boolean {
        return StringUtils.isEqual(code, "0000")
    }

    fun isTokenError(): Boolean {
        return StringUtils.isEqual(code, "3007")
                || StringUtils.isEqual(code, "3006")
                || StringUtils.isEqual(code, "3005")
    }

}
