package codec;

public class StringDecoder {
    // unscrambles the bytes with the two strings and turns the result into text
    public static String decode(byte[] data, String first, String second) {
        // Mixing must happen first, since asString sees only the mixed bytes.
        return CryptoProvider.getInstance().asString(ByteMixer.mix(data, first, second));
    }
}
