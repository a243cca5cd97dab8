package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ui.HelpFragmentBinding;

/**
 * Shows the help text of R.layout.fragment_help.
 */
public final class HelpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return HelpFragmentBinding.inflate(inflater, container, false).getRoot();
    }
}
