package i.f.i;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the HTTP helper's plug-in settings (obfuscated as i.f.i.o), which no registry
 * serves: it keeps the global OkHttp client and the debug flags.
 */
public final class o {
    private static OkHttpClient client;
    private static boolean debug;
    private static boolean segmentPrint;

    // Sets the client that every request of the helper goes through.
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    // Turns request logging on, and whether long logs are printed in segments.
    public static void p(boolean debugMode, boolean segment) {
        debug = debugMode;
        segmentPrint = segment;
    }
}
