/*
 * Binds the views of the fragment_training layout into typed fields. These are a train button, a
 * selector spinner, a linear container, a guideline, label and value text pairs for nine
 * attributes, plus experience and cost texts. inflate creates the layout and passes its root to
 * bind. bind checks each of the 24 children in a fixed order, then either builds the binding or
 * throws with the ID of the first absent one.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import eu.ralberex.tennisplayerbeta.R;

/**
 * The private constructor means instances exist only after bind has confirmed all 24 views, so
 * callers can use every public field without null checks.
 */
public final class TrainingBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button trainButton;

    /**
     * A ConstraintLayout guideline draws nothing, but it is found and held like any other view, so
     * a layout without it fails binding.
     */
    @NonNull
    public final Guideline guidelineVertical080;

    /**
     * Bound from the linearLayout3 ID.
     */
    @NonNull
    public final LinearLayout trainingLayout;

    /**
     * Bound from the spinnerSelectTrainingAttr ID.
     */
    @NonNull
    public final Spinner attrSpinner;

    /**
     * Labels and values come in pairs per attribute: the Label field binds the plain ID and the
     * Value field binds the same ID with a Val suffix, for example textViewBackhand and
     * textViewBackhandVal.
     */
    @NonNull
    public final TextView backhandLabel;

    @NonNull
    public final TextView backhandValue;

    @NonNull
    public final TextView forehandLabel;

    @NonNull
    public final TextView forehandValue;

    @NonNull
    public final TextView positioningLabel;

    @NonNull
    public final TextView positioningValue;

    @NonNull
    public final TextView returnLabel;

    @NonNull
    public final TextView returnValue;

    @NonNull
    public final TextView serveAccuracyLabel;

    @NonNull
    public final TextView serveAccuracyValue;

    @NonNull
    public final TextView servePowerLabel;

    @NonNull
    public final TextView servePowerValue;

    @NonNull
    public final TextView speedLabel;

    @NonNull
    public final TextView speedValue;

    @NonNull
    public final TextView staminaLabel;

    @NonNull
    public final TextView staminaValue;

    @NonNull
    public final TextView totalExperienceText;

    @NonNull
    public final TextView trainingCostText;

    @NonNull
    public final TextView volleyLabel;

    @NonNull
    public final TextView volleyValue;

    /**
     * Assigns the views in the same order that bind passes them; most arguments share the TextView
     * type, so swapping two would still compile and bind the wrong texts.
     */
    private TrainingBinding(@NonNull FrameLayout rootView, @NonNull Button trainButton,
        @NonNull Guideline guidelineVertical080, @NonNull LinearLayout trainingLayout,
        @NonNull Spinner attrSpinner, @NonNull TextView backhandLabel,
        @NonNull TextView backhandValue, @NonNull TextView forehandLabel,
        @NonNull TextView forehandValue, @NonNull TextView positioningLabel,
        @NonNull TextView positioningValue, @NonNull TextView returnLabel,
        @NonNull TextView returnValue, @NonNull TextView serveAccuracyLabel,
        @NonNull TextView serveAccuracyValue, @NonNull TextView servePowerLabel,
        @NonNull TextView servePowerValue, @NonNull TextView speedLabel,
        @NonNull TextView speedValue, @NonNull TextView staminaLabel,
        @NonNull TextView staminaValue, @NonNull TextView totalExperienceText,
        @NonNull TextView trainingCostText, @NonNull TextView volleyLabel,
        @NonNull TextView volleyValue) {
        this.rootView = rootView;
        this.trainButton = trainButton;
        this.guidelineVertical080 = guidelineVertical080;
        this.trainingLayout = trainingLayout;
        this.attrSpinner = attrSpinner;
        this.backhandLabel = backhandLabel;
        this.backhandValue = backhandValue;
        this.forehandLabel = forehandLabel;
        this.forehandValue = forehandValue;
        this.positioningLabel = positioningLabel;
        this.positioningValue = positioningValue;
        this.returnLabel = returnLabel;
        this.returnValue = returnValue;
        this.serveAccuracyLabel = serveAccuracyLabel;
        this.serveAccuracyValue = serveAccuracyValue;
        this.servePowerLabel = servePowerLabel;
        this.servePowerValue = servePowerValue;
        this.speedLabel = speedLabel;
        this.speedValue = speedValue;
        this.staminaLabel = staminaLabel;
        this.staminaValue = staminaValue;
        this.totalExperienceText = totalExperienceText;
        this.trainingCostText = trainingCostText;
        this.volleyLabel = volleyLabel;
        this.volleyValue = volleyValue;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root, which bind needs as its
        // lookup base, while parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_training, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so a later binding failure leaves the view already
            // added to parent.
            parent.addView(root);
        }
        // Any missing child makes this call throw, just as bind does.
        return bind(root);
    }

    @NonNull
    public static TrainingBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so after a break it still holds the failing ID.
        int id;
        // Every break leaves this block and skips the return, so control reaches the error path
        // only when a lookup returned null.
        missingId: {
            id = R.id.buttonTrainPlayer;
            Button trainButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (trainButton == null) {
                break missingId;
            }

            // Guideline IDs are searched like any other child ID.
            id = R.id.guideline_vertical_080;
            Guideline guidelineVertical080 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineVertical080 == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout trainingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (trainingLayout == null) {
                break missingId;
            }

            id = R.id.spinnerSelectTrainingAttr;
            Spinner attrSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (attrSpinner == null) {
                break missingId;
            }

            // From here the checks alternate between label and value for each attribute, in the
            // same order as the fields.
            id = R.id.textViewBackhand;
            TextView backhandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backhandLabel == null) {
                break missingId;
            }

            id = R.id.textViewBackhandVal;
            TextView backhandValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backhandValue == null) {
                break missingId;
            }

            id = R.id.textViewForehand;
            TextView forehandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forehandLabel == null) {
                break missingId;
            }

            id = R.id.textViewForehandVal;
            TextView forehandValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (forehandValue == null) {
                break missingId;
            }

            id = R.id.textViewPositioning;
            TextView positioningLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positioningLabel == null) {
                break missingId;
            }

            id = R.id.textViewPositioningVal;
            TextView positioningValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (positioningValue == null) {
                break missingId;
            }

            id = R.id.textViewReturn;
            TextView returnLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnLabel == null) {
                break missingId;
            }

            id = R.id.textViewReturnVal;
            TextView returnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (returnValue == null) {
                break missingId;
            }

            id = R.id.textViewServeAccuracy;
            TextView serveAccuracyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serveAccuracyLabel == null) {
                break missingId;
            }

            id = R.id.textViewServeAccuracyVal;
            TextView serveAccuracyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (serveAccuracyValue == null) {
                break missingId;
            }

            id = R.id.textViewServePower;
            TextView servePowerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (servePowerLabel == null) {
                break missingId;
            }

            id = R.id.textViewServePowerVal;
            TextView servePowerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (servePowerValue == null) {
                break missingId;
            }

            id = R.id.textViewSpeed;
            TextView speedLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedLabel == null) {
                break missingId;
            }

            id = R.id.textViewSpeedVal;
            TextView speedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speedValue == null) {
                break missingId;
            }

            id = R.id.textViewStamina;
            TextView staminaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staminaLabel == null) {
                break missingId;
            }

            id = R.id.textViewStaminaVal;
            TextView staminaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staminaValue == null) {
                break missingId;
            }

            // The two standalone texts sit between the stamina pair and the volley pair.
            id = R.id.textViewTotalExperience;
            TextView totalExperienceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalExperienceText == null) {
                break missingId;
            }

            id = R.id.textViewTrainingCost;
            TextView trainingCostText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (trainingCostText == null) {
                break missingId;
            }

            id = R.id.textViewVolley;
            TextView volleyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (volleyLabel == null) {
                break missingId;
            }

            // Last lookup; once it passes, all 24 views are present.
            id = R.id.textViewVolleyVal;
            TextView volleyValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (volleyValue == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly; the root cast throws
            // ClassCastException if the top element of fragment_training is not a FrameLayout.
            return new TrainingBinding((FrameLayout) rootView, trainButton, guidelineVertical080,
                    trainingLayout, attrSpinner, backhandLabel, backhandValue, forehandLabel,
                    forehandValue, positioningLabel, positioningValue, returnLabel, returnValue,
                    serveAccuracyLabel, serveAccuracyValue, servePowerLabel, servePowerValue,
                    speedLabel, speedValue, staminaLabel, staminaValue, totalExperienceText,
                    trainingCostText, volleyLabel, volleyValue);
        }
        // Turns the numeric ID into its package:type/entry form, for example one ending in
        // id/textViewTrainingCost when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException with the resource name appended.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
