/*
 * Gson-mapped response that holds a nullable list of MaterialDetailInfo read from the JSON key
 * materialList. getDetailList satisfies DetailResponse by returning the same field as
 * getMaterialDetailInfoList, so both getters always give the same reference and the setter changes
 * what both return.
 */
package com.kwai.middleware.resourcemanager.material.cache.model;

import response.DetailResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class MaterialDetailResponse implements DetailResponse<MaterialDetailInfo> {

  public static final long serialVersionUID = 5022747587454354950L;

  /**
   * Null when the JSON lacks materialList or gives it as null, so callers of getDetailList must
   * handle null as well as an empty list.
   */
  @Nullable
  @SerializedName("materialList")
  public List<MaterialDetailInfo> materialDetailInfoList;

  @Override
  @Nullable
  public List<MaterialDetailInfo> getDetailList() {
    return this.materialDetailInfoList;
  }

  /** @return the materialDetailInfoList */
  @Nullable
  public final List<MaterialDetailInfo> getMaterialDetailInfoList() {
    return materialDetailInfoList;
  }

  /** @param materialDetailInfoList to set */
  public final void setMaterialDetailInfoList(
      @Nullable List<MaterialDetailInfo> materialDetailInfoList) {
    this.materialDetailInfoList = materialDetailInfoList;
  }
}
