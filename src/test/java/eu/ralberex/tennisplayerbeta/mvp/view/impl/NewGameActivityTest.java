/*
 * Walks through the new-game screen in two presses. Pressing start with an empty name must show a
 * toast and neither start nor finish anything. Pressing it again with a name and a country must
 * store the player in the repository, open MainActivityWithNavigationDrawer and finish this
 * screen.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import model.Hand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    @Test
    public void refusesAnEmptyNameThenWritesThePlayerAndOpensTheMainScreen() {
        NewGame_mvp screen = Robolectric.buildActivity(NewGame_mvp.class).setup().get();
        Games.idle();

        screen.findViewById(R.id.startButton).performClick();
        // Idling lets the toast and any posted navigation run before they are checked.
        Games.idle();
        assertEquals("Please enter Player Name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.playerNameInput)).setText("Ann");
        ((Spinner) screen.findViewById(R.id.countrySpinner)).setSelection(9);
        // Spinner position 9 is the entry that must be stored as Spain below.
        screen.findViewById(R.id.startButton).performClick();
        Games.idle();

        // The player is read back through the app component's repository, proving the click wrote
        // him rather than only navigating.
        Hand player = Games.app().getComponent().eventRepository().getPlayer();
        assertEquals("Ann", player.getName());
        assertEquals("Spain", player.getCountry());
        // A new player is expected to start at ranking 128.
        assertEquals(128, player.getRanking());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivityWithNavigationDrawer.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
