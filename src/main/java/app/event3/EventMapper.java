package app.event3;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

import kotlin.e_2;

import org.jetbrains.annotations.NotNull;

@e_2
public interface EventMapper {
    /**
     * Both results are non-null per the annotations, and toStringMap holds string values only.
     */
    @NotNull
    Map<String, Object> toMap(@NotNull GeneratedMessageLite<?, ?> event);

    @NotNull
    Map<String, String> toStringMap(@NotNull GeneratedMessageLite<?, ?> event);
}
