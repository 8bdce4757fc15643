package com.kwai.middleware.resourcemanager.material.cache.model;

import java.io.Serializable;

/** One material group of a union response. */
public final class MaterialGroupInfo implements Serializable {
}
