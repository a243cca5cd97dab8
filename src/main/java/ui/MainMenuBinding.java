/*
 * Binds the main_menu layout to its three required buttons: continue, new game and website. Both
 * inflate variants end in bind, which looks the buttons up under the root in that order and wraps
 * them with the root, or throws naming the first one that is missing.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Binds R.layout.main_menu: the three menu buttons.
 */
public final class MainMenuBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button newGameButton;

  @NonNull
  public final Button websiteButton;

  private MainMenuBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull Button newGameButton, @NonNull Button websiteButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.newGameButton = newGameButton;
    this.websiteButton = websiteButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is attached to nothing and gets no layout params made by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; the view is added by hand when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.newGameButton;
      Button newGameButton = ViewBindings.findChildViewById(rootView, id);
      if (newGameButton == null) {
        break missingId;
      }

      // If the first two buttons are found but this one is not, id still holds R.id.websiteButton
      // and the message names it.
      id = R.id.websiteButton;
      Button websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MainMenuBinding((LinearLayout) rootView, continueButton, newGameButton,
          websiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
