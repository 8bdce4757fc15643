// Stands in for the IM SDK's receipt (not served by any registry): how far a conversation is read.
package com.kwai.imsdk.internal.entity;

public class KwaiReceipt {
    public String target;
    public int targetType;
    public long seq;
}
