// Stands in for the IM SDK's key-value row (not served by any registry): one stored string value.
package com.kwai.imsdk.internal.entity;

public class KeyValue {
    public String key;
    public String value;
}
