package com.kwai.android.common.utils

import android.content.Context
import env.AppEnvironment

/** The application context, for the push code. */
object ContextProvider {
    @JvmStatic
    fun getContext(): Context = AppEnvironment.getAppContext()
}
