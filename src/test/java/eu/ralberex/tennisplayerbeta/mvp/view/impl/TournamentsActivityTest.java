/*
 * Runs TournamentsActivity_mvp over a freshly written game and checks both the screen and the
 * database it writes. A played week stores every draw's matches, pays the user and moves the
 * ranking. A draw the user's ranking bars him from is refused while the others still play, and an
 * injury skips weeks across the year end. The optional event after Finish changes money or
 * experience only when accepted. Helpers launch the screen, read its views, lay out the results
 * list and run scalar SQL counts on the shared repository.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.EventRepository;
import app.model.PlayerRankingItem;
import app.tournament.Tournament;
import app.ui.adapters.MatchCardAdapter;
import dialogs.InfoDialog;
import dialogs.ResultDialog;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tournaments screen as the week screen opens it (week 1 of a new game, the user ranked 128):
 * it plays the week at once, shows the user's results and, on Finish, may offer an event.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentsActivityTest {

    /**
     * The points player 1 holds before week 1 is played; any other value shows the AI week was
     * simulated.
     */
    private static final int TOP_AI_START_POINTS = 52 * 169;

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
     * Sends the extras under the keys the next-week screen uses, with age fixed at 18. It then
     * idles so the simulated week and its UI updates have run before returning.
     */
    private TournamentsActivity_mvp play(int week, int tournament, int fatigue) {
        Intent intent = new Intent(Games.app(), TournamentsActivity_mvp.class)
                .putExtra("userSelectedTournamentID", tournament)
                .putExtra("Week", week)
                .putExtra("age", 18)
                .putExtra("fatigue", fatigue);
        TournamentsActivity_mvp activity = Robolectric.buildActivity(TournamentsActivity_mvp.class, intent).setup().get();
        Games.idle();
        return activity;
    }

    private static String text(TournamentsActivity_mvp activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lays the results list out at 1000 by 2000 so its rows exist as children, then collects each
     * row's textView text in child order. Rows that would fall outside that area would not be
     * collected.
     */
    private static List<String> rows(TournamentsActivity_mvp activity) {
        RecyclerView list = activity.findViewById(R.id.resultsList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }

    /**
     * Reads the first column of the first row of a scalar query such as COUNT(*), so the query
     * must yield at least one row.
     */
    private int count(String sql) {
        Cursor c = repository.getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Looks the player up by id in the ranking, and fails the test when he is absent rather than
     * returning a default.
     */
    private int points(int id) {
        for (Object o : repository.getRankedPlayers()) {
            PlayerRankingItem item = (PlayerRankingItem) o;
            if (item.getPlayerId() == id) {
                return item.getPoints();
            }
        }
        throw new AssertionError("no player " + id);
    }

    @Test
    public void playingTheChosenTournamentStoresItsMatchesAndMovesTheRanking() {
        TournamentsActivity_mvp activity = play(1, 3, 0);

        // Week 1 has four 32 draws: 4 * 31 matches, 31 of them in the user's (the last) one.
        Tournament chosen = (Tournament) repository.getTournamentSummaries(1).get(3);
        assertEquals(124, count("SELECT COUNT(*) FROM MatchStats"));
        assertEquals(31, count("SELECT COUNT(*) FROM MatchStats m JOIN Tournaments t ON t.id = m.TournamentId"
                + " WHERE t.Week = 1 AND t.Name = '" + chosen.getName() + "'"));
        // In a 32 draw a player plays at most five rounds, so the user has between 1 (first-round
        // loss) and 5 (reaching the final) matches.
        int userMatches = count("SELECT COUNT(*) FROM MatchStats WHERE ParticipantAId = 0 OR ParticipantBId = 0");
        assertTrue(userMatches >= 1 && userMatches <= 5);
        assertEquals(chosen.getName(), repository.getLastMatch().get(0));

        RecyclerView list = activity.findViewById(R.id.resultsList);
        assertTrue(list.getAdapter() instanceof MatchCardAdapter);
        // The results list shows one card per user match.
        assertEquals(userMatches, list.getAdapter().getItemCount());
        assertTrue(activity.findViewById(R.id.finishButton).isEnabled());

        // The week moved on; prize money, exp and ranking shown are those stored.
        int[] stats = repository.getPlayerStats();
        assertEquals(2, stats[3]);
        // stats[1] is the prize money just paid, at least 2000 even for a first-round exit.
        // stats[2] is the 1000 base experience plus what the screen shows.
        assertEquals(Integer.parseInt(text(activity, R.id.moneyText)), stats[1]);
        assertTrue(stats[1] >= 2000);
        assertEquals(1000 + Integer.parseInt(text(activity, R.id.experienceText)), stats[2]);
        assertTrue(stats[5] > 0);
        assertEquals(repository.getPlayer().getRanking(), Integer.parseInt(text(activity, R.id.rankingText)));
        // His points and prize money are those of the round he reached, as his history reads it.
        String[] week = (String[]) repository.getPlayerHistory(0).get(0);
        assertEquals(chosen.getName(), week[1]);
        assertEquals(Integer.parseInt(week[3]), points(0));
        assertEquals(Integer.parseInt(week[2]), stats[1]);
        assertNotEquals(TOP_AI_START_POINTS, points(1));
    }

    @Test
    public void aPlayerRankedTooLowForTheBiggestDrawIsRefused() {
        // Tournament 0 is the draw the user, ranked 128, may not enter. The only row is therefore
        // the ranking_not_enough message, and money, experience and ranking read 0, 0 and 128.
        TournamentsActivity_mvp activity = play(1, 0, 0);

        assertEquals(Arrays.asList(activity.getString(R.string.ranking_not_enough)), rows(activity));
        assertEquals("0", text(activity, R.id.moneyText));
        assertEquals("0", text(activity, R.id.experienceText));
        assertEquals("128", text(activity, R.id.rankingText));
        assertEquals(0, count("SELECT COUNT(*) FROM MatchStats WHERE ParticipantAId = 0 OR ParticipantBId = 0"));
        // The others played the week without him, and it moved on.
        assertNotEquals(TOP_AI_START_POINTS, points(1));
        assertEquals(0, points(0));
        int[] stats = repository.getPlayerStats();
        assertEquals(2, stats[3]);
        assertEquals(0, stats[1]);
        assertEquals(1000, stats[2]);
    }

    @Test
    public void anInjuredPlayerSkipsWeeksAcrossTheNewYearAndRecovers() {
        // Fatigue is set to 100, both in the repository and in the extra, the case this test
        // expects to end in injury.
        repository.addFatigue(100);
        TournamentsActivity_mvp activity = play(51, 3, 100);

        assertEquals(Arrays.asList("You got Injured.", "You have missed 4 weeks."), rows(activity));
        assertEquals(0, count("SELECT COUNT(*) FROM MatchStats WHERE ParticipantAId = 0 OR ParticipantBId = 0"));
        // Weeks 51, 52, 1 and 2 were played by the others; every week he rests (-25 each).
        assertEquals(4, count("SELECT COUNT(DISTINCT t.Week) FROM MatchStats m JOIN Tournaments t ON t.id = m.TournamentId"
                + " WHERE t.Week IN (51, 52, 1, 2)"));
        int[] stats = repository.getPlayerStats();
        // Four weeks from 51 (51, 52, 1, 2) leave week 3 next. stats[4] reads 19, one above the
        // age of 18 sent, once the year has turned. Four rests of 25 take the fatigue of 100 down
        // to 0.
        assertEquals(3, stats[3]);
        assertEquals(19, stats[4]);
        assertEquals(0, stats[5]);
        assertEquals(0, points(0));
    }

    /** Clicks Finish until an event is offered; a click with no event closes the screen. */
    private DialogFragment offer(TournamentsActivity_mvp activity) {
        // The cap of 100 tries turns a run that never offers an event into a failure instead of an
        // endless loop.
        for (int i = 0; i < 100; i++) {
            activity.findViewById(R.id.finishButton).performClick();
            Games.idle();
            // Every dialog the screen shows is looked up under the tag dialog.
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
            if (dialog instanceof ResultDialog) {
                assertFalse(activity.isFinishing());
                return dialog;
            }
            assertTrue(activity.isFinishing());
            // Clears the finishing flag so the same activity can be clicked again on the next try.
            shadowOf(activity).resetIsFinishing();
        }
        throw new AssertionError("no event in 100 tries");
    }

    /**
     * Clicks the given AlertDialog button of a shown dialog fragment, then idles so that what the
     * click posts, such as the next dialog or a database write, has run.
     */
    private static void press(DialogFragment fragment, int which) {
        Dialog dialog = fragment.getDialog();
        assertNotNull(dialog);
        ((AlertDialog) dialog).getButton(which).performClick();
        Games.idle();
    }

    @Test
    public void anAcceptedEventChangesMoneyOrExpAsItsOutcomeSays() {
        TournamentsActivity_mvp activity = play(1, 3, 0);
        // Stats are taken after the week has been paid, so the differences below come from the
        // event alone.
        int[] before = repository.getPlayerStats();

        press(offer(activity), DialogInterface.BUTTON_POSITIVE);
        DialogFragment outcome = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(outcome instanceof InfoDialog);
        assertFalse(activity.isFinishing());

        int[] after = repository.getPlayerStats();
        int money = after[1] - before[1];
        int exp = after[2] - before[2];
        // The seed's events pay 100..19999 and give 5..149 exp; one only injures.
        assertTrue(money == 0 || money >= 100 && money < 20000);
        assertTrue(exp == 0 || exp >= 5 && exp < 150);
        String message = ((TextView) outcome.getDialog().findViewById(android.R.id.message)).getText().toString();
        String title = ((TextView) outcome.getDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        boolean good = title.equals(activity.getString(R.string.good_news));
        // Good news tells what was gained; bad news (an injury) does not mention exp.
        assertEquals(money > 0, message.contains(activity.getString(R.string.you_have_gained_money, money)));
        assertEquals(good && exp > 0, message.contains(activity.getString(R.string.you_have_gained_exp, exp)));
        // Good news always brings money or exp; only bad news may leave both unchanged.
        assertTrue(money > 0 || exp > 0 || !good);
        // Accepting an event does not move the week on.
        assertEquals(before[3], after[3]);

        // Dismissing the outcome dialog is what closes the screen.
        press(outcome, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeclinedEventLeavesMoneyAndExpAndClosesTheScreen() {
        TournamentsActivity_mvp activity = play(1, 3, 0);
        int[] before = repository.getPlayerStats();

        press(offer(activity), DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        // No outcome dialog follows a decline, and stats equal element by element show that
        // nothing was paid.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof InfoDialog);
        assertTrue(Arrays.equals(before, repository.getPlayerStats()));
    }
}
