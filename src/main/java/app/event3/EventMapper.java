/*
 * Contract for turning a protobuf lite message into a field map, either with object values or with
 * string values.
 */
package app.event3;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public interface EventMapper {
    @NotNull
    Map<String, Object> toMap(@NotNull GeneratedMessageLite<?, ?> event);

    @NotNull
    Map<String, String> toStringMap(@NotNull GeneratedMessageLite<?, ?> event);
}
