/*
 * Holds typed references to the views of the help layout, so callers reach each one without
 * repeated lookups. A caller either uses inflate, which creates the layout and passes its root to
 * bind, or passes an already inflated root to bind directly. bind looks up every required child by
 * id and calls the private constructor only when all of them are found, so a built instance never
 * holds a null field. The root must be a FrameLayout because bind casts it. All fields are final
 * and set once, so one binding always reflects one inflated view tree.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Every field is a required view. bind looks the views up in the same order they are declared
 * here, and that order decides which id is reported when several are missing.
 */
public final class HelpFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView FatigueInjuriesNameTextView;

  @NonNull
  public final TextView FatigueInjuriesTextView;

  @NonNull
  public final ScrollView HelpFragmentscrollView;

  @NonNull
  public final TextView IntroductionNameTextView;

  @NonNull
  public final TextView IntroductiontextView;

  @NonNull
  public final TextView RatingNameTextView;

  @NonNull
  public final TextView RatingTextView;

  @NonNull
  public final TextView SkillsNameTextView;

  @NonNull
  public final TextView SkillsTextView;

  @NonNull
  public final TextView StaffNametextView;

  @NonNull
  public final TextView StafftextView;

  @NonNull
  public final TextView TipsTricksNameTextView;

  @NonNull
  public final TextView TipsTricksTextView;

  @NonNull
  public final TextView TournamentsWildcardNameTextView;

  @NonNull
  public final TextView TournamentsWildcardTextView;

  @NonNull
  public final TextView TrainingNameTextView;

  @NonNull
  public final TextView TrainingTextView;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that each argument was found. The constructor only stores the views. Many
   * parameters share the TextView type, so two swapped arguments would compile and silently bind
   * the wrong views.
   */
  private HelpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView FatigueInjuriesNameTextView, @NonNull TextView FatigueInjuriesTextView,
      @NonNull ScrollView HelpFragmentscrollView, @NonNull TextView IntroductionNameTextView,
      @NonNull TextView IntroductiontextView, @NonNull TextView RatingNameTextView,
      @NonNull TextView RatingTextView, @NonNull TextView SkillsNameTextView,
      @NonNull TextView SkillsTextView, @NonNull TextView StaffNametextView,
      @NonNull TextView StafftextView, @NonNull TextView TipsTricksNameTextView,
      @NonNull TextView TipsTricksTextView, @NonNull TextView TournamentsWildcardNameTextView,
      @NonNull TextView TournamentsWildcardTextView, @NonNull TextView TrainingNameTextView,
      @NonNull TextView TrainingTextView) {
    this.rootView = rootView;
    this.FatigueInjuriesNameTextView = FatigueInjuriesNameTextView;
    this.FatigueInjuriesTextView = FatigueInjuriesTextView;
    this.HelpFragmentscrollView = HelpFragmentscrollView;
    this.IntroductionNameTextView = IntroductionNameTextView;
    this.IntroductiontextView = IntroductiontextView;
    this.RatingNameTextView = RatingNameTextView;
    this.RatingTextView = RatingTextView;
    this.SkillsNameTextView = SkillsNameTextView;
    this.SkillsTextView = SkillsTextView;
    this.StaffNametextView = StaffNametextView;
    this.StafftextView = StafftextView;
    this.TipsTricksNameTextView = TipsTricksNameTextView;
    this.TipsTricksTextView = TipsTricksTextView;
    this.TournamentsWildcardNameTextView = TournamentsWildcardNameTextView;
    this.TournamentsWildcardTextView = TournamentsWildcardTextView;
    this.TrainingNameTextView = TrainingNameTextView;
    this.TrainingTextView = TrainingTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the layout's top view,
      // which bind needs as its search root.
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a layout edit that drops one of these ids
    // fails here, at inflation time, rather than at a later use.
    return bind(root);
  }

  @NonNull
  public static HelpFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    // The labeled block acts as a forward jump. break missingId skips the constructor call and
    // lands on the error path below. A run that completes normally never reaches that path,
    // because the block ends in a return.
    missingId: {
      id = R.id.FatigueInjuriesNameTextView;
      TextView FatigueInjuriesNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (FatigueInjuriesNameTextView == null) {
        break missingId;
      }

      id = R.id.FatigueInjuriesTextView;
      TextView FatigueInjuriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (FatigueInjuriesTextView == null) {
        break missingId;
      }

      id = R.id.HelpFragmentscrollView;
      // findChildViewById is generic and casts its result to the declared local type. If this id
      // were on a widget that is not a ScrollView, the assignment would throw ClassCastException
      // instead of reporting a missing view.
      ScrollView HelpFragmentscrollView = ViewBindings.findChildViewById(rootView, id);
      if (HelpFragmentscrollView == null) {
        break missingId;
      }

      id = R.id.IntroductionNameTextView;
      TextView IntroductionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (IntroductionNameTextView == null) {
        break missingId;
      }

      id = R.id.IntroductiontextView;
      TextView IntroductiontextView = ViewBindings.findChildViewById(rootView, id);
      if (IntroductiontextView == null) {
        break missingId;
      }

      id = R.id.RatingNameTextView;
      TextView RatingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (RatingNameTextView == null) {
        break missingId;
      }

      id = R.id.RatingTextView;
      TextView RatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (RatingTextView == null) {
        break missingId;
      }

      id = R.id.SkillsNameTextView;
      TextView SkillsNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (SkillsNameTextView == null) {
        break missingId;
      }

      id = R.id.SkillsTextView;
      TextView SkillsTextView = ViewBindings.findChildViewById(rootView, id);
      if (SkillsTextView == null) {
        break missingId;
      }

      id = R.id.StaffNametextView;
      TextView StaffNametextView = ViewBindings.findChildViewById(rootView, id);
      if (StaffNametextView == null) {
        break missingId;
      }

      id = R.id.StafftextView;
      TextView StafftextView = ViewBindings.findChildViewById(rootView, id);
      if (StafftextView == null) {
        break missingId;
      }

      id = R.id.TipsTricksNameTextView;
      TextView TipsTricksNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (TipsTricksNameTextView == null) {
        break missingId;
      }

      id = R.id.TipsTricksTextView;
      TextView TipsTricksTextView = ViewBindings.findChildViewById(rootView, id);
      if (TipsTricksTextView == null) {
        break missingId;
      }

      id = R.id.TournamentsWildcardNameTextView;
      TextView TournamentsWildcardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (TournamentsWildcardNameTextView == null) {
        break missingId;
      }

      id = R.id.TournamentsWildcardTextView;
      TextView TournamentsWildcardTextView = ViewBindings.findChildViewById(rootView, id);
      if (TournamentsWildcardTextView == null) {
        break missingId;
      }

      id = R.id.TrainingNameTextView;
      TextView TrainingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (TrainingNameTextView == null) {
        break missingId;
      }

      id = R.id.TrainingTextView;
      TextView TrainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (TrainingTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seventeen children are found. A root of
      // another type therefore throws ClassCastException here, not the NullPointerException below.
      return new HelpFragmentBinding((FrameLayout) rootView, FatigueInjuriesNameTextView,
          FatigueInjuriesTextView, HelpFragmentscrollView, IntroductionNameTextView,
          IntroductiontextView, RatingNameTextView, RatingTextView, SkillsNameTextView,
          SkillsTextView, StaffNametextView, StafftextView, TipsTricksNameTextView,
          TipsTricksTextView, TournamentsWildcardNameTextView, TournamentsWildcardTextView,
          TrainingNameTextView, TrainingTextView);
    }
    // getResourceName returns the full package:type/entry form. For example, if TrainingTextView
    // was the failing lookup, the message ends in id/TrainingTextView, which points straight at
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding escapes. The caller gets either a complete instance or this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
