// Stands in for androidx.room.util.StringUtil under its obfuscated name p2.f_2.
package p2;

public final class f_2 {
    private f_2() {}

    public static StringBuilder b() { return androidx.room.util.StringUtil.newStringBuilder(); }
    public static void a(StringBuilder builder, int count) { androidx.room.util.StringUtil.appendPlaceholders(builder, count); }
}
