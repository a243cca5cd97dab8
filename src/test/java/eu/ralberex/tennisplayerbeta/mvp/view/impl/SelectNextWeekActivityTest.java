/*
 * Exercises the next-week screen over a freshly written game. Choosing one of week 1's tournaments
 * must forward the week, age and fatigue to TournamentsActivity_mvp. Resting must simulate the
 * week for everyone else and lower fatigue. A rest whose result arrives after recreation must
 * still finish the new instance. All tests share the repository from setUp, which assertions read
 * directly to see what the screen wrote.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.database.EventRepository;
import app.model.PlayerRankingItem;
import app.tournament.Tournament;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The next-week screen with the extras the week summary sends (week 1 of a new game).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectNextWeekActivityTest {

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

    /**
     * Builds the screen with the extras keyed as the week summary sends them, then idles so the
     * list and any posted work are ready.
     */
    private SelectNextWeekActivity_mvp open() {
        Intent intent = new Intent(Games.app(), SelectNextWeekActivity_mvp.class)
                .putExtra("week", 1)
                .putExtra("age", 18)
                .putExtra("fatigue", 30)
                .putExtra("experience", 1000);
        SelectNextWeekActivity_mvp activity = Robolectric.buildActivity(SelectNextWeekActivity_mvp.class, intent).setup().get();
        Games.idle();
        return activity;
    }

    @Test
    public void choosingATournamentOpensItWithTheWeekAndTheChoice() {
        SelectNextWeekActivity_mvp activity = open();
        RecyclerView list = activity.findViewById(R.id.weeksList);
        // An exact 1000 by 4000 measure and layout make the RecyclerView create holders for all
        // four rows; with no layout pass findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);

        // Week 1's four tournaments, in the order the tournaments screen indexes them.
        assertEquals(4, list.getAdapter().getItemCount());
        View last = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(((Tournament) repository.getTournamentSummaries(1).get(3)).getName(),
                ((TextView) last.findViewById(R.id.calendarCardTournamentName)).getText().toString());
        last.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentsActivity_mvp.class.getName(), next.getComponent().getClassName());
        // The adapter position (3) is sent as the tournament id, and the week goes out under the
        // key Week, not the week key this screen receives.
        assertEquals(3, next.getIntExtra("userSelectedTournamentID", -1));
        assertEquals(1, next.getIntExtra("Week", -1));
        assertEquals(18, next.getIntExtra("age", -1));
        assertEquals(30, next.getIntExtra("fatigue", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restingLetsTheOthersPlayTheWeekAndRecoversFatigue() {
        // Fatigue is raised by 30 so that the rest has something to recover: one rest of 25 leaves
        // the 5 asserted on stats[5].
        repository.addFatigue(30);
        SelectNextWeekActivity_mvp activity = open();

        activity.findViewById(R.id.simulateButton).performClick();
        Games.idle();

        int[] stats = repository.getPlayerStats();
        // stats[3] at 2 shows week 1 was completed, while stats[1] at 0 and stats[2] at 1000 show
        // that resting earns no money or experience.
        assertEquals(2, stats[3]);
        assertEquals(5, stats[5]);
        assertEquals(0, stats[1]);
        assertEquals(1000, stats[2]);
        // Index 127 is the last ranking entry; the user (id 0) stays there with no points because
        // he played nothing.
        PlayerRankingItem last = (PlayerRankingItem) repository.getRankedPlayers().get(127);
        assertEquals(0, last.getPlayerId());
        assertEquals(0, last.getPoints());
        // The best AI's week-1 points (169) were replaced by what he earned this week.
        for (Object o : repository.getRankedPlayers()) {
            if (((PlayerRankingItem) o).getPlayerId() == 1) {
                assertNotEquals(52 * 169, ((PlayerRankingItem) o).getPoints());
            }
        }
        // The progress dialog is gone, and the screen finishes without starting another activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRestFinishingWhileTheScreenIsRecreatedClosesTheNewScreen() {
        Intent intent = new Intent(Games.app(), SelectNextWeekActivity_mvp.class).putExtra("week", 1).putExtra("age", 18);
        ActivityController<SelectNextWeekActivity_mvp> controller =
                Robolectric.buildActivity(SelectNextWeekActivity_mvp.class, intent).setup();
        Games.idle();

        controller.get().findViewById(R.id.simulateButton).performClick();
        // Rotated before the result reaches the screen: the new screen never showed the progress.
        controller.recreate();
        Games.idle();

        assertEquals(2, repository.getPlayerStats()[3]);
        // controller.get() now returns the recreated instance, so this checks that the new screen
        // finishes.
        assertTrue(controller.get().isFinishing());
    }
}
