package com.kwai.kmp.switchconfig;

import kotlinx.serialization.json.JsonElement;

/**
 * One switch as the server delivers and the storage keeps it: its value with the hash, policy and
 * experiment tag/version it came with, and the priority layer it was read from.
 */
public final class SwitchConfig {
    public static final Companion Companion = new Companion();

    public int hash;
    private int policy;
    private String varTag = "";
    private String varVer = "";
    private JsonElement value;
    private ConfigPriority descriptor;

    public static final class Companion {
        private Companion() {
        }
    }

    public void setHash(int hash) {
        this.hash = hash;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public String getVarTag() {
        return varTag;
    }

    public void setVarTag(String varTag) {
        this.varTag = varTag;
    }

    public String getVarVer() {
        return varVer;
    }

    public void setVarVer(String varVer) {
        this.varVer = varVer;
    }

    public JsonElement getValue() {
        return value;
    }

    public void setValue(JsonElement value) {
        this.value = value;
    }

    public ConfigPriority getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(ConfigPriority descriptor) {
        this.descriptor = descriptor;
    }

    /** The switch as JSON, in the form the switch storage keeps and reads back. */
    @Override
    public String toString() {
        return kotlinx.serialization.json.Json.Default.encodeToString(SwitchConfigSerializers.getSerializer(Companion), this);
    }
}
