package i.f.b;

/**
 * Stand-in for the HTTP helper's cache modes (obfuscated as i.f.b.b), which no registry serves:
 * only the mode this app uses.
 */
public enum b {
    // Ask the network first; read the cache only when the request fails.
    REQUEST_NETWORK_FAILED_READ_CACHE
}
