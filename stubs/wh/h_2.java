// Stands in for com.google.common.util.concurrent.ThreadFactoryBuilder (obfuscated as wh.h_2);
// only the members called.
package wh;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ThreadFactory;

public final class h_2 {
    private final ThreadFactoryBuilder builder = new ThreadFactoryBuilder();

    /** setNameFormat */
    public h_2 c(String nameFormat) {
        builder.setNameFormat(nameFormat);
        return this;
    }

    /** build */
    public ThreadFactory a() {
        return builder.build();
    }
}
