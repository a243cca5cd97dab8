/*
 * Runs a seeded single-elimination bracket over Hand entries and keeps the results for later
 * display. runTournament takes the caller's list, prepareBracket sorts it strongest-first and
 * interleaves it into seed order, and each round then plays neighbouring pairs through DuelRound.
 * It writes each round's losers into results and a statistics row per match into history. size and
 * setCount are shared state that must be set before runTournament, and the participants list is
 * rewritten in place as winners take their pairs' slots.
 */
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
 * takes the pair's slot, and the match count halves. Only matches with a player whose id is 0
 * are scored, logged and put on the scoreboard.
 */
public class Tournament {

    //the variables that describe the tournament
    private int setCount;
    private String ground;
    private String label;
    private String prizeFund;
    private String country;
    private String currency;
    private String name;
    /**
     * Number of bracket slots. runTournament halves it round by round, and interleaveParticipants
     * reads from the back of the list with it, so it must equal the participants count.
     */
    private int size;

    private float rating;

    private int losses;
    private int draws;
    private int hits;
    private int gameCount;
    private int id;
    private int rank;

    private int points;

    //This list includes the participants of the tournament as well as their positions from 0 to size-1
    private List participants;

    //This list contains the results of the tournament, one map of positions to hands for each round
    private List results;

    /**
     * Starts as eight zeros and is replaced, not copied, by setEntryPoints.
     */
    private int[] entryPoints;

    /**
     * Starts as eight zeros and is replaced, not copied, by setPrizeMoney.
     */
    private int[] prizeMoney;

    //records of score and scoreboard
    private int score;
    /**
     * Replaced each time the id 0 player loses, and again if that player reaches the final, so it
     * holds that player's last relevant match.
     */
    public Scoreboard scoreboard;
    /**
     * Stays null until the id 0 player plays a first-round match. It is then reallocated with
     * seven slots, filled in the order that player's matches are played.
     */
    private String[] matchLog;
    /**
     * One stats list per match of the id 0 player, in play order, reset together with matchLog.
     */
    private ArrayList details;
    //list with all games results, duel stats
    private List history;

    /**
     * score and history are set only here, so a second runTournament call adds to the previous
     * totals and rows.
     */
    public Tournament() {
        entryPoints = new int[8];
        prizeMoney = new int[8];
        results = new ArrayList<>(8);
        history = new ArrayList();
        score = 0;
    }

