/*
 * Holds one immutable experiment record (group id, count, dynamic flag) that is made only through
 * the nested Builder, since the outer class cannot be instantiated. Setters on a builder chain,
 * build copies the builder's three fields into a new record, and toBuilder copies a record back
 * into a fresh builder so that a changed copy can be made.
 */
package com.velbeno.experiment.proto;

import java.io.Serializable;

/**
 * The AB-test exposure log message: one experiment group and how often it was shown.
 */
public final class AbEntranceEventProto {
    private AbEntranceEventProto() {
    }

    public static final class AbExperiment implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String groupId;
        private final int count;
        private final boolean dynamicFlag;

        /**
         * Reads the builder once, so changing or reusing the builder later leaves this record as
         * it is.
         */
        private AbExperiment(Builder builder) {
            groupId = builder.groupId;
            count = builder.count;
            dynamicFlag = builder.dynamicFlag;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Copies all three fields into a new builder; editing that builder never changes this
         * record.
         */
        public Builder toBuilder() {
            return new Builder().setGroupId(groupId).setCount(count).setDynamicFlag(dynamicFlag);
        }

        public String getGroupId() {
            return groupId;
        }

        public int getCount() {
            return count;
        }

        public boolean getDynamicFlag() {
            return dynamicFlag;
        }

        public static final class Builder {
            /**
             * Starts non-null, and setGroupId refuses null, so getGroupId on any built record
             * never returns null.
             */
            private String groupId = "";
            private int count;
            private boolean dynamicFlag;

            public Builder setGroupId(String value) {
                // Null fails at once with NullPointerException, before the field is touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                groupId = value;
                return this;
            }

            public Builder setCount(int value) {
                count = value;
                return this;
            }

            public Builder setDynamicFlag(boolean value) {
                dynamicFlag = value;
                return this;
            }

            /**
             * Each call gives a separate record from the builder's current values.
             */
            public AbExperiment build() {
                return new AbExperiment(this);
            }
        }
    }
}
