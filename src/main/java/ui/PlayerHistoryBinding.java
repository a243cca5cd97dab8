/*
 * Binds the fragment_ranking_player_history layout: a header container, a RecyclerView, and four
 * text views. inflate creates the tree and passes its root to bind. bind looks up the six children
 * in a fixed order and builds the binding only when all exist; otherwise it throws with the
 * resource name of the first missing id. The root must be a FrameLayout, which bind casts it to.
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

public final class PlayerHistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names differ from their layout ids. header maps to
   * R.id.linearLayout_ranking_player_history_header, historyRecycler to
   * recycler_view_playerHistory, and the four text views to textView_* ids. A layout change must
   * follow the ids used in bind, not these field names.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView rankPoints;

  @NonNull
  public final TextView tournament;

  @NonNull
  public final TextView week;

  private PlayerHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout header,
      @NonNull RecyclerView historyRecycler, @NonNull TextView earnings,
      @NonNull TextView rankPoints, @NonNull TextView tournament, @NonNull TextView week) {
    this.rootView = rootView;
    this.header = header;
    this.historyRecycler = historyRecycler;
    this.earnings = earnings;
    this.rankPoints = rankPoints;
    this.tournament = tournament;
    this.week = week;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_ranking_player_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The first failing lookup decides the message. A layout missing both the header and the
      // recycler reports only the header id.
      id = R.id.linearLayout_ranking_player_history_header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_view_playerHistory;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.textView_earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.textView_rank_points;
      TextView rankPoints = ViewBindings.findChildViewById(rootView, id);
      if (rankPoints == null) {
        break missingId;
      }

      id = R.id.textView_tournament;
      TextView tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      id = R.id.textView_week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a FrameLayout throws
      // ClassCastException here rather than the NullPointerException below.
      return new PlayerHistoryBinding((FrameLayout) rootView, header, historyRecycler, earnings,
          rankPoints, tournament, week);
    }
    // The message carries the full package:id/entry name of the failed lookup, for example ending
    // in id/textView_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
