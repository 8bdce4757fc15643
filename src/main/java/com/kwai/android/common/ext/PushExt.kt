package com.kwai.android.common.ext

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kwai.android.common.bean.CommandData
import com.kwai.android.common.bean.PushData

private val gson = Gson()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** This process's name, e.g. "com.kuaishou.llmerchant:push". */
fun Context.getProcessName(): String {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        return Application.getProcessName()
    }
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName ?: packageName
}

/** Whether this is the app's main process (the one named after the package). */
fun Context.isMainProcess(): Boolean = getProcessName() == packageName

/** Runs block on the main thread: at once when called there, else posted. */
fun runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

/**
 * A push's payload: a command (it names one under "command") or else a notification. A payload
 * that is no JSON object throws.
 */
fun String?.parseShellData(): Any {
    val json = gson.fromJson(this, JsonObject::class.java) ?: throw IllegalArgumentException("empty push data")
    return if (json.has("command")) {
        gson.fromJson(json, CommandData::class.java)
    } else {
        gson.fromJson(json, PushData::class.java)
    }
}

/** A clicked notification's payload. A payload that is no JSON object throws. */
fun String?.parseNotificationFleshData(): Any {
    val json = gson.fromJson(this, JsonObject::class.java) ?: throw IllegalArgumentException("empty push data")
    return gson.fromJson(json, PushData::class.java)
}
