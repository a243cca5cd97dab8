/*
 * Checks the summary the main activity shows when it opens. After one played week it shows the
 * player's name, rank, cash, exp, week, age and fatigue, and the last match's tournament, players
 * and first set. Next week starts the week-choice activity, carrying week, experience, age and
 * fatigue as extras. A second test stores a skill below 30 and expects the activity to start
 * GameOver with that skill's reason and finish itself. In both tests the repository is filled
 * before openMain, because the checks compare the screen with values read beforehand.
 */
package app.screen;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.database.EventRepository;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.GameOver;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.SelectNextWeekActivity_mvp;
import model.Hand;
import results.ResultsGenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeekSummaryFragmentTest {

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    /**
     * The activity is built only after the test has stored its data, so the screen reads those
     * values.
     */
    private static MainActivityWithNavigationDrawer openMain() {
        MainActivityWithNavigationDrawer main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        return main;
    }

    private static String text(MainActivityWithNavigationDrawer main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlayerAndHisLastMatchAndNextWeekOpensTheWeekChoice() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        // No match yet: nothing to summarise, and no error.
        assertTrue(repository.getLastMatch().isEmpty());
        // Week 1 played in the smallest tournament, as the tournaments screen does it.
        new ResultsGenerator(repository.getTournamentsForWeek(1).size() - 1, 1, 1, 18, false, false, repository).run();
        // Read after the results run, so these are the values the screen should show.
        int[] stats = repository.getPlayerStats(); // id, cash, exp, week, age, fatigue
        Hand player = repository.getPlayer();
        // Entries 0 to 4 are the tournament name, the two players, and the two players' games in
        // set one.
        List match = repository.getLastMatch();

        MainActivityWithNavigationDrawer main = openMain();

        assertEquals("Ann", text(main, R.id.textViewPlayerName));
        assertEquals("Rank " + player.getRanking(), text(main, R.id.textViewPlayerRanking));
        assertEquals(String.valueOf(stats[1]), text(main, R.id.textViewPlayerMoneyString));
        assertEquals(String.valueOf(stats[2]), text(main, R.id.textViewPlayerExperienceString));
        // One week played moves the game from week 1 to 2.
        assertEquals("Week 2", text(main, R.id.textViewWeek));
        assertEquals("Age " + stats[4], text(main, R.id.textViewAge));
        assertEquals("Fatigue " + stats[5], text(main, R.id.textViewFatigue));
        assertEquals(match.get(0), text(main, R.id.textViewTournamentName));
        assertEquals(match.get(1), text(main, R.id.textViewPlayer1Name));
        assertEquals(match.get(2), text(main, R.id.textViewPlayer2Name));
        // The user's own name is one of the match entries.
        assertTrue(match.contains("Ann"));
        assertEquals(match.get(3), text(main, R.id.textViewP1Set1));
        assertEquals(match.get(4), text(main, R.id.textViewP2Set1));

        main.findViewById(R.id.buttonNextWeek).performClick();
        // The intent of the activity the button started, as Robolectric records it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectNextWeekActivity_mvp.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("week", 0));
        // The default of -1 differs from any stored value, so a missing extra fails the check.
        assertEquals(stats[2], next.getIntExtra("experience", -1));
        assertEquals(stats[4], next.getIntExtra("age", -1));
        assertEquals(stats[5], next.getIntExtra("fatigue", -1));
        // The summary does not finish when the week choice opens, unlike the game-over case.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aSkillBelowThirtyEndsTheGame() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        Hand player = repository.getPlayer();
        player.setForehand(30);
        // Speed and stamina are both below 30; expecting speed's reason means speed is checked
        // before stamina.
        player.setSpeed(29);
        player.setStamina(12);
        // Saved with 1000 exp, so only the low skill can end the game.
        repository.savePlayerWithExp(player, 1000);

        MainActivityWithNavigationDrawer main = openMain();

        Intent over = shadowOf(main).getNextStartedActivity();
        assertEquals(GameOver.class.getName(), over.getComponent().getClassName());
        // The first skill below 30 in the screen's order is named; 30 itself is no fault.
        assertEquals(main.getString(R.string.game_over_speed_too_low), over.getStringExtra("Reason"));
        // Unlike Next week, game over finishes the main activity.
        assertTrue(main.isFinishing());
    }
}
