/*
 * Holds typed references to the root LinearLayout of the select_next_week layout and to its three
 * required children. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id and either builds the binding or throws, naming the first view it could not
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Binds R.layout.select_next_week: the list of weeks and the back and simulate buttons.
 */
public final class SelectNextWeekBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button simulateButton;

  @NonNull
  public final RecyclerView weeksList;

  private SelectNextWeekBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button simulateButton, @NonNull RecyclerView weeksList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.simulateButton = simulateButton;
    this.weeksList = weeksList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectNextWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectNextWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and the view is added by hand below. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.select_next_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is validated by bind whether or not it was attached, so a layout missing a child
    // fails here either way.
    return bind(root);
  }

  @NonNull
  public static SelectNextWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.simulateButton;
      Button simulateButton = ViewBindings.findChildViewById(rootView, id);
      if (simulateButton == null) {
        break missingId;
      }

      id = R.id.weeksList;
      RecyclerView weeksList = ViewBindings.findChildViewById(rootView, id);
      if (weeksList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new SelectNextWeekBinding((LinearLayout) rootView, backButton, simulateButton,
          weeksList);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
