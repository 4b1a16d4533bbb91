package app.core;

import java.nio.charset.Charset;

/**
 * Conversions between {@code String} and {@code ImmutableByteArray}.
 */
public final class AsciiBytes {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns the bytes of the given string wrapped as {@code ImmutableByteArray} if the
     * {@code String} consists only of printable ASCII characters. Otherwise an exception is thrown.
     *
     * <p>Printable ASCII characters are characters between {@code 0x21} and {@code 0x7e},
     * i.e. visible characters (but not space)
     */
    public static final ImmutableByteArray fromPrintableAscii(String s) {
        byte[] bytes = new byte[s.length()];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x21 || c > 0x7e) {
                throw new InvalidAsciiException("Not a printable ASCII character: " + c);
            }
            bytes[i] = (byte) c;
        }
        return ImmutableByteArray.copyOf(bytes);
    }

    /**
     * Returns true if 'bytes' starts with the given 'prefix'
     */
    public static boolean startsWith(byte[] prefix, byte[] bytes) {
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
