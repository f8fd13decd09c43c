package i;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import i.f.b.b;

/**
 * Stand-in for the HTTP helper's set-up class (obfuscated as i.e_2), which no registry serves: it
 * keeps the response cache settings that the app hands in.
 */
public final class e_2 {
    private static File cacheDir;
    private static long cacheMaxSize;
    private static b cacheMode;
    private static final Set<String> excludedCacheKeys = new HashSet<>();

    // Sets the cache folder, its size in bytes and the cache mode for every request.
    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    // Names the request parameters that are left out when a cache key is made.
    public static void j(String... keys) {
        excludedCacheKeys.addAll(Arrays.asList(keys));
    }
}
