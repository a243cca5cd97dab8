/*
 * A training screen that shows the player's nine attribute values, the experience left to spend,
 * and the cost of training the attribute picked in a spinner. Spinner positions 0 to 8 form one
 * index scheme (forehand, backhand, serve accuracy, serve power, return, speed, positioning,
 * volley, stamina), shared by getAttributeLabel, onAttributeClick and the presenter calls
 * getTrainingCost, getMaxAttributeValue and train. onStart routes clicks on the nine attribute
 * labels and the train button to onAttributeClick: a label moves the spinner, and the button
 * trains the selected position. The spinner is built lazily by the first showPlayerStats, and
 * presenter outcomes return through the show and set callbacks.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.Arrays;
import java.util.List;

import app.di2.ActivityComponent;
import app.di2.SettingsComponent;
import app.di2.TrainingModule;
import app.log.Logger;
import app.listener.FragmentCallbacks;
import model.Hand;
import ui.TrainingBinding;
import contract.TrainingPresenter;
import app.presenter.BasePresenter;
import views.TrainingView;

public final class TrainingFragment extends BasePresenterFragment<TrainingPresenter, TrainingView> implements TrainingView {

    private TrainingBinding binding; // Declare a binding variable
    private FragmentCallbacks callbacks;
    /**
     * Kept so showToast can cancel the previous toast before showing a new one, which stops rapid
     * results from queuing up.
     */
    private Toast toast = null;
    /**
     * Null until the first showPlayerStats for the current view builds it; onAttributeClick uses
     * it directly, so clicks rely on that update having happened.
     */
    private Spinner attributeSpinner;
    private AlertDialog dialog;

    /**
     * Maps an attribute index to its name followed by up to and the presenter's maximum for it;
     * for attr 3 the text is serve power, space, up to, space, getMaxAttributeValue(3). Any index
     * outside 0 to 8 matches no case and yields an empty label.
     */
    private String getAttributeLabel(int attr) {
        String result = "";
        switch (attr) {
            case 0:
                result = getString(R.string.forehand) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 1:
                result = getString(R.string.backhand) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 2:
                result = getString(R.string.serve_accuracy) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 3:
                result = getString(R.string.serve_power) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 4:
                result = getString(R.string.return_) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 5:
                result = getString(R.string.speed) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 6:
                result = getString(R.string.positioning) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 7:
                result = getString(R.string.volley) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
            case 8:
                result = getString(R.string.stamina) + getString(R.string._space) + getString(R.string.up_to) + getString(R.string._space) + presenter.getMaxAttributeValue(attr);
                break;
        }
        return result;
    }

    private void setupSpinner() {
        // Looked up through the root view by id rather than through a binding field.
        attributeSpinner = binding.getRoot().findViewById(R.id.spinnerSelectTrainingAttr);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.TrainingAttributesList, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        attributeSpinner.setAdapter(adapter);
        // A Spinner also reports its initial selection after layout, so the cost text is filled
        // without the user picking anything.
        attributeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Cost is asked for by position, using the same index scheme as the rest of the
                // screen.
                int cost = presenter.getTrainingCost(position);
                binding.trainingCostText.setText(getString(R.string.cost) + getString(R.string._space) + cost);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Cancelling the previous toast first means only the latest message is on screen.
     */
    private void showToast(String message, int duration) {
        if (toast != null) {
            toast.cancel();
            Logger.log("Toast Canceled");
        }
        toast = Toast.makeText(requireContext(), message, duration);
        toast.show();
    }

    @Override
    public void showTrainingResult(int attr) {
        // Shows the label for attr, which includes the presenter's maximum for that attribute, as
        // a short toast.
        showToast(getAttributeLabel(attr), Toast.LENGTH_SHORT);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final Activity activity = (Activity) context;
        try {
            // A host that is not a MainActivityWithNavigationDrawer fails here at attach time with
            // a ClassCastException naming the host.
            callbacks = (MainActivityWithNavigationDrawer) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement callActivityFromFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // callbacks was set in onAttach, which runs before onCreateView.
        callbacks.setToolbarTitle(getString(R.string.training));
        binding = TrainingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed so an alert from showNotEnoughExperience or showMaximumReached does not stay
        // open after its view is gone.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
        // The next view gets its own spinner, set up again on its first stats update.
        attributeSpinner = null;
        binding = null;
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setExperienceToSpend(int experience) {
        // The text is the label, a space, then the experience amount.
        binding.totalExperienceText.setText(getString(R.string.experience_to_spend_colon) + getString(R.string._space) + experience);
    }

    BasePresenter presenterFactory;

    @Override
    protected BasePresenter createPresenter() {
        // presenterFactory is set only by TrainingFragment_MembersInjector and is null until injection
        // has run.
        return presenterFactory;
    }

    @Override
    public void showNotEnoughExperience() {
        // Stored in dialog so onDestroyView can dismiss it; a newer alert replaces the reference.
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.not_enough_experience)
                .setMessage(R.string.sorry_but_you_dont_have_enough_experience)
                .setPositiveButton(requireContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ten ids, the nine attribute labels plus the train button, all share one click handler;
        // onStart runs each time the fragment becomes visible, so the listeners are simply set
        // again each time.
        List<Integer> viewIds = Arrays.asList(R.id.textViewForehand, R.id.textViewBackhand, R.id.textViewServeAccuracy,
                R.id.textViewServePower, R.id.textViewReturn, R.id.textViewSpeed, R.id.textViewPositioning,
                R.id.textViewVolley, R.id.textViewStamina, R.id.buttonTrainPlayer);
        for (int i = 0; i < viewIds.size(); i++) {
            binding.getRoot().findViewById(viewIds.get(i)).setOnClickListener(this::onAttributeClick);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies(final ActivityComponent activityComponent) {
        // Builds a SettingsComponent with a TrainingModule on top of the activity component and
        // injects this fragment, which fills presenterFactory.
        SettingsComponent.builder().activityComponent(activityComponent).trainingModule(new TrainingModule()).build().injectSettings(this);
    }

    public void onAttributeClick(View view) {
        // Labels only move the spinner selection, which in turn updates the cost text through the
        // spinner listener; only the train button calls the presenter.
        switch (view.getId()) {
            case R.id.buttonTrainPlayer:
                // Trains whatever position the spinner shows, whether it was picked in the spinner
                // or set by a label click.
                presenter.train(attributeSpinner.getSelectedItemPosition());
                break;
            case R.id.textViewBackhand:
                // Each label selects its attribute's position, matching the order in
                // getAttributeLabel; backhand is 1.
                attributeSpinner.setSelection(1);
                break;
            case R.id.textViewForehand:
                attributeSpinner.setSelection(0);
                break;
            case R.id.textViewPositioning:
                attributeSpinner.setSelection(6);
                break;
            case R.id.textViewReturn:
                attributeSpinner.setSelection(4);
                break;
            case R.id.textViewServeAccuracy:
                attributeSpinner.setSelection(2);
                break;
            case R.id.textViewServePower:
                attributeSpinner.setSelection(3);
                break;
            case R.id.textViewSpeed:
                attributeSpinner.setSelection(5);
                break;
            case R.id.textViewStamina:
                attributeSpinner.setSelection(8);
                break;
            case R.id.textViewVolley:
                attributeSpinner.setSelection(7);
                break;
        }
    }

    @Override
    public void showPlayerStats(Hand playerHand) {
        // Each value is cast to int, so fractions are dropped toward zero; 57.9 shows as 57.
        binding.backhandValue.setText(String.valueOf((int) playerHand.getBackhand()));
        binding.forehandValue.setText(String.valueOf((int) playerHand.getForehand()));
        binding.serveAccuracyValue.setText(String.valueOf((int) playerHand.getServeAccuracy()));
        binding.servePowerValue.setText(String.valueOf((int) playerHand.getServePower()));
        binding.returnValue.setText(String.valueOf((int) playerHand.getReturn()));
        binding.speedValue.setText(String.valueOf((int) playerHand.getSpeed()));
        binding.positioningValue.setText(String.valueOf((int) playerHand.getPositioning()));
        binding.volleyValue.setText(String.valueOf((int) playerHand.getVolley()));
        binding.staminaValue.setText(String.valueOf((int) playerHand.getStamina()));
        // The first call builds the spinner, whose listener then fills the cost; later calls
        // recompute the cost for the current selection, since the presenter is asked again after
        // the stats changed.
        if (attributeSpinner == null) {
            setupSpinner();
        } else {
            int currentPosition = attributeSpinner.getSelectedItemPosition();
            int cost = presenter.getTrainingCost(currentPosition);
            binding.trainingCostText.setText(getString(R.string.cost) + getString(R.string._space) + cost);
        }
    }

    @Override
    public void showMaximumReached() {
        // Same pattern as showNotEnoughExperience: kept in dialog so onDestroyView can dismiss it.
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.maximum_reached)
                .setMessage(R.string.you_have_reached_maximum_level)
                .setPositiveButton(requireContext().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
