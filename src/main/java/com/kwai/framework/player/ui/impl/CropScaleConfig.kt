package com.kwai.framework.player.ui.impl

import androidx.annotation.Keep

/**
 * 裁切配置
 */
@Keep
data class CropScaleConfig(
    /**
     * 左侧裁切点
     */
    var cropLeft: Int = 22,
    /**
     * 顶部裁切点
     */
    var cropTop: Int = 3,
    /**
     * 右侧裁切点
     */
    var cropRight: Int = 22,
    /**
     * 底部裁切点
     */
    var cropBottom: Int = 3
)
