/*
 * Help page shown inside the navigation-drawer activity. onAttach keeps the host as a
 * FragmentCallbacks, so that onCreateView, which runs after attach, can set the toolbar title
 * before it inflates the help layout through its view binding.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.listener.FragmentCallbacks;
import eu.ralberex.tennisplayerbeta.R;
import eu.ralberex.tennisplayerbeta.activities.MainActivityWithNavigationDrawer;
import ui.HelpFragmentBinding;

/**
 * Shows the help text of R.layout.fragment_help.
 */
public final class HelpFragment extends Fragment {

    private FragmentCallbacks callback; // used to communicate with navigationdrawer

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity a = (Activity) context;
        try {
            // Only MainActivityWithNavigationDrawer is accepted; any other Activity host ends in a
            // ClassCastException here.
            callback = (MainActivityWithNavigationDrawer) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement CallActivityFromFragment");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every view creation, so the title is set again when the fragment comes back
        // from the back stack.
        callback.setToolbarTitle(getString(R.string.help));
        return HelpFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
