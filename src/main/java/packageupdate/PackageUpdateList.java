package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import gi.c_2;

import packagetask.PackageUpdateItem;

import qo3.f_2;

/**
 * Both lists are nullable and must be checked before iterating.
 */
public final class PackageUpdateList {

    @c_2("dropList")
    @Nullable
    @f_2
    public List<String> dropList;

    @c_2("updateList")
    @Nullable
    @f_2
    public List<PackageUpdateItem> updateList;
}
