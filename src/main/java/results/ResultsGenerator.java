package results;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.database.EventRepository;
import app.tournament.Tournament;
import model.Hand;

/**
 * Plays the weeks from startWeek to endWeek (only startWeek when endWeek is -1): every tournament
 * of each week, with the players in ranking order. Each week's points, the user's cash, exp and
 * fatigue changes and the match stats are saved before the next week is played.
 *
 * Entry rule: the week's tournaments (best first) are filled in turn with the ranked AI players.
 * The user plays the tournament he picked (userTournamentIndex) only in the first week, when he is
 * not injured, the week is not aiOnly, and his rank is within the summed draw sizes of the
 * tournaments up to his pick; the last, smallest tournament of a week takes him at any rank.
 */
public class ResultsGenerator {

    private static final int USER_ID = 0;
    private static final int MATCH_FATIGUE = 5;
    private static final int TOURNAMENT_FATIGUE = 10;
    private static final int REST_RECOVERY = -25;

    private final int userTournamentIndex;
    private final int startWeek;
    private final int endWeek;
    private final boolean injured;
    private final boolean aiOnly;
    private final EventRepository repository;

    /**
     * age is taken for the callers' sake; the play does not depend on it.
     */
    public ResultsGenerator(int userTournamentIndex, int startWeek, int endWeek, int age, boolean injured,
                            boolean aiOnly, EventRepository repository) {
        this.userTournamentIndex = userTournamentIndex;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.injured = injured;
        this.aiOnly = aiOnly;
        this.repository = repository;
    }

    public ResultsData run() {
        ResultsData data = new ResultsData();
        int weeks = 1;
        if (endWeek > 0) {
            // endWeek may have wrapped past 52: start 50 and end 2 give 5 weeks.
            weeks = (endWeek - startWeek + 52) % 52 + 1;
        }
        int week = startWeek;
        for (int i = 0; i < weeks; i++) {
            boolean userPlays = i == 0 && !injured && !aiOnly;
            playWeek(week, userPlays ? userTournamentIndex : -1, data);
            week = week % 52 + 1;
        }
        if (injured) {
            data.injured = true;
            data.weeksMissed = weeks;
        }
        data.ranking = repository.getPlayer().getRanking();
        return data;
    }

    private void playWeek(int week, int userIndex, ResultsData data) {
        List tournaments = repository.getTournamentsForWeek(week);
        List players = repository.getRankedPlayersWithDetails();

        Hand user = null;
        List<Hand> pool = new ArrayList<>();
        Map<Integer, Integer> points = new HashMap<>();
        for (Object o : players) {
            Hand hand = (Hand) o;
            points.put(hand.getId(), 0);
            if (hand.getId() == USER_ID) {
                user = hand;
            } else {
                pool.add(hand);
            }
        }
        boolean entered = user != null && userIndex >= 0 && userIndex < tournaments.size()
                && isAccepted(user.getRanking(), tournaments, userIndex);

        List history = new ArrayList();
        int cash = 0;
        int exp = 0;
        int matches = 0;
        boolean played = false;
        int next = 0;
        for (int t = 0; t < tournaments.size(); t++) {
            Tournament tournament = (Tournament) tournaments.get(t);
            boolean withUser = entered && t == userIndex;
            int available = pool.size() - next + (withUser ? 1 : 0);
            // A draw the remaining players cannot fill is played at the largest size they fill.
            int size = tournament.getSize();
            while (size > available) {
                size /= 2;
            }
            if (size < 2) {
                continue;
            }
            tournament.setSize(size);

            List<Hand> field = new ArrayList<>();
            int aiCount = withUser ? size - 1 : size;
            for (int i = 0; i < aiCount; i++) {
                field.add(pool.get(next++));
            }
            if (withUser) {
                // The user takes his place in ranking order; runTournament then seeds by strength.
                int position = 0;
                while (position < field.size() && field.get(position).getRanking() < user.getRanking()) {
                    position++;
                }
                field.add(position, user);
            }

            tournament.runTournament(field);
            history.add(tournament.getHistory());

            // results holds the losers of each round and then the champion. The players of round r
            // reached the last size / 2^r, whose points and prize money are at index rounds - r.
            List results = tournament.getResults();
            int rounds = Integer.numberOfTrailingZeros(size);
            for (int r = 0; r < results.size(); r++) {
                for (Object o : ((Map) results.get(r)).values()) {
                    Hand hand = (Hand) o;
                    points.put(hand.getId(), tournament.getEntryPoints()[rounds - r]);
                    if (hand.getId() == USER_ID) {
                        cash = tournament.getPrizeMoney()[rounds - r];
                        matches = Math.min(r + 1, rounds);
                    }
                }
            }
            if (withUser) {
                played = true;
                exp = tournament.getScore();
                data.results = tournament.getDetails();
            }
        }

        int fatigue = REST_RECOVERY;
        if (played) {
            fatigue = Math.round((TOURNAMENT_FATIGUE + MATCH_FATIGUE * matches) * (1 - user.getStamina() / 200f));
            data.experience += exp;
            data.money += cash;
        }
        repository.saveWeekResults(points, week, cash, exp, fatigue);
        repository.insertMatchStats(history);
    }

    private boolean isAccepted(int rank, List tournaments, int index) {
        if (index == tournaments.size() - 1) {
            return true;
        }
        int places = 0;
        for (int t = 0; t <= index; t++) {
            places += ((Tournament) tournaments.get(t)).getSize();
        }
        return rank <= places;
    }
}
