/*
 * Launches GameOver with a Reason extra and checks that the screen shows that text. It also checks
 * that the main-menu button starts MainMenuActivity_mvp and finishes the screen, with the shared
 * Games setup and teardown around the test.
 */
package eu.ralberex.tennisplayerbeta.activities;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.ralberex.tennisplayerbeta.Games;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.mvp.view.impl.MainMenuActivity_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    @Before
    public void setUp() {
        // Routes RxJava's IO scheduler to trampoline, so background work completes inside the
        // calling method.
        Games.setUp();
    }

    @After
    public void tearDown() throws Exception {
        // Resets the RxJava hooks and closes and clears the cached EventRepository, so the next
        // test builds its own.
        Games.tearDown();
    }

    @Test
    public void showsTheReasonAndGoesBackToTheMainMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOver.class)
                .putExtra("Reason", "Your volley fell below 30.");
        GameOver screen = Robolectric.buildActivity(GameOver.class, intent).setup().get();

        assertEquals("Your volley fell below 30.", ((TextView) screen.findViewById(R.id.reasonText)).getText().toString());
        screen.findViewById(R.id.mainMenuButton).performClick();
        assertEquals(MainMenuActivity_mvp.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
