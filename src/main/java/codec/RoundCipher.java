package codec;

/**
 * The round cipher that profile links hide user ids with. Its round functions are not known here,
 * and no decoder is written for hidden text: every inverse round throws, so a hidden id is never
 * decoded and the profile handler declines the link.
 */
public final class RoundCipher {

    public final int[] keys;

    public RoundCipher(int[] keys) {
        this.keys = keys;
    }

    public static long invertRound(int round, int[] keys, long value) {
        throw new UnsupportedOperationException("round function not available");
    }

    public static long invertAltRound(int round, int[] keys, long value) {
        throw new UnsupportedOperationException("round function not available");
    }
}
