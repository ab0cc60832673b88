/*
 * Static helpers that wrap java.nio.file calls. They build a FileSystemException for a file, join
 * path parts onto an empty or ".." first element, walk a tree one level deep and write a byte
 * array.
 */
package kotlin.internal.jdk8;

import java.nio.file.FileVisitor;

public abstract class OooO00o_2 {
    public static java.nio.file.FileSystemException OooO0oO(java.lang.String file) {
        return new java.nio.file.FileSystemException(file);
    }
    public static java.nio.file.Path OooOOo(java.lang.String[] more) {
        // With an empty first element, the result is just the "more" parts joined as a relative
        // path; for example ["a","b"] gives a/b.
        return java.nio.file.Paths.get("", more);
    }
    public static java.nio.file.Path OooOoo(java.lang.String[] more) {
        return java.nio.file.Paths.get("..", more);
    }
    public static void OooOo0O() {
        return ;
    }
    public static void OooOo0o(final java.nio.file.Path start, final java.util.Set options, final FileVisitor visitor) {
        try {
            // A depth of 1 visits the start path and its direct entries only.
            java.nio.file.Files.walkFileTree(start, options, 1, visitor);
        } catch (Throwable e) {
            // The checked exception is rethrown unchanged and unwrapped, so the callers get
            // IOException itself.
            throw sneakyThrow(e);
        }
    }
    public static void OooOo(final java.nio.file.Path path, final byte[] bytes, final java.nio.file.OpenOption[] options) throws java.io.IOException {
        java.nio.file.Files.write(path, bytes, options);
        return ;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
