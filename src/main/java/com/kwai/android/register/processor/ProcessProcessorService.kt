package com.kwai.android.register.processor

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.kwai.android.register.processor.impl.BaseProcessProcessorImpl
import com.kwai.android.register.processor.manager.BaseProcessProcessorManager

/**
 * The process service that push processors bind to: it runs each push it is handed through this
 * process's interceptor chains.
 */
class ProcessProcessorService : Service() {
    private val processor = object : BaseProcessProcessorImpl() {}

    override fun onBind(intent: Intent?): IBinder = processor
}

/**
 * Hands pushes to ProcessProcessorService, binding on the first one; pushes that come before the
 * service is connected wait and follow in order.
 */
object ProcessProcessorManager : BaseProcessProcessorManager() {
    // A getter, not a field: the base class binds (and reads this) while it is constructed.
    override val serviceClass: Class<out Service>
        get() = ProcessProcessorService::class.java
}
