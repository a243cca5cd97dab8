/*
 * Drives the navigation drawer of MainActivityWithNavigationDrawer over a freshly written game. It
 * checks which fragment each menu item puts in the content frame, the toolbar title it sets, how
 * back restores the checked item, and that the feedback item starts a mail chooser. A player is
 * written before the activity starts, and every selection is followed by a looper idle so fragment
 * transactions have committed before the frame is read.
 */
package eu.ralberex.tennisplayerbeta.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screen.CalendarFragment;
import app.screen.HistoryFragment;
import app.screen.RankingFragment;
import app.screen.StaffFragment;
import app.screen.TrainingFragment;
import app.screen.WeekSummaryFragment;
import dialogs.HelpFragment;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    private MainActivityWithNavigationDrawer main;
    private NavigationView drawer;

    @Before
    public void setUp() {
        Games.setUp();
        // A game is written first, as the new-game screen would do before this activity is opened.
        Games.newGame("Ann", "Spain");
        main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        // Idles so the initial fragment and any posted work are in place before the tests read the
        // frame.
        Games.idle();
        drawer = main.findViewById(R.id.nav_view);
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    /**
     * Triggers the menu item as a drawer tap would and idles so the resulting transaction commits.
     * It returns whatever fragment then occupies the content frame, which may be the unchanged
     * one.
     */
    private Fragment select(int item) {
        drawer.getMenu().performIdentifierAction(item, 0);
        Games.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame);
    }

    @Test
    public void eachScreenItemOpensItsScreenAndBackFollowsTheCheckedItem() {
        assertTrue(select(R.id.nav_rankings) instanceof RankingFragment);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.ranking), toolbar.getTitle().toString());
        assertTrue(select(R.id.nav_training) instanceof TrainingFragment);
        assertEquals(main.getString(R.string.training), toolbar.getTitle().toString());
        assertTrue(select(R.id.nav_staff) instanceof StaffFragment);
        assertTrue(select(R.id.nav_Calendar) instanceof CalendarFragment);
        assertTrue(select(R.id.nav_history) instanceof HistoryFragment);
        assertTrue(select(R.id.nav_help) instanceof HelpFragment);
        assertEquals(main.getString(R.string.help), toolbar.getTitle().toString());
        // Help is checked beyond its title: its skills text view must hold the help_skills string.
        assertEquals(main.getString(R.string.help_skills), ((TextView) main.findViewById(R.id.SkillsTextView)).getText().toString());
        assertTrue(select(R.id.nav_home) instanceof WeekSummaryFragment);
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());

        // Back returns one screen and checks its item; the back stack keeps at most six screens, so
        // opening home over six dropped help, the newest of them.
        main.onBackPressed();
        Games.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame) instanceof HistoryFragment);
        assertEquals(R.id.nav_history, drawer.getCheckedItem().getItemId());
    }

    @Test
    public void feedbackSendsAMailAndTheUnbuiltItemsKeepTheScreen() {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame);
        assertTrue(home instanceof WeekSummaryFragment);
        // Each of these items must leave the very same fragment instance in place (assertSame, not
        // merely the same class) and start no activity.
        for (int item : new int[]{R.id.nav_stats, R.id.nav_finances, R.id.nav_sponsors, R.id.nav_lifestyle,
                R.id.nav_training_academy, R.id.nav_share}) {
            assertSame(home, select(item));
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // Feedback must start a chooser wrapping an ACTION_SENDTO intent with a bare mailto:
        // address and a fixed subject.
        select(R.id.nav_send);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getData().toString());
        assertEquals("Tennis Player Sim Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
