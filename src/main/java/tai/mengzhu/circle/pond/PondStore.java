/*
 * Saves and loads JSON arrays and objects as strings in one private SharedPreferences file. The
 * file is opened through the application context, so any Context reaches the same file. Writes use
 * apply, which updates memory at once and writes to disk in the background.
 */
package tai.mengzhu.circle.pond;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

public class PondStore {

    private static SharedPreferences getPrefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences("pond_store", Context.MODE_PRIVATE);
    }

    public static void clearAll(Context ctx) {
        getPrefs(ctx).edit().clear().apply();
    }

    public static JSONArray getJsonArray(Context ctx, String key) {
        String str = getPrefs(ctx).getString(key, "");
        if (str.isEmpty()) return new JSONArray();
        // A missing key and text that fails to parse both read as an empty array, never as an
        // error.
        try { return new JSONArray(str); } catch (Exception e) { return new JSONArray(); }
    }

    public static JSONObject getJsonObject(Context ctx, String key) {
        String str = getPrefs(ctx).getString(key, "");
        if (str.isEmpty()) return new JSONObject();
        try { return new JSONObject(str); } catch (Exception e) { return new JSONObject(); }
    }

    public static void putJsonArray(Context ctx, String key, JSONArray val) {
        getPrefs(ctx).edit().putString(key, val.toString()).apply();
    }

    public static void putJsonObject(Context ctx, String key, JSONObject val) {
        getPrefs(ctx).edit().putString(key, val.toString()).apply();
    }
}
