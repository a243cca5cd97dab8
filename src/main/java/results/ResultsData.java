package results;

import java.util.ArrayList;

/**
 * What a simulated week gives the user. results is null when he played no tournament: injured,
 * or not ranked well enough for the draw he picked.
 */
public class ResultsData {

    ArrayList results;
    boolean injured;
    int weeksMissed;
    int experience;
    int money;
    int ranking;

    /**
     * The user's matches as rows for MatchCardAdapter, or null.
     */
    public ArrayList getResults() {
        return results;
    }

    public boolean isInjured() {
        return injured;
    }

    public int getWeeksMissed() {
        return weeksMissed;
    }

    public int getExperience() {
        return experience;
    }

    public int getMoney() {
        return money;
    }

    /**
     * The user's rank after the simulated weeks.
     */
    public int getRanking() {
        return ranking;
    }
}
