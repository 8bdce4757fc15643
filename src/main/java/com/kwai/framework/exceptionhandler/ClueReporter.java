package com.kwai.framework.exceptionhandler;

import java.util.List;

/**
 * Reports the buffered clues by raising them as an exception, so the crash report that follows
 * carries them; report never returns normally.
 */
public class ClueReporter {

    public Void report() {
        List<Clue> clues = ExceptionClues.INSTANCE.getClues();
        StringBuilder message = new StringBuilder("clues:");
        for (Clue clue : clues) {
            message.append(' ').append(clue.getKey()).append('=').append(clue.getValue());
        }
        throw new IllegalStateException(message.toString());
    }

    public static Void report(ClueReporter reporter) {
        return reporter.report();
    }
}
