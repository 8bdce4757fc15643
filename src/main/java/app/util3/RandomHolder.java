/*
 * Holds one java.util.Random, created when the class initializes, for all callers to share.
 */
package app.util3;

import java.util.Random;

public class RandomHolder {
    public static final Random random = new Random();
}
