package com.pelvivio.android.xrater.bean

import com.base.baselibrary.model.entity.BaseView

import java.io.File
import java.io.Serializable

/**
 * 广告资源文件类
 */
data class ObservableAdFile(
    var name: String? = null,
    var file: File? = null
) : BaseView(), Serializable
