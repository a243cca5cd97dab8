/*
 * Checks the main menu's two ways forward. With no saved game, continue is disabled and new game
 * starts NewGame_mvp and finishes the menu. Once a game is written, continue is enabled and starts
 * MainActivityWithNavigationDrawer. Each test idles the main looper after setup so that posted
 * work has run before the button states are read.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.content.Intent;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Before
    public void setUp() {
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        Games.tearDown();
    }

    @Test
    public void continueIsOffBeforeAnyGameAndNewGameOpensItsScreen() {
        MainMenuActivity_mvp menu = Robolectric.buildActivity(MainMenuActivity_mvp.class).setup().get();
        Games.idle();

        assertFalse(menu.findViewById(R.id.continueButton).isEnabled());
        ((Button) menu.findViewById(R.id.newGameButton)).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(NewGame_mvp.class.getName(), next.getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void continueOpensTheSavedGame() {
        // Writing the game before the menu is built is what turns continue on; the first test
        // writes nothing and sees it off.
        Games.newGame("Ann", "Spain");
        ActivityController<MainMenuActivity_mvp> controller = Robolectric.buildActivity(MainMenuActivity_mvp.class).setup();
        Games.idle();

        Button continueButton = controller.get().findViewById(R.id.continueButton);
        assertTrue(continueButton.isEnabled());
        continueButton.performClick();
        // Only the started activity is asserted here; whether the menu finishes is left open.
        assertEquals(MainActivityWithNavigationDrawer.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
