/*
 * Tests the scratchcard event state held by the ScratchcardInfo singleton, whose save info is
 * replaced before each test so tests do not see each other's progress. Rewarding a task earns a
 * card, and scratching takes cards in index order. Redeeming, the submitted email and the card key
 * mappings are also recorded. Each change is expected to be written as JSON under
 * prefScratchcardInfo in misc_prefs. The companion reward switches are turned back on after each
 * test because one test disables them.
 */
package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Halloween scratchcard event state: earning, scratching and redeeming cards, and saving it. */
@RunWith(RobolectricTestRunner.class)
public class ScratchcardInfoTest {
    private final ScratchcardInfo info = ScratchcardInfo.INSTANCE;

    @Before
    public void freshState() {
        info.setScratchcardSaveInfo(new ScratchcardSaveInfo());
    }

    @After
    public void allowAllRewards() {
        // Both flags live on the companion, so they outlast a test; leaving them off would change
        // the reward types chosen in later tests.
        ScratchcardReward.Companion.setCanRewardHint(true);
        ScratchcardReward.Companion.setCanRewardAdTicket(true);
    }

    /**
     * Reads the raw JSON from the last save, or null if nothing has been saved yet.
     */
    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE)
                .getString("prefScratchcardInfo", null);
    }

    @Test
    public void finishedTasksEarnCardsThatAreScratchedInOrder() {
        // A fresh save already counts one rewarded card, so one scratch is possible before any
        // task is rewarded.
        assertEquals(1, info.getScratchcardSaveInfo().getRewardedCount());
        ScratchcardReward first = info.scratch();
        assertEquals(0, first.getIndex());
        assertTrue(info.isScratched(0));
        // With every earned card scratched, scratch returns null and there is no next reward type.
        assertNull(info.scratch());
        assertNull(info.getNextScratchRewardType());

        info.reward("task1");
        // Rewarding the same task id twice counts once: the initial 1 plus 1 for task1 gives 2.
        info.reward("task1");
        assertTrue(info.isTaskIdRewarded("task1"));
        assertEquals(2, info.getScratchcardSaveInfo().getRewardedCount());
        List<ScratchcardReward> cards = info.getRewardList();
        assertEquals(2, cards.size());
        // The list keeps the already scratched card object instead of rebuilding it, and the next
        // card to scratch is index 1.
        assertSame(first, cards.get(0));
        assertEquals(1, info.getNextScratchRewardType().getIndex());
        assertFalse(info.isScratched(1));
        assertTrue(saved(), saved().contains("\"rewardedTaskIdList\":[\"task1\"]"));
        assertTrue(saved(), saved().contains("\"scratchedCount\":1"));
    }

    @Test
    public void redeemingTwiceKeepsOneEntryAndFlagsAreSaved() {
        // Redeeming index 0 twice leaves a single entry in the redeemed list.
        info.redeem(0);
        info.redeem(0);
        assertEquals(Arrays.asList(0), info.getScratchcardSaveInfo().getRedeemedIndexList());
        assertTrue(info.isRedeemed(0));
        info.recordSubmitEmail("me@example.com");
        // A mapping with a null card key must not throw; only the mapping stored for key 3 is read
        // back.
        info.recordCardEventKeyMapping(null, "key");
        info.recordCardEventKeyMapping(3, "cardKey");
        assertEquals("cardKey", info.getScratchcardSaveInfo().getCardEventKeyMapping().get(3));
        assertTrue(saved(), saved().contains("me@example.com"));
        // A fresh state is expected to report false for the 100-reward, interval and enabled
        // flags.
        assertFalse(info.isRewarded100());
        assertFalse(info.isInInterval());
        assertFalse(info.isEnable());
    }

    @Test
    public void picturesGoToPictureCardsInOrder() {
        // Six distinct task rewards plus the initial card give seven cards.
        for (int i = 0; i < 6; i++) {
            info.reward("t" + i);
        }
        PaintingTaskBrief a = new PaintingTaskBrief();
        a.setId("a");
        PaintingTaskBrief b = new PaintingTaskBrief();
        b.setId("b");
        info.updateTaskList(Arrays.asList(a, b));
        List<ScratchcardReward> cards = info.getRewardList();
        assertEquals(7, cards.size());
        // Pictures go to cards 1 and 6 in list order while card 0 gets none, so only some indexes
        // carry a picture.
        assertSame(a, cards.get(1).getTaskBrief());
        assertSame(b, cards.get(6).getTaskBrief());
        assertNull(cards.get(0).getTaskBrief());
    }

    @Test
    public void unavailableRewardIsReplacedAndTheChoiceIsKept() {
        // With hints and ad tickets disallowed, a scratched hint card is swapped for one of types
        // 3, 8, 9 or 10, and the choice is stored in the save info under the card index 40.
        ScratchcardReward.Companion.setCanRewardHint(false);
        ScratchcardReward.Companion.setCanRewardAdTicket(false);
        ScratchcardReward card = new ScratchcardReward(40, ScratchcardReward.REWARD_TYPE_HINT_1, null);
        card.handleRewardType(true);
        List<Integer> allowed = Arrays.asList(3, 8, 9, 10);
        assertTrue(String.valueOf(card.getRewardType()), allowed.contains(card.getRewardType()));
        assertEquals(Integer.valueOf(card.getRewardType()),
                info.getScratchcardSaveInfo().getRewardedTypeMapping().get(40));

        // A card with the same index 40 reuses the stored choice, even though it was created as
        // random.
        ScratchcardReward again = new ScratchcardReward(40, ScratchcardReward.REWARD_TYPE_RANDOM, null);
        again.handleRewardType(true);
        assertEquals(card.getRewardType(), again.getRewardType());

        ScratchcardReward unscratched = new ScratchcardReward(41, ScratchcardReward.REWARD_TYPE_RANDOM, null);
        // handleRewardType(false), the unscratched case, leaves the random type unchanged.
        unscratched.handleRewardType(false);
        assertEquals(ScratchcardReward.REWARD_TYPE_RANDOM, unscratched.getRewardType());
        assertEquals("happy_halloween", ScratchcardReward.Companion.getTypeForEventReport(3));
        // Only some types have a report name: 3 gives happy_halloween and 11 gives an empty
        // string.
        assertEquals("", ScratchcardReward.Companion.getTypeForEventReport(11));
    }
}
