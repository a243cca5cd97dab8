/*
 * Starts a game, rests through week 1 and launches the main activity. It then opens the calendar
 * from the navigation drawer and checks the week pager. The pager must have one page per week of
 * the year and open on the current week. Every page fragment that exists must list its week's
 * getTournamentSummaries, field by field. Games.idle is called after each UI step, before any view
 * is read.
 */
package app.screen;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.database.EventRepository;
import app.tournament.Tournament;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import fragments.WeekDetailFragment;
import results.ResultsGenerator;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    @Test
    public void opensOnTheCurrentWeekAndEachPageListsThatWeeksTournaments() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        new ResultsGenerator(-1, 1, 1, 18, false, true, repository).run(); // a week of rest: now week 2
        MainActivityWithNavigationDrawer main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_Calendar, 0);
        Games.idle();

        ViewPager pager = main.findViewById(R.id.viewPager);
        // One page per week of the year: 52.
        assertEquals(52, pager.getAdapter().getCount());
        // Pages are zero-based, so week 2 is item 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 week", pager.getAdapter().getPageTitle(1).toString());

        Fragment calendar = main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame);
        // A TreeSet keeps the weeks sorted for the string comparison at the end.
        Set<Integer> weeks = new TreeSet<>();
        for (Fragment page : calendar.getChildFragmentManager().getFragments()) {
            // Each page stores its zero-based position under FragmentPositionKey; adding 1 gives
            // its week.
            int week = page.requireArguments().getInt("FragmentPositionKey") + 1;
            List summaries = repository.getTournamentSummaries(week);
            RecyclerView rows = (RecyclerView) ((WeekDetailFragment) page).requireView();
            // The row count must equal the number of tournaments that week.
            assertEquals(summaries.size(), rows.getAdapter().getItemCount());
            for (int i = 0; i < summaries.size(); i++) {
                Tournament tournament = (Tournament) summaries.get(i);
                // Rows are created and bound straight through the adapter, so rows off screen are
                // checked too.
                RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
                rows.getAdapter().bindViewHolder(row, i);
                assertEquals(tournament.getName(), Games.text(row.itemView, R.id.textView_tournament_name));
                assertEquals(String.valueOf(tournament.getSize()), Games.text(row.itemView, R.id.textView_Participants));
                assertEquals(tournament.getCountry(), Games.text(row.itemView, R.id.textView_Place));
                // Index 0 of the points and prize arrays is the winner's share.
                assertEquals(tournament.getEntryPoints()[0] + " points", Games.text(row.itemView, R.id.textView_Winners_gets_points));
                assertEquals("$" + tournament.getPrizeMoney()[0], Games.text(row.itemView, R.id.textView_Winners_gets_prize));
            }
            weeks.add(week);
        }
        // The current page and its neighbours.
        assertEquals("[1, 2, 3]", weeks.toString());
    }
}