    public void setGround(String ground) {
        this.ground = ground;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLosses(int finalSetCount) {
        this.losses = finalSetCount;
    }

    public void setSetCount(int n) {
        this.setCount = n;
    }

    public void setParticipants(List participants) {
        this.participants = participants;
    }

    public void setPrizeFund(String prizeFund) {
        this.prizeFund = prizeFund;
    }

    /**
     * Stores the caller's array itself, so later changes to it show through getPrizeMoney.
     */
    public void setPrizeMoney(int[] prizeMoney) {
        this.prizeMoney = prizeMoney;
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
        // participants must be set first. The write-back below uses set, so the list must be
        // modifiable.
        int nTmp = participants.size();
        Hand[] tmp = new Hand[nTmp];
        participants.toArray(tmp);

        for (int i = 0; i < nTmp - 1; i++) {
            for (int j = i; j < nTmp - 1; j++) {
                if (tmp[i].getStrength() < tmp[j + 1].getStrength()) {
                    Hand temp = tmp[i];
                    tmp[i] = tmp[j + 1];
                    tmp[j + 1] = temp;
                }
            }
        }

        // Arrays.asList wraps the sorted array, and the loop copies it back slot by slot, so the
        // caller's list object keeps its identity.
        List newList = Arrays.asList(tmp);
        for (int j = 0; j <= newList.size() - 1; j++) {
            participants.set(j, newList.get(j));
        }
    }

    /**
     * Reorders the strongest-first list into seed order so that neighbours meet in round one. For
     * size 8 the sorted seeds 1..8 become 1,8,5,4,2,7,6,3, so seeds 1 and 2 can only meet in the
     * final.
     */
    private void interleaveParticipants(int n) {
        // Number of first-round matches, for example 4 for size 8.
        int finalSize = size / 2;
        List list = new ArrayList(participants);
        List secondList = new ArrayList(list);
        list.clear();

        for (int i = 1; i < finalSize * 2; i++) {
        }

        // i doubles each pass, and each pass rebuilds the whole list. For size 8 the passes run
        // with i = 1 and i = 2, and with i = 4 the loop stops.
        for (int i = 1; i < finalSize; i *= 2) {
            // k and l keep counting across the steps of j
            for (int j = i, k = 1, l = 1; j <= finalSize; j += i) {
                for (; k <= j; k++) {
                    // k advances from the front of the previous pass's list, taking i entries per
                    // step of j.
                    list.add(secondList.get(k - 1));
                }
                for (; l <= j; l++) {
                    // l advances from the back, so with i = 1 the first pass pairs front and back:
                    // 1,8,2,7,3,6,4,5.
                    list.add(secondList.get(size - l));
                }
            }
            // Each pass works on the previous pass's output. For size 8 the second pass turns
            // 1,8,2,7,3,6,4,5 into 1,8,5,4,2,7,6,3.
            secondList = new ArrayList(list);
            list.clear();
        }
        list = new ArrayList(secondList);
        // Writes the seeded order back into the caller's list by position.
        for (int i = 0; i < list.size(); i++) {
            participants.set(i, list.get(i));

        }
    }

    /**
     * Sorting must come first, because interleaveParticipants assumes index 0 is the strongest
     * entry.
     */
    private void prepareBracket() {
        sortParticipants();
        interleaveParticipants(0);
    }

    /**
     * Plays the whole bracket on the caller's list, which ends up holding only winners. For 8
     * entries, seven matches leave the champion alone at index 0. The list must support set,
     * remove and add.
     */
    public void runTournament(List temp) {
        Log.d("TAG", "temp Participants size " + temp.size());
        this.participants = temp;
        Log.d("TAG", "Participants size " + participants.size());

        int matchCount = 0;
        Hand result;
        prepareBracket();
        // n is the number of matches in the current round: for size 8 the rounds play 4, 2 and
        // then 1 match.
        int n = size;
        while (n != 1) {
            n = n / 2;
            Map<Integer, Hand> roundLosers = new HashMap<>();
            for (int j = 0; j < n; j++) {

                // Earlier winners have already been folded into slots 0..j-1, so slots j and j+1
                // hold the next original pair.
                Hand playerOne = (Hand) participants.get(j);
                Hand playerTwo = (Hand) participants.get(j + 1);

                // Passes setCount * 2 - 1 as the set count, e.g. 5 for setCount 3. Each
                // Hand.setWins needs at least that many slots, since the loops below read that far.
                DuelRound d = new DuelRound(playerOne, playerTwo, setCount * 2 - 1);
                //Chooses the winner for the duel
                result = d.duel(playerOne, playerTwo);
                // history gets one row per match, with or without the user.
                history.add(formatStats(d));
                // A new list for each match. It only reaches details when the id 0 player is in
                // the match.
                List stats = new LinkedList();

                //determines the loser
                if (result.equals(playerOne)) {
                    roundLosers.put(j, playerTwo);
                    if (playerOne.getId() == 0) {
                        // Holds only in the first round (n = size / 2), so logs from any earlier
                        // run are dropped just once, before the first entry.
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerTwo.getRanking()));
                        // A win adds 10 plus the full weight of the loser's ranking, for example
                        // 10 + 7 = 17 for beating a ranking of 400.
                        score += 10 + exponentialWeight(playerTwo.getRanking());
                        // Entry reads winner : loser ( set scores ) WIN, for example "A : B ( 6:4,
                        // 3:6, 6:2) WIN".
                        matchLog[matchCount] = playerOne.getName() + " : " + playerTwo.getName() + " ( ";
                        stats.add(name);
                        stats.add(String.valueOf(n));
                        stats.add(playerOne.getName());
                        stats.add(playerTwo.getName());

                        // Sets where both sides have 0 are left out of both the text and the stats
                        // list.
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
                        // After the two names and two header values, stats holds one pair of set
                        // scores per played set.
                        matchLog[matchCount] += ") " + "WIN";
                        details.add(stats);
                        Log.d("TournamentTag", matchCount + ", " + matchLog[matchCount]);
                        // Only wins advance the index, so a loss entry is written at matchCount
                        // without advancing it.
                        matchCount++;
                    }
                    // The id 0 player lost as playerTwo. This entry keeps playerOne's name and
                    // scores first.
                    if (playerTwo.getId() == 0) {

                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerOne.getRanking()) / 4);
                        // A loss adds 10 plus a quarter of the winner's weight in integer
                        // division: 10 + 7/4 = 11 against a ranking of 400.
                        score += 10 + exponentialWeight(playerOne.getRanking()) / 4;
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
                        // Each loss builds a fresh Scoreboard from the tournament name, both names
                        // and both set arrays.
                        scoreboard = new Scoreboard();
                        scoreboard.start(name, playerOne.getName(), playerTwo.getName());
                        scoreboard.recordRound(playerOne.setWins, playerTwo.setWins);
                        Log.d("Tournament.javaTag", "cia turetu buti Scoreboard turnyro pavadinimas: " + scoreboard.getTitle());
                    }
                } else if (result.equals(playerTwo)) {
                    roundLosers.put(j, playerOne);
                    if (playerTwo.getId() == 0) {
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerOne.getRanking()));
                        score += 10 + exponentialWeight(playerOne.getRanking());
                        // Here the id 0 player won as playerTwo, so names and every set pair are
                        // swapped to put the winner first.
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
                    // The id 0 player lost as playerOne. Names stay in bracket order, like the
                    // other loss branch.
                    if (playerOne.getId() == 0) {
                        if (size == n * 2) {
                            matchLog = new String[7];
                            details = new ArrayList();
                        }
                        Log.d("TournamentTag", score + "+ 10 +" + exponentialWeight(playerTwo.getRanking()) / 4);
                        score += 10 + exponentialWeight(playerTwo.getRanking()) / 4;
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
                    // One map per round, keyed by the match index j, collected once the round's
                    // last match is done.
                    results.add(roundLosers);
                    Log.d("TournamentTag", "Pridedam rezultatus " + n);
                    Log.d("TournamentTag", " TournamentResults.size " + results.size());
                }
                // Only the final has n equal to 1, so this branch runs once, after the final's
                // losers were stored.
                if (n == 1) {
                    roundLosers = new HashMap();
                    // results ends with an extra map holding the champion under key 0. For size 8
                    // it holds four maps: three of losers, then the champion.
                    roundLosers.put(j, result);
                    results.add(roundLosers);
                    // A Scoreboard from a lost final made above is replaced here by one built from
                    // the same match.
                    if (playerOne.getId() == 0 || playerTwo.getId() == 0) {
                        Log.d("Tournament.javaTag", "Cia turetu buti sukurta Scoreboard");
                        Log.d("Tournament.javaTag", "Human was in the final");
                        scoreboard = new Scoreboard();
                        scoreboard.start(name, playerOne.getName(), playerTwo.getName());
                        scoreboard.recordRound(playerOne.setWins, playerTwo.setWins);
                        Log.d("Tournament.javaTag", "cia turetu buti Scoreboard turnyro pavadinimas: " + scoreboard.getTitle());
                    }

                }

