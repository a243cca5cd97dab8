package app.tournament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.Hand;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class TournamentTest {

    /**
     * The test's double: of two players the one with the higher level wins every point, and the
     * better rank is the stronger seed.
     */
    private static final class Leveled extends Hand {
        private final float level;

        Leveled(int id, String name, int rank, float level) {
            super(id, name);
            setRank(rank);
            this.level = level;
        }

        @Override
        public float getStrength() {
            return -getRanking();
        }

        @Override
        public boolean isFirstServeFault() {
            return false;
        }

        @Override
        public float firstServeStrength() {
            return level;
        }

        @Override
        public float returnServe(float serve) {
            return serve > level ? 0f : level;
        }

        @Override
        public boolean isOut(float inChance) {
            return false;
        }

        @Override
        public float hitBack(float incoming, int shot) {
            return incoming > level ? 0f : level;
        }
    }

    private static Tournament tournament(int size, int setCount) {
        Tournament t = new Tournament();
        t.setName("Open");
        t.setId(42);
        t.setSize(size);
        t.setSetCount(setCount);
        return t;
    }

    private static Set<Integer> ids(Object map) {
        Set<Integer> ids = new HashSet<>();
        for (Object o : ((Map) map).values()) {
            ids.add(((Hand) o).getId());
        }
        return ids;
    }

    private static Set<Integer> set(Integer... ids) {
        return new HashSet<>(Arrays.asList(ids));
    }

    @Test
    public void eachRoundHalvesTheFieldUntilOneChampion() {
        // seeds 1..8 in list order; the levels make upsets against the seeding
        float[] levels = {50, 20, 70, 10, 80, 30, 60, 40};
        List<Hand> field = new ArrayList<>();
        for (int id = 1; id <= 8; id++) {
            field.add(new Leveled(id, "P" + id, id, levels[id - 1]));
        }
        Tournament t = tournament(8, 2);
        t.setEntryPoints(new int[]{100, 60, 30, 15, 0, 0, 0, 0});

        t.runTournament(field);

        // 4 + 2 + 1 matches; seeds 1 and 2 are in different halves, 1-4 in different quarters
        List history = t.getHistory();
        assertEquals(7, history.size());
        Set<Integer>[] pairs = new Set[]{set(1, 8), set(5, 4), set(2, 7), set(6, 3), set(1, 5), set(7, 3), set(5, 3)};
        for (int m = 0; m < 7; m++) {
            String[] row = (String[]) history.get(m);
            assertEquals(43, row.length);
            assertEquals("42", row[0]);
            assertEquals(pairs[m], set(Integer.parseInt(row[1]), Integer.parseInt(row[2])));
            // best of three won 6-0 6-0 by the higher level; the third set is never played
            boolean firstWins = levels[Integer.parseInt(row[1]) - 1] > levels[Integer.parseInt(row[2]) - 1];
            String win = firstWins ? "6" : "0";
            String loss = firstWins ? "0" : "6";
            assertArrayEquals(new String[]{win, loss, win, loss, "0", "0", "0", "0", "0", "0"},
                    Arrays.copyOfRange(row, 3, 13));
        }

        // results: the losers of each round, then the champion
        List results = t.getResults();
        assertEquals(4, results.size());
        assertEquals(set(8, 4, 2, 6), ids(results.get(0)));
        assertEquals(set(1, 7), ids(results.get(1)));
        assertEquals(set(3), ids(results.get(2)));
        assertEquals(set(5), ids(results.get(3)));
        assertEquals(1, field.size());
        assertEquals(5, field.get(0).getId());

        // ResultsGenerator gives the players of results[r] slot (rounds - r): the round reached
        int[] expected = {0, 30, 15, 60, 15, 100, 15, 30, 15};
        for (int r = 0; r < results.size(); r++) {
            for (Object o : ((Map) results.get(r)).values()) {
                assertEquals(expected[((Hand) o).getId()], t.getEntryPoints()[3 - r]);
            }
        }

        // no user in the field: nothing scored or logged
        assertEquals(0, t.getScore());
        assertNull(t.getMatchLog());
        assertNull(t.getDetails());
    }

    @Test
    public void theFieldIsSeededByStrengthWhateverItsOrder() {
        // listed P1..P4, seeded P1, P4, P3, P2; the stronger seed wins every match
        int[] ranks = {1, 4, 3, 2};
        List<Hand> field = new ArrayList<>();
        for (int id = 1; id <= 4; id++) {
            field.add(new Leveled(id, "P" + id, ranks[id - 1], 100 - ranks[id - 1]));
        }

        Tournament t = tournament(4, 2);
        t.runTournament(field);

        // the two strongest, P1 and P4, meet only in the final
        assertEquals(set(2, 3), ids(t.getResults().get(0)));
        assertEquals(set(4), ids(t.getResults().get(1)));
    }

    @Test
    public void theUserScoresEachMatchAgainstTheOpponentsRankAndItIsLogged() {
        // ranking order: the user (id 0) is second; weight(rank) = (int) 2.71^((600 - rank) / 100)
        Hand top = new Leveled(1, "Top", 200, 90);
        Hand user = new Leveled(0, "Me", 300, 50);
        Hand mid = new Leveled(2, "Mid", 400, 40);
        Hand low = new Leveled(3, "Low", 600, 30);
        Tournament t = tournament(4, 3);

        t.runTournament(new ArrayList<>(Arrays.asList(top, user, mid, low)));

        // win over Mid: 10 + weight(400) = 17; final lost to Top: 10 + weight(200) / 4 = 10 + 53 / 4
        assertEquals(17 + 23, t.getScore());
        assertEquals("Me : Mid ( 6:0, 6:0, 6:0) WIN", t.getMatchLog()[0]);
        assertEquals("Top : Me ( 6:0, 6:0, 6:0) Lost", t.getMatchLog()[1]);
        assertEquals(Arrays.asList("Open", "2", "Me", "Mid", "6", "0", "6", "0", "6", "0"), t.getDetails().get(0));
        assertEquals(Arrays.asList("Open", "1", "Top", "Me", "6", "0", "6", "0", "6", "0"), t.getDetails().get(1));
        assertEquals("Open", t.scoreboard.getTitle());
        // best of five: three sets, the last two unplayed
        String[] last = (String[]) t.getHistory().get(2);
        assertArrayEquals(new String[]{"1", "0", "6", "0", "6", "0", "6", "0", "0", "0", "0", "0"},
                Arrays.copyOfRange(last, 1, 13));

        // the user as the second of the pair, winning and losing, and as the first, losing
        Object[][] cases = {
                {new Leveled(5, "Rival", 200, 10), new Leveled(0, "Me", 300, 90), 63, "Me : Rival ( 6:0, 6:0) WIN"},
                {new Leveled(0, "Me", 100, 10), new Leveled(5, "Rival", 200, 90), 23, "Me : Rival ( 0:6, 0:6) Lost"},
        };
        for (Object[] c : cases) {
            Tournament two = tournament(2, 2);
            List<Hand> field = new ArrayList<>(Arrays.asList((Hand) c[0], (Hand) c[1]));
            two.runTournament(field);
            assertEquals(c[2], two.getScore());
            assertEquals(c[3], two.getMatchLog()[0]);
            assertSame(c[1], field.get(0));
        }
    }
}
