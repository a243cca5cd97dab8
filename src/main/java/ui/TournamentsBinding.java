/*
 * Holds typed references to the root LinearLayout of the tournaments layout and to its five
 * required children. inflate creates the tree and hands it to bind, which checks every child
 * before building the binding. If a child is missing, bind throws instead of returning a partial
 * binding. The constructor is private, so all public fields are non-null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Binds R.layout.tournaments: the week's results, the experience, money and ranking texts and
 * the finish button.
 */
public final class TournamentsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final RecyclerView resultsList;

  private TournamentsBinding(@NonNull LinearLayout rootView, @NonNull TextView experienceText,
      @NonNull Button finishButton, @NonNull TextView moneyText, @NonNull TextView rankingText,
      @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.experienceText = experienceText;
    this.finishButton = finishButton;
    this.moneyText = moneyText;
    this.rankingText = rankingText;
    this.resultsList = resultsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order: experience, finish, money, ranking, results. When several
      // children are missing, only the first in that order is reported.
      id = R.id.experienceText;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.moneyText;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.rankingText;
      TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout.
      return new TournamentsBinding((LinearLayout) rootView, experienceText, finishButton,
          moneyText, rankingText, resultsList);
    }
    // id was last set by the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
