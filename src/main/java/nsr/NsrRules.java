/*
 * Holds per-bundle rule maps in a lazily created singleton and answers whether a launch may
 * proceed. isCodeAllowed looks up rules by bundle id and then by bundle name, and checks a code
 * against block, white and minimum entries. matchesAnyRule and bundleMatches compare rule maps
 * against a launch entry or a Bundle. Every value comparison goes through valuesMatch.
 */
package nsr;

import android.os.Bundle;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import logging.KrnLog;

public class NsrRules {
    public static NsrRules instance;
    public static Gson gson;
    /**
     * Nested as bundle id, then bundle name, then rule field; isCodeAllowed returns false while it
     * is null.
     */
    public Map<String, Map<String, Map<String, Object>>> rules;
    public HashSet<String> validKeys;

    public static synchronized NsrRules getInstance() {
        Object result = PatchProxy.apply(null, NsrRules.class, "2");
        if (result != PatchProxyResult.class) {
            return (NsrRules) result;
        }
        if (instance == null) {
            instance = new NsrRules();
        }
        return instance;
    }

    public final synchronized Gson getGson() {
        Object result = PatchProxy.apply(this, NsrRules.class, "1");
        if (result != PatchProxyResult.class) {
            return (Gson) result;
        }
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Values match only when both are null, or when both have the same runtime class, that class
     * is Boolean, String, Integer or Double, and the values are equal. Any other class, such as
     * Long or List, never matches, and differing classes fail early: a rule value of 1.0 against
     * an actual value of 1 gives false.
     */
    public static boolean valuesMatch(Object ruleValue, Object actualValue) {
        Object result = PatchProxy.applyTwoRefs(ruleValue, actualValue, null, NsrRules.class, "9");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (ruleValue == null && actualValue == null) {
            return true;
        }
        if (ruleValue == null || actualValue == null || !ruleValue.getClass().equals(actualValue.getClass())) {
            return false;
        }
        if ((ruleValue instanceof Boolean) || (ruleValue instanceof String)) {
            return ruleValue.equals(actualValue);
        }
        if (ruleValue instanceof Integer) {
            if (actualValue instanceof Double) {
                return actualValue.equals(Double.valueOf(((Integer) ruleValue).doubleValue()));
            }
            return ruleValue.equals(actualValue);
        } else if (ruleValue instanceof Double) {
            if (actualValue instanceof Integer) {
                return ruleValue.equals(Double.valueOf(((Integer) actualValue).doubleValue()));
            }
            return ruleValue.equals(actualValue);
        } else {
            return false;
        }
    }

    public boolean matchesAnyRule(List rules, Map<String, Object> nsrRuleEntry) {
        Object result = PatchProxy.applyTwoRefs(rules, nsrRuleEntry, this, NsrRules.class, "12");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // A list element that is not a Map matches at once and ends the search with true.
        for (Object rule : rules) {
            if (!(rule instanceof Map)) {
                return true;
            }
            Map<String, Object> candidateRules = (Map<String, Object>) rule;
            // A map rule matches when every one of its entries matches the launch entry
            boolean allMatch;
            Object ruleResult = PatchProxy.applyTwoRefs(candidateRules, nsrRuleEntry, this, NsrRules.class, "13");
            if (ruleResult != PatchProxyResult.class) {
                allMatch = (Boolean) ruleResult;
            } else {
                // An empty rule map leaves allMatch true, so it matches any entry. A key absent
                // from the entry reads as null and matches only a null rule value.
                allMatch = true;
                for (Map.Entry<String, Object> entry : candidateRules.entrySet()) {
                    String key = entry.getKey();
                    if (!valuesMatch(entry.getValue(), nsrRuleEntry.get(key))) {
                        allMatch = false;
                        break;
                    }
                }
            }
            if (allMatch) {
                return true;
            }
        }
        // Reached when the list is empty or no map rule matched; rules [{"type": "a"}] with entry
        // {"type": "b"} log here and return false.
        KrnLog.info("KdsNsr", "block nsr by launch module");
        return false;
    }

    /**
     * Every rule entry must match the Bundle value under the same key, so an empty rule map
     * returns true; missing keys read as null.
     */
    public boolean bundleMatches(Map<String, Object> candidateRules, Bundle props) {
        Object result = PatchProxy.applyTwoRefs(candidateRules, props, this, NsrRules.class, "14");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        for (Map.Entry<String, Object> rule : candidateRules.entrySet()) {
            String key = rule.getKey();
            if (!valuesMatch(rule.getValue(), props.get(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when any level of the lookup is missing.
     */
    public boolean isCodeAllowed(String bundleid, String bundleName, int keyId) {
        Map<String, Map<String, Object>> component;
        Map<String, Object> codeRules;
        Object result = PatchProxy.applyObjectObjectInt(NsrRules.class, "15", this, bundleid, bundleName, keyId);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this.rules == null || (component = this.rules.get(bundleid)) == null || (codeRules = component.get(bundleName)) == null) {
            return false;
        }
        // Listed codes are rounded to int, and the block list is checked before the white list, so
        // a code in both is refused: keyId 7 with BlockCodeList [7.0] and WhiteCodeList [7.0]
        // gives false.
        if ((codeRules.get("BlockCodeList") instanceof ArrayList) && ((ArrayList<Double>) codeRules.get("BlockCodeList")).stream().anyMatch(blockedCode -> keyId == (int) Math.round(blockedCode.doubleValue()))) {
            return false;
        }
        // Each list is read only when stored as an ArrayList, and the minimum only when stored as
        // a Double; otherwise that check is skipped.
        if ((codeRules.get("WhiteCodeList") instanceof ArrayList) && ((ArrayList<Double>) codeRules.get("WhiteCodeList")).stream().anyMatch(allowedCode -> keyId == (int) Math.round(allowedCode.doubleValue()))) {
            return true;
        }
        // With no list match, the code is allowed when it is at least the rounded minimum:
        // MiniVersionCode 5.0 lets keyId 7 through and refuses 4.
        if ((codeRules.get("MiniVersionCode") instanceof Double) && keyId >= (int) Math.round(((Double) codeRules.get("MiniVersionCode")).doubleValue())) {
            return true;
        }
        return false;
    }
}
