package netmonitor;

import androidx.collection.ArraySet;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.UsersResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import util.StringUtils;

/**
 * Collects the fields of a response JSON that the parsed business object does not consume.
 */
@SourceDebugExtension("SMAP\nApiRedundancyFieldCollectManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ApiRedundancyFieldCollectManager.kt\ncom/velbeno/gifshow/social_arch/net/ApiRedundancyFieldCollectManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,259:1\n1863#2,2:260\n13409#3,2:262\n*S KotlinDebug\n*F\n+ 1 ApiRedundancyFieldCollectManager.kt\ncom/velbeno/gifshow/social_arch/net/ApiRedundancyFieldCollectManager\n*L\n166#1:260,2\n192#1:262,2\n*E\n")
public final class ApiRedundancyFieldCollectManager {
    @Nullable
    public static RedundancyConfig config;
    public static boolean initialized;
    @NotNull
    public static final ApiRedundancyFieldCollectManager INSTANCE = new ApiRedundancyFieldCollectManager();

    @NotNull
    public static final HashSet<String> collectedPaths = new HashSet<>();

    public final ArraySet<String> collectRedundantFields(String parentPath, Object responseJson, JsonObject json, KrnHub result) throws IllegalAccessException {
        Object result2 = PatchProxy.applyFourRefs(parentPath, responseJson, json, result, this, ApiRedundancyFieldCollectManager.class, "4");
        if (result2 != PatchProxyResult.class) {
            return (ArraySet) result2;
        }
        ArraySet arraySet = new ArraySet();
        ArraySet jsonFieldsSet = new ArraySet();
        ArraySet arraySet2 = jsonFieldsSet;
        Set keySet = json.keySet();
        arraySet2.addAll(keySet);
        // getDeclaredFields excludes inherited fields, so keys mapped only by a superclass field
        // stay in the leftover set.
        Iterator iterator2 = ArrayIteratorKt.iterator(responseJson.getClass().getDeclaredFields());
        while (true) {
            String result4 = null;
            if (!iterator2.hasNext()) {
                break;
            }
            Field obj = (Field) iterator2.next();
            // Required so that obj.get can read private fields below.
            obj.setAccessible(true);
            SerializedName annotation = obj.getAnnotation(SerializedName.class);
            Object applyTwoRefs = PatchProxy.applyTwoRefs(jsonFieldsSet, annotation, this, ApiRedundancyFieldCollectManager.class, "5");
            if (applyTwoRefs != PatchProxyResult.class) {
                result4 = (String) applyTwoRefs;
            } else if (annotation != null) {
                String value = annotation.value();
                // The primary name is tried first. Among alternates the loop does not stop, so the
                // last one present wins. Only one key is removed per field.
                if (jsonFieldsSet.contains(value)) {
                    result4 = value;
                } else {
                    for (String alt : annotation.alternate()) {
                        if (jsonFieldsSet.contains(alt)) {
                            result4 = alt;
                        }
                    }
                }
            }
            // Fields without the annotation, or whose names are all absent from the JSON, count
            // neither as matched nor as leftover.
            if (!StringUtils.isEmpty(result4)) {
                jsonFieldsSet.remove(result4);
                result.matchedCount = result.matchedCount + 1;
                Object obj2 = obj.get(responseJson);
                if (obj2 != null) {
                    Object cachedCheckFiled = PatchProxy.applyOneRefs(obj2, this, ApiRedundancyFieldCollectManager.class, "6");
                    // Base model types are not inspected further
                    boolean isBaseObjType = cachedCheckFiled != PatchProxyResult.class ? (Boolean) cachedCheckFiled : (
                            obj2 instanceof JsonElement || obj2 instanceof User || obj2 instanceof BaseFeed || (obj2 instanceof QPhoto) ||
                                    (obj2 instanceof UsersResponse) || (obj2 instanceof List) && (((List) obj2).size() > 0 && (((List) obj2).get(0) instanceof User ||
                                    ((List) obj2).get(0) instanceof BaseFeed || ((List) obj2).get(0) instanceof QPhoto)));
                    if (!isBaseObjType) {
                        JsonElement F2 = json.get(result4);
                        if (F2 == null) {
                            continue;
                        } else if (F2.isJsonObject()) {
                            String str = StringUtils.isEmpty(parentPath) ? String.valueOf(result4) : parentPath + "." + result4;
                            JsonObject l6 = F2.getAsJsonObject();
                            Intrinsics.checkNotNull(l6);
                            arraySet.addAll(collectRedundantFields(str, obj2, l6, result));
                        } else if (F2.isJsonArray()) {
                            JsonArray k4 = F2.getAsJsonArray();
                            if (k4.size() > 0) {
                                JsonElement F = k4.get(0);
                                if (F.isJsonObject() && (obj2 instanceof List) && ((List) obj2).size() > 0) {
                                    ApiRedundancyFieldCollectManager apiRedundancyFieldCollectManager = INSTANCE;
                                    Object obj4 = ((List) obj2).get(0);
                                    if (obj4 != null) {
                                        String str2 = StringUtils.isEmpty(parentPath) ? String.valueOf(result4) : parentPath + "." + result4;
                                        JsonObject l7 = F.getAsJsonObject();
                                        Intrinsics.checkNotNull(l7);
                                        arraySet.addAll(apiRedundancyFieldCollectManager.collectRedundantFields(str2, obj4, l7, result));
                                    }
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
        // JSON keys left over were not consumed by any field
        for (String next : (ArraySet<String>) jsonFieldsSet) {
            if (StringUtils.isEmpty(parentPath)) {
                // At the top level, "result" and "host-name" are never reported.
                if (!Intrinsics.areEqual("result", next) && !Intrinsics.areEqual("host-name", next)) {
                    arraySet.add(next);
                }
            } else {
                arraySet.add(parentPath + "." + next);
            }
        }
        return arraySet;
    }
}
