/*
 * Wraps a non-null encoding name as a value object whose equality and hash depend only on that
 * name. The of method is a shorthand for the constructor.
 */
package event;

import java.util.Objects;

import androidx.annotation.NonNull;

/**
 * 对编码类型进行抽象
 */
public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        // A null is rejected here, which lets equals and hashCode call name's methods directly.
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    /** 根据输入的name创建Encoding对象 */
    public static Encoding of(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Encoding)) return false;

        Encoding other = (Encoding) obj;
        // The comparison is case-sensitive, so "json" and "JSON" are different encodings.
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 0xF4243;
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{" + "name=\"" + name + '\"' + '}';
    }
}
