/*
 * Copies the jar at IN to OUT one entry at a time. Every .class entry goes through rewrite, which
 * copies the class header and walks the constant pool, applying each FROM to TO substitution to
 * every Utf8 constant. All other entries are copied byte for byte. The whole run is skipped when
 * OUT is already newer than IN.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.zip.*;

/**
 * kotlin-maven-plugin runs the unshaded kotlin-compiler, but Maven serves the parcelize compiler plugin only
 * built against kotlin-compiler-embeddable (IntelliJ classes under org.jetbrains.kotlin.com.intellij).
 * This copies the plugin jar (IN) to OUT with those references pointed back at com.intellij: every class
 * file's constant pool is rewritten; the rest of each class file is copied as it is.
 */
public class UnshadeKotlinPlugin {
    /**
     * FROM[k] is replaced by TO[k]. The slash form matches internal names and descriptors, and the
     * dot form matches names written as dotted strings.
     */
    static final byte[][] FROM = {bytes("org/jetbrains/kotlin/com/intellij/"), bytes("org.jetbrains.kotlin.com.intellij.")};
    static final byte[][] TO = {bytes("com/intellij/"), bytes("com.intellij.")};

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(System.getenv("IN")), out = Paths.get(System.getenv("OUT"));
        // Only a strictly newer OUT skips the work; equal times rebuild.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        Files.createDirectories(out.getParent());
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = rewrite(data);
                // A fresh ZipEntry is used so that no size or CRC from the input entry is carried
                // over, since the rewritten data can have a different length.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        System.out.println("UnshadeKotlinPlugin: wrote " + out);
    }

    static byte[] rewrite(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(c.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices run from 1 to count-1, so a count of 1 means an empty pool.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {                                        // Utf8
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    // Every TO is shorter than its FROM, so the length can only shrink and still
                    // fits the 16-bit field. For example, "org/jetbrains/kotlin/com/intellij/" (34
                    // bytes) becomes "com/intellij/" (13 bytes), 21 fewer. Matching raw bytes
                    // works because ASCII bytes never occur inside the multibyte sequences of
                    // modified UTF-8.
                    for (int k = 0; k < FROM.length; k++) s = replace(s, FROM[k], TO[k]);
                    out.writeShort(s.length);
                    out.write(s);
                    break;
                }
                // These tags hold a single 2-byte index; tag 15 holds a kind byte plus an index;
                // the 4-byte group holds a number or two indices.
                case 7: case 8: case 16: case 19: case 20: out.write(in.readNBytes(2)); break;
                case 15: out.write(in.readNBytes(3)); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.write(in.readNBytes(4)); break;
                // Because of this, i also skips the unusable slot after the entry; without it the
                // loop would try to read one entry past the end of the pool.
                case 5: case 6: out.write(in.readNBytes(8)); i++; break;   // takes two slots
                // Without a known size the rest of the pool cannot be walked, so the exception
                // ends the whole run instead of letting it write a broken class.
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());        // the rest only holds constant pool indices
        return buf.toByteArray();
    }

    /**
     * Scans left to right and copies each byte unless a whole match of from starts there, in which
     * case it writes to instead. Matches never overlap, a tail shorter than from is copied
     * unchanged, and input with no match comes out equal to the input.
     */
    static byte[] replace(byte[] s, byte[] from, byte[] to) {
        ByteArrayOutputStream r = new ByteArrayOutputStream(s.length);
        outer:
        for (int i = 0; i < s.length; i++) {
            if (i + from.length <= s.length) {
                for (int j = 0; j < from.length; j++) if (s[i + j] != from[j]) { r.write(s[i]); continue outer; }
                r.write(to, 0, to.length);
                // Minus one because the loop's own i++ supplies the last step.
                i += from.length - 1;
            } else r.write(s[i]);
        }
        return r.toByteArray();
    }

    /**
     * US-ASCII encodes these prefixes exactly as they appear in class-file strings.
     */
    static byte[] bytes(String s) { return s.getBytes(StandardCharsets.US_ASCII); }
}
