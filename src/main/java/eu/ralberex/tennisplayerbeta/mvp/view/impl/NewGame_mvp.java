/*
 * New-game form that collects a player name and a country from a flag spinner and hands them to
 * the presenter; the presenter-facing methods either open the game or show an error toast.
 * onCreate asks for the keyboard, fills the spinner and wires the start button, all after the
 * binding is set, since each step uses it. Start closes the keyboard and rejects an empty name
 * with a toast. Otherwise it sends the name and the matching country string.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import contract.MessagePresenterContract;

import app.di2.ActivityComponent;
import app.di2.NewGameComponent;
import app.di2.NewGameModule;

import app.ui.adapters.ImageTextAdapter;

import app.presenter.BasePresenter;

import views.MessageView;

import model.CountryFlag;

import ui.NewGameBinding;

public final class NewGame_mvp extends BaseMvpActivity implements MessageView {

    @Inject
    BasePresenter presenter;

    private NewGameBinding binding;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        NewGameComponent.builder()
                .activityComponent(activityComponent)
                .newGameModule(new NewGameModule())
                .build()
                .injectNewGame(this);
    }
    @Override
    public void showError(final String what) {

        Toast.makeText(NewGame_mvp.this, "Error" + what,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openMainActivity() {
        // Finishing the form means back from the game does not return to it.
        final Intent i = new Intent(this, MainActivityWithNavigationDrawer.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showKeyboard();
        setupCountrySpinner();
        setStartButtonListener();

    }



    private void showKeyboard(){
        final InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request; the system may still keep the keyboard hidden.
        imm.showSoftInput(binding.playerNameInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard(){
        // The window token comes from whichever view holds focus; with nothing focused, nothing
        // happens.
        final View view = NewGame_mvp.this.getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager)NewGame_mvp.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    private void setupCountrySpinner(){
        final ArrayList<CountryFlag> myFlags= buildCountryItems();
        final ImageTextAdapter adapter = new ImageTextAdapter(this,
                R.layout.spinner_flags, R.id.txt, myFlags);
        binding.countrySpinner.setAdapter(adapter);
        binding.countrySpinner.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                hideKeyboard();
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown after the keyboard is hidden.
                return false;
            }
        });
    }

    private void setStartButtonListener() {
        binding.startButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                startNewGame();
            }
        });
    }

    private void startNewGame(){
        hideKeyboard();

        // Only the exact empty string is rejected; a name made of spaces passes.
        if (!binding.playerNameInput.getText().toString().equals("")) {

            final String playerName = binding.playerNameInput.getText().toString();
            // The selected item id indexes the same countries array that built the spinner, so
            // adapter ids must equal positions for the right country to be sent.
            final int countryIndex = (int) binding.countrySpinner.getSelectedItemId();

            final String country = Arrays.asList(getResources().
                    getStringArray(R.array.countries)).get(countryIndex);

           ((MessagePresenterContract) attachedPresenter).sendRequest(playerName, country);

        }else{
            Toast.makeText(NewGame_mvp.this,
                    "Please enter Player Name",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pairs each country name with the flag at the same index of the Flags array, so both resource
     * arrays must list countries in the same order. Where an entry holds no resource,
     * getResourceId falls back to 0.
     */
    private ArrayList<CountryFlag> buildCountryItems(){

        final ArrayList<CountryFlag> myCountryFlagList= new ArrayList<>();

        final List<String> countries  = Arrays.asList(getResources().
                getStringArray(R.array.countries));

        final TypedArray flags = getResources().obtainTypedArray(R.array.Flags);

        for(int i =0; i < countries.size(); i++) {
            final CountryFlag mFlag = new CountryFlag(countries.get(i),
                    flags.getResourceId(i, 0));
            myCountryFlagList.add(mFlag);
        }
        // recycle hands the TypedArray back to the system, so it must not be read after this.
        flags.recycle();
        return myCountryFlagList;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
