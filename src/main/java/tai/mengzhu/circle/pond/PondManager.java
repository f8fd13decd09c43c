/*
 * Tracks one pond's farming progress as JSON in PondStore under four keys: pond_state, pond_ledger
 * of sales, pond_farmed listing the fish kinds ever sold, and pond_settings. Each accessor reads
 * the stored value again on every call, and each mutator writes the whole value back, so nothing
 * is cached here. Growth, harvest readiness, level, unlocks and achievements are not stored but
 * computed on demand from yyyy-MM-dd day strings and ledger totals, checked against the PondData
 * tables. Fish kinds are integer indices, clamped to the PondData table lengths wherever a table
 * is read.
 */
package tai.mengzhu.circle.pond;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PondManager {

    /**
     * One shared formatter produces and parses every day string, in the device's default time
     * zone, so equal strings mean the same calendar day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    // ---- State ----

    public static JSONObject getState(Context ctx) {
        return PondStore.getJsonObject(ctx, "pond_state");
    }

    public static String getToday() {
        return dateFormat.format(new Date());
    }

    public static boolean hasFish(Context ctx) {
        // A fish of 0 or more means a fish is being farmed. A missing key reads as -1, which means
        // the pond is empty.
        return getState(ctx).optInt("fish", -1) >= 0;
    }

    public static int getCurrentFish(Context ctx) {
        return getState(ctx).optInt("fish", -1);
    }

    public static int getGrowthDays(Context ctx) {
        // Returns the whole days since start, capped at the fish's grow time. If growDays were 5,
        // a start three days ago gives 3 and one ten days ago gives 5. A missing start falls back
        // to today, which gives 0.
        JSONObject state = getState(ctx);
        int fish = state.optInt("fish", -1);
        if (fish < 0) return 0;
        String start = state.optString("start", getToday());
        long days = daysBetween(start, getToday());
        // A fish index past the end of the table uses the last entry.
        int idx = Math.min(fish, PondData.growDays.length - 1);
        int maxDays = PondData.growDays[idx];
        return (int) Math.min(days, maxDays);
    }

    public static boolean isReadyToHarvest(Context ctx) {
        int fish = getState(ctx).optInt("fish", -1);
        if (fish < 0) return false;
        int idx = Math.min(fish, PondData.growDays.length - 1);
        // getGrowthDays never exceeds this limit, so the check is true only once the elapsed days
        // reach it exactly.
        return getGrowthDays(ctx) >= PondData.growDays[idx];
    }

    public static void startFarming(Context ctx, int fish) {
        // Overwrites any current fish, sets its start to today and restarts today's feed count at
        // 0. A failed put is swallowed, and the state is saved anyway.
        JSONObject state = getState(ctx);
        try {
            state.put("fish", fish);
            state.put("start", getToday());
            state.put("feed", 0);
            state.put("feedDay", getToday());
        } catch (Exception ignored) {}
        PondStore.putJsonObject(ctx, "pond_state", state);
    }

    // ---- Feed ----

    public static void feedFish(Context ctx) {
        JSONObject state = getState(ctx);
        try {
            String today = getToday();
            String feedDay = state.optString("feedDay", "");
            // The feed count is kept per day. When feedDay is not today, the count restarts at 0
            // before the increment, so the first feed of a new day stores 1.
            if (!today.equals(feedDay)) {
                state.put("feed", 0);
                state.put("feedDay", today);
            }
            state.put("feed", state.optInt("feed", 0) + 1);
        } catch (Exception ignored) {}
        PondStore.putJsonObject(ctx, "pond_state", state);
    }

    public static int getFeedCountToday(Context ctx) {
        JSONObject state = getState(ctx);
        String today = getToday();
        // A count left from an earlier day reads as 0, without being written back.
        if (today.equals(state.optString("feedDay", ""))) {
            return state.optInt("feed", 0);
        }
        return 0;
    }

    // ---- Ledger ----

    public static JSONArray getLedger(Context ctx) {
        return PondStore.getJsonArray(ctx, "pond_ledger");
    }

    public static void recordSale(Context ctx, int fish, int count) {
        int priceIdx = Math.min(fish, PondData.prices.length - 1);
        // Income is the kind's price times the count. For a price of 30 and a count of 4, it
        // records 120.
        int income = PondData.prices[priceIdx] * count;
        JSONObject entry = new JSONObject();
        try {
            entry.put("fish", fish);
            entry.put("count", count);
            entry.put("income", income);
            entry.put("time", System.currentTimeMillis());
            entry.put("date", getToday());
        } catch (Exception ignored) {}
        JSONArray ledger = getLedger(ctx);
        ledger.put(entry);
        PondStore.putJsonArray(ctx, "pond_ledger", ledger);
        // Adds the kind to pond_farmed even though the current pond state is left unchanged.
        markFarmed(ctx, fish);
    }

    public static void removeLedgerEntry(Context ctx, int index) {
        JSONArray ledger = getLedger(ctx);
        // An out-of-range index is ignored. Otherwise every other entry is copied into a new
        // array. pond_farmed is not touched, so the kind stays marked as farmed.
        if (index < 0 || index >= ledger.length()) return;
        JSONArray newLedger = new JSONArray();
        for (int i = 0; i < ledger.length(); i++) {
            if (i != index) newLedger.put(ledger.optJSONObject(i));
        }
        PondStore.putJsonArray(ctx, "pond_ledger", newLedger);
    }

    public static int getTodayIncome(Context ctx) {
        JSONArray ledger = getLedger(ctx);
        String today = getToday();
        int total = 0;
        for (int i = 0; i < ledger.length(); i++) {
            JSONObject e = ledger.optJSONObject(i);
            // The date field is compared, not the timestamp, so only sales made on today's
            // calendar day count.
            if (e != null && today.equals(e.optString("date"))) {
                total += e.optInt("income", 0);
            }
        }
        return total;
    }

    public static int getTotalIncome(Context ctx) {
        JSONArray ledger = getLedger(ctx);
        int total = 0;
        for (int i = 0; i < ledger.length(); i++) {
            total += ledger.optJSONObject(i).optInt("income", 0);
        }
        return total;
    }

    public static int getTotalCount(Context ctx) {
        JSONArray ledger = getLedger(ctx);
        int total = 0;
        for (int i = 0; i < ledger.length(); i++) {
            total += ledger.optJSONObject(i).optInt("count", 0);
        }
        return total;
    }

    public static int getTopFishIndex(Context ctx) {
        JSONArray ledger = getLedger(ctx);
        // Income is summed for kinds 0 to 5 only. The kind with the strictly highest total wins,
        // and on a tie the lower index wins. For example, totals of 50 for both kind 0 and kind 2
        // give 0. If no kind has positive income, the result is -1.
        int[] fishTotals = new int[6];
        for (int i = 0; i < ledger.length(); i++) {
            JSONObject e = ledger.optJSONObject(i);
            int fish = e.optInt("fish", -1);
            if (fish >= 0 && fish < fishTotals.length) {
                fishTotals[fish] += e.optInt("income", 0);
            }
        }
        int topIdx = -1;
        int topVal = 0;
        for (int i = 0; i < fishTotals.length; i++) {
            if (fishTotals[i] > topVal) {
                topVal = fishTotals[i];
                topIdx = i;
            }
        }
        return topIdx;
    }

    // ---- Level ----

    public static int getLevel(Context ctx) {
        // The level comes from total income, so removing ledger entries can lower it. It is 2 at
        // pondCosts[1] or more, 1 at pondCosts[0] or more, and otherwise 0.
        int income = getTotalIncome(ctx);
        if (income >= PondData.pondCosts[1]) return 2;
        if (income >= PondData.pondCosts[0]) return 1;
        return 0;
    }

    public static String getLevelName(Context ctx) {
        return PondData.pondSizeNames[Math.min(getLevel(ctx), PondData.pondSizeNames.length - 1)];
    }

    public static int getRemainingIncome(Context ctx) {
        int level = getLevel(ctx);
        if (level >= 2) return 0;
        // This is the income still needed to reach the next level. If pondCosts[0] were 500 and
        // the income 320, level 0 would report 180.
        return PondData.pondCosts[level] - getTotalIncome(ctx);
    }

    // ---- Tiers ----

    public static boolean isUnlocked(Context ctx, int index) {
        if (index < 0 || index >= PondData.tiers.length) return false;
        // tiers[index] is the lowest level at which kind index is unlocked. An index outside the
        // table is never unlocked.
        return getLevel(ctx) >= PondData.tiers[index];
    }

    public static boolean isFarmed(Context ctx, int fish) {
        JSONArray farmed = PondStore.getJsonArray(ctx, "pond_farmed");
        for (int i = 0; i < farmed.length(); i++) {
            if (farmed.optInt(i) == fish) return true;
        }
        return false;
    }

    private static void markFarmed(Context ctx, int fish) {
        // The duplicate check keeps the list distinct, so its length counts the different kinds
        // sold.
        if (isFarmed(ctx, fish)) return;
        JSONArray farmed = PondStore.getJsonArray(ctx, "pond_farmed");
        farmed.put(fish);
        PondStore.putJsonArray(ctx, "pond_farmed", farmed);
    }

    // ---- Achievements ----

    public static boolean[] getAchievements(Context ctx) {
        JSONArray ledger = getLedger(ctx);
        boolean[] unlocked = new boolean[4];
        // The four flags are: any sale made, at least 10 fish sold in total, level 1 reached, and
        // 6 distinct kinds sold.
        unlocked[0] = ledger.length() > 0;
        unlocked[1] = getTotalCount(ctx) >= 10;
        unlocked[2] = getLevel(ctx) >= 1;
        unlocked[3] = PondStore.getJsonArray(ctx, "pond_farmed").length() >= 6;
        return unlocked;
    }

    // ---- Settings ----

    public static boolean isAnimEnabled(Context ctx) {
        // With no stored setting, anim reads as true and dark reads as 0.
        return PondStore.getJsonObject(ctx, "pond_settings").optBoolean("anim", true);
    }

    public static void setAnimEnabled(Context ctx, boolean enabled) {
        JSONObject settings = PondStore.getJsonObject(ctx, "pond_settings");
        try { settings.put("anim", enabled); } catch (Exception ignored) {}
        PondStore.putJsonObject(ctx, "pond_settings", settings);
    }

    public static int getDarkMode(Context ctx) {
        return PondStore.getJsonObject(ctx, "pond_settings").optInt("dark", 0);
    }

    public static void setDarkMode(Context ctx, int pref) {
        JSONObject settings = PondStore.getJsonObject(ctx, "pond_settings");
        try { settings.put("dark", pref); } catch (Exception ignored) {}
        PondStore.putJsonObject(ctx, "pond_settings", settings);
    }

    // ---- Export / Reset ----

    public static String exportJson(Context ctx) {
        // The four stored values are joined by string concatenation into one JSON object with the
        // keys state, ledger, farmed and settings.
        return "{\"state\":" + getState(ctx).toString()
                + ",\"ledger\":" + getLedger(ctx).toString()
                + ",\"farmed\":" + PondStore.getJsonArray(ctx, "pond_farmed").toString()
                + ",\"settings\":" + PondStore.getJsonObject(ctx, "pond_settings").toString()
                + "}";
    }

    public static void reset(Context ctx) {
        PondStore.clearAll(ctx);
    }

    // ---- Helpers ----

    public static long daysBetween(String from, String to) {
        try {
            Date d1 = dateFormat.parse(from);
            Date d2 = dateFormat.parse(to);
            // Rounded to whole days, so a daylight-saving change between the dates costs no day. A
            // "from" date after "to" gives 0, and a string that fails to parse also gives 0.
            return Math.max(0, Math.round((d2.getTime() - d1.getTime()) / (1000.0 * 60 * 60 * 24)));
        } catch (Exception e) {
            return 0;
        }
    }
}
