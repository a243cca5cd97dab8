/*
 * Main menu screen whose presenter is injected through a per-screen component built on the shared
 * activity component. Continue is disabled on every start and is enabled only when
 * setContinueEnabled is called. The buttons open a new game, resume the game in the drawer
 * activity, or open the website.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import app.di2.ActivityComponent;
import app.di2.MainMenuComponent;
import app.di2.MainMenuModule;

import app.presenter.BasePresenter;

import views.GameView;

import javax.inject.Inject;

import ui.MainMenuBinding;

public final class MainMenuActivity_mvp extends BaseMvpActivity implements GameView {

    @Inject
    BasePresenter presenter;

    private MainMenuBinding binding;
    @Override
    protected void inject(ActivityComponent activityComponent) {
        MainMenuComponent.builder()
                .activityComponent(activityComponent)
                .mainMenuModule(new MainMenuModule())
                .build()
                .injectMainMenu(this);
    }
    @Override
    public void showMessage(final String message) {

        Snackbar.make(findViewById(R.id.mainMenu_activity_rootView),message,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Reset on each start, so an enabled state from before the screen was stopped is not
        // carried over.
        binding.continueButton.setEnabled(false);

        binding.newGameButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                final Intent i = new Intent(MainMenuActivity_mvp.this, NewGame_mvp.class);
                startActivity(i);
                // Both game buttons finish the menu so back does not return to it; the website
                // button leaves the menu open beneath the browser.
                finish();

            }
        });

        binding.continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent i = new Intent(MainMenuActivity_mvp.this, MainActivityWithNavigationDrawer.class);
                startActivity(i);
                finish();
            }
        });
        binding.websiteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example"));
                startActivity(i);
            }
        });
    }
    @Override
    public void setContinueEnabled(Boolean enabled) {

        binding.continueButton.setEnabled(enabled);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
