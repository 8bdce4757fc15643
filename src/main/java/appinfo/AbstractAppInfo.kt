/*
 * Gathers the client details sent with server requests. Subclasses supply the context, app key,
 * device id, session id and signature. App name and version name are read through SystemUtils
 * using that context. Device model, OS version and locale tag are each built once by a supplier
 * and cached in a lazy field. The other fields return empty strings, zero coordinates or a fixed
 * phone device type unless a subclass overrides them.
 */
package appinfo

import android.content.Context
import android.os.Build
import netutil.SystemUtils
import java.util.Locale

/**
 * @Description 服务端接口自定义信息类
 */
abstract class AbstractAppInfo() {

  /**
   * Kotlin lazy runs its supplier once, on first access, and synchronizes that first run by
   * default.
   */
  private val deviceModel = lazy<String>(ManufacturerModelProvider)
  private val osVersion = lazy<String>(OsVersionProvider)
  /**
   * Because this supplier is lazy, getContext is first called on the first getLocaleTag call, not
   * while the object is being constructed.
   */
  private val localeTag = lazy<String>(LocaleTagSupplier())

  abstract fun getContext(): Context;

  abstract fun getAppKey(): String;

  open fun getAppName(): String {
    return SystemUtils.getAppName(getContext())
  }

  open fun getVersionName(): String {
    return SystemUtils.getVersionName(getContext())
  }

  open fun getLocaleTag(): String {
    return localeTag.value
  }

  open fun getDeviceModel(): String {
    return deviceModel.value
  }

  open fun getOsVersion(): String {
    return osVersion.value
  }

  /**
   * 获取deviceId
   */
  abstract fun getDeviceId(): String;

  /**
   * 当前App版本号
   */
  open fun getShortVersion(): String {
    val fullVersion = getVersionName()
    val shortVersion = try {
      // Cuts the version at the second dot, so "1.2.3" gives end 3 and returns "1.2". With fewer
      // than two dots, end is -1, substring throws, and the full name is kept.
      val end = fullVersion.indexOf(".", fullVersion.indexOf(".") + 1)
      fullVersion.substring(0, end)
    } catch (exception: Exception) {
      fullVersion
    }
    return shortVersion
  }

  open fun getExtraInfo(): String {
    return "";
  }

  open fun getSubChannel(): String {
    return "";
  }

  open fun getLatitude(): Double {
    return 0.0
  }

  open fun getLongitude(): Double {
    return 0.0
  }

  open fun getDeviceType(): String {
    return "ANDROID_PHONE"
  }

  abstract fun getSessionId(): String;

  open fun getExtraParams(): String {
    return "";
  }

  abstract fun getSignature(): String;

  open fun getNetworkType(): String {
    return "";
  }

  open fun getCarrier(): String {
    return "";
  }

  object ManufacturerModelProvider : () -> String {
    override fun invoke(): String {
      return Build.MANUFACTURER + "(" + Build.MODEL + ")"
    }
  }

  object OsVersionProvider : () -> String {
    override fun invoke(): String {
      return "ANDROID_" + Build.VERSION.RELEASE
    }
  }

  inner class LocaleTagSupplier : () -> String {
    override fun invoke(): String {
      val locale: Locale? = SystemUtils.getLocale(getContext())
      val language = locale?.language
      val country = locale?.country
      // For example, zh with CN gives "zh-cn", an empty country gives only the language, and a
      // null locale gives an empty string.
      return if (country.isNullOrEmpty()) {
        language.orEmpty().lowercase(Locale.US)
      } else {
        "$language-$country".lowercase(Locale.US)
      }
    }
  }
}
