/*
 * Binds the game_over layout to its two required children, the main-menu button and the reason
 * text. Both inflate variants end in bind, which looks the children up under the root in a fixed
 * order and either wraps them with the root or throws naming the first one missing.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Binds R.layout.game_over: the reason the game ended and the button back to the main menu.
 */
public final class GameOverBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mainMenuButton;

  @NonNull
  public final TextView reasonText;

  private GameOverBinding(@NonNull LinearLayout rootView, @NonNull Button mainMenuButton,
      @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.mainMenuButton = mainMenuButton;
    this.reasonText = reasonText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameOverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached to nothing and gets no layout params made by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; the view is added by hand when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameOverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.mainMenuButton;
      Button mainMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuButton == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it names the view that was not
      // found.
      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GameOverBinding((LinearLayout) rootView, mainMenuButton, reasonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
