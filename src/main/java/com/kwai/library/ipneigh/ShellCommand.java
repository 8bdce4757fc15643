/*
 * Runs a command line through sh -c, so pipes and quoting in it work, and hands the process's
 * standard output to the parser.
 */
package com.kwai.library.ipneigh;

import java.io.IOException;
import java.io.InputStream;

/** Runs a shell command and parses what it prints. */
public final class ShellCommand {

    private ShellCommand() {
    }

    public static <T> T execute(String command, OutputParsers.Parser<T> parser) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
        try (InputStream output = process.getInputStream()) {
            T result = parser.parse(output);
            // Waiting only after the parser has drained the output keeps the process from stalling
            // on a full output pipe.
            process.waitFor();
            return result;
        } finally {
            // The process is destroyed even when parsing or waiting throws.
            process.destroy();
        }
    }
}
