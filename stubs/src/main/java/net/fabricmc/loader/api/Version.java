// Stand-in for the mod loader's version: dot-separated numbers, compared number by number.
package net.fabricmc.loader.api;

import java.util.Arrays;

public final class Version implements Comparable<Version> {
    private final int[] parts;

    private Version(int[] parts) {
        this.parts = parts;
    }

    /** Throws IllegalArgumentException for text that is not a version, such as "1..2" or "one". */
    public static Version parse(String text) {
        // Fabric Loader's parse instead throws the checked VersionParsingException.
        if (!text.matches("\\d+(\\.\\d+)*")) {
            throw new IllegalArgumentException("Malformed version: " + text);
        }
        return new Version(Arrays.stream(text.split("\\.")).mapToInt(Integer::parseInt).toArray());
    }

    /** A missing part counts as 0, so 1.21 equals 1.21.0. */
    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            int compared = Integer.compare(i < parts.length ? parts[i] : 0, i < other.parts.length ? other.parts[i] : 0);
            if (compared != 0) {
                return compared;
            }
        }
        return 0;
    }
}