                // Removes both players by equality and puts the winner at j. The list shrinks by
                // one, and the next pair moves to j+1 and j+2.
                participants.remove(playerOne);
                participants.remove(playerTwo);
                participants.add(j, result);
            }

            // Printed only after the final match.
            if (n == 1) {

                System.out.println("Turnyras Baigtas");

            }
        }

    }

    /**
     * Builds one history row of exactly 43 strings: its id, both player ids, five rounds per side,
     * paired counters, four averages and the two peaks. Readers of history index by this column
     * order. The ace-count and ace-win pairs list Second before First.
     */
    private String[] formatStats(DuelRound d) {
        int count = 0;
        // 3 ids + 10 round values + 24 paired counters + 4 averages + 2 peaks = 43 slots.
        String[] matchDetails = new String[17 * 2 + 9];
        // The tournament's own id, not a player's.
        matchDetails[count++] = Integer.toString(this.id);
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
        matchDetails[count++] = Integer.toString(d.firstServesFirst);
        matchDetails[count++] = Integer.toString(d.firstServesSecond);
        matchDetails[count++] = Integer.toString(d.firstServesInFirst);
        matchDetails[count++] = Integer.toString(d.firstServesInSecond);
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
        matchDetails[count++] = Integer.toString(d.errorsFirst);
        matchDetails[count++] = Integer.toString(d.errorsSecond);
        matchDetails[count++] = Integer.toString(d.doubleFaultsFirst);
        matchDetails[count++] = Integer.toString(d.doubleFaultsSecond);
        matchDetails[count++] = Integer.toString(d.bustsFirst);
        matchDetails[count++] = Integer.toString(d.bustsSecond);
        // Without this check the double division would write "NaN" or "Infinity" instead of "0".
        // For example, firstServeSumFirst 42 over firstServesInFirst 4 gives "10.5".
        if (d.firstServesInFirst !=0)
            matchDetails[count++] = Double.toString(d.firstServeSumFirst / d.firstServesInFirst);
        else matchDetails[count++] ="0";
        // Same average for the second player, with the same zero guard.
        if (d.firstServesInSecond !=0)
            matchDetails[count++] = Double.toString(d.firstServeSumSecond / d.firstServesInSecond);
        else matchDetails[count++] ="0";
        // Averages secondServeSumFirst over the second serves that went in. A zero count writes
        // "0".
        if (d.firstServesFirst - d.firstServesInFirst - d.doubleFaultsFirst !=0)
            matchDetails[count++] = Double.toString(d.secondServeSumFirst
                    / (d.firstServesFirst - d.firstServesInFirst - d.doubleFaultsFirst));
        else matchDetails[count++] ="0";
        // The denominator counts the second player's second serves that went in: 20 serves, 12
        // first serves in and 3 double faults give 5.
        if (d.firstServesSecond - d.firstServesInSecond - d.doubleFaultsSecond !=0)
            matchDetails[count++] = Double.toString(d.secondServeSumSecond
                    / (d.firstServesSecond - d.firstServesInSecond - d.doubleFaultsSecond));
        else matchDetails[count++] ="0";
        // The peaks are written without a guard and always fill the last two slots.
        matchDetails[count++] = Double.toString(d.peakFirst);
        matchDetails[count++] = Double.toString(d.peakSecond);
        return matchDetails;
    }

    /**
     * Returns (int) 2.71^((600 - playerRank) / 100), so lower values weigh more: 600 gives 1,
     * 400 gives 7, 200 gives 53 and 700 gives 0. The cast truncates, and results past the int
     * range clamp to Integer.MAX_VALUE.
     */
    private int exponentialWeight(int playerRank) {
        //calculates exponential growth
        int finalRating;
        int baseRate = 600;
        int decay = 100;
        // The exponent drops by 1 for every 100 ranking points above 600, for example 400 gives
        // 2.0 and 700 gives -1.0.
        double tmp = ((double) (baseRate - playerRank)) / (double) decay;
        // The cast truncates toward zero, so 2.71^2 = 7.34 becomes 7.
        finalRating = (int) Math.pow(2.71, tmp);

        return finalRating;
    }

    public int getRank() {
        return rank;
    }

    public String getCountry() {
        return country;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getSize() {
        return size;
    }

    /**
     * Must be set before runTournament, since the round count and the seeding both use it.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setEntryPoints(int [] entryPoints) {
        this.entryPoints = entryPoints;
    }

    public int [] getEntryPoints() {
        return entryPoints;
    }

    public String getGround() {
        return ground;
    }

    /**
     * Sum of the per-match points for the id 0 player over every run on this object.
     */
    public int getScore() {
        return score;
    }

    /**
     * May be null if the id 0 player never played a first-round match.
     */
    public ArrayList getDetails() {
        return details;
    }

    /**
     * Unused slots of the seven-entry array stay null.
     */
    public String [] getMatchLog() {
        return matchLog;
    }

    /**
     * One 43-column row from formatStats per match played, in play order.
     */
    public List getHistory() {
        return history;
    }

    public String getName() {
        return name;
    }

    /**
     * After runTournament, this is the caller's list, now holding the winners in bracket order.
     */
    public List getParticipants() {
        return participants;
    }

    public String getPrizeFund() {
        return prizeFund;
    }

    /**
     * Returns the stored array itself, so changes by callers affect this object.
     */
    public int [] getPrizeMoney() {
        return prizeMoney;
    }

    public float getRating() {
        return rating;
    }

    /**
     * Maps from match index to loser, one per round in play order, followed by the champion map.
     */
    public List getResults() {
        return results;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
