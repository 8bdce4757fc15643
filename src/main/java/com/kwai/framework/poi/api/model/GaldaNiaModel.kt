/*
 * Data class bundling a pcursor, extParams and an untyped poiInfos list.
 */
package com.kwai.framework.poi.api.model

import androidx.annotation.Keep

@Keep
data class GaldaNiaModel(val pcursor: String?, val poiInfos: ArrayList<Any>, val extParams: String?)
