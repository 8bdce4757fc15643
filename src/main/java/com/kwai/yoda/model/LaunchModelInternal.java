package com.kwai.yoda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The container's side of a launch model: the offline packages (hyIds) the page uses, given as
 * one comma-separated string.
 */
public class LaunchModelInternal implements Serializable {
    private static final long serialVersionUID = 1L;

    private String hyIdStr;

    /** How the container lays the page out; "4" draws it under the status bar. */
    private String layoutType;

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getHyId() {
        return hyIdStr;
    }

    public void setHyIdStr(String hyIdStr) {
        this.hyIdStr = hyIdStr;
    }

    /** The hyIds, trimmed, without empty ones; empty when none is set. */
    public List<String> getHyIds() {
        List<String> ids = new ArrayList<>();
        if (hyIdStr != null) {
            for (String id : hyIdStr.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
