package app.tournament;

import org.junit.Test;

import java.util.Random;

import model.Hand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DuelRoundTest {

    /**
     * Who wins each point, in order: 'A' or 'B'; once the script is used up, A wins every point.
     * The points are won in four ways in turn, so that every way a point can end is played.
     */
    private static final class Points {
        final String script;
        final int offset;
        int played;
        char winner;
        int way;

        Points(String script, int offset) {
            this.script = script;
            this.offset = offset;
        }

        void start() {
            winner = played < script.length() ? script.charAt(played) : 'A';
            way = (played + offset) % 4;
            played++;
        }
    }

    /**
     * The test's double: the point's loser misses in the point's way: 0 a double fault or an
     * ace against, 1 a ball not reached, 2 any ball out, 3 a rally ball out (the return goes in).
     */
    private static final class Scripted extends Hand {
        private final char side;
        private final Points points;
        private boolean returning;

        Scripted(int id, char side, Points points) {
            super(id, String.valueOf(side));
            this.side = side;
            this.points = points;
        }

        private boolean loses(int way) {
            return points.way == way && points.winner != side;
        }

        @Override
        public boolean isFirstServeFault() {
            points.start();
            return loses(0);
        }

        @Override
        public boolean isDoubleFault() {
            return true;
        }

        @Override
        public float firstServeStrength() {
            return 1f;
        }

        @Override
        public float returnServe(float serve) {
            return loses(0) ? 0f : 1f;
        }

        @Override
        public float returnInChance() {
            returning = true;
            return 0.5f;
        }

        @Override
        public float shotInChance(int shot) {
            returning = false;
            return 0.5f;
        }

        @Override
        public boolean isOut(float inChance) {
            return loses(2) || loses(3) && !returning;
        }

        @Override
        public float hitBack(float incoming, int shot) {
            return loses(1) ? 0f : 1f;
        }
    }

    private Points points;
    private Hand a;
    private Hand b;

    /** Four straight points for each letter: "AB" is a game to A, then a game to B. */
    private static String games(String winners) {
        StringBuilder s = new StringBuilder();
        for (char c : winners.toCharArray()) {
            s.append(c).append(c).append(c).append(c);
        }
        return s.toString();
    }

    private Hand duel(String script, int sets, boolean aFirst) {
        return duel(script, 0, sets, aFirst);
    }

    private Hand duel(String script, int offset, int sets, boolean aFirst) {
        points = new Points(script, offset);
        a = new Scripted(1, 'A', points);
        b = new Scripted(2, 'B', points);
        DuelRound round = aFirst ? new DuelRound(a, b, sets) : new DuelRound(b, a, sets);
        return aFirst ? round.duel(a, b) : round.duel(b, a);
    }

    @Test
    public void deuceAndAdvantageDecideTheGame() {
        Hand winner = duel(
                // 40-40, adv A, deuce, adv A, game A
                "AAABBB" + "ABAA"
                // 40-40, adv B, deuce, game only from advantage: adv B, game B
                + "BBBAAA" + "BABB"
                // 40-30 is a game: 15-0, 15-15, 30-15, 30-30, 40-30, game A
                + "ABABAA", 3, true);

        assertSame(a, winner);
        assertArrayEquals(new int[]{6, 6, 0}, a.setWins);
        assertArrayEquals(new int[]{1, 0, 0}, b.setWins);
        // 10 + 10 + 6 points, then four 4-point games to 6-1 and six to 6-0
        assertEquals(26 + 4 * 4 + 6 * 4, points.played);
        assertEquals("0", a.score);
        assertEquals("0", b.score);
    }

    @Test
    public void tieBreakAtSixAllGoesToSevenWithTwoClearAndBestOfThreeTakesThreeSets() {
        // set one: 5-5, then B twice for 5-7; set two: 4-4, then A twice for 6-4
        String script = games("ABABABABAB" + "BB") + games("ABABABAB" + "AA")
                // set three: 6-6, then a tie-break in which each side leads by one point, serving
                // and receiving, before A wins it 13-11 with the last point of the script
                + games("ABABABABABAB") + "ABABABABABAB" + "ABBABAABBAAA";

        // each offset makes every deciding point end in each of the four ways
        for (int offset = 0; offset < 4; offset++) {
            Hand winner = duel(script, offset, 3, true);

            assertSame(a, winner);
            assertArrayEquals(new int[]{5, 6, 7}, a.setWins);
            assertArrayEquals(new int[]{7, 4, 6}, b.setWins);
            assertEquals(script.length(), points.played);
        }
    }

    @Test
    public void bestOfFiveEndsAtThreeSetsAndLeavesTheFifthUnplayed() {
        // B takes set one 6-0 and then loses every point; A is passed as the second hand.
        Hand winner = duel(games("BBBBBB"), 5, false);

        assertSame(a, winner);
        assertArrayEquals(new int[]{0, 6, 6, 6, 0}, a.setWins);
        assertArrayEquals(new int[]{6, 0, 0, 0, 0}, b.setWins);
    }

    @Test
    public void everyDuelEndsWithValidSetsAndTheMajorityWinner() {
        Random random = new Random(7);
        for (int i = 0; i < 200; i++) {
            int sets = i % 2 == 0 ? 3 : 5;
            Hand one = skilled(1, 30 + random.nextInt(61));
            Hand two = skilled(2, 30 + random.nextInt(61));
            DuelRound round = new DuelRound(one, two, sets);
            Hand winner = round.duel(one, two);
            Hand loser = winner == one ? two : one;

            int won = 0;
            int lost = 0;
            for (int s = 0; s < sets; s++) {
                int w = winner.setWins[s];
                int l = loser.setWins[s];
                if (won == sets / 2 + 1 || lost == sets / 2 + 1) {
                    assertEquals("no set after the duel is decided", 0, w + l);
                    continue;
                }
                int hi = Math.max(w, l);
                int lo = Math.min(w, l);
                assertTrue(w + "-" + l, hi == 6 && lo <= 4 || hi == 7 && (lo == 5 || lo == 6));
                if (w > l) {
                    won++;
                } else {
                    lost++;
                }
            }
            assertEquals(sets / 2 + 1, won);
            assertTrue(lost < won);
            // the history row reads the sets from these fields
            assertEquals(one.setWins[0], round.roundOneFirst);
            assertEquals(two.setWins[1], round.roundTwoSecond);
            assertEquals(sets == 5 ? two.setWins[4] : 0, round.roundFiveSecond);
        }
    }

    @Test
    public void aMuchStrongerPlayerWinsAlmostEveryDuel() {
        int strongWins = 0;
        for (int i = 0; i < 200; i++) {
            Hand strong = skilled(1, 80);
            Hand weak = skilled(2, 35);
            boolean strongFirst = i % 2 == 0;
            Hand winner = strongFirst ? new DuelRound(strong, weak, 3).duel(strong, weak)
                    : new DuelRound(weak, strong, 3).duel(weak, strong);
            if (winner == strong) {
                strongWins++;
            }
        }
        assertTrue("strong won " + strongWins + " of 200", strongWins >= 170);
    }

    private static Hand skilled(int id, int skill) {
        Hand hand = new Hand(id, "p" + id);
        hand.setForehand(skill);
        hand.setBackhand(skill);
        hand.setService(skill);
        hand.setServicePower(skill);
        hand.setReturn(skill);
        hand.setSpeed(skill);
        hand.setPositioning(skill);
        hand.setVolley(skill);
        hand.setStamina(skill);
        return hand;
    }
}
