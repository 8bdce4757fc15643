package model;

import java.util.LinkedHashMap;
import java.util.Map;

import app.hybrid.ResponseInfo;
import hybrid.HyPackageItem;

/**
 * An installed offline package as the matcher uses it: its stored entry plus the manifest of its
 * files (url key to response info) and its host aliases.
 */
public class MatchInfo extends HyPackageItem {
    public Map<String, ResponseInfo> manifests = new LinkedHashMap<>();
    public Map<String, String> domainAliases = new LinkedHashMap<>();
}
