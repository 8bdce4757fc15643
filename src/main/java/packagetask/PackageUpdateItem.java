package packagetask;

import java.io.Serializable;

/**
 * One entry of a package update list.
 */
public class PackageUpdateItem implements Serializable {
}
