/*
 * Handles a failed Lottie composition for the login spinners: on a test channel it throws
 * IllegalStateException wrapping the cause, and otherwise it logs the error.
 */
package com.kwai.llmerchant.login

import com.kwai.robust.PatchProxy
import env.AppEnvironment
import com.airbnb.lottie.LottieListener
import logging.AccountLogger

object LottieFailureListener : LottieListener<Throwable> {

    override fun onResult(th: Throwable?) {
        if (PatchProxy.applyVoidOneRefs(th, this, LottieFailureListener::class.java, "1")) {
            return
        }
        if (AppEnvironment.current().isTestChannel()) {
            throw IllegalStateException("Unable to parse composition", th)
        }
        val tag = "LLPhoneLoginFragment_LottieAnimationView"
        AccountLogger.logError(tag, "failureListener Unable to parse composition$th")
    }
}
