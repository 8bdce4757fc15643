package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import gi.c_2;

/**
 * Every field is nullable; a null Boolean is distinct from false, and a null list from an empty
 * one.
 */
public final class DisableConfig {
    @Nullable
    @c_2("disableWhenError")
    @f_2
    public Boolean disableWhenError;

    @Nullable
    @c_2("disableErrorCodes")
    @f_2
    public List<String> disableErrorCodes;

    @Nullable
    @c_2("disableRangeHyIds")
    @f_2
    public List<String> disableRangeHyIds;

}
