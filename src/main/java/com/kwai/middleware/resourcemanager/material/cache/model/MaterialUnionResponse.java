/*
 * Gson-mapped response that holds a nullable list of MaterialGroupInfo from the JSON key
 * groupMaterials, plus an int result. getGroupList satisfies GroupResponse by returning the same
 * field as getMaterialGroupList, so a call to setMaterialGroupList is seen through both getters.
 */
package com.kwai.middleware.resourcemanager.material.cache.model;

import response.GroupResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** 获取物料信息返回对象 */
public final class MaterialUnionResponse implements GroupResponse<MaterialGroupInfo> {

  public static final long serialVersionUID = -4534994184051108904L;

  /**
   * Null when groupMaterials is absent or null in the JSON; callers of getGroupList must check
   * before iterating.
   */
  @Nullable
  @SerializedName("groupMaterials")
  public List<MaterialGroupInfo> materialGroupList;

  /**
   * Mapped by its own field name, with no SerializedName; it stays 0 when the key is missing.
   */
  public int result;

  @Nullable
  @Override
  public List<MaterialGroupInfo> getGroupList() {
    return materialGroupList;
  }

  /** @return the materialGroupList */
  @Nullable
  public final List<MaterialGroupInfo> getMaterialGroupList() {
    return materialGroupList;
  }

  /** @return the result */
  public final int getResult() {
    return result;
  }

  /** @param materialGroupList to set */
  public final void setMaterialGroupList(@Nullable List<MaterialGroupInfo> materialGroupList) {
    this.materialGroupList = materialGroupList;
  }

  /** @param result to set */
  public final void setResult(int result) {
    this.result = result;
  }
}
