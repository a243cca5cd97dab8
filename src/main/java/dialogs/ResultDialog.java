/*
 * A two-button alert whose title and text travel in its arguments. onCreateDialog casts the host
 * activity to ResultDialogListener, then routes the accept button to requestResults and the
 * decline button to startNextTournament. The dialog itself keeps no state.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Offers an event. Accept and decline are handed to the host activity, which must implement
 * ResultDialogListener.
 */
public final class ResultDialog extends DialogFragment {

    public interface ResultDialogListener {
        void requestResults();

        void startNextTournament();
    }

    /**
     * The strings are kept in the arguments, so a dialog rebuilt after recreation shows the same
     * text.
     */
    public static ResultDialog newInstance(String title, String text) {
        final ResultDialog dialog = new ResultDialog();
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is read from the current activity on each creation. A host that does not
        // implement ResultDialogListener throws ClassCastException.
        final ResultDialogListener listener = (ResultDialogListener) requireActivity();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("text"))
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.requestResults();
                    }
                })
                .setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Cancelling the dialog without pressing a button calls neither listener
                        // method.
                        listener.startNextTournament();
                    }
                })
                .create();
    }
}
