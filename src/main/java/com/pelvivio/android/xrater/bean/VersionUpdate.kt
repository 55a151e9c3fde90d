/*
 * Holds app version update details: is_force is an int defaulting to 0, the other fields are
 * nullable strings.
 */
package com.pelvivio.android.xrater.bean

import com.base.baselibrary.model.entity.BaseView

import java.io.Serializable

data class VersionUpdate(
    var appCore: String? = null,
    var code: String? = null,
    var is_force: Int = 0,
    var url: String? = null,
    var upgradeContent: String? = null
) : BaseView(), Serializable
