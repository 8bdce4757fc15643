/*
 * Finds the JSON keys of an API response that no field of the parsed response object consumes.
 * collectRedundantFields walks the object's declared fields and matches each one to a key through
 * its SerializedName value or alternates. It recurses into nested objects and into the first
 * element of arrays. Unmatched keys come back as dotted paths, and each matched key adds one to
 * the caller's counter. RedundancyConfigLoader fills the static config, and RedundantFieldReporter
 * uses collectedPaths, the counter and the returned set to decide what to log.
 */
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
    /**
     * Set by RedundancyConfigLoader from the switch config and null until then;
     * RedundantFieldReporter treats a null config as threshold 0.
     */
    @Nullable
    public static RedundancyConfig config;
    public static boolean initialized;
    @NotNull
    public static final ApiRedundancyFieldCollectManager INSTANCE = new ApiRedundancyFieldCollectManager();

    /**
     * Endpoint paths already examined; RedundantFieldReporter adds each path before collecting, so
     * a path is collected at most once while it stays in this set.
     */
    @NotNull
    public static final HashSet<String> collectedPaths = new HashSet<>();

    /**
     * Returns the keys of json that the fields of responseJson do not consume, each prefixed with
     * parentPath, which is null or empty at the top level. result.matchedCount grows by one per
     * consumed key across the whole recursion. Only fields declared on the object's own class are
     * examined, because getDeclaredFields excludes inherited ones, so keys bound by superclass
     * fields count as redundant.
     */
    public final ArraySet<String> collectRedundantFields(String parentPath, Object responseJson, JsonObject json, KrnHub result) throws IllegalAccessException {
        // When PatchProxy returns anything but the PatchProxyResult.class marker, that value
        // replaces the whole computation.
        Object patchResult = PatchProxy.applyFourRefs(parentPath, responseJson, json, result, this, ApiRedundancyFieldCollectManager.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (ArraySet) patchResult;
        }
        ArraySet redundantFields = new ArraySet();
        // Working copy of the JSON keys; matched keys are removed, so what remains at the end is
        // the redundant set, and a key already consumed by an earlier field cannot match again.
        ArraySet jsonFieldsSet = new ArraySet();
        ArraySet leftoverKeys = jsonFieldsSet;
        Set keySet = json.keySet();
        leftoverKeys.addAll(keySet);
        Iterator fieldIterator = ArrayIteratorKt.iterator(responseJson.getClass().getDeclaredFields());
        while (true) {
            String jsonKey = null;
            if (!fieldIterator.hasNext()) {
                break;
            }
            Field field = (Field) fieldIterator.next();
            // Required so that field.get can read private fields below.
            field.setAccessible(true);
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            Object applyTwoRefs = PatchProxy.applyTwoRefs(jsonFieldsSet, annotation, this, ApiRedundancyFieldCollectManager.class, "5");
            if (applyTwoRefs != PatchProxyResult.class) {
                jsonKey = (String) applyTwoRefs;
            } else if (annotation != null) {
                // The primary name wins; otherwise the loop continues after a hit, so when several
                // alternates are present the last one listed is used. Fields without
                // SerializedName never match.
                String value = annotation.value();
                if (jsonFieldsSet.contains(value)) {
                    jsonKey = value;
                } else {
                    for (String alt : annotation.alternate()) {
                        if (jsonFieldsSet.contains(alt)) {
                            jsonKey = alt;
                        }
                    }
                }
            }
            // jsonKey stays null when no name matched, so the field is neither counted nor
            // descended into.
            if (!StringUtils.isEmpty(jsonKey)) {
                jsonFieldsSet.remove(jsonKey);
                result.matchedCount = result.matchedCount + 1;
                Object fieldValue = field.get(responseJson);
                if (fieldValue != null) {
                    Object cachedCheckFiled = PatchProxy.applyOneRefs(fieldValue, this, ApiRedundancyFieldCollectManager.class, "6");
                    // Base model types are not inspected further
                    boolean isBaseObjType = cachedCheckFiled != PatchProxyResult.class ? (Boolean) cachedCheckFiled : (
                            fieldValue instanceof JsonElement || fieldValue instanceof User || fieldValue instanceof BaseFeed || (fieldValue instanceof QPhoto) ||
                                    (fieldValue instanceof UsersResponse) || (fieldValue instanceof List) && (((List) fieldValue).size() > 0 && (((List) fieldValue).get(0) instanceof User ||
                                    ((List) fieldValue).get(0) instanceof BaseFeed || ((List) fieldValue).get(0) instanceof QPhoto)));
                    // A User field, or a list whose first item is a QPhoto, is counted as matched,
                    // but none of its nested keys are ever reported.
                    if (!isBaseObjType) {
                        JsonElement jsonValue = json.get(jsonKey);
                        if (jsonValue == null) {
                            continue;
                        } else if (jsonValue.isJsonObject()) {
                            // Dotted path of the child, e.g. parentPath "data" and key "user" give
                            // "data.user"; at top level the key alone.
                            String childPath = StringUtils.isEmpty(parentPath) ? String.valueOf(jsonKey) : parentPath + "." + jsonKey;
                            JsonObject childJson = jsonValue.getAsJsonObject();
                            Intrinsics.checkNotNull(childJson);
                            redundantFields.addAll(collectRedundantFields(childPath, fieldValue, childJson, result));
                        } else if (jsonValue.isJsonArray()) {
                            JsonArray jsonArray = jsonValue.getAsJsonArray();
                            // Only the first JSON element is paired with the first list item, so
                            // keys found only in later elements are missed; empty arrays,
                            // non-object elements and empty or non-List values stop here.
                            if (jsonArray.size() > 0) {
                                JsonElement firstElement = jsonArray.get(0);
                                if (firstElement.isJsonObject() && (fieldValue instanceof List) && ((List) fieldValue).size() > 0) {
                                    ApiRedundancyFieldCollectManager apiRedundancyFieldCollectManager = INSTANCE;
                                    Object firstItem = ((List) fieldValue).get(0);
                                    if (firstItem != null) {
                                        String childPath = StringUtils.isEmpty(parentPath) ? String.valueOf(jsonKey) : parentPath + "." + jsonKey;
                                        JsonObject childJson = firstElement.getAsJsonObject();
                                        Intrinsics.checkNotNull(childJson);
                                        redundantFields.addAll(apiRedundancyFieldCollectManager.collectRedundantFields(childPath, firstItem, childJson, result));
                                    }
                                }
                            }
                        } else {
                            // Primitive and null JSON values have no nested keys to compare.
                            continue;
                        }
                    }
                }
            }
        }
        // JSON keys left over were not consumed by any field
        for (String next : (ArraySet<String>) jsonFieldsSet) {
            // At top level the keys result and host-name are never reported; nested leftovers get
            // the dotted prefix, so key avatar under data.user becomes data.user.avatar.
            if (StringUtils.isEmpty(parentPath)) {
                if (!Intrinsics.areEqual("result", next) && !Intrinsics.areEqual("host-name", next)) {
                    redundantFields.add(next);
                }
            } else {
                redundantFields.add(parentPath + "." + next);
            }
        }
        return redundantFields;
    }
}
