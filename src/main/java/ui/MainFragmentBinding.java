/*
 * Keeps typed references to the views of the fragment_main layout: a next-week button, a flag
 * image, several containers, and text views including two runs of five set fields (P1 and P2) and
 * five set name fields. inflate creates the tree and passes its root to bind. bind resolves each
 * child in a fixed order and builds the binding only after every lookup succeeds; otherwise it
 * throws with the resource name of the first missing id. Unlike the other fields, mainFragment is
 * not searched for by id but taken from the root itself, so mainFragment and getRoot return the
 * same FrameLayout. The class only stores views and never changes their state.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Instances exist only through bind, so every field is non-null from construction on. Because the
 * fields point into the layout, holding an instance keeps the whole inflated view tree reachable.
 */
public final class MainFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonNextWeek;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final ImageView imageViewPlayerFlag;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Typed as CardView because bind casts the view with this id to that class. The widget in the
   * layout and the type of this field must change together.
   */
  @NonNull
  public final CardView relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView texViewSet;

  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewExperienceName;

  @NonNull
  public final TextView textViewFatigue;

  @NonNull
  public final TextView textViewMoneyName;

  /**
   * The P1 and P2 fields form two parallel runs indexed Set1 to Set5. Set n of the first run is
   * textViewP1Setn and its counterpart is textViewP2Setn; bind requires all ten.
   */
  @NonNull
  public final TextView textViewP1Set1;

  @NonNull
  public final TextView textViewP1Set2;

  @NonNull
  public final TextView textViewP1Set3;

  @NonNull
  public final TextView textViewP1Set4;

  @NonNull
  public final TextView textViewP1Set5;

  @NonNull
  public final TextView textViewP2Set1;

  @NonNull
  public final TextView textViewP2Set2;

  @NonNull
  public final TextView textViewP2Set3;

  @NonNull
  public final TextView textViewP2Set4;

  @NonNull
  public final TextView textViewP2Set5;

  @NonNull
  public final TextView textViewPlayer1Name;

  @NonNull
  public final TextView textViewPlayer2Name;

  @NonNull
  public final TextView textViewPlayerExperienceString;

  @NonNull
  public final TextView textViewPlayerMoneyString;

  @NonNull
  public final TextView textViewPlayerName;

  @NonNull
  public final TextView textViewPlayerRanking;

  /**
   * Five more views, Set1Name to Set5Name, indexed in step with the P1 and P2 runs.
   */
  @NonNull
  public final TextView textViewSet1Name;

  @NonNull
  public final TextView textViewSet2Name;

  @NonNull
  public final TextView textViewSet3Name;

  @NonNull
  public final TextView textViewSet4Name;

  @NonNull
  public final TextView textViewSet5Name;

  @NonNull
  public final TextView textViewTournamentName;

  @NonNull
  public final TextView textViewWeek;

  /**
   * Takes 37 views in exactly the order bind resolves them. mainFragment is passed separately from
   * rootView, although bind supplies the same object for both. Most parameters are TextViews, so
   * two swapped arguments would compile and still bind the wrong views; the call in bind must stay
   * aligned with this list.
   */
  private MainFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button buttonNextWeek,
      @NonNull FrameLayout mainFragment, @NonNull ImageView imageViewPlayerFlag,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout9, @NonNull CardView relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView texViewSet,
      @NonNull TextView textViewAge, @NonNull TextView textViewExperienceName,
      @NonNull TextView textViewFatigue, @NonNull TextView textViewMoneyName,
      @NonNull TextView textViewP1Set1, @NonNull TextView textViewP1Set2,
      @NonNull TextView textViewP1Set3, @NonNull TextView textViewP1Set4,
      @NonNull TextView textViewP1Set5, @NonNull TextView textViewP2Set1,
      @NonNull TextView textViewP2Set2, @NonNull TextView textViewP2Set3,
      @NonNull TextView textViewP2Set4, @NonNull TextView textViewP2Set5,
      @NonNull TextView textViewPlayer1Name, @NonNull TextView textViewPlayer2Name,
      @NonNull TextView textViewPlayerExperienceString, @NonNull TextView textViewPlayerMoneyString,
      @NonNull TextView textViewPlayerName, @NonNull TextView textViewPlayerRanking,
      @NonNull TextView textViewSet1Name, @NonNull TextView textViewSet2Name,
      @NonNull TextView textViewSet3Name, @NonNull TextView textViewSet4Name,
      @NonNull TextView textViewSet5Name, @NonNull TextView textViewTournamentName,
      @NonNull TextView textViewWeek) {
    this.rootView = rootView;
    this.buttonNextWeek = buttonNextWeek;
    this.mainFragment = mainFragment;
    this.imageViewPlayerFlag = imageViewPlayerFlag;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayout9 = linearLayout9;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.texViewSet = texViewSet;
    this.textViewAge = textViewAge;
    this.textViewExperienceName = textViewExperienceName;
    this.textViewFatigue = textViewFatigue;
    this.textViewMoneyName = textViewMoneyName;
    this.textViewP1Set1 = textViewP1Set1;
    this.textViewP1Set2 = textViewP1Set2;
    this.textViewP1Set3 = textViewP1Set3;
    this.textViewP1Set4 = textViewP1Set4;
    this.textViewP1Set5 = textViewP1Set5;
    this.textViewP2Set1 = textViewP2Set1;
    this.textViewP2Set2 = textViewP2Set2;
    this.textViewP2Set3 = textViewP2Set3;
    this.textViewP2Set4 = textViewP2Set4;
    this.textViewP2Set5 = textViewP2Set5;
    this.textViewPlayer1Name = textViewPlayer1Name;
    this.textViewPlayer2Name = textViewPlayer2Name;
    this.textViewPlayerExperienceString = textViewPlayerExperienceString;
    this.textViewPlayerMoneyString = textViewPlayerMoneyString;
    this.textViewPlayerName = textViewPlayerName;
    this.textViewPlayerRanking = textViewPlayerRanking;
    this.textViewSet1Name = textViewSet1Name;
    this.textViewSet2Name = textViewSet2Name;
    this.textViewSet3Name = textViewSet3Name;
    this.textViewSet4Name = textViewSet4Name;
    this.textViewSet5Name = textViewSet5Name;
    this.textViewTournamentName = textViewTournamentName;
    this.textViewWeek = textViewWeek;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps root as the search root that
      // bind expects.
      parent.addView(root);
    }
    // Any missing child makes bind throw, so a broken layout is caught on the first inflation.
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // break missingId jumps past the return to the error path below. Normal completion always
    // exits through the return at the end of the block.
    missingId: {
      id = R.id.buttonNextWeek;
      // buttonNextWeek is checked first. If it is missing, the message names it and no other
      // lookup runs, even if more views are also absent.
      Button buttonNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextWeek == null) {
        break missingId;
      }

      // This step needs no lookup and cannot produce a null, since mainFragment is the root cast
      // to FrameLayout. findChildViewById searches only the root's children, so it would not match
      // the root itself. A root of another type throws ClassCastException here, before any later
      // view is searched.
      FrameLayout mainFragment = (FrameLayout) rootView;

      id = R.id.imageViewPlayerFlag;
      ImageView imageViewPlayerFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayerFlag == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      // The generic lookup casts to CardView on assignment. If a different widget carries this id,
      // the result is a ClassCastException, not a missing-view error.
      CardView relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.texViewSet;
      TextView texViewSet = ViewBindings.findChildViewById(rootView, id);
      if (texViewSet == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewExperienceName;
      TextView textViewExperienceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewExperienceName == null) {
        break missingId;
      }

      id = R.id.textViewFatigue;
      TextView textViewFatigue = ViewBindings.findChildViewById(rootView, id);
      if (textViewFatigue == null) {
        break missingId;
      }

      id = R.id.textViewMoneyName;
      TextView textViewMoneyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoneyName == null) {
        break missingId;
      }

      id = R.id.textViewP1Set1;
      // Start of the P1 run. Each of the five set fields is required on its own, so a layout with
      // fewer columns fails at the first absent one.
      TextView textViewP1Set1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP1Set1 == null) {
        break missingId;
      }

      id = R.id.textViewP1Set2;
      TextView textViewP1Set2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP1Set2 == null) {
        break missingId;
      }

      id = R.id.textViewP1Set3;
      TextView textViewP1Set3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP1Set3 == null) {
        break missingId;
      }

      id = R.id.textViewP1Set4;
      TextView textViewP1Set4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP1Set4 == null) {
        break missingId;
      }

      id = R.id.textViewP1Set5;
      TextView textViewP1Set5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP1Set5 == null) {
        break missingId;
      }

      // The P2 run mirrors P1 id for id. If the P2 run is missing while the P1 run is complete,
      // the failure names textViewP2Set1.
      id = R.id.textViewP2Set1;
      TextView textViewP2Set1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP2Set1 == null) {
        break missingId;
      }

      id = R.id.textViewP2Set2;
      TextView textViewP2Set2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP2Set2 == null) {
        break missingId;
      }

      id = R.id.textViewP2Set3;
      TextView textViewP2Set3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP2Set3 == null) {
        break missingId;
      }

      id = R.id.textViewP2Set4;
      TextView textViewP2Set4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP2Set4 == null) {
        break missingId;
      }

      id = R.id.textViewP2Set5;
      TextView textViewP2Set5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewP2Set5 == null) {
        break missingId;
      }

      id = R.id.textViewPlayer1Name;
      TextView textViewPlayer1Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer1Name == null) {
        break missingId;
      }

      id = R.id.textViewPlayer2Name;
      TextView textViewPlayer2Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayer2Name == null) {
        break missingId;
      }

      id = R.id.textViewPlayerExperienceString;
      TextView textViewPlayerExperienceString = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerExperienceString == null) {
        break missingId;
      }

      id = R.id.textViewPlayerMoneyString;
      TextView textViewPlayerMoneyString = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerMoneyString == null) {
        break missingId;
      }

      id = R.id.textViewPlayerName;
      TextView textViewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerName == null) {
        break missingId;
      }

      id = R.id.textViewPlayerRanking;
      TextView textViewPlayerRanking = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayerRanking == null) {
        break missingId;
      }

      // The five set name views are looked up in index order. A missing textViewSet3Name, for
      // example, is reported only if Set1Name and Set2Name were found.
      id = R.id.textViewSet1Name;
      TextView textViewSet1Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewSet1Name == null) {
        break missingId;
      }

      id = R.id.textViewSet2Name;
      TextView textViewSet2Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewSet2Name == null) {
        break missingId;
      }

      id = R.id.textViewSet3Name;
      TextView textViewSet3Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewSet3Name == null) {
        break missingId;
      }

      id = R.id.textViewSet4Name;
      TextView textViewSet4Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewSet4Name == null) {
        break missingId;
      }

      id = R.id.textViewSet5Name;
      TextView textViewSet5Name = ViewBindings.findChildViewById(rootView, id);
      if (textViewSet5Name == null) {
        break missingId;
      }

      id = R.id.textViewTournamentName;
      TextView textViewTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTournamentName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 35 searched views were found.
      id = R.id.textViewWeek;
      TextView textViewWeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeek == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same FrameLayout already held
      // in mainFragment, so the two arguments are one object.
      return new MainFragmentBinding((FrameLayout) rootView, buttonNextWeek, mainFragment,
          imageViewPlayerFlag, linearLayout, linearLayout4, linearLayout9, relativeLayout2,
          relativeLayout3, texViewSet, textViewAge, textViewExperienceName, textViewFatigue,
          textViewMoneyName, textViewP1Set1, textViewP1Set2, textViewP1Set3, textViewP1Set4,
          textViewP1Set5, textViewP2Set1, textViewP2Set2, textViewP2Set3, textViewP2Set4,
          textViewP2Set5, textViewPlayer1Name, textViewPlayer2Name,
          textViewPlayerExperienceString, textViewPlayerMoneyString, textViewPlayerName,
          textViewPlayerRanking, textViewSet1Name, textViewSet2Name, textViewSet3Name,
          textViewSet4Name, textViewSet5Name, textViewTournamentName, textViewWeek);
    }
    // getResourceName turns the failed id into its package:id/entry form, so the message names the
    // layout entry, for example ending in id/textViewWeek.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this unchecked exception, never a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
