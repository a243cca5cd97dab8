/*
 * Checks EventOutcome.generateOutcome by rolling fixed events ROLLS times and asserting that every
 * roll stays in range. It also checks that EventGenerator.randomEventGroup produces each of the
 * five groups. The asserts treat each range as half-open, minimum included and maximum excluded.
 * Money or experience counts as affected only when its minimum is positive.
 */
package app.game.event;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Outcomes of events shaped like the seed's rows (id, group, name, maxMoney, minMoney, maxExp,
 * minExp, weeks, weeksMax, multiplier), over many rolls.
 */
public class EventOutcomeTest {

    /**
     * Enough rolls that missing one of 3 injury lengths or 5 groups by chance is very unlikely.
     */
    private static final int ROLLS = 500;

    @Test
    public void moneyAndExpStayWithinTheEventsRangeAndOnlyWhenItsMinimumIsPositive() {
        // Money in [100, 500), experience in [5, 20), and 0 weeks of injury.
        EventPojo friend = new EventPojo(15, "Familiar_Person", "Old school friend", "500", "100", "20", "5", 0, 0, 1f);
        Set<Integer> moneySeen = new HashSet<>();
        for (int i = 0; i < ROLLS; i++) {
            EventOutcome outcome = EventOutcome.generateOutcome(friend);
            assertTrue(outcome.isMoneyAffected() && outcome.isExpAffected());
            assertTrue(outcome.getMoney() >= 100 && outcome.getMoney() < 500);
            assertTrue(outcome.getExp() >= 5 && outcome.getExp() < 20);
            assertTrue(outcome.isPositive());
            assertFalse(outcome.hasInjured());
            assertEquals(0, outcome.getInjuredWeeks());
            assertEquals("Familiar_Person", outcome.getEventGroup());
            moneySeen.add(outcome.getMoney());
        }
        // Rolled, not fixed: 500 rolls over 400 values.
        assertTrue(moneySeen.size() > 100);

        // Only the money minimum is positive, so experience is not affected and reads 0.
        EventPojo sponsor = new EventPojo(1, "Sponsor", "a local sports shop", "800", "300", "0", "0", 0, 0, 1f);
        EventOutcome paid = EventOutcome.generateOutcome(sponsor);
        assertTrue(paid.isMoneyAffected());
        assertFalse(paid.isExpAffected());
        assertEquals(0, paid.getExp());

        // Equal bounds give exactly the minimum.
        EventPojo fixed = new EventPojo(5, "Academy", "Weekend camp", "0", "0", "30", "30", 0, 0, 1f);
        EventOutcome camp = EventOutcome.generateOutcome(fixed);
        assertEquals(30, camp.getExp());
        // Money bounds of 0 mean money is left unaffected.
        assertFalse(camp.isMoneyAffected());
    }

    @Test
    public void everyEventGroupCanComeUp() {
        // Built with null; only randomEventGroup is exercised here.
        EventGenerator generator = new EventGenerator(null);
        Set<String> groups = new HashSet<>();
        for (int i = 0; i < ROLLS; i++) {
            groups.add(generator.randomEventGroup());
        }
        // Set equality: all five groups must appear, and no other group may.
        assertEquals(new HashSet<>(Arrays.asList("Sponsor", "Academy", "Mentor", "Sparing_Partner", "Familiar_Person")), groups);
    }

    @Test
    public void anInjuryLastsWithinItsWeeksAndMakesTheOutcomeNegative() {
        // Injury of 1 to 4 weeks with zero money and experience bounds.
        EventPojo careless = new EventPojo(14, "Familiar_Person", "Careless friend", "0", "0", "0", "0", 1, 4, 0.5f);
        Set<Integer> weeksSeen = new HashSet<>();
        for (int i = 0; i < ROLLS; i++) {
            EventOutcome outcome = EventOutcome.generateOutcome(careless);
            assertTrue(outcome.hasInjured());
            assertFalse(outcome.isPositive());
            // Injury weeks fall in [1, 4), that is 1, 2 or 3.
            assertTrue(outcome.getInjuredWeeks() >= 1 && outcome.getInjuredWeeks() < 4);
            assertFalse(outcome.isMoneyAffected() || outcome.isExpAffected());
            weeksSeen.add(outcome.getInjuredWeeks());
        }
        // All three lengths came up over the rolls.
        assertEquals(3, weeksSeen.size());

        // A partner who both teaches and hurts: exp is still given, the outcome is negative.
        EventPojo rough = new EventPojo(11, "Sparing_Partner", "Rough club player", "0", "0", "20", "5", 1, 3, 0.8f);
        EventOutcome outcome = EventOutcome.generateOutcome(rough);
        assertTrue(outcome.isExpAffected() && outcome.hasInjured());
        assertFalse(outcome.isPositive());
    }
}
