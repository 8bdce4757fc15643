/*
 * Interface for objects that report a non-null name through getName.
 */
package app.switchconfig;

import org.jetbrains.annotations.NotNull;

public interface Named {

    @NotNull
    public String getName();

}
