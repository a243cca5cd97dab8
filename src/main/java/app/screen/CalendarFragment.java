/*
 * Shows a calendar as a week pager. onAttach keeps the host activity as the toolbar callback,
 * onCreateView sets the title and inflates the binding, and showData, called by the presenter
 * through the StatsView contract, builds a WeekPagerAdapter from the map and jumps to the current
 * week. The presenter comes from the loader set up in BasePresenterFragment, which takes
 * presenterFactory as filled by CalendarComponent when onCreate calls injectDependencies. The
 * binding exists only between onCreateView and onDestroyView, so showMessage and showData need a
 * live view.
 */
package app.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;

import java.util.List;
import java.util.Map;

import contract.StatsPresenterContract;
import app.di2.ActivityComponent;
import app.di2.CalendarComponent;
import app.di2.CalendarModule;
import app.listener.FragmentCallbacks;
import app.log.Logger;
import app.presenter.BasePresenter;
import app.ui.adapters.WeekPagerAdapter;
import views.StatsView;
import ui.CalendarFragmentBinding;

public final class CalendarFragment extends BasePresenterFragment<StatsPresenterContract, StatsView> implements StatsView {


    private FragmentCallbacks callback; // used to communicate with navigationdrawer
    private CalendarFragmentBinding binding;


    // region aux methods
    @Override
    public void onAttach(Context context) {                // the Activity that instantiates the fragment calls on attach.
        super.onAttach(context);
        // A Context that is not an Activity throws ClassCastException here, outside the try block
        // below.
        Activity a = (Activity) context;

        // The cast fails for any host that is not a MainActivityWithNavigationDrawer, and the
        // exception is rethrown with the host's toString in its message, so attaching to another
        // activity fails at once.
        try {
            this.callback = (MainActivityWithNavigationDrawer) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement CallActivityFromFragment");
        }
    }
    // endregion

    // region fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so callback is already set when the title is pushed
        // to the toolbar.
        callback.setToolbarTitle(getActivity().getString(R.string.calendar));

        binding = CalendarFragmentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference lets the view tree be freed while the fragment itself lives on;
        // from here until the next onCreateView, showMessage and showData have no binding to use.
        binding=null;
    }

    @Override
    public void showMessage(String s){
        Snackbar.make(binding.getRoot(), s, Snackbar.LENGTH_LONG).show();
    }

    // endregion

    // region Lifecycle methods

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected BasePresenter createPresenter() {
        // presenterFactory is set by CalendarFragmentMembersInjector. It is null if this runs before
        // injectDependencies.
        return presenterFactory;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    // endregion

    // start viewcreated region
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
    }
    // end viewcreated region

    // region dagger
    BasePresenter presenterFactory;

    @Override
    protected void injectDependencies(ActivityComponent appComponent) {
        // Builds a CalendarComponent on top of the activity component; inject(this) fills
        // presenterFactory, which createPresenter later hands to the loader.
        CalendarComponent.builder()
                .activityComponent(appComponent)
                .calendarModule(new CalendarModule())
                .build()
                .inject(this);
    }
    // endregion

    @Override
    public void showData(int currentWeek, Map map) {
        // The map must hold a List under key 1, otherwise this log line throws before the pager is
        // set up.
        Logger.log("gotData size %s",((List)map.get(1)).size());
        // Each call installs a new adapter, replacing the pages shown before; the child fragment
        // manager keeps the page fragments scoped to this fragment.
        binding.viewPager.setAdapter(new WeekPagerAdapter(getChildFragmentManager(),map,getActivity()));
        // currentWeek counts from 1. For example, week 3 opens page index 2.
        binding.viewPager.setCurrentItem(currentWeek-1);
    }

}
