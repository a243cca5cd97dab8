package app.tournament;

import android.util.Log;

import i2.Scoreboard;
import model.Hand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Plays a single-elimination bracket over participants. Each round pairs neighbours, the winner
 * takes the pair's slot, and the match count halves. Only matches with a player whose penalty is 0
 * are scored, logged and put on the scoreboard.
 */
public class Tournament {

    //the variables that describe the tournament
    private int setCount;
    private String title;
    private String label;
    private String prefix;
    private String sponsor;
    private String notes;
    private String name;
    private int size;

    private float rating;

    private int losses;
    private int draws;
    private int hits;
    private int gameCount;
    private int seedValue;
    private int rank;

    private int points;

    //This list includes the participants of the tournament as well as their positions from 0 to size-1
    private List participants;

    //This list contains the results of the tournament, one map of positions to hands for each round
    private List results;

    private int[] slotCounts;

    private int[] positions;

    //records of score and scoreboard
    private int score;
    public Scoreboard scoreboard;
    private String[] matchLog;
    private ArrayList details;
    //list with all games results, duel stats
    private List history;

    /**
     * Fields not set here start at zero or null. size must be set before runTournament, since the
     * bracket length comes from it.
     */
    public Tournament() {
        slotCounts = new int[8];
        positions = new int[8];
        results = new ArrayList<>(8);
        history = new ArrayList();
        score = 0;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSeedValue(int n) {
        this.seedValue = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLosses(int availableOptions) {
        this.losses = availableOptions;
    }

    public void setSetCount(int n) {
        this.setCount = n;
    }

    public void setParticipants(List participants) {
        this.participants = participants;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Sorts an array taken from participants by descending strength and writes it back: after
     * pass i, tmp[i] holds the strongest of tmp[i..end]. An empty or one-entry list runs no pass.
     */
    private void sortParticipants() {
        int nTmp = participants.size();
        Hand[] tmp = new Hand[nTmp];
        participants.toArray(tmp);

        for (int i = 0; i < nTmp - 1; i++) {
            for (int j = i; j < nTmp - 1; j++) {
                // Strict less-than, so entries of equal strength are not swapped.
                if (tmp[i].getStrength() < tmp[j + 1].getStrength()) {
                    Hand temp = tmp[i];
                    tmp[i] = tmp[j + 1];
                    tmp[j + 1] = temp;
                }
            }
        }

        List newList = Arrays.asList(tmp);
        for (int j = 0; j <= newList.size() - 1; j++) {
            participants.set(j, newList.get(j));
        }
    }

    /**
     * Reorders participants into bracket order so that, once neighbours are paired, top seeds meet
     * as late as possible. Each pass of i takes i entries from the front, then i from the back, in
     * turn. With size 8 and seeds 1..8 in order, pass 1 gives 1,8,2,7,3,6,4,5 and pass 2 gives
     * 1,8,5,4,2,7,6,3, so 1 and 2 can only meet in the final.
     */
    private void interleaveParticipants(int n) {
        // Requires participants.size() == size. Indexes are taken against size, not the list
        // length. With size 2 no pass runs and the order stays as it is.
        int finalSize = size / 2;
        List list = new ArrayList(participants);
        List secondList = new ArrayList(list);
        list.clear();

        for (int i = 1; i < finalSize * 2; i++) {
        }

        for (int i = 1; i < finalSize; i *= 2) {
            // k and l keep counting across the steps of j
            for (int j = i, k = 1, l = 1; j <= finalSize; j += i) {
                for (; k <= j; k++) {
                    list.add(secondList.get(k - 1));
                }
                for (; l <= j; l++) {
                    list.add(secondList.get(size - l));
                }
            }
            // Each pass reorders the output of the previous pass.
            secondList = new ArrayList(list);
            list.clear();
        }
        list = new ArrayList(secondList);
        // Written back with set, so participants must be a list that allows replacement.
        for (int i = 0; i < list.size(); i++) {
            participants.set(i, list.get(i));

        }
    }

    private void prepareBracket() {
        sortParticipants();
        interleaveParticipants(0);
    }

    /**
     * Takes temp itself, not a copy, and reorders and shrinks it in place until only the champion
     * is left at index 0. size must be a power of two, at least 2, and equal to temp.size().
     */
    public void runTournament(List temp) {
        Log.d("TAG", "temp Participants size " + temp.size());
        this.participants = temp;
        Log.d("TAG", "Participants size " + participants.size());

        int matchCount = 0;
        Hand result;
        prepareBracket();
        int n = size;
        // n is the number of matches in the coming round: for size 8 it goes 4, 2, 1.
        while (n != 1) {
            n = n / 2;
            Map<Integer, Hand> roundWinners = new HashMap<>();
            for (int j = 0; j < n; j++) {

                // Earlier winners were inserted at indexes below j, so the next unplayed pair
                // always sits at j and j+1. For example, [A,B,C,D] becomes [W1,C,D] after the
                // first match, and the second match reads C and D at 1 and 2.
                Hand playerOne = (Hand) participants.get(j);
                Hand playerTwo = (Hand) participants.get(j + 1);

                // Passes setCount * 2 - 1 as the set count, e.g. 5 for setCount 3. Each
                // Hand.setWins needs at least that many slots, since the loops below read that far.
                DuelRound d = new DuelRound(playerOne, playerTwo, setCount * 2 - 1);
                //Chooses the winner for the duel
                result = d.duel(playerOne, playerTwo);
                // history gets one row per match, whatever the penalties.
                history.add(formatStats(d));
                List stats = new LinkedList();

                //determines the loser
                if (result.equals(playerOne)) {
                    // The map takes the player d.duel did not return, keyed by the match index j
                    // within this round.
                    roundWinners.put(j, playerTwo);
                    if (playerOne.getPenalty() == 0) {
                        // Only the first round (n == size / 2) creates the log arrays, so logging
                        // in later rounds relies on a logged first-round match having created
                        // them. The 7 slots allow at most 7 lines, one per match of an 8-entry
                        // bracket.
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerTwo.getTotal()));
                        // A win adds 10 plus the opponent's weight. A loss adds 10 plus a quarter
                        // of the winner's weight, using integer division, so a weight of 53 adds
                        // 13.
                        score += 10 + exponentialWeight(playerTwo.getTotal());
                        matchLog[matchCount] = playerOne.getName() + " : " + playerTwo.getName() + " ( ";
                        stats.add(name);
                        stats.add(String.valueOf(n));
                        stats.add(playerOne.getName());
                        stats.add(playerTwo.getName());

                        // Writes one "a:b" pair per set, in order, leaving out sets where both
                        // counts are 0. ", " is added only when the next set has a non-zero count.
                        // For counts {3,2,0} and {1,4,0} the line reads "A : B ( 3:1, 2:4) WIN".
                        for (int i = 0; i < setCount * 2 - 1; i++) {
                            if (playerOne.setWins[i] > 0 || playerTwo.setWins[i] > 0) {
                                matchLog[matchCount] += playerOne.setWins[i] + ":" + playerTwo.setWins[i];
                                stats.add(String.valueOf(playerOne.setWins[i]));
                                stats.add(String.valueOf(playerTwo.setWins[i]));
                                // Keeps setWins[i + 1] from reading past the last set.
                                if (i < setCount * 2 - 2) {
                                    if (playerOne.setWins[i + 1] > 0 || playerTwo.setWins[i + 1] > 0) {
                                        matchLog[matchCount] += ", ";
                                    }
                                }
                            }
                        }
                        matchLog[matchCount] += ") " + "WIN";
                        details.add(stats);
                        Log.d("TournamentTag", matchCount + ", " + matchLog[matchCount]);
                        // Only WIN lines advance matchCount. A Lost line takes the next slot
                        // without advancing, because the losing player is removed and plays no
                        // further match.
                        matchCount++;
                    }
                    if (playerTwo.getPenalty() == 0) {

                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerOne.getTotal()) / 4);
                        score += 10 + exponentialWeight(playerOne.getTotal()) / 4;
                        matchLog[matchCount] = playerOne.getName() + " : " + playerTwo.getName() + " ( ";
                        stats.add(name);
                        stats.add(String.valueOf(n));
                        stats.add(playerOne.getName());
                        stats.add(playerTwo.getName());

                        for (int i = 0; i < setCount * 2 - 1; i++) {
                            if (playerOne.setWins[i] > 0 || playerTwo.setWins[i] > 0) {
                                matchLog[matchCount] += playerOne.setWins[i] + ":" + playerTwo.setWins[i];
                                stats.add(String.valueOf(playerOne.setWins[i]));
                                stats.add(String.valueOf(playerTwo.setWins[i]));
                                if (i < setCount * 2 - 2) {
                                    if (playerOne.setWins[i + 1] > 0 || playerTwo.setWins[i + 1] > 0) {
                                        matchLog[matchCount] += ", ";
                                    }
                                }
                            }
                        }
                        matchLog[matchCount] += ") " + "Lost";
                        details.add(stats);
                        Log.d("TournamentTag", matchCount + ", " + matchLog[matchCount]);
                        Log.d("Tournament.javaTag", "cia turetu buti sukurta Scoreboard");
                        // Replaced on every logged loss and again in the final, so it ends up
                        // holding the last such match.
                        scoreboard = new Scoreboard();
                        scoreboard.start(name, playerOne.getName(), playerTwo.getName());
                        scoreboard.recordRound(playerOne.setWins, playerTwo.setWins);
                        Log.d("Tournament.javaTag", "cia turetu buti Scoreboard turnyro pavadinimas: " + scoreboard.getTitle());
                    }
                } else if (result.equals(playerTwo)) {
                    roundWinners.put(j, playerOne);
                    if (playerTwo.getPenalty() == 0) {
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerOne.getTotal()));
                        score += 10 + exponentialWeight(playerOne.getTotal());
                        // WIN lines always name the winner first. Lost lines keep the playerOne :
                        // playerTwo order.
                        matchLog[matchCount] = playerTwo.getName() + " : " + playerOne.getName() + " ( ";
                        stats.add(name);
                        stats.add(String.valueOf(n));
                        stats.add(playerTwo.getName());
                        stats.add(playerOne.getName());
                        for (int i = 0; i < setCount * 2 - 1; i++) {
                            if (playerOne.setWins[i] > 0 || playerTwo.setWins[i] > 0) {
                                matchLog[matchCount] += playerTwo.setWins[i] + ":" + playerOne.setWins[i];
                                stats.add(String.valueOf(playerTwo.setWins[i]));
                                stats.add(String.valueOf(playerOne.setWins[i]));
                                if (i < setCount * 2 - 2) {
                                    if (playerTwo.setWins[i + 1] > 0 || playerOne.setWins[i + 1] > 0) {
                                        matchLog[matchCount] += ", ";
                                    }
                                }
                            }
                        }
                        matchLog[matchCount] += ") " + "WIN";
                        details.add(stats);
                        Log.d("TournamentTag", matchCount + ", " + matchLog[matchCount]);
                        matchCount++;
                    }
                    if (playerOne.getPenalty() == 0) {
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerTwo.getTotal()) / 4);
                        score += 10 + exponentialWeight(playerTwo.getTotal()) / 4;
                        matchLog[matchCount] = playerOne.getName() + " : " + playerTwo.getName() + " ( ";
                        stats.add(name);
                        stats.add(String.valueOf(n));
                        stats.add(playerOne.getName());
                        stats.add(playerTwo.getName());
                        for (int i = 0; i < setCount * 2 - 1; i++) {
                            if (playerOne.setWins[i] > 0 || playerTwo.setWins[i] > 0) {
                                matchLog[matchCount] += playerOne.setWins[i] + ":" + playerTwo.setWins[i];
                                stats.add(String.valueOf(playerOne.setWins[i]));
                                stats.add(String.valueOf(playerTwo.setWins[i]));
                                if (i < setCount * 2 - 2) {
                                    if (playerOne.setWins[i + 1] > 0 || playerTwo.setWins[i + 1] > 0) {
                                        matchLog[matchCount] += ", ";
                                    }
                                }
                            }
                        }
                        matchLog[matchCount] += ") " + "Lost";
                        details.add(stats);
                        Log.d("TournamentTag", matchCount + ", " + matchLog[matchCount]);
                        Log.d("Tournament.javaTag", "cia turetu buti sukurta Scoreboard");
                        scoreboard = new Scoreboard();
                        scoreboard.start(name, playerOne.getName(), playerTwo.getName());
                        scoreboard.recordRound(playerOne.setWins, playerTwo.setWins);
                        Log.d("Tournament.javaTag", "cia turetu buti Scoreboard turnyro pavadinimas: " + scoreboard.getTitle());
                    }
                }
                //Save this round's results in one indexed List
                if (j == n - 1) {
                    // After the last match of a round its map is stored. In the final a second map
                    // holding the champion follows, so for size 8 results ends up with 4 maps.
                    results.add(roundWinners);
                    Log.d("TournamentTag", "Pridedam rezultatus " + n);
                    Log.d("TournamentTag", " TournamentResults.size " + results.size());
                }
                // n == 1 marks the final, and result here is the champion.
                if (n == 1) {
                    roundWinners = new HashMap();
                    roundWinners.put(j, result);
                    results.add(roundWinners);
                    if (playerOne.getPenalty() == 0 || playerTwo.getPenalty() == 0) {
                        Log.d("Tournament.javaTag", "Cia turetu buti sukurta Scoreboard");
                        Log.d("Tournament.javaTag", "Human was in the final");
                        scoreboard = new Scoreboard();
                        scoreboard.start(name, playerOne.getName(), playerTwo.getName());
                        scoreboard.recordRound(playerOne.setWins, playerTwo.setWins);
                        Log.d("Tournament.javaTag", "cia turetu buti Scoreboard turnyro pavadinimas: " + scoreboard.getTitle());
                    }

                }

                // remove(Object) drops the first equal element, so participants must be distinct
                // under equals.
                participants.remove(playerOne);
                participants.remove(playerTwo);
                participants.add(j, result);
            }

            if (n == 1) {

                System.out.println("Turnyras Baigtas");

            }
        }

    }

    /**
     * Builds one history row of exactly 43 strings: seedValue, the two ids, five rounds per side,
     * paired counters, four averages and the two peaks. Readers of history index by this column
     * order. The ace-count and ace-win pairs list Second before First.
     */
    private String[] formatStats(DuelRound d) {
        int count = 0;
        String[] matchDetails = new String[17 * 2 + 9];
        matchDetails[count++] = Integer.toString(this.seedValue);
        matchDetails[count++] = Integer.toString(d.firstId);
        matchDetails[count++] = Integer.toString(d.secondId);
        matchDetails[count++] = Integer.toString(d.roundOneFirst);
        matchDetails[count++] = Integer.toString(d.roundOneSecond);
        matchDetails[count++] = Integer.toString(d.roundTwoFirst);
        matchDetails[count++] = Integer.toString(d.roundTwoSecond);
        matchDetails[count++] = Integer.toString(d.roundThreeFirst);
        matchDetails[count++] = Integer.toString(d.roundThreeSecond);
        matchDetails[count++] = Integer.toString(d.roundFourFirst);
        matchDetails[count++] = Integer.toString(d.roundFourSecond);
        matchDetails[count++] = Integer.toString(d.roundFiveFirst);
        matchDetails[count++] = Integer.toString(d.roundFiveSecond);
        matchDetails[count++] = Integer.toString(d.aceCountSecond);
        matchDetails[count++] = Integer.toString(d.aceCountFirst);
        matchDetails[count++] = Integer.toString(d.drawsFirst);
        matchDetails[count++] = Integer.toString(d.drawsSecond);
        matchDetails[count++] = Integer.toString(d.hitsFirst);
        matchDetails[count++] = Integer.toString(d.hitsSecond);
        matchDetails[count++] = Integer.toString(d.extraFirst);
        matchDetails[count++] = Integer.toString(d.extraSecond);
        matchDetails[count++] = Integer.toString(d.reserveFirst);
        matchDetails[count++] = Integer.toString(d.reserveSecond);
        matchDetails[count++] = Integer.toString(d.tripleHitsFirst);
        matchDetails[count++] = Integer.toString(d.tripleHitsSecond);
        matchDetails[count++] = Integer.toString(d.tripleWinsFirst);
        matchDetails[count++] = Integer.toString(d.tripleWinsSecond);
        matchDetails[count++] = Integer.toString(d.pushesFirst);
        matchDetails[count++] = Integer.toString(d.pushesSecond);
        matchDetails[count++] = Integer.toString(d.aceWinsSecond);
        matchDetails[count++] = Integer.toString(d.aceWinsFirst);
        matchDetails[count++] = Integer.toString(d.winsFirst);
        matchDetails[count++] = Integer.toString(d.winsSecond);
        matchDetails[count++] = Integer.toString(d.blackjacksFirst);
        matchDetails[count++] = Integer.toString(d.blackjacksSecond);
        matchDetails[count++] = Integer.toString(d.bustsFirst);
        matchDetails[count++] = Integer.toString(d.bustsSecond);
        // Without this check the double division would write "NaN" or "Infinity" instead of "0".
        // For example, totalFirst 42 over hitsFirst 4 gives "10.5".
        if (d.hitsFirst !=0)
            matchDetails[count++] = Double.toString((double) d.totalFirst / d.hitsFirst);
        else matchDetails[count++] ="0";
        if (d.hitsSecond !=0)
            matchDetails[count++] = Double.toString((double) d.totalSecond / d.hitsSecond);
        else matchDetails[count++] ="0";
        // Averages sumFirst over draws that were neither hits nor blackjacks. A zero count writes
        // "0".
        if (d.drawsFirst - d.hitsFirst - d.blackjacksFirst !=0)
            matchDetails[count++] = Double.toString((double) d.sumFirst
                    / (double) (d.drawsFirst - d.hitsFirst - d.blackjacksFirst));
        else matchDetails[count++] ="0";
        if (d.drawsSecond - d.hitsSecond - d.blackjacksSecond !=0)
            matchDetails[count++] = Double.toString((double) d.sumSecond
                    / (double) (d.drawsSecond - d.hitsSecond - d.blackjacksSecond));
        else matchDetails[count++] ="0";
        matchDetails[count++] = Double.toString(d.peakFirst);
        matchDetails[count++] = Double.toString(d.peakSecond);
        return matchDetails;
    }

    /**
     * Returns (int) 2.71^((600 - abilityValue) / 100), so lower values weigh more: 600 gives 1,
     * 400 gives 7, 200 gives 53 and 700 gives 0. The cast truncates, and results past the int
     * range clamp to Integer.MAX_VALUE.
     */
    private int exponentialWeight(int abilityValue) {
        //calculates exponential growth
        int finalRating;
        int baseRate = 600;
        int decay = 100;
        double tmp = ((double) (baseRate - abilityValue)) / (double) decay;
        finalRating = (int) Math.pow(2.71, tmp);

        return finalRating;
    }

    public int getRank() {
        return rank;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSlotCounts(int [] slotCounts) {
        this.slotCounts = slotCounts;
    }

    public int [] getSlotCounts() {
        return slotCounts;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public ArrayList getDetails() {
        return details;
    }

    public String [] getMatchLog() {
        return matchLog;
    }

    public List getHistory() {
        return history;
    }

    public String getName() {
        return name;
    }

    public List getParticipants() {
        return participants;
    }

    public String getPrefix() {
        return prefix;
    }

    public int [] getPositions() {
        return positions;
    }

    public float getRating() {
        return rating;
    }

    public List getResults() {
        return results;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
