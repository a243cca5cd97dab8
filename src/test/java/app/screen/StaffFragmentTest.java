/*
 * Drives the staff screen, reached through the navigation drawer with 2000 cash, through three
 * hire outcomes. With nothing chosen, Hire shows an alert asking for a choice. A choice the cash
 * cannot cover shows a refusal and leaves cash and exp as they were. An affordable choice takes
 * the price, adds exp, advances the week and shows a toast. A second hire on the same visit
 * advances the week again, and showError puts its text in a snackbar. The helpers read views from
 * the field main, so it must be set before they run.
 */
package app.screen;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.EventRepository;
import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StaffFragmentTest {

    /**
     * Assigned inside the test once the activity is built; text and hire both read through it.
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

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Presses Hire; returns the message of the alert it opened. */
    private String hire() {
        // Cleared before the click so that getLatestDialog returns the dialog this click opened
        // and not one left from an earlier step.
        ShadowDialog.reset();
        main.findViewById(R.id.button_hire_staff).performClick();
        Games.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void hiringAsksForAChoiceRefusesWhatCashCannotPayAndTradesCashForExp() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        // From here the test expects 2000 cash and 1000 exp.
        repository.addCash(2000);
        main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_staff, 0);
        Games.idle();

        assertEquals("Cash: 2000", text(R.id.textView_Cash_Staff_Activity));
        RadioGroup staff = main.findViewById(R.id.radioGroup_staff);
        // Five choices; child 1 is the fitness coach at 1500.
        assertEquals(5, staff.getChildCount());
        assertEquals("Fitness coach, price: 1500", ((RadioButton) staff.getChildAt(1)).getText().toString());

        assertEquals(main.getString(R.string.please_select_staff), hire());
        // Child 2 is a choice the 2000 cash cannot pay, so Hire must refuse it.
        staff.getChildAt(2).performClick();
        assertEquals(main.getString(R.string.you_dont_have_enough_money), hire());
        // Index 1 is cash and index 2 is exp; neither changes after a refusal.
        assertEquals(2000, repository.getPlayerStats()[1]);
        assertEquals(1000, repository.getPlayerStats()[2]);

        // The fitness coach (10 to 24 exp) takes 1500, teaches and takes the week.
        staff.getChildAt(1).performClick();
        // The hire is done inline rather than through hire() because this path opens a progress
        // dialog, which has no message to read.
        ShadowDialog.reset();
        main.findViewById(R.id.button_hire_staff).performClick();
        Games.idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // The progress dialog is already closed once the hire has finished.
        assertFalse(progress.isShowing());
        int[] stats = repository.getPlayerStats(); // id, cash, exp, week, age, fatigue
        assertEquals(500, stats[1]);
        // 1000 plus a gain of 10 to 24 gives 1010 to 1024 inclusive.
        assertTrue(stats[2] >= 1010 && stats[2] < 1025);
        // Index 3 is the week, moved from 1 to 2 by the hire.
        assertEquals(2, stats[3]);
        assertEquals("Cash: 500", text(R.id.textView_Cash_Staff_Activity));
        // The toast shows the gain only: exp 1017 gives "You gained 17 experience".
        assertEquals("You gained " + (stats[2] - 1000) + " experience", ShadowToast.getTextOfLatestToast());

        // A second hire on the same visit plays the next week; the cash shown is the stored cash.
        staff.getChildAt(0).performClick();
        // With 500 cash left, only the week is checked, not whether child 0 was paid for.
        main.findViewById(R.id.button_hire_staff).performClick();
        Games.idle();
        stats = repository.getPlayerStats();
        assertEquals(3, stats[3]);
        // The label must match the stored cash whatever this hire took.
        assertEquals("Cash: " + stats[1], text(R.id.textView_Cash_Staff_Activity));

        // A failure the presenter reports shows in a snackbar.
        ((StaffFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame)).showError("disk full");
        Games.idle();
        assertEquals("disk full", text(com.google.android.material.R.id.snackbar_text));
    }
}
