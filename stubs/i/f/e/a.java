package i.f.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the HTTP helper's cookie store (obfuscated as i.f.e.a), which no registry serves:
 * an OkHttp cookie jar that keeps each host's cookies in a file of that name in the given folder.
 */
public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A new cookie replaces a stored one of the same name.
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie c : read(url)) kept.put(c.name(), c);
        for (Cookie c : cookies) kept.put(c.name(), c);
        dir.mkdirs();
        try (Writer w = new FileWriter(new File(dir, url.host()))) {
            for (Cookie c : kept.values()) w.write(c + "\n");
        } catch (IOException ignored) {}
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie c : read(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) cookies.add(c);
        }
        return cookies;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File f = new File(dir, url.host());
        if (!f.exists()) return cookies;
        try (BufferedReader r = new BufferedReader(new FileReader(f))) {
            String line;
            while ((line = r.readLine()) != null) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) cookies.add(c);
            }
        } catch (IOException ignored) {}
        return cookies;
    }
}
