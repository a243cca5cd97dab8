/*
 * Checks the training screen, reached through the navigation drawer. It shows skill values and
 * spendable exp from the repository. It refuses to train a skill at 100, or one whose cost exceeds
 * the exp left. Otherwise it spends a cost equal to the skill's current value and raises the skill
 * by one, updating the screen, a toast and the repository together. It also checks that, after
 * leaving for rankings and coming back, tapping a label still moves the attribute spinner. train()
 * taps the label before Train, so the spinner choice always matches the skill trained.
 */
package app.screen;

import android.app.Dialog;
import android.widget.Spinner;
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
import model.Hand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {

    /**
     * Assigned in the test once the activity is built; text and train read views through it.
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

    /** Taps an attribute's label, then Train; returns the message of the dialog it opened, if any. */
    private String train(int label) {
        main.findViewById(label).performClick();
        Games.idle();
        // Cleared after the label tap and before Train, so a null latest dialog means Train opened
        // none.
        ShadowDialog.reset();
        main.findViewById(R.id.buttonTrainPlayer).performClick();
        Games.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog is the success path, where the result shows as a toast instead.
        if (dialog == null) {
            return null;
        }
        dialog.dismiss();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void trainingSpendsExpOnOnePointAndRefusesAtTheCapOrWithoutExp() {
        EventRepository repository = Games.newGame("Ann", "Spain");
        Hand player = repository.getPlayer();
        // Forehand is set at the cap of 100, and return at 60, which costs more than the 40 exp
        // left after one training of it.
        player.setForehand(100);
        player.setReturn(60);
        // Saves the player with 100 exp, the figure the screen shows below.
        repository.savePlayerWithExp(player, 100);
        main = Robolectric.buildActivity(MainActivityWithNavigationDrawer.class).setup().get();
        Games.idle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_training, 0);
        Games.idle();
        assertEquals("100", text(R.id.textViewForehandVal));
        // The screen shows the skill's value cast to int.
        assertEquals(String.valueOf((int) player.getBackhand()), text(R.id.textViewBackhandVal));
        assertEquals("Experience to spend: 100", text(R.id.textViewTotalExperience));

        // A skill at 100 can rise no more.
        assertEquals(main.getString(R.string.you_have_reached_maximum_level), train(R.id.textViewForehand));
        // A refused training leaves the skill unchanged.
        assertEquals(100, (int) repository.getPlayer().getForehand());

        // Return 60 costs 60 exp: it becomes 61 and 40 exp are left, on screen and in the game.
        main.findViewById(R.id.textViewReturn).performClick();
        Games.idle();
        // The cost equals the skill's current value: return at 60 costs 60.
        assertEquals("Cost: 60", text(R.id.textViewTrainingCost));
        assertNull(train(R.id.textViewReturn));
        assertEquals("61", text(R.id.textViewReturnVal));
        assertEquals("Experience to spend: 40", text(R.id.textViewTotalExperience));
        // The cost shown follows the new value: 61 after the rise.
        assertEquals("Cost: 61", text(R.id.textViewTrainingCost));
        assertEquals("Return up to 61", ShadowToast.getTextOfLatestToast());
        assertEquals(61, (int) repository.getPlayer().getReturn());
        // Index 2 of the stats is exp: 100 - 60 = 40.
        assertEquals(40, repository.getPlayerStats()[2]);

        // 61 more is too much for 40.
        assertEquals(main.getString(R.string.sorry_but_you_dont_have_enough_experience), train(R.id.textViewReturn));
        assertEquals(61, (int) repository.getPlayer().getReturn());
        assertEquals(40, repository.getPlayerStats()[2]);

        // Back from another screen builds a new view, whose spinner follows the labels again.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rankings, 0);
        Games.idle();
        // Back returns to the training screen with a freshly built view.
        main.onBackPressed();
        Games.idle();
        main.findViewById(R.id.textViewBackhand).performClick();
        Games.idle();
        // The backhand label selects spinner position 1.
        assertEquals(1, ((Spinner) main.findViewById(R.id.spinnerSelectTrainingAttr)).getSelectedItemPosition());
    }
}
