package com.kwai.middleware.resourcemanager.material.cache.model;

import java.io.Serializable;

/** One material of a material list response. */
public final class MaterialDetailInfo implements Serializable {
}
