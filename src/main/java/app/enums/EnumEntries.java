package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

import sn3.f2_2;
import sn3.x0_2;

/**
 * List of an enum type's constants, typed as a Kotlin read-only list.
 */
@f2_2(markerClass = kotlin.ExperimentalStdlibApi.class)
@x0_2(version = "1.9")
public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
