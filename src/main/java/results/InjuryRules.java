package results;

import java.util.Random;

/**
 * Fatigue above SAFE_FATIGUE makes an injury possible, and the chance grows with it: fatigue 55
 * gives 25%, 70 gives 50% and 100 or more always injures.
 */
public final class InjuryRules {

    private static final int SAFE_FATIGUE = 40;
    private static final int INJURY_WEEKS = 3;

    private InjuryRules() {
    }

    public static boolean isInjured(int fatigue) {
        if (fatigue <= SAFE_FATIGUE) {
            return false;
        }
        return new Random().nextInt(100 - SAFE_FATIGUE) < fatigue - SAFE_FATIGUE;
    }

    /**
     * Weeks an injury lasts after the current one.
     */
    public static int getInjuryOffset() {
        return INJURY_WEEKS;
    }
}
