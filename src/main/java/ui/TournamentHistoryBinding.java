/*
 * Binds the fragment_ranking_player_history_tournament layout: two text views, a LinearLayout, a
 * further text view, and a RecyclerView. inflate creates the tree and hands its root to bind,
 * which looks up the five children in order. bind builds the binding only when every lookup
 * succeeds and otherwise throws with the resource name of the missing id. Fields are final and set
 * once, so each instance stays tied to a single inflated tree.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

public final class TournamentHistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView PlayerAtextView;

  @NonNull
  public final TextView PlayerBtextView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final RecyclerView tournamentStatsRecyclerView;

  /**
   * Three parameters are TextViews. The constructor relies on bind passing them in this exact
   * order, and a swap would compile but bind the wrong views.
   */
  private TournamentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView PlayerAtextView, @NonNull TextView PlayerBtextView,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textView17,
      @NonNull RecyclerView tournamentStatsRecyclerView) {
    this.rootView = rootView;
    this.PlayerAtextView = PlayerAtextView;
    this.PlayerBtextView = PlayerBtextView;
    this.linearLayout6 = linearLayout6;
    this.textView17 = textView17;
    this.tournamentStatsRecyclerView = tournamentStatsRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The optional attach is done by hand afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ranking_player_history_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TournamentHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so PlayerAtextView is reported first when several views
      // are missing.
      id = R.id.PlayerAtextView;
      TextView PlayerAtextView = ViewBindings.findChildViewById(rootView, id);
      if (PlayerAtextView == null) {
        break missingId;
      }

      id = R.id.PlayerBtextView;
      TextView PlayerBtextView = ViewBindings.findChildViewById(rootView, id);
      if (PlayerBtextView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tournamentStatsRecyclerView;
      // The generic lookup casts to RecyclerView on assignment. A different widget under this id
      // throws ClassCastException instead of breaking to the error path.
      RecyclerView tournamentStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentStatsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a non-FrameLayout root fails
      // here with ClassCastException.
      return new TournamentHistoryBinding((FrameLayout) rootView, PlayerAtextView, PlayerBtextView,
          linearLayout6, textView17, tournamentStatsRecyclerView);
    }
    // getResourceName expands the failed id to package:id/entry, for example ending in
    // id/textView17, so the message names the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
