// Stands in for the IM SDK's supplier (not served by any registry): gives a value when asked.
package com.kwai.chat.sdk.utils;

public interface Supplier<T> {
    T get();
}
