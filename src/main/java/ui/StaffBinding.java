/*
 * Binds the views of the fragment_staff layout into typed fields, so callers use them without
 * repeated ID lookups. inflate builds the layout and hands its root to bind. bind looks up each of
 * the ten required child views in turn, then either constructs the binding or throws, naming the
 * first ID it could not find. Once built, the binding only holds references and never looks views
 * up again, so a changed layout needs a new binding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * Instances come only from bind, since the constructor is private, and bind checks every view, so
 * every public field is non-null.
 */
public final class StaffBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button hireStaffButton;

    @NonNull
    public final RadioGroup staffRadioGroup;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ScrollView staffScrollView;

    @NonNull
    public final ImageView shadow;

    /**
     * Bound from the shadow1 ID.
     */
    @NonNull
    public final ImageView shadowAlt;

    @NonNull
    public final TextView cashStaffText;

    @NonNull
    public final TextView hireTrainingText;

    @NonNull
    public final TextView oneWeekText;

    @NonNull
    public final TextView pleaseSelectText;

    /**
     * Stores views that bind has already verified; it makes no checks of its own.
     */
    private StaffBinding(@NonNull FrameLayout rootView, @NonNull Button hireStaffButton,
        @NonNull RadioGroup staffRadioGroup, @NonNull RelativeLayout relativeLayout,
        @NonNull ScrollView staffScrollView, @NonNull ImageView shadow,
        @NonNull ImageView shadowAlt, @NonNull TextView cashStaffText,
        @NonNull TextView hireTrainingText, @NonNull TextView oneWeekText,
        @NonNull TextView pleaseSelectText) {
        this.rootView = rootView;
        this.hireStaffButton = hireStaffButton;
        this.staffRadioGroup = staffRadioGroup;
        this.relativeLayout = relativeLayout;
        this.staffScrollView = staffScrollView;
        this.shadow = shadow;
        this.shadowAlt = shadowAlt;
        this.cashStaffText = cashStaffText;
        this.hireTrainingText = hireTrainingText;
        this.oneWeekText = oneWeekText;
        this.pleaseSelectText = pleaseSelectText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout parameters, and it
        // keeps the returned view as the layout's own top element rather than the parent;
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.fragment_staff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StaffBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: each break jumps past the successful return straight to the error path
        // below, so no nested if is needed per view.
        missingId: {
            id = R.id.button_hire_staff;
            Button hireStaffButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (hireStaffButton == null) {
                break missingId;
            }

            id = R.id.radioGroup_staff;
            RadioGroup staffRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (staffRadioGroup == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.scrollView_staff;
            ScrollView staffScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (staffScrollView == null) {
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.shadow1;
            ImageView shadowAlt = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shadowAlt == null) {
                break missingId;
            }

            id = R.id.textView_Cash_Staff_Activity;
            TextView cashStaffText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashStaffText == null) {
                break missingId;
            }

            id = R.id.textView_hire_staff_for_training_session;
            TextView hireTrainingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hireTrainingText == null) {
                break missingId;
            }

            id = R.id.textView_one_week_will_be_simulated_if_you_hire_any_staff;
            TextView oneWeekText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oneWeekText == null) {
                break missingId;
            }

            id = R.id.textView_please_select_staff;
            TextView pleaseSelectText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pleaseSelectText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new StaffBinding((FrameLayout) rootView, hireStaffButton, staffRadioGroup,
                    relativeLayout, staffScrollView, shadow, shadowAlt, cashStaffText,
                    hireTrainingText, oneWeekText, pleaseSelectText);
        }
        // getResourceName yields the full package:type/entry name for the failing ID, for example
        // one ending in id/shadow1 when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A mismatch between the layout and this binding surfaces as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
