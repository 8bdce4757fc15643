/*
 * Converts a ModelMetaExtContainer to and from a Parcel for Parceler. toParcel writes a magic int,
 * then a length-flagged JSON string of the container's cached JsonObject. After that it writes a
 * count plus (key, class name, JSON) triples for its cached map, or two zero ints if either part
 * is missing or empty. fromParcel checks the magic int, rewinds when it is absent, and reads the
 * same layout into a new container. Gson failures in either direction are reported through
 * MetaExtLog and become null instead of propagating.
 */
package app.model.parcel

import android.os.Parcel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.kwai.framework.model.metaext.MetaExtLog
import com.kwai.framework.model.metaext.ModelMetaExtContainer
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import app.gson.GsonRegistry
import org.parceler.ParcelConverter

open class MetaExtParcelConverter : ParcelConverter<ModelMetaExtContainer> {
    companion object {
        //魔数
        private const val PARCEL_MAGIC_WORD = 0x7FCDCDCD

        private const val TAG = "MetaExt_ParcelConverter"
    }

    /**
     * 序列化： [ModelMetaExtContainer] -> android.os.[Parcel]
     */
    override fun toParcel(input: ModelMetaExtContainer, parcel: Parcel) {
        if (PatchProxy.applyVoidTwoRefs(input, parcel, this, MetaExtParcelConverter::class.java, "1")) {
            return
        }
        // With the switch off nothing is written, not even the magic int. fromParcel does not
        // check the switch: it reads a mismatching int, rewinds and returns an empty container.
        if (!ParcelSwitch.isEnabled()) {
            return
        }
        input.runDiffIfNeededInCurrentThread()
        parcel.writeInt(PARCEL_MAGIC_WORD)
        val jsonObject = input.getCachedJsonObject()
        // 如果manager的jsonObject为空,就写入两个空int
        val jsonString: String?
        val jsonStringResult = PatchProxy.applyOneRefs(jsonObject, this, MetaExtParcelConverter::class.java, "4")
        // Checked in order: proxy result, then a null object (logged as info only), then Gson. A
        // serialization failure yields null, which sends the write into the two-zeros branch
        // below.
        when {
            jsonStringResult != PatchProxyResult::class.java -> jsonString = jsonStringResult as String?
            jsonObject == null -> {
                MetaExtLog.info(TAG, "ToParcel错误: jsonObject保存失败, cachedJsonObject == null!", HashMap<String, String>())
                jsonString = null
            }
            else -> {
                jsonString = try {
                    GsonRegistry.kwaiGson.toJson(jsonObject)
                } catch (throwable: Throwable) {
                    reportError("toParcel异常: jsonStringify捕获异常!", throwable)
                    null
                }
            }
        }

        val cachedJsonMap = input.getCachedJsonMap()
        val jsonMapResult = PatchProxy.applyOneRefs(cachedJsonMap, this, MetaExtParcelConverter::class.java, "5")
        val jsonMap: Map<String, Pair<String, String>>? = when {
            jsonMapResult != PatchProxyResult::class.java -> jsonMapResult as HashMap<String, Pair<String, String>>?
            cachedJsonMap == null || cachedJsonMap.isEmpty() -> null
            else -> {
                val runtimeMap = HashMap<String, Pair<String, String>>()
                cachedJsonMap.entries.forEach {
                    val str = try {
                        GsonRegistry.kwaiGson.toJson(it.value)
                    } catch (throwable: Throwable) {
                        reportError("toParcel异常: jsonMap写入 ${it.key} 时捕获异常!", throwable)
                        null
                    }
                    if (null != str) {
                        // The value's runtime class name is stored next to its JSON so fromParcel
                        // can pick the type to deserialize into. For example, a JsonArray value
                        // records com.google.gson.JsonArray. Entries that failed to serialize are
                        // left out, so the count written later matches the triples written.
                        runtimeMap[it.key] = Pair(it.value::class.java.name, str)
                    }
                }
                // If every entry failed, the map becomes null. A non-empty JsonObject is then
                // still written as 0, 0 and lost.
                if (runtimeMap.isNotEmpty()) runtimeMap else null
            }
        }

        //1.当且仅当两个数据都不为空时,才填写数据
        if (jsonString != null && jsonString.isNotEmpty() && jsonMap != null && jsonMap.isNotEmpty()) {
            //第一个s存储jsonString
            if (!PatchProxy.applyVoidTwoRefs(parcel, jsonString, this, MetaExtParcelConverter::class.java, "2")) {
                // The reader uses this number only as a greater-than-zero presence flag;
                // readString finds the string's extent on its own.
                parcel.writeInt(jsonString.length)
                parcel.writeString(jsonString)
                MetaExtLog.info(TAG, "ToParcel: jsonObject保存成功, strlen=${jsonString.length}.", mapOf("jsonString" to jsonString))
            }
            //写入第二个jsonMap
            if (!PatchProxy.applyVoidTwoRefs(parcel, jsonMap, this, MetaExtParcelConverter::class.java, "3")) {
                // HashMap iteration order is unspecified, but the reader rebuilds a map, so entry
                // order does not matter.
                parcel.writeInt(jsonMap.size)
                val iterator = jsonMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val value = entry.value
                    val key = entry.key
                    parcel.writeString(key)
                    parcel.writeString(value.first)
                    parcel.writeString(value.second)
                }
                MetaExtLog.info(TAG, "ToParcel: jsonMap保存成功, size=${jsonMap.size}.", HashMap<String, String>())
            }
        } else {
            // These two zeros answer fromParcel's two readInt calls, meaning "no object" and "no
            // map", so no strings follow.
            parcel.writeInt(0)
            parcel.writeInt(0)
            MetaExtLog.info(TAG, "ToParcel: jsonObject保存字符串长度为0", HashMap<String, String>())
        }
    }

    /**
     * 反序列化： android.os.[Parcel] -> [ModelMetaExtContainer]
     *
     * @return 数据容器
     */
    override fun fromParcel(parcel: Parcel): ModelMetaExtContainer {
        val result = PatchProxy.applyOneRefs(parcel, this, MetaExtParcelConverter::class.java, "7")
        if (result != PatchProxyResult::class.java) {
            return result as ModelMetaExtContainer
        }
        val manager = ModelMetaExtContainer()
        //1.获取当前读取指针,校验失败时用于回滚
        val curPos = parcel.dataPosition()
        //2.读int,用于校验, 校验成功才能根据实质MetaExt_Data的长度,读取元数据
        val magicWord = parcel.readInt()
        if (magicWord != PARCEL_MAGIC_WORD) {
            //如果不是魔词,回滚并且不解析
            parcel.setDataPosition(curPos)
            MetaExtLog.report(TAG, "FromParcel: 未读取到PARCEL_MAGIC_WORD(=0x${PARCEL_MAGIC_WORD.toString(16)})", mapOf(), null)
            // Neither setter is called on this early return.
            return manager
        }
        //3-1. string. 存储metaExt的json化字符串
        val jsonObjectResult = PatchProxy.applyOneRefs(parcel, this, MetaExtParcelConverter::class.java, "9")
        val jsonObject: JsonObject? = when {
            jsonObjectResult != PatchProxyResult::class.java -> jsonObjectResult as JsonObject?
            parcel.readInt() <= 0 -> null

            else -> {
                val jsonStr = parcel.readString()
                when {
                    // A positive flag followed by a null or empty string is reported with that
                    // string, and no throwable is attached.
                    jsonStr.isNullOrEmpty() -> {
                        reportErrorWithJson("FromParcel错误: 尝试从parcel中读取jsonString时失败!", jsonStr)
                        null
                    }
                    else -> {
                        try {
                            GsonRegistry.kwaiGson.fromJson(jsonStr, JsonObject::class.java) as JsonObject
                        } catch (throwable: Throwable) {
                            reportErrorWithJson("FromParcel异常: 尝试将jsonString反序列化为JsonObject时失败!", jsonStr, throwable)
                            null
                        }
                    }
                }
            }
        }
        // Called with null as well, so an absent object still goes through the setter.
        manager.setCachedJsonObject(jsonObject)

        //3-2. Map<String, JsonElement>
        val jsonMapResult = PatchProxy.applyOneRefs(parcel, this, MetaExtParcelConverter::class.java, "8")
        val jsonMap: Map<String, JsonElement>? = when {
            jsonMapResult != PatchProxyResult::class.java -> jsonMapResult as Map<String, JsonElement>?
            else -> {
                val length = parcel.readInt()
                if (length <= 0) {
                    null
                } else {
                    val tmpJsonMap = HashMap<String, JsonElement>()
                    // All three strings are read for every entry, even ones that fail to parse, so
                    // the read position stays aligned for the next entry.
                    for (index in 0 until length) {
                        val key = parcel.readString()
                        val clazzName = parcel.readString()
                        val jsonStr = parcel.readString()
                        val element = try {
                            // A class that is not a JsonElement gives null through the safe cast.
                            // A null class name or an unknown class throws inside the try, and the
                            // entry is dropped.
                            GsonRegistry.kwaiGson.fromJson<Any>(jsonStr, Class.forName(clazzName!!)) as? JsonElement
                        } catch (throwable: Throwable) {
                            null
                        }
                        if (null != element) {
                            // This happens outside the try, so a null key with a parsed element
                            // throws out of fromParcel. A duplicate key overwrites the earlier
                            // entry and shrinks the map size.
                            tmpJsonMap[key!!] = element
                        }
                    }
                    // Example: length 3 with one failed entry gives actual 2 and a report. The
                    // partial map is still set on the container.
                    if (tmpJsonMap.size != length) {
                        MetaExtLog.report(TAG, "FromParcel错误: cachedJsonMap解析失败, 长度不一致, expected=$length, actual=${tmpJsonMap.size}, keys=${tmpJsonMap.keys}", emptyMap(), null)
                    } else {
                        MetaExtLog.info(TAG, "FromParcel: cachedJsonMap解析成功, size=${tmpJsonMap.size}, keys=${tmpJsonMap.keys}", emptyMap())
                    }
                    tmpJsonMap
                }
            }
        }
        manager.setCachedJsonMap(jsonMap)

        return manager
    }

    /**
     * Forwards to MetaExtLog.report with empty params, unless the proxy call reports it as
     * handled.
     */
    fun reportError(message: String, throwable: Throwable) {
        if (PatchProxy.applyVoidTwoRefs(message, throwable, this, MetaExtParcelConverter::class.java, "6")) {
            return
        }
        MetaExtLog.report(TAG, message, HashMap<String, String>(), throwable)
    }

    /**
     * Attaches the raw JSON string under "jsonString". throwable defaults to null for failures
     * with no exception, such as an empty string read.
     */
    fun reportErrorWithJson(message: String, jsonStr: String?, throwable: Throwable? = null) {
        if (PatchProxy.applyVoidThreeRefs(message, jsonStr, throwable, this, MetaExtParcelConverter::class.java, "10")) {
            return
        }
        val params = hashMapOf("jsonString" to jsonStr)
        MetaExtLog.report(TAG, message, params, throwable)
    }
}
