package app.obiwan;

import java.io.File;

import env.AppEnvironment;

/**
 * Makes the logger of a named log: its file is <files>/obiwan/<name>.log.
 */
public final class ObiwanLoggerFactory {
    private ObiwanLoggerFactory() {
    }

    public static ObiwanLogger create(String name) {
        File dir = new File(AppEnvironment.getContext().getFilesDir(), "obiwan");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return new ObiwanLogger(new File(dir, name + ".log"));
    }
}
