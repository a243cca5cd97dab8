/*
 * Checks EventRepository against a fresh game that Games creates before each test and tears down
 * after it. Two helpers read state back. number runs a single-value SQL query. ranking collects
 * getRankedPlayers by player id and asserts the list is ordered by points, best first. One test
 * drives saveWeekResults through a week, the same week a year later and the year's last week. The
 * other inserts match rows and reads the history and head-to-head lists built from them.
 */
package app.database;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.PlayerRankingItem;
import app.tournament.Tournament;
import eu.ralberex.tennisplayerbeta.Games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The week results, ranking and history rules, on the seed database with a new user (id 0).
 * AI player i starts with w = (128 - i)^2 / 96 + 1 points in every week: 169 for id 1, 1 for 127.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRepositoryTest {

    private EventRepository repository;

    @Before
    public void setUp() {
        Games.setUp();
        repository = Games.newGame("Ann", "Spain");
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    private int number(String sql) {
        Cursor c = repository.getReadableDatabase().rawQuery(sql, null);
        // The query must yield a row. Only the first column of the first row is read.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private Map<Integer, PlayerRankingItem> ranking() {
        Map<Integer, PlayerRankingItem> byId = new HashMap<>();
        // Starting at the largest int lets the first item pass the ordering check whatever its
        // points.
        int previous = Integer.MAX_VALUE;
        for (Object o : repository.getRankedPlayers()) {
            PlayerRankingItem item = (PlayerRankingItem) o;
            assertTrue("best first", item.getPoints() <= previous);
            previous = item.getPoints();
            // A repeated player id would overwrite the earlier entry, so the map's size counts
            // distinct ids.
            byId.put(item.getPlayerId(), item);
        }
        return byId;
    }

    @Test
    public void weekResultsFillTheWeekColumnAndAtpPointsIsTheSumOfTheLast52Weeks() {
        assertEquals(128, ranking().size());
        // A new user has no points yet, so he sits last, at index 127 with rank 128.
        assertEquals(0, ((PlayerRankingItem) repository.getRankedPlayers().get(127)).getPlayerId());
        assertEquals(128, repository.getPlayer().getRanking());

        Map<Integer, Integer> week = new HashMap<>();
        for (int id = 0; id < 128; id++) {
            week.put(id, 0);
        }
        week.put(0, 10000);
        week.put(1, 7);
        // Week 5 results with cash +300, experience -200 and fatigue +20. The stats below show 800
        // experience and the week moving on to 6.
        repository.saveWeekResults(week, 5, 300, -200, 20);

        assertEquals(10000, number("SELECT Week5 FROM ATPRank WHERE id = 0"));
        Map<Integer, PlayerRankingItem> ranking = ranking();
        assertEquals(10000, ranking.get(0).getPoints());
        // Player 1 keeps 169 in each of the 51 other weeks and scores 7 in week 5: 51 * 169 + 7 =
        // 8626.
        assertEquals(51 * 169 + 7, ranking.get(1).getPoints());
        // Player 127 had 1 point in every week. Week 5 now holds 0, leaving 51 * 1.
        assertEquals(51, ranking.get(127).getPoints());
        // 10000 points put the user at the top of the ranking list.
        assertEquals(0, ((PlayerRankingItem) repository.getRankedPlayers().get(0)).getPlayerId());
        assertEquals(1, repository.getPlayer().getRanking());
        assertEquals(10000, repository.getPlayer().getAtpPoints());
        // [id, cash, exp, week, age, fatigue]
        assertArrayEquals(new int[]{0, 300, 800, 6, 18, 20}, repository.getPlayerStats());

        // The same week a year on replaces its points; fatigue never drops below 0.
        week.put(0, 100);
        repository.saveWeekResults(week, 5, 50, 0, -50);
        // The Week5 column is overwritten, not added to: 100 replaces 10000.
        assertEquals(100, ranking().get(0).getPoints());
        // Cash grows by 50 to 350. Fatigue at 20 with -50 is held at 0.
        assertArrayEquals(new int[]{0, 350, 800, 6, 18, 0}, repository.getPlayerStats());

        // After week 52 comes week 1 of the next year, one year older.
        repository.saveWeekResults(week, 52, 0, 0, 0);
        // The same map is also written into the Week52 column, so the user has 100 in Week5 and
        // 100 in Week52: 200.
        assertEquals(200, ranking().get(0).getPoints());
        assertArrayEquals(new int[]{0, 350, 800, 1, 19, 0}, repository.getPlayerStats());
    }

    /** A MatchStats row as Tournament writes it: tournament, A, B, set games, the rest zero. */
    private static String[] match(int... values) {
        // Unlisted columns stay "0", so each row has the width of a full MatchStats row.
        String[] row = new String[43];
        Arrays.fill(row, "0");
        for (int i = 0; i < values.length; i++) {
            row[i] = String.valueOf(values[i]);
        }
        return row;
    }

    @Test
    public void historyGivesEachTournamentsRoundReachedAndHeadToHeadItsMatches() {
        // A user with no matches gets one row of dashes ending in -1.
        assertEquals(1, repository.getPlayerHistory(0).size());
        assertArrayEquals(new String[]{"--", "--", "--", "--", "-1"}, (String[]) repository.getPlayerHistory(0).get(0));

        // Tournament 4 (week 1, 32 draw): the user wins, then loses in the round of 16.
        // Tournament 9 (week 3, the Major): he wins his two matches, the last as B.
        List<String[]> small = Arrays.asList(match(4, 0, 5, 6, 3, 6, 4), match(4, 7, 0, 6, 2, 6, 1));
        // Both Major matches are won: 6:3, 3:6, 7:5 with the user as A, and 2:6, 4:6 with the user
        // as B against player 9.
        List<String[]> major = Arrays.asList(match(9, 0, 8, 6, 3, 3, 6, 7, 5), match(9, 9, 0, 2, 6, 4, 6));
        // One inner list per tournament, in the order the matches were played.
        repository.insertMatchStats(Arrays.asList(new ArrayList<>(small), new ArrayList<>(major)));
        // The test relies on index 3 of week 1's summaries being tournament 4 and index 0 of week
        // 3's being tournament 9.
        String smallName = ((Tournament) repository.getTournamentSummaries(1).get(3)).getName();
        String majorName = ((Tournament) repository.getTournamentSummaries(3).get(0)).getName();

        List history = repository.getPlayerHistory(0);
        // Rows run newest week first. Week 2 has no match, so it gets a dashed row between the two
        // tournaments.
        assertEquals(3, history.size());
        // Columns: week, tournament, money, points and a last value that here equals the week.
        assertArrayEquals(new String[]{"3", majorName, "2000000", "2000", "3"}, (String[]) history.get(0));
        assertArrayEquals(new String[]{"2", "--", "--", "--", "2"}, (String[]) history.get(1));
        assertArrayEquals(new String[]{"1", smallName, "4000", "10", "1"}, (String[]) history.get(2));

        Map<Integer, PlayerRankingItem> names = ranking();
        String ann = repository.getPlayer().getName();
        // The outcome column is seen from the user's side, and the last column counts 0 to 3
        // across the four matches in the order they were inserted.
        List smallMatches = repository.getHeadToHead(0, 1);
        assertEquals(2, smallMatches.size());
        // Set scores are built from the game pairs as "A:B", joined by ", ".
        assertArrayEquals(new String[]{ann, names.get(5).getName(), "6:3, 6:4", "Win", "0"}, (String[]) smallMatches.get(0));
        assertArrayEquals(new String[]{names.get(7).getName(), ann, "6:2, 6:1", "Loss", "1"}, (String[]) smallMatches.get(1));
        List majorMatches = repository.getHeadToHead(0, 2);
        assertArrayEquals(new String[]{ann, names.get(8).getName(), "6:3, 3:6, 7:5", "Win", "2"}, (String[]) majorMatches.get(0));
        assertArrayEquals(new String[]{names.get(9).getName(), ann, "2:6, 4:6", "Win", "3"}, (String[]) majorMatches.get(1));
        // The AI's own view of the same match.
        assertArrayEquals(new String[]{names.get(9).getName(), ann, "2:6, 4:6", "Loss", "3"},
                (String[]) repository.getHeadToHead(9, 3).get(0));
    }
}
