/*
 * Marks a List of enum constants as an enum entries list, adding no members of its own.
 */
package app.enums;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

import sn3.f2_2;
import kotlin.SinceKotlin;

@f2_2(markerClass = kotlin.ExperimentalStdlibApi.class)
@SinceKotlin(version = "1.9")
public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
