package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * How a photo's PLC (business link) entry is shown, per page type.
 */
public class PlcEntryStyleInfo implements Serializable {

    /** The pages an entry can be shown on. */
    public enum PageType {
    }
}
