/*
 * Plays week 1 in that week's last tournament, rests in week 2 and plays week 3 in its first
 * tournament, then opens the history screen from the drawer. row binds a fresh view holder at any
 * position and reads the given text views, so it does not depend on what is on screen. tap sends a
 * touch down and up at the centre of a visible row and returns the fragment then in the content
 * frame. Tapping the rested week must show a dialog and leave the history screen open. Tapping
 * week 1 must open that tournament's list of the user's matches.
 */
package app.screen;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.database.EventRepository;
import app.tournament.Tournament;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import results.ResultsData;
import results.ResultsGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Set by the test before tap is used, since tap reads the content frame from it.
     */
    private MainActivityWithNavigationDrawer main;

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    private static String[] row(RecyclerView list, int position, int... ids) {
        // View type 0 is used for every row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) holder.itemView.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    private Fragment tap(RecyclerView list, int position) {
        // Only rows the layout manager has laid out can be tapped; findViewByPosition returns null
        // for others.
        View child = list.getLayoutManager().findViewByPosition(position);
        // The child's left and top are in the list's coordinates, which is what the list's
        // dispatchTouchEvent expects.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down after 10 ms at the same point, well short of a long press, so it reads
        // as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        Games.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame);
    }

    @Test
    public void listsTheUsersWeeksAndATournamentsRowsShowHisMatches() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        // last is the index of week 1's final tournament.
        int last = repository.getTournamentsForWeek(1).size() - 1;
        Tournament played = (Tournament) repository.getTournamentsForWeek(1).get(last);
        ResultsData first = new ResultsGenerator(last, 1, 1, 18, false, false, repository).run();
        // A new user starts with no points, so the total read right after week 1 is what that
        // tournament earned. It is the value week 1's row must show.
        int pointsOfFirst = repository.getPlayer().getAtpPoints();
        new ResultsGenerator(-1, 2, 2, 18, false, true, repository).run();
        new ResultsGenerator(0, 3, 3, 18, false, false, repository).run();

        main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        Games.idle();

        // Newest week first; the rested week 2 is a placeholder row.
        RecyclerView history = main.findViewById(R.id.recycler_view_playerHistory);
        assertEquals(3, history.getAdapter().getItemCount());
        int[] columns = {R.id.rankingAdapterWeekTextView, R.id.rankingAdapterTournamentTextView,
                R.id.rankingAdapterEarningsTextView, R.id.rankingAdapterRankTextView};
        // Position 0 is week 3, the newest.
        assertEquals("3", row(history, 0, columns)[0]);
        assertEquals("2", row(history, 1, columns)[0]);
        assertEquals("--", row(history, 1, columns)[1]);
        String[] week1 = row(history, 2, columns);
        assertEquals("1", week1[0]);
        assertEquals(played.getName(), week1[1]);
        assertEquals(String.valueOf(first.getMoney()), week1[2]);
        assertEquals(String.valueOf(pointsOfFirst), week1[3]);

        // A week without a tournament only says so.
        assertTrue(tap(history, 1) instanceof HistoryFragment);
        // The tap on week 2 left the history screen in place and raised this dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.player_havent_participated_in_any_tournament_this_week),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();

        // Week 1's row opens the user's matches of that tournament: won until the last one, which
        // he lost unless he took the title.
        assertTrue(tap(history, 2) instanceof ItemListFragment);
        // After the tap on week 1, the content frame holds the match list.
        RecyclerView matches = main.findViewById(R.id.tournamentStatsRecyclerView);
        int count = matches.getAdapter().getItemCount();
        // At least the first match and at most five matches.
        assertTrue(count >= 1 && count <= 5);
        int[] cells = {R.id.rankingTournamentAdapterParticipantATextView, R.id.rankingTournamentAdapterParticipantBTextView,
                R.id.rankingTournamentAdapterResultTextView, R.id.rankingTournamentAdapterOutcomeTextView};
        // Money equal to the winner's prize is taken to mean the user won the title.
        boolean champion = first.getMoney() == played.getPrizeMoney()[0];
        for (int i = 0; i < count; i++) {
            String[] match = row(matches, i, cells);
            // Exactly one side is the user, who was named Ann when the game was created.
            assertTrue(match[0].equals("Ann") ^ match[1].equals("Ann"));
            // At least two sets, each games:games, separated by ", ".
            assertTrue(match[2].matches("\\d+:\\d+(, \\d+:\\d+)+"));
            // Every match before the last is a win. The last is a win only for the champion.
            assertEquals(i < count - 1 || champion ? "Win" : "Loss", match[3]);
        }
        // A champion must have played five matches.
        assertTrue(!champion || count == 5);

        // A failure the presenter reports shows in a snackbar.
        ((ItemListFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame)).showSnackbar("disk full");
        // Games.idle is called so the snackbar is on screen before its text is read from the decor
        // view.
        Games.idle();
        assertEquals("disk full", Games.text(main.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
    }
}
