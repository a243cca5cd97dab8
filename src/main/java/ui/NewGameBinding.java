/*
 * Binds the new_game layout to its three required children: the country spinner, the player name
 * input and the start button. Both inflate variants end in bind, which finds them under the root
 * in that order and wraps them with the root, or throws naming the first one missing; nothing
 * about their contents is checked here.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Binds R.layout.new_game: the player name, the country spinner and the start button.
 */
public final class NewGameBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final EditText playerNameInput;

  @NonNull
  public final Button startButton;

  private NewGameBinding(@NonNull LinearLayout rootView, @NonNull Spinner countrySpinner,
      @NonNull EditText playerNameInput, @NonNull Button startButton) {
    this.rootView = rootView;
    this.countrySpinner = countrySpinner;
    this.playerNameInput = playerNameInput;
    this.startButton = startButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached to nothing and gets no layout params made by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; the view is added by hand when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      // A missing input after a found spinner still throws; no partly filled binding is ever
      // returned.
      id = R.id.playerNameInput;
      EditText playerNameInput = ViewBindings.findChildViewById(rootView, id);
      if (playerNameInput == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewGameBinding((LinearLayout) rootView, countrySpinner, playerNameInput,
          startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
