/*
 * Tests PondManager's rules without any UI: the daily reset of the feed count, pond levels and
 * unlocks driven by lifetime income from the ledger, the top fish and achievements, and day
 * counting between date strings. Each test sets state only through PondManager or PondStore, then
 * reads it back through PondManager's getters.
 */
package tai.mengzhu.circle.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PondManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void feedCountStartsAgainOnANewDay() throws Exception {
        PondManager.startFarming(ctx, 0);
        JSONObject state = PondManager.getState(ctx);
        // Seven feeds stamped with an old day count as zero today, and the next feed starts again
        // from 1.
        state.put("feed", 7);
        state.put("feedDay", "2020-01-01");
        PondStore.putJsonObject(ctx, "pond_state", state);
        assertEquals(0, PondManager.getFeedCountToday(ctx));
        PondManager.feedFish(ctx);
        assertEquals(1, PondManager.getFeedCountToday(ctx));
    }

    @Test
    public void levelFollowsLifetimeIncome() {
        // 33 sales of fish 2 leave the pond 2 yuan short of level 1; one more sale crosses it, and
        // 24 of fish 5 reach level 2, where nothing remains to earn.
        PondManager.recordSale(ctx, 2, 33);
        assertEquals(0, PondManager.getLevel(ctx));
        assertEquals(2, PondManager.getRemainingIncome(ctx));
        assertFalse(PondManager.isUnlocked(ctx, 3));

        PondManager.recordSale(ctx, 2, 1);
        assertEquals(1, PondManager.getLevel(ctx));
        assertEquals("中塘", PondManager.getLevelName(ctx));
        assertTrue(PondManager.isUnlocked(ctx, 4));
        assertFalse(PondManager.isUnlocked(ctx, 5));

        PondManager.recordSale(ctx, 5, 24);
        assertEquals(2, PondManager.getLevel(ctx));
        assertEquals(0, PondManager.getRemainingIncome(ctx));

        // Removing a sale lowers the lifetime income, and with it the level.
        PondManager.removeLedgerEntry(ctx, 2);
        // Index 5 is past the end of the two entries still left, and the ledger length staying 2
        // shows that such an index removes nothing.
        PondManager.removeLedgerEntry(ctx, 5);
        assertEquals(1, PondManager.getLevel(ctx));
        assertEquals(2, PondManager.getLedger(ctx).length());
    }

    @Test
    public void topFishAndAchievements() {
        // An empty ledger has no top fish and gives -1.
        assertEquals(-1, PondManager.getTopFishIndex(ctx));
        // Fish 3 × 10 and fish 1 × 7 earn the same, so the tie goes to index 1.
        PondManager.recordSale(ctx, 3, 10);
        PondManager.recordSale(ctx, 1, 7);
        // Equal income keeps the lower fish index.
        assertEquals(1, PondManager.getTopFishIndex(ctx));
        // One sale of every fish is enough to reach achievements 1 and 3.
        for (int fish = 0; fish < 6; fish++) PondManager.recordSale(ctx, fish, 1);
        boolean[] reached = PondManager.getAchievements(ctx);
        assertTrue(reached[1]);
        assertTrue(reached[3]);
    }

    @Test
    public void badDatesCountAsNoDays() {
        // 2024 is a leap year, so 27 February to 1 March is 3 days; a reversed range or an
        // unparsable date gives 0.
        assertEquals(3, PondManager.daysBetween("2024-02-27", "2024-03-01"));
        assertEquals(0, PondManager.daysBetween("2024-03-01", "2024-02-27"));
        assertEquals(0, PondManager.daysBetween("soon", "2024-02-27"));
    }
}
