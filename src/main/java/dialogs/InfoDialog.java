/*
 * A one-button alert built from a title and text stored in its arguments. newInstance packs the
 * strings into a Bundle. onCreateDialog reads them back, looks up the host activity as
 * InfoDialogListener and wires the close button to it.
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
 * Shows an outcome. Close is handed to the host activity, which must implement InfoDialogListener.
 */
public final class InfoDialog extends DialogFragment {

    public interface InfoDialogListener {
        void onCloseClicked();
    }

    /**
     * Title and text go in the arguments rather than in fields, so the framework can rebuild the
     * dialog with them after recreation.
     */
    public static InfoDialog newInstance(String title, String text) {
        final InfoDialog dialog = new InfoDialog();
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("text", text);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host is looked up on each creation, so a recreated activity is the one used. A host
        // without InfoDialogListener throws ClassCastException.
        final InfoDialogListener listener = (InfoDialogListener) requireActivity();
        return new AlertDialog.Builder(requireActivity())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("text"))
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only this button reaches the listener; dismissing with back or an
                        // outside tap calls nothing.
                        listener.onCloseClicked();
                    }
                })
                .create();
    }
}
