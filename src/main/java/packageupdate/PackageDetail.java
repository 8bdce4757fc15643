package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import gi.c_2;

import packagetask.PackageTask;

import qo3.f_2;

public final class PackageDetail {

    /**
     * Annotation strings differ here: "deleteList" is dropList and "taskPackage" is updateList.
     */
    @c_2("deleteList")
    @Nullable
    @f_2
    public List<String> dropList;

    @c_2("identity")
    @Nullable
    @f_2
    public String identity;

    @c_2("taskPackage")
    @Nullable
    @f_2
    public List<PackageTask> updateList;
}
