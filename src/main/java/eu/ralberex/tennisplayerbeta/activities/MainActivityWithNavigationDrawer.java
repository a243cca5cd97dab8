/*
 * Hosts the in-game screens as fragments inside one content frame, with a navigation drawer
 * choosing which screen to show. The first start and drawer selections both go through
 * showFragment. It adds the first fragment directly and replaces later ones, pushing each change
 * onto the back stack. A back-stack listener keeps the drawer's checked item in step with the
 * fragment on screen, including after back navigation. Fragments reach the activity through the
 * callback interfaces to set the toolbar title or to end the game, which hands off to the
 * game-over screen.
 */
package eu.ralberex.tennisplayerbeta.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.log.Logger;
import app.screen.CalendarFragment;
import app.screen.HistoryFragment;
import app.screen.RankingFragment;
import app.screen.StaffFragment;
import app.screen.TrainingFragment;
import app.screen.WeekSummaryFragment;

import eu.ralberex.tennisplayerbeta.R;

import app.listener.FragmentCallbacks;
import app.listener.FragmentChangeListener;

import dialogs.HelpFragment;

public class MainActivityWithNavigationDrawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        FragmentCallbacks, FragmentChangeListener {


    /**
     * Assigned in onCreate before the back-stack listener is registered, so updateCheckedNavItem
     * always finds it set.
     */
    private NavigationView navigationView;
    /**
     * Assigned in onCreate and used as the action bar, so setToolbarTitle works only after
     * onCreate.
     */
    private Toolbar toolbar;

    /**
     * Marks the drawer item matching the class of the fragment now in the frame; if the frame is
     * empty or holds a fragment not listed here, the checked item is left as it was.
     */
    private void updateCheckedNavItem() {
        Fragment fg = getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame);

        if (fg instanceof WeekSummaryFragment) {
            navigationView.setCheckedItem(R.id.nav_home);
        }
        if (fg instanceof RankingFragment) {
            navigationView.setCheckedItem(R.id.nav_rankings);
        }

        if (fg instanceof TrainingFragment) {
            navigationView.setCheckedItem(R.id.nav_training);
        }

        if (fg instanceof StaffFragment) {
            navigationView.setCheckedItem(R.id.nav_staff);
        }
        if (fg instanceof CalendarFragment) {
            navigationView.setCheckedItem(R.id.nav_Calendar);
        }
        if (fg instanceof HistoryFragment) {
            navigationView.setCheckedItem(R.id.nav_history);
        }
        if (fg instanceof HelpFragment) {
            navigationView.setCheckedItem(R.id.nav_help);
        }
    }

    /**
     * Opens a chooser of mail apps, prefilled with recipient, subject and a body. The body lists
     * OS version, API level, device, model and product, and ends with a Feedback line for the user
     * to write under.
     */
    private void sendFeedbackEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:"));
        final String to = "info@developer.example";
        final String subject = "Tennis Player Sim Feedback";
        String content = "Sent from:";

        String myVersion = Build.VERSION.INCREMENTAL;
        String myVersion2 = System.getProperty("os.version");
        String myApiLevel = Integer.toString(Build.VERSION.SDK_INT);
        String myDevice = Build.DEVICE;
        String myModel = Build.MODEL;
        String myProd = Build.PRODUCT;

        content += "\n Device Info:";
        content += "\n OS Version: " + myVersion2 + "(" + myVersion + ")";
        content += "\n OS API Level: " + myApiLevel;
        content += "\n Device: " + myDevice;
        content += "\n Model (and Product): " + myModel + " (" + myProd + ")";

        content += "\n ";
        content += "\n Feedback: \n  ";

        i.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, content);

        // When no app can take the intent, a short toast is shown and the exception does not
        // escape.
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainActivityWithNavigationDrawer.this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finishing this activity after starting GameOver means back from the game-over screen cannot
     * return to the ended game.
     */
    @Override
    public void openGameOver(String gameOverText) {
        final Intent myIntent = new Intent(this, GameOver.class);
        myIntent.putExtra("Reason", gameOverText); //Optional parameters
        startActivity(myIntent);
        finish();
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does it pop a back-stack
     * entry or fall through to the default handling.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getFragmentManager().getBackStackEntryCount() != 0) {
                getFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_activity_with_navigation_drawer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Runs on every push and pop, so the drawer highlight follows back navigation as well as
        // menu clicks.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                updateCheckedNavItem();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy was called");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log("onPause was called");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.log("onRestart was called");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.log("starting fragment from onStart");

        // Only an empty frame gets the week summary, so a fragment restored after recreation is
        // not covered by a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.contentMainActivityFrame) == null) {
            showFragment(new WeekSummaryFragment());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.log("onStop was called");
    }

    /**
     * Items with an empty branch show nothing but still close the drawer; returning true marks the
     * tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            showFragment(new WeekSummaryFragment());
        } else if (id == R.id.nav_rankings) {
            showFragment(new RankingFragment());
        } else if (id == R.id.nav_training) {
            showFragment(new TrainingFragment());
        } else if (id == R.id.nav_staff) {
            showFragment(new StaffFragment());
        } else if (id == R.id.nav_stats) {

        } else if (id == R.id.nav_Calendar) {
            showFragment(new CalendarFragment());
        } else if (id == R.id.nav_finances) {

        } else if (id == R.id.nav_sponsors) {

        } else if (id == R.id.nav_lifestyle) {

        } else if (id == R.id.nav_history) {
            final HistoryFragment history_fragment = new HistoryFragment();
            history_fragment.setPlayerId(0);
            showFragment(history_fragment);
        } else if (id == R.id.nav_training_academy) {

        } else if (id == R.id.nav_share) {

        } else if (id == R.id.nav_send) {
            // Feedback opens another app and leaves the fragment in the frame unchanged.
            sendFeedbackEmail();
        } else if (id == R.id.nav_help) {
            showFragment(new HelpFragment());
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * The first fragment is added without a back-stack entry, so there is nothing for back to
     * undo. Each later one replaces the current fragment and records the swap, so back restores
     * the previous screen.
     */
    private void showFragment(final Fragment fragment) {
        Logger.log("setting fragment");

        final Boolean someFragmentIsActive;
        final FragmentManager fragmentManager = getSupportFragmentManager();

        someFragmentIsActive = fragmentManager.findFragmentById(R.id.contentMainActivityFrame) != null;
        Logger.log("someFragmentIsActive %s", someFragmentIsActive);

        final FragmentTransaction transaction =
                fragmentManager.beginTransaction();

        if (someFragmentIsActive) {

            // Depth is read before this transaction is committed. A depth above 5 calls popBackStack first.
            if (fragmentManager.getBackStackEntryCount() > 5)
                fragmentManager.popBackStack();

            transaction.replace(R.id.contentMainActivityFrame, fragment);
            transaction.addToBackStack(null);
        } else {
            transaction.add(R.id.contentMainActivityFrame, fragment);
        }

        // commit only schedules the transaction, so the new fragment is not yet in the frame when
        // this method returns.
        transaction.commit();
    }


}
