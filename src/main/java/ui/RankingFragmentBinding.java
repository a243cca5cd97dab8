/*
 * Binds the fragment_ranking_fragment layout, which holds both a ListView and a RecyclerView. bind
 * requires both ids among the root's children and throws with the name of the first missing one.
 * The container field is the root itself, so container and getRoot return one object.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

public final class RankingFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns the root, cast to FrameLayout, instead of searching by
   * id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ListView rankingsList;

  @NonNull
  public final RecyclerView rankingsRecycler;

  private RankingFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ListView rankingsList, @NonNull RecyclerView rankingsRecycler) {
    this.rootView = rootView;
    this.container = container;
    this.rankingsList = rankingsList;
    this.rankingsRecycler = rankingsRecycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_ranking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout throws
      // ClassCastException before either child is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.listViewRankings;
      ListView rankingsList = ViewBindings.findChildViewById(rootView, id);
      if (rankingsList == null) {
        break missingId;
      }

      // Reached only when the ListView was found. If both views are missing, only listViewRankings
      // is reported.
      id = R.id.recycleViewRankings;
      RecyclerView rankingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankingsRecycler == null) {
        break missingId;
      }

      return new RankingFragmentBinding((FrameLayout) rootView, container, rankingsList,
          rankingsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
