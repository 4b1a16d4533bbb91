/*
 * Copies every regular file under SRC_DIR to the same relative path under STAGED_DIR, except the
 * paths named in the LEFT_OUT file, and then deletes any staged file that was not copied or kept
 * on this run. The staged tree therefore mirrors the source minus the list. Paths are compared
 * with forward slashes in both passes, so the list matches on Windows too. Unchanged files are not
 * copied again.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Stages src/main/java minus the files named in build-tools/left-out.txt into target/staged-src,
 * which is what kotlinc and javac compile (kotlin-maven-plugin has no excludes).
 * left-out.txt: one path (relative to src/main/java) per line, then a tab and the reason; '#' starts a comment.
 */
public class StageSources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(System.getenv("SRC_DIR"));
        Path out = Paths.get(System.getenv("STAGED_DIR"));
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(System.getenv("LEFT_OUT")))) {
            // Everything from the first tab or '#' onward is cut. For example,
            // "a/B.kt<TAB>generated" gives "a/B.kt", and a line that starts with '#' becomes empty
            // and is skipped.
            String path = line.split("[\t#]", 2)[0].trim();
            if (!path.isEmpty()) leftOut.add(path);
        }
        Set<String> wanted = new HashSet<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (leftOut.contains(rel)) continue;
                wanted.add(rel);
                Path target = out.resolve(rel);
                // A file is skipped when the staged copy has the same modification time and size.
                // COPY_ATTRIBUTES below carries the source time over, which is what lets this
                // check match on the next run.
                if (Files.exists(target) && Files.getLastModifiedTime(target).equals(Files.getLastModifiedTime(f))
                        && Files.size(target) == Files.size(f)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // A staged file whose relative path is not in wanted is removed, including a
                    // file that has just been added to the list. Directories left empty remain.
                    if (!wanted.contains(out.relativize(f).toString().replace('\\', '/'))) Files.delete(f);
                }
            }
        }
        System.out.println("StageSources: " + wanted.size() + " files staged, " + leftOut.size() + " left out");
    }
}
