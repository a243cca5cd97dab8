/*
 * A staff hiring screen: the presenter pushes a staff list, a cash amount and outcomes into it,
 * and it sends the chosen staff index back through hireStaff. onAttach takes the host activity as
 * its FragmentCallbacks, and onCreateView uses that to set the toolbar title before inflating the
 * binding. showStaff turns each StaffItem into a radio button whose id is its list position, and
 * the hire button sends the checked id to the presenter or shows an alert when none is checked.
 * showExperienceGained closes the progress dialog opened by showSimulatingProgress before toasting
 * the experience amount.
 */
package app.screen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.List;
import java.util.Locale;

import app.di2.StatisticsComponent;
import app.di2.StatisticsModule;
import app.di2.ActivityComponent;
import app.listener.FragmentCallbacks;
import model.StaffItem;
import ui.StaffBinding;
import contract.StaffPresenter;
import app.presenter.BasePresenter;
import views.StaffView;

public final class StaffFragment extends BasePresenterFragment<StaffPresenter, StaffView> implements StaffView {

    private StaffBinding binding; // Declare a binding variable
    private View rootView;
    private FragmentCallbacks callbacks;
    private ProgressDialog progressDialog;
    /**
     * Holds the most recent alert from showDialog; each call replaces the reference.
     */
    private AlertDialog dialog;

    private void showDialog(String title, String message, String buttonText) {
        // Builds and shows the alert in one chain; the OK button's listener is empty because
        // AlertDialog closes itself when a button is pressed.
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Casting to MainActivityWithNavigationDrawer turns a wrong host into a ClassCastException
        // that names the host activity, so it fails at attach time rather than at first use.
        final Activity activity = (Activity) context;
        try {
            callbacks = (MainActivityWithNavigationDrawer) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement callActivityFromFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // callbacks is set in onAttach, which the framework calls before onCreateView.
        callbacks.setToolbarTitle(getString(R.string.staff));
        binding = StaffBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        binding = null;
    }

    @Override
    public void showError(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showGame(int week, int cash, int age) {
        // Only cash is shown; week and age are not used here.
        setCash(cash);
    }

    @Override
    public void showStaff(final List staffList) {
        // Cleared first so a repeated showStaff replaces the buttons instead of appending to them.
        binding.staffRadioGroup.removeAllViews();
        for (int i = 0; i < staffList.size(); i++) {
            RadioButton radioButton = new RadioButton(requireContext());
            radioButton.setText(String.format(Locale.getDefault(), "%s, %s: %d",
                    ((StaffItem) staffList.get(i)).getName(), getString(R.string.price), ((StaffItem) staffList.get(i)).getCost()));
            // The button id is the list index, so the checked id is directly the position in
            // staffList; for example the third entry gets id 2, and hireStaff(2) is sent for it.
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );
            // Converts a 4dp margin to pixels using the screen density, truncated to int; at
            // density 2.0 this gives 8 pixels on every side.
            int margin = (int) (4 * requireContext().getResources().getDisplayMetrics().density);
            layoutParams.setMargins(margin, margin, margin, margin);
            binding.staffRadioGroup.addView(radioButton, layoutParams);
        }
        // Set on every showStaff, replacing the previous listener on the same button.
        binding.hireStaffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RadioGroup reports -1 when no button is checked, so -1 marks the no-selection
                // case; id 0 is a real choice, the first entry.
                if (binding.staffRadioGroup.getCheckedRadioButtonId() != -1) {
                    presenter.hireStaff(binding.staffRadioGroup.getCheckedRadioButtonId());
                } else {
                    showDialog(getString(R.string.no_staff_selected), getString(R.string.please_select_staff), getString(android.R.string.ok));
                }

            }
        });
    }

    @Override
    public void setCash(int cash) {
        // The text is the cash label, a space, then the number in decimal.
        binding.cashStaffText.setText(getString(R.string.cash) + getString(R.string._space) + Integer.toString(cash));
    }

    BasePresenter presenterFactory;

    @Override
    protected BasePresenter createPresenter() {
        // presenterFactory is set only by StaffFragment_MembersInjector and is null until injection has
        // run.
        return presenterFactory;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies(final ActivityComponent activityComponent) {
        StatisticsComponent.builder().activityComponent(activityComponent).statisticsModule(new StatisticsModule()).build().injectStatistics(this);
    }

    @Override
    public void showSimulatingProgress() {
        // Back and outside touches cannot close this. In this class, only showExperienceGained
        // and onDestroyView dismiss it.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setTitle("Simulating Week...");
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void showNotEnoughMoney() {
        showDialog(getString(R.string.not_enough_money), getString(R.string.you_dont_have_enough_money), getString(android.R.string.ok));
    }

    @Override
    public void showExperienceGained(int experienceGained) {
        // Both checks let this run when no dialog is open; resetting to null means a second call
        // only shows the toast.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The message is built as label, space, amount, space, label, and shown briefly.
        Toast.makeText(requireContext(), getString(R.string.you_gained) + getString(R.string._space) + experienceGained + getString(R.string._space) + getString(R.string.experience), Toast.LENGTH_SHORT).show();
    }
}
