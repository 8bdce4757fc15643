package app.device;

import java.util.List;

import reflect.TypeToken2;

/**
 * Carries the generic type List<? extends String> so getAegonFlag can pass it to the switch-config
 * lookup.
 */
public final class StringListType extends TypeToken2<List<? extends String>> {
}
