/*
 * Checks, under Robolectric, that the rankings screen of the main activity lists the 128 players
 * of a freshly played week in the repository's ranked order, and that tapping the user's row opens
 * a history screen. A game is made and week 1's results are generated before the activity is
 * built, so the screen reads the played week. Each row is then bound by hand and compared with the
 * same position of repository.getRankedPlayers(). The user is the player with id 0, and that row
 * drives the scroll and tap checks.
 */
package app.screen;


import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.database.EventRepository;
import app.model.PlayerRankingItem;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import results.ResultsGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    @Test
    public void listsTheHundredTwentyEightPlayersBestFirstAndOpensAPlayersHistory() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        // The first argument is the last index of week 1's tournament list.
        new ResultsGenerator(repository.getTournamentsForWeek(1).size() - 1, 1, 1, 18, false, false, repository).run();
        // Read before the screen is built and used as the expected order of the rows.
        List<PlayerRankingItem> ranked = repository.getRankedPlayers();
        MainActivityWithNavigationDrawer main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rankings, 0);
        Games.idle();

        RecyclerView list = main.findViewById(R.id.recycleViewRankings);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(128, adapter.getItemCount());
        Set<Integer> ids = new HashSet<>();
        int userRow = -1;
        for (int i = 0; i < 128; i++) {
            // Rows are created and bound by hand because a RecyclerView lays out views only for
            // the rows it shows, so each index from 0 to 127 is bound into a fresh holder.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            PlayerRankingItem player = ranked.get(i);
            // Rank is the 1-based position followed by a period: row 0 shows "1.", row 127 shows
            // "128.".
            assertEquals((i + 1) + ".", Games.text(row.itemView, R.id.textView_rank));
            assertEquals(player.getName() + ",", Games.text(row.itemView, R.id.textView_Name));
            assertEquals(player.getPoints() + " points", Games.text(row.itemView, R.id.textView_Atp_Points));
            // Points never rise down the list; ties are allowed.
            assertTrue(i == 0 || ranked.get(i - 1).getPoints() >= player.getPoints());
            ids.add(player.getPlayerId());
            // Id 0 marks the user's player, and its row index is kept for the scroll and tap
            // checks below.
            if (player.getPlayerId() == 0) {
                userRow = i;
            }
        }
        // 128 distinct ids means no player is listed twice.
        assertEquals(128, ids.size());
        // The stored ranking is the 1-based row, so a user in row 4 has ranking 5.
        assertEquals(repository.getPlayer().getRanking(), userRow + 1);

        // The list is scrolled to the user's own row; a tap on a row opens that player's history.
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() <= userRow && userRow <= layout.findLastVisibleItemPosition());
        // findViewByPosition has a view here only because the row was just shown to be visible.
        layout.findViewByPosition(userRow).performClick();
        Games.idle();
        // The history screen replaces the rankings in the main content frame.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame) instanceof HistoryFragment);
    }
}
