/*
 * Maps a court-surface code from the database to the resource id of a background image.
 * getDrawableId dispatches on the code to one private helper per surface. Each helper picks one of
 * its image names at random and looks up that name's id among the app's drawable resources. An
 * unrecognised code returns -1, while a name with no matching resource returns 0 from
 * getIdentifier.
 */
package ground;

import android.content.Context;

import java.util.Random;

import app.log.Logger;

public abstract class GroundDrawableResolver {

    /**
     * Codes are compared exactly and case-sensitively, so "cl" matches nothing and yields -1. A
     * null code is logged and then throws NullPointerException from the string switch, before any
     * resource lookup happens.
     */
    public static int getDrawableId(Context context, String groundFromDb) {
        // -1 stays in place only when no case matches, which keeps an unknown code distinct from
        // 0, the value getIdentifier gives for a missing resource name.
        int actualDrawable = -1;
        Logger.log("got ground %s", groundFromDb);
        switch (groundFromDb) {
            case "CL":
                actualDrawable = getClayDrawable(context);
                break;
            case "GR":
                actualDrawable = getGrassDrawable(context);
                break;
            case "HD":
                actualDrawable = getHardDrawable(context);
                break;
            case "HR":
                actualDrawable = getHrDrawable(context);
                break;
            case "IH":
                actualDrawable = getIndoorHardDrawable(context);
                break;
            case "IN":
                actualDrawable = getIndoorDrawable(context);
                break;
            case "PC":
                actualDrawable = getPcDrawable(context);
                break;
            case "RA":
                actualDrawable = getRaDrawable(context);
                break;
            case "HD_BG":
                actualDrawable = getHardBlueCourtDrawable(context);
                break;
        }
        Logger.log("returning %s", actualDrawable);
        return actualDrawable;
    }

    /**
     * nextInt(3) yields 0, 1 or 2, so each of the three clay images has a one-in-three chance.
     */
    private static int getClayDrawable(Context context) {
        // A new Random is built on every call, so repeated calls with the same code can return
        // different ids; callers should not expect a stable image for a surface.
        switch (new Random().nextInt(3)) {
            case 0:
                // Names are resolved at runtime within the app's own package, so each one must
                // match a file under the drawable resources exactly. A misspelt name gives 0
                // rather than a compile error.
                return context.getResources().getIdentifier("cl_1280px_roland_garros_stadium_in_2007", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("cl_court_philippe_chatrier___1er_tour_de_roland_garros_2010___tennis_french_open", "drawable", context.getPackageName());
            case 2:
                return context.getResources().getIdentifier("cl_roland_garros_02", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("cl_1280px_roland_garros_stadium_in_2007", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getGrassDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("gr_centre_court_wimbledon", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("gr_centre_court_wimbledon", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("gr_centre_court_wimbledon", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getHrDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("hr_gallery_furniture_stadium", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("hr_gallery_furniture_stadium", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("hr_gallery_furniture_stadium", "drawable", context.getPackageName());
        }
    }

    /**
     * Used for the HD_BG code; nextInt(3) gives each of the three blue-court images a one-in-three
     * chance.
     */
    private static int getHardBlueCourtDrawable(Context context) {
        switch (new Random().nextInt(3)) {
            case 0:
                return context.getResources().getIdentifier("hd_bg_008", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("hd_bg_federer_vs_davidenko_us_open_2006_semis", "drawable", context.getPackageName());
            case 2:
                return context.getResources().getIdentifier("hd_bgalex_example_1675080", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("hd_bg_008", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getPcDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("pc_australian_open_2012_rod_laver", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("pc_australian_open_2012_rod_laver", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("pc_australian_open_2012_rod_laver", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(2) yields 0 or 1, so each of the two hard-court images comes up about half the time.
     */
    private static int getHardDrawable(Context context) {
        switch (new Random().nextInt(2)) {
            case 0:
                return context.getResources().getIdentifier("hd_598565_10150882830731238_2005955062_n", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("hd_delray_beach_tennis_center3", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("hd_598565_10150882830731238_2005955062_n", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getRaDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("ra_beijing", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("ra_beijing", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("ra_beijing", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getIndoorHardDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("ih_tennis_at_the_o2_arena", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("ih_tennis_at_the_o2_arena", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("ih_tennis_at_the_o2_arena", "drawable", context.getPackageName());
        }
    }

    /**
     * nextInt(1) always returns 0, so this helper always returns the case 0 image.
     */
    private static int getIndoorDrawable(Context context) {
        switch (new Random().nextInt(1)) {
            case 0:
                return context.getResources().getIdentifier("in_universityofbath_indoor_tennis_courts_arp", "drawable", context.getPackageName());
            case 1:
                return context.getResources().getIdentifier("in_universityofbath_indoor_tennis_courts_arp", "drawable", context.getPackageName());
            default:
                return context.getResources().getIdentifier("in_universityofbath_indoor_tennis_courts_arp", "drawable", context.getPackageName());
        }
    }
}
