package app.util3;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * The markdown body of a robot message (MarkDownMessage): the text under the JSON key "content".
 */
public final class MarkDown {
    @SerializedName("content") public final String content;

    public MarkDown(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof MarkDown && content.equals(((MarkDown) other).content));
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public @NotNull String toString() {
        return "MarkDown(content=" + content + ")";
    }
}
