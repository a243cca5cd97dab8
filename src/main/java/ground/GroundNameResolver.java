/*
 * Turns a court-surface code from the database into a display name read from string resources,
 * keyed by the same nine codes as the drawable resolver. A code with no case is logged and
 * returned as it was given.
 */
package ground;

import android.content.Context;

import eu.ralberex.tennisplayerbeta.R;

import app.log.Logger;

public abstract class GroundNameResolver {
    /**
     * Names come from context.getString, so the text follows the resource configuration that is
     * active for that context, such as the device language.
     */
    public static String getGroundName(String groundFromDb, Context context) {
        // Unknown codes are returned unchanged
        String groundName = groundFromDb;
        // A null code throws NullPointerException here, because a switch on a String needs a
        // non-null value.
        switch (groundFromDb) {
            case "CL":
                groundName = context.getString(R.string.ground_clay);
                break;
            case "GR":
                groundName = context.getString(R.string.ground_grass);
                break;
            case "HD":
                groundName = context.getString(R.string.ground_hard);
                break;
            case "HR":
                // HR resolves to the clay label, the same string as CL.
                groundName = context.getString(R.string.ground_clay);
                break;
            case "IH":
                groundName = context.getString(R.string.ground_indoor_hard);
                break;
            case "IN":
                groundName = context.getString(R.string.ground_indoor_hard_synthetic);
                break;
            case "PC":
                groundName = context.getString(R.string.ground_hard_cement);
                break;
            case "RA":
                groundName = context.getString(R.string.ground_hard_synthetic);
                break;
            case "HD_BG":
                groundName = context.getString(R.string.ground_hard_blue_cement);
                break;
            default:
                Logger.log("No string found");
        }
        return groundName;
    }
}
