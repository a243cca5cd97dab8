/*
 * Simulates a duel between two Hand objects, scored like tennis, and tallies per-side statistics
 * in package-visible counters. duel drives the run: it records which hand is first, calls playSet
 * for each set until isDuelDecided reports a finish, copies the games per set into the round
 * fields and returns pickWinner's result. playSet calls playGame until a side has six games, adds
 * one more game at 6-5 or 5-6, and calls playTiebreak at 6-6. Each game point goes through serve,
 * then receive, then rally, passing the ball through the shared state object, whose offsetY drops
 * to 0 once a point is decided. advanceState then moves the winner's score string and sets
 * gameWon, which playGame turns into a game in setWins, while playTiebreak repeats those steps
 * inline and counts points in local variables.
 */
package app.tournament;

import model.Hand;

/**
 * Plays one best-of-N duel between two hands. Points are scored like a
 * tennis game (15/30/40/deuce/advantage), a set goes to six games with a
 * tiebreak at six all, and the duel ends once one side has taken two of
 * three or three of five sets.
 */
class DuelRound {

    boolean roundOver = false;

    /**
     * Double faults per side. In the paired counters of this class, First fields belong to the
     * hand whose getId equals firstId and Second fields to the other hand.
     */
    int doubleFaultsFirst;
    int doubleFaultsSecond;

    /**
     * Sum of second-serve values per side, added after a first-serve fault that is not a double
     * fault, both in serve and in playTiebreak.
     */
    double secondServeSumFirst;
    double secondServeSumSecond;

    int bustsFirst;
    int bustsSecond;

    /**
     * Highest first-serve value seen per side, raised in serve when a landed first serve is
     * larger. It starts at 0.0, so a side that never lands a first serve in serve keeps 0.
     */
    double peakFirst;
    double peakSecond;

    /**
     * Sum of the values of first serves that landed. Divided by the matching firstServesIn count
     * it gives the mean landed first serve, for example 95.0 over 2 serves is 47.5.
     */
    double firstServeSumFirst;
    double firstServeSumSecond;

    /**
     * Aces go to the server's count: receive and playTiebreak add to the side opposite the
     * receiver when returnServe gives 0.
     */
    int aceCountFirst;
    int aceCountSecond;

    /**
     * firstServesIn counts first serves that landed, and firstServes counts every first-serve
     * attempt, faults included. So six in and ten attempts means six of ten first serves landed.
     */
    int firstServesInFirst;
    int firstServesInSecond;
    int firstServesFirst;
    int firstServesSecond;

    /**
     * Games won by each side in sets one to five, copied from setWins at the end of duel. Sets
     * four and five stay 0 when bestOf is 3.
     */
    int roundOneFirst;
    int roundOneSecond;
    int roundTwoFirst;
    int roundTwoSecond;
    int roundThreeFirst;
    int roundThreeSecond;
    int roundFourFirst;
    int roundFourSecond;
    int roundFiveFirst;
    int roundFiveSecond;

    /**
     * errors counters go up for the side that hits a ball out, which is the side that loses that
     * point.
     */
    int errorsFirst;
    int errorsSecond;
    int pushesFirst;
    int pushesSecond;
    int aceWinsFirst;
    int aceWinsSecond;
    /**
     * tripleHits counters rise when a shot of kind 3 is about to be answered, and tripleWins
     * counters rise when the hit that answers such a shot comes back as 0. Each site picks the
     * First or Second field by comparing player's id with firstId.
     */
    int tripleHitsFirst;
    int tripleHitsSecond;
    int tripleWinsFirst;
    int tripleWinsSecond;

    int extraFirst;
    int extraSecond;
    int reserveFirst;
    int reserveSecond;

    /**
     * In this class offsetY is the value in play, and 0 means the point is over. size holds the id
     * of the side that served, or -1 once advanceState has scored a point. capacity is the shot
     * kind of the return.
     */
    private ViewStyle state = new ViewStyle();
    /**
     * Output level: at 1 or more the point, ace and set-tally messages print, and at 2 or more the
     * score after each point and the games after each set game also print.
     */
    private int verbosity = 0;
    /**
     * Number of sets, and the length of each hand's setWins array.
     */
    private int bestOf;
    private String labelFirst;
    private String labelSecond;
    private int gameCount;
    /**
     * Set by duel from the hands it is given, before any set is played. The per-side counters
     * compare getId() with firstId to choose their First or Second field.
     */
    int firstId;
    int secondId;

    /**
     * bestOfIn is the number of sets. duel always reads setWins[0] to [2], and reads [3] and [4]
     * when bestOf exceeds 3. isDuelDecided only ends early for 3 or 5. So a value below 3, or
     * exactly 4, throws ArrayIndexOutOfBoundsException in duel.
     */
    DuelRound(Hand first, Hand second, int bestOfIn) {
        bestOf = bestOfIn;
        labelFirst = "0";
        labelSecond = "0";
        gameCount = 0;
        // Replacing the arrays zeroes both hands' games per set, so the same Hand objects can
        // start a new duel. score and gameWon are not touched here; pickWinner resets them at the
        // end of duel.
        first.setWins = new int[bestOf];
        second.setWins = new int[bestOf];
    }

    /**
     * Plays points until one hand's gameWon turns true, then adds that game to setWins[setIndex].
     * The while condition alone would run until both flags were set, so the breaks after each
     * point end the game. The server follows the games played in this set so far: at 0-0 or 1-1
     * player serves, and at 1-0 or 2-1 opponent serves.
     */
    private void playGame(Hand player, Hand opponent, int setIndex) {
        while ((player.gameWon != true) || (opponent.gameWon != true)) {
            // the serve alternates with every game of the set
            if ((player.setWins[setIndex] + opponent.setWins[setIndex]) % 2 == 0) {
                // The serving side comes first in the calls to serve and rally, and the receiving
                // side comes first in receive.
                serve(player, opponent);
                // serve leaves offsetY at 0 when the point is over on a double fault, so the
                // return and the rally are skipped.
                if (state.offsetY != 0.0F) {
                    receive(opponent, player);
                    // receive zeroes offsetY on an ace or when the return goes out; that point
                    // has already been scored.
                    if (state.offsetY != 0.0F) {
                        rally(player, opponent);
                    }
                    if ((player.gameWon == true) || (opponent.gameWon == true)) {
                        break;
                    }
                }
            } else {
                // Mirror branch: opponent serves and player receives. The argument order flips in
                // each call so the server stays first in serve and rally.
                serve(opponent, player);
                if (state.offsetY != 0.0F) {
                    receive(player, opponent);
                    if (state.offsetY != 0.0F) {
                        rally(opponent, player);
                    }
                }
            }
            // This check also ends the game for the opponent-serve branch, which has no break of
            // its own.
            if ((player.gameWon == true) || (opponent.gameWon == true)) {
                break;
            }
        }
        // Only the flag's owner is credited. The flag is then cleared so the next playGame call
        // starts a new game.
        if (player.gameWon) {
            player.setWins[setIndex]++;
            player.gameWon = false;
        }
        if (opponent.gameWon) {
            opponent.setWins[setIndex]++;
            opponent.gameWon = false;
        }
    }

    /**
     * Counts set wins over all bestOf slots. An equal set, which includes an unplayed 0-0 set,
     * counts for opponent, and so does a tie in the total. With an odd bestOf every slot goes to
     * one side, so a tie cannot happen. Unplayed sets after an early finish never change the
     * result: a 3-0 win in five sets tallies 3-2.
     */
    private Hand pickWinner(Hand player, Hand opponent) {
        Hand winner;
        int playerWins = 0;
        int opponentWins = 0;
        for (int i = 0; i < bestOf; i++) {
            if (player.setWins[i] > opponent.setWins[i]) {
                playerWins++;
            } else {
                opponentWins++;
            }
        }
        if (playerWins > opponentWins) {
            winner = player;
        } else {
            winner = opponent;
        }
        // Score strings and flags go back to their starting values so the hands can enter another
        // duel. setWins is kept until a new DuelRound replaces the arrays.
        player.score = "0";
        opponent.score = "0";
        player.gameWon = false;
        opponent.gameWon = false;
        return winner;
    }

    /**
     * Gives one point to the first argument and moves its score string from 0 to 15, 30 and then
     * 40. At 40 the result depends on the other side: against 30 the game is won, against 40 the
     * scorer gets adv, and against adv the score falls back to 40-40. From adv the game is won.
     * Each game win resets both strings to "0" and sets gameWon. Every branch sets state.size to
     * -1, which removes the server's 1.05 factor until serve sets size again.
     */
    private void advanceState(Hand player, Hand opponent) {
        switch (player.score) {
            case "40":
                if (("40".equals(opponent.score)) || ("adv".equals(opponent.score))) {
                    if ("40".equals(opponent.score)) {
                        player.score = "adv";
                        state.size = -1;
                        if (verbosity >= 2) {
                            System.out.println("point " + player.score + " " + opponent.score);
                        }
                    } else {
                        player.score = "40";
                        opponent.score = "40";
                        state.size = -1;
                        if (verbosity >= 2) {
                            System.out.println("point " + player.score + " " + opponent.score);
                        }
                    }
                } else {
                    player.gameWon = true;
                    player.score = "0";
                    opponent.score = "0";
                    state.size = -1;
                }
                break;
            case "15":
                player.score = "30";
                state.size = -1;
                if (verbosity >= 2) {
                    System.out.println("point " + player.score + " " + opponent.score);
                }
                break;
            case "0":
                player.score = "15";
                state.size = -1;
                if (verbosity >= 2) {
                    System.out.println("point " + player.score + " " + opponent.score);
                }
                break;
            case "30":
                player.score = "40";
                state.size = -1;
                if (verbosity >= 2) {
                    System.out.println("point " + player.score + " " + opponent.score);
                }
                break;
            case "adv":
                player.gameWon = true;
                player.score = "0";
                opponent.score = "0";
                state.size = -1;
                break;
            // A score string outside the five known ones resets the scorer to "0" and clears both
            // gameWon flags without awarding the point.
            default:
                player.score = "0";
                player.gameWon = false;
                opponent.gameWon = false;
                state.size = -1;
                break;
        }
    }

    /**
     * player is the side that served and opponent the side that returned. Each pass plays one shot
     * by each side. The point ends when a shot's value reaches 0 or a ball goes out.
     */
    private void rally(Hand player, Hand opponent) {
        while (true) {
            // offsetY holds the ball the server must hit back. state.capacity holds the kind of
            // shot it faces, set by receive from the returner's nextShot.
            float incoming = state.offsetY;
            if (incoming == 0.0F) {
                return;
            }
            int capacity = state.capacity;
            if (player.getId() == firstId) {
                if (capacity == 3) {
                    tripleHitsFirst++;
                }
            } else if (capacity == 3) {
                tripleHitsSecond++;
            }
            // hitBack turns the incoming value and the shot kind into the outgoing value.
            state.offsetY = player.hitBack(incoming, capacity);
            // A shot by the side whose id is in size is scaled up 5%, and any other shot down 5%:
            // 10.0 becomes 10.5 or 9.5. The factor applies again at every shot. Scaling cannot
            // turn 0 into a nonzero value, so the check below sees the same zero that hitBack
            // returned.
            if (state.size == player.getId()) {
                state.offsetY = (float) ((double) state.offsetY * 1.05D);
            } else {
                state.offsetY = (float) ((double) state.offsetY * 0.95D);
            }
            // A 0 from player's hitBack means player failed to return, so advanceState(opponent,
            // player) gives the point to the returner.
            if (state.offsetY == 0.0F) {
                if (player.getId() == firstId) {
                    if (capacity == 3) {
                        tripleWinsSecond++;
                    }
                } else if (capacity == 3) {
                    tripleWinsFirst++;
                }
                advanceState(opponent, player);
                if (verbosity >= 1) {
                    System.out.println("taskai 2 ");
                }
                return;
            }
            // A ball out with this capacity also gives the point to opponent.
            if (player.isOut(player.shotInChance(capacity))) {
                if (player.getId() == firstId) {
                    errorsFirst++;
                } else {
                    errorsSecond++;
                }
                advanceState(opponent, player);
                if (verbosity >= 1) {
                    System.out.println("tinklas, taskai 2 ");
                }
                return;
            }
            // The ball is in, so opponent takes its turn. shot is drawn from player's nextShot and
            // names the kind opponent must answer, as capacity did for player.
            float outgoing = state.offsetY;
            int shot = player.nextShot(4);
            if (player.getId() == firstId) {
                if (shot == 3) {
                    tripleHitsSecond++;
                }
            } else if (shot == 3) {
                tripleHitsFirst++;
            }
            // Opponent's shot is scaled the same way. Because size holds the server's id, the
            // returner's shots usually take the 0.95 factor: 10.0 from hitBack becomes 9.5.
            state.offsetY = opponent.hitBack(outgoing, shot);
            if (state.size == opponent.getId()) {
                state.offsetY = (float) ((double) state.offsetY * 1.05D);
            } else {
                state.offsetY = (float) ((double) state.offsetY * 0.95D);
            }
            // A 0 from opponent's hitBack gives the point to the server.
            if (state.offsetY == 0.0F) {
                if (player.getId() == firstId) {
                    if (shot == 3) {
                        tripleWinsFirst++;
                    }
                } else if (shot == 3) {
                    tripleWinsSecond++;
                }
                advanceState(player, opponent);
                if (verbosity >= 1) {
                    System.out.println("taskai 1 ");
                }
                return;
            }
            // An opponent ball out leaves the loop. The code after the loop counts the error
            // against opponent's side and gives the point to player.
            if (opponent.isOut(opponent.shotInChance(shot))) {
                break;
            }
            // This nextShot value is not used. The next pass reads state.capacity, which still
            // holds the shot kind of the return.
            opponent.nextShot(4);
        }
        if (player.getId() == firstId) {
            errorsSecond++;
        } else {
            errorsFirst++;
        }
        advanceState(player, opponent);
        if (verbosity >= 1) {
            System.out.println("tinklas 1");
        }
    }

    /**
     * player is the receiver and opponent the server. A zero from returnServe is an ace: a point
     * to the server, added to the server's ace count. A nonzero return stays in play only if it is
     * not out. Any decided point leaves offsetY at 0 so playGame skips the rally.
     */
    private void receive(Hand player, Hand opponent) {
        // returnServe turns the served value into the return value, and 0 stands for an ace.
        float returned = player.returnServe(state.offsetY);
        if (returned != 0.0F) {
            // A return that lands becomes the new offsetY. The receiver's nextShot(4) becomes
            // capacity, which is the kind the server answers first in rally.
            if (!player.isOut(player.returnInChance())) {
                state.offsetY = returned;
                state.capacity = player.nextShot(4);
            } else {
                // Return out: the error counts for the receiver and the point goes to the server.
                if (player.getId() == firstId) {
                    errorsFirst++;
                } else {
                    errorsSecond++;
                }
                advanceState(opponent, player);
                state.offsetY = 0.0F;
            }
        } else {
            if (player.getId() == firstId) {
                aceCountSecond++;
            } else {
                aceCountFirst++;
            }
            advanceState(opponent, player);
            if (verbosity >= 1) {
                System.out.println("Ace");
            }
            state.offsetY = 0.0F;
        }
    }

    /**
     * player serves. A double fault gives the point to opponent and ends it at
     * once. Otherwise the served value goes into offsetY, and size records the server so that
     * side's shots get the 1.05 factor. secondServeSum counters add second serves; firstServeSum
     * and peak add first serves.
     */
    private void serve(Hand player, Hand opponent) {
        // A first-serve fault still counts as a first-serve attempt. isDoubleFault then decides
        // whether the second serve fails as well.
        if (player.isFirstServeFault()) {
            if (player.getId() == firstId) {
                firstServesFirst++;
            } else {
                firstServesSecond++;
            }
            if (player.isDoubleFault()) {
                if (player.getId() == firstId) {
                    doubleFaultsFirst++;
                } else {
                    doubleFaultsSecond++;
                }
                advanceState(opponent, player);
                state.offsetY = 0.0F;
            } else {
                state.offsetY = player.secondServeStrength();
                state.size = player.getId();
                if (player.getId() == firstId) {
                    secondServeSumFirst = secondServeSumFirst + state.offsetY;
                } else {
                    secondServeSumSecond = secondServeSumSecond + state.offsetY;
                }
            }
        } else {
            // A first serve that lands counts both as an attempt and as in, and its value feeds
            // the sum and the peak. Example: first serves of 40 and then 55 leave peak 55 and sum
            // 95.
            state.offsetY = player.firstServeStrength();
            state.size = player.getId();
            if (player.getId() == firstId) {
                float value = state.offsetY;
                if (peakFirst < value) {
                    peakFirst = value;
                }
                firstServesFirst++;
                firstServesInFirst++;
                firstServeSumFirst = firstServeSumFirst + value;
            } else {
                float value = state.offsetY;
                if (peakSecond < value) {
                    peakSecond = value;
                }
                firstServesSecond++;
                firstServesInSecond++;
                firstServeSumSecond = firstServeSumSecond + value;
            }
        }
    }

    /**
     * Counts the sets decided so far (0 to setIndex), and an equal count goes to opponent. Three
     * sets end at two wins and five at three. Any other bestOf never ends early, so duel plays
     * every set. Example with bestOf 3: sets 6-3 and 6-4 give 2-0 and stop after setIndex 1.
     */
    private boolean isDuelDecided(Hand player, Hand opponent, int setIndex) {
        int playerWins = 0;
        int opponentWins = 0;
        for (int i = 0; i <= setIndex; i++) {
            if (player.setWins[i] > opponent.setWins[i]) {
                playerWins++;
                // Running tallies print at verbosity 1 or more, one line for each set counted.
                if (verbosity >= 1) {
                    System.out.println("d yra " + playerWins);
                }
            } else {
                opponentWins++;
                if (verbosity >= 1) {
                    System.out.println("e yra " + opponentWins);
                }
            }
        }
        // For bestOf 3 without two wins on either side, the case breaks and reaches the return
        // false after the switch.
        switch (bestOf) {
            case 3:
                if ((playerWins == 2) || (opponentWins == 2)) {
                    return true;
                }
                break;
            case 5:
                return (playerWins == 3) || (opponentWins == 3);
            default:
                return false;
        }
        return false;
    }

    /**
     * Plays the set stored in setWins[setIndex]. Games go on while both sides have fewer than six,
     * so 6-0 up to 6-4 ends the set at once. At 6-5 or 5-6 one more game is played: 7-5 or 5-7
     * ends the set, and 6-6 goes to playTiebreak, whose winner takes the seventh game.
     */
    private void playSet(Hand player, Hand opponent, int setIndex) {
        while ((player.setWins[setIndex] >= 6) == false && (opponent.setWins[setIndex] >= 6) == false) {
            playGame(player, opponent, setIndex);
            if (verbosity >= 2) {
                System.out.println("Setas " + player.setWins[setIndex] + " " + opponent.setWins[setIndex] + " " + setIndex);
            }
        }
        // Read once here, before the extra game, so at most one of the two branches below runs.
        int playerWins = player.setWins[setIndex];
        int opponentWins = opponent.setWins[setIndex];
        if (playerWins == 6 && opponentWins == 5) {
            playGame(player, opponent, setIndex);
            if (verbosity >= 2) {
                System.out.println("Setas " + player.setWins[setIndex] + " " + opponent.setWins[setIndex] + " " + setIndex);
            }
        } else if (playerWins == 5 && opponentWins == 6) {
            playGame(player, opponent, setIndex);
            if (verbosity >= 2) {
                System.out.println("Setas " + player.setWins[setIndex] + " " + opponent.setWins[setIndex] + " " + setIndex);
            }
        }
        // Read again from setWins because the extra game above may have made the score 6-6.
        if ((player.setWins[setIndex] == 6) && (opponent.setWins[setIndex] == 6)) {
            playTiebreak(player, opponent, setIndex);
            if (verbosity >= 2) {
                System.out.println("Setas " + player.setWins[setIndex] + " " + opponent.setWins[setIndex] + " " + setIndex);
            }
        }
    }

    /**
     * Plays a tiebreak and adds one game for its winner in setWins[setIndex]. Points are counted
     * in playerGames and opponentGames, not in score strings, so advanceState is not called and
     * each hand's score stays as it was. After each point only the scorer's count is checked: 7-5
     * ends the tiebreak, 7-6 plays on, and 8-6 ends it.
     */
    private void playTiebreak(Hand player, Hand opponent, int setIndex) {
        int playerGames = 0;
        int opponentGames = 0;
        // The label lets a point decided inside an inner rally loop leave both loops at once with
        // break points. Only playerGames picks the server: player serves when it is 2, 5, 8 and so
        // on, and opponent serves at every other count, so at 0-0 opponent serves first.
        points:
        while ((player.gameWon != true) || (opponent.gameWon != true)) {
            // the tiebreak goes to the first side reaching seven points with a two point lead
            if ((playerGames + playerGames + 2) % 3 == 0) {
                // Player-serve branch: the steps of serve, receive and rally, written out inline
                // with point counts in place of advanceState.
                if (player.isFirstServeFault()) {
                    if (player.getId() == firstId) {
                        firstServesFirst++;
                    } else {
                        firstServesSecond++;
                    }
                    if (player.isDoubleFault()) {
                        if (player.getId() == firstId) {
                            doubleFaultsFirst++;
                        } else {
                            doubleFaultsSecond++;
                        }
                        opponentGames++;
                        state.offsetY = 0.0F;
                        if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                            opponent.gameWon = true;
                            break;
                        }
                    } else {
                        state.offsetY = player.secondServeStrength();
                        state.size = player.getId();
                        if (player.getId() == firstId) {
                            secondServeSumFirst = secondServeSumFirst + state.offsetY;
                        } else {
                            secondServeSumSecond = secondServeSumSecond + state.offsetY;
                        }
                    }
                } else {
                    state.offsetY = player.firstServeStrength();
                    state.size = player.getId();
                    if (player.getId() == firstId) {
                        firstServesFirst++;
                        firstServesInFirst++;
                        firstServeSumFirst = firstServeSumFirst + state.offsetY;
                    } else {
                        firstServesSecond++;
                        firstServesInSecond++;
                        firstServeSumSecond = firstServeSumSecond + state.offsetY;
                    }
                }
                // A served value of 0 means a double fault has already decided the point.
                float served = state.offsetY;
                if (served != 0.0F) {
                    // A return of 0 is an ace, and a return out is an error by the receiver. Both
                    // give player the point.
                    float returned = opponent.returnServe(served);
                    if (returned != 0.0F) {
                        if (!opponent.isOut(opponent.returnInChance())) {
                            state.offsetY = returned;
                            state.capacity = opponent.nextShot(4);
                        } else {
                            if (player.getId() == firstId) {
                                errorsSecond++;
                            } else {
                                errorsFirst++;
                            }
                            playerGames++;
                            if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                player.gameWon = true;
                                break;
                            }
                            // Clearing offsetY after a decided return makes the rally check below
                            // skip this point.
                            state.offsetY = 0.0F;
                            state.size = -1;
                        }
                    } else {
                        if (player.getId() == firstId) {
                            aceCountFirst++;
                        } else {
                            aceCountSecond++;
                        }
                        playerGames++;
                        if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                            player.gameWon = true;
                            break;
                        }
                        if (verbosity >= 1) {
                            System.out.println("Ace");
                        }
                        state.offsetY = 0.0F;
                        state.size = -1;
                    }
                    if (state.offsetY != 0.0F) {
                        // Rally with player as server: each pass is player's shot and then
                        // opponent's, with the same 1.05 and 0.95 factors as rally.
                        while (true) {
                            float incoming = state.offsetY;
                            if (incoming == 0.0F) {
                                break;
                            }
                            int capacity = state.capacity;
                            if (player.getId() == firstId) {
                                if (capacity == 3) {
                                    tripleHitsFirst++;
                                }
                            } else if (capacity == 3) {
                                tripleHitsSecond++;
                            }
                            state.offsetY = player.hitBack(incoming, capacity);
                            if (state.size == player.getId()) {
                                state.offsetY = (float) ((double) state.offsetY * 1.05D);
                            } else {
                                state.offsetY = (float) ((double) state.offsetY * 0.95D);
                            }
                            // Each exit below scores one point. A 0 from player's hitBack or a
                            // player ball out goes to opponent, and a 0 from opponent's hitBack or
                            // an opponent ball out goes to player. A plain break ends only the
                            // point, while break points ends the tiebreak.
                            if (state.offsetY == 0.0F) {
                                state.size = -1;
                                if (player.getId() == firstId) {
                                    if (capacity == 3) {
                                        tripleWinsSecond++;
                                    }
                                } else if (capacity == 3) {
                                    tripleWinsFirst++;
                                }
                                opponentGames++;
                                if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    opponent.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("taskai 2 ");
                                }
                                break;
                            }
                            if (player.isOut(player.shotInChance(capacity))) {
                                if (player.getId() == firstId) {
                                    errorsFirst++;
                                } else {
                                    errorsSecond++;
                                }
                                opponentGames++;
                                if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    opponent.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("tinklas, taskai 2 ");
                                }
                                break;
                            }
                            float outgoing = state.offsetY;
                            // As in rally, shot comes from player's nextShot and is the kind
                            // opponent must answer.
                            int shot = player.nextShot(4);
                            if (player.getId() == firstId) {
                                if (shot == 3) {
                                    tripleHitsSecond++;
                                }
                            } else if (shot == 3) {
                                tripleHitsFirst++;
                            }
                            state.offsetY = opponent.hitBack(outgoing, shot);
                            if (state.size == opponent.getId()) {
                                state.offsetY = (float) ((double) state.offsetY * 1.05D);
                            } else {
                                state.offsetY = (float) ((double) state.offsetY * 0.95D);
                            }
                            if (state.offsetY == 0.0F) {
                                state.size = -1;
                                if (player.getId() == firstId) {
                                    if (shot == 3) {
                                        tripleWinsFirst++;
                                    }
                                } else if (shot == 3) {
                                    tripleWinsSecond++;
                                }
                                playerGames++;
                                if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    player.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("taskai 1 ");
                                }
                                break;
                            }
                            if (opponent.isOut(opponent.shotInChance(shot))) {
                                if (player.getId() == firstId) {
                                    errorsSecond++;
                                } else {
                                    errorsFirst++;
                                }
                                playerGames++;
                                if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    player.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("tinklas 1");
                                }
                                break;
                            }
                            // As in rally(), this nextShot value is not used.
                            opponent.nextShot(4);
                        }
                    }
                }
            } else {
                // Opponent-serve branch, the mirror of the one above, with opponent serving and
                // player returning. Counters still choose their field from player's id, so when
                // player is first the server's statistics go to the Second fields.
                if (opponent.isFirstServeFault()) {
                    if (player.getId() == firstId) {
                        firstServesSecond++;
                    } else {
                        firstServesFirst++;
                    }
                    if (opponent.isDoubleFault()) {
                        if (player.getId() == firstId) {
                            doubleFaultsSecond++;
                        } else {
                            doubleFaultsFirst++;
                        }
                        playerGames++;
                        state.offsetY = 0.0F;
                        state.size = -1;
                        if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                            player.gameWon = true;
                            break;
                        }
                    } else {
                        state.offsetY = opponent.secondServeStrength();
                        state.size = opponent.getId();
                        if (player.getId() == firstId) {
                            secondServeSumSecond = secondServeSumSecond + state.offsetY;
                        } else {
                            secondServeSumFirst = secondServeSumFirst + state.offsetY;
                        }
                    }
                } else {
                    state.offsetY = opponent.firstServeStrength();
                    state.size = opponent.getId();
                    if (player.getId() == firstId) {
                        firstServesSecond++;
                        firstServesInSecond++;
                        firstServeSumSecond = firstServeSumSecond + state.offsetY;
                    } else {
                        firstServesFirst++;
                        firstServesInFirst++;
                        firstServeSumFirst = firstServeSumFirst + state.offsetY;
                    }
                }
                float served = state.offsetY;
                if (served != 0.0F) {
                    // player returns here. A 0 is an ace and, like a return out, gives opponent
                    // the point.
                    float returned = player.returnServe(served);
                    if (returned != 0.0F) {
                        if (!player.isOut(player.returnInChance())) {
                            state.offsetY = returned;
                            state.capacity = player.nextShot(4);
                        } else {
                            if (player.getId() == firstId) {
                                errorsFirst++;
                            } else {
                                errorsSecond++;
                            }
                            opponentGames++;
                            if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                opponent.gameWon = true;
                                break;
                            }
                            state.offsetY = 0.0F;
                            state.size = -1;
                        }
                    } else {
                        if (player.getId() == firstId) {
                            aceCountSecond++;
                        } else {
                            aceCountFirst++;
                        }
                        opponentGames++;
                        if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                            opponent.gameWon = true;
                            break;
                        }
                        if (verbosity >= 1) {
                            System.out.println("Ace");
                        }
                        state.offsetY = 0.0F;
                        state.size = -1;
                    }
                    if (state.offsetY != 0.0F) {
                        // Rally with opponent as server: opponent hits first against the capacity
                        // set by player's return, and player answers the shot drawn from
                        // opponent's nextShot.
                        while (true) {
                            float incoming = state.offsetY;
                            if (incoming == 0.0F) {
                                break;
                            }
                            int capacity = state.capacity;
                            if (player.getId() == firstId) {
                                if (capacity == 3) {
                                    tripleHitsSecond++;
                                }
                            } else if (capacity == 3) {
                                tripleHitsFirst++;
                            }
                            state.offsetY = opponent.hitBack(incoming, capacity);
                            if (state.size == opponent.getId()) {
                                state.offsetY = (float) ((double) state.offsetY * 1.05D);
                            } else {
                                state.offsetY = (float) ((double) state.offsetY * 0.95D);
                            }
                            if (state.offsetY == 0.0F) {
                                if (player.getId() == firstId) {
                                    if (capacity == 3) {
                                        tripleWinsFirst++;
                                    }
                                } else if (capacity == 3) {
                                    tripleWinsSecond++;
                                }
                                playerGames++;
                                if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    player.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("taskai 1 ");
                                }
                                break;
                            }
                            if (opponent.isOut(opponent.shotInChance(capacity))) {
                                if (player.getId() == firstId) {
                                    errorsSecond++;
                                } else {
                                    errorsFirst++;
                                }
                                playerGames++;
                                if (playerGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    player.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("tinklas, taskai 1 ");
                                }
                                break;
                            }
                            float outgoing = state.offsetY;
                            int shot = opponent.nextShot(4);
                            if (player.getId() == firstId) {
                                if (shot == 3) {
                                    tripleHitsFirst++;
                                }
                            } else if (shot == 3) {
                                tripleHitsSecond++;
                            }
                            state.offsetY = player.hitBack(outgoing, shot);
                            if (state.size == player.getId()) {
                                state.offsetY = (float) ((double) state.offsetY * 1.05D);
                            } else {
                                state.offsetY = (float) ((double) state.offsetY * 0.95D);
                            }
                            if (state.offsetY == 0.0F) {
                                if (player.getId() == firstId) {
                                    if (shot == 3) {
                                        tripleWinsSecond++;
                                    }
                                } else if (shot == 3) {
                                    tripleWinsFirst++;
                                }
                                opponentGames++;
                                if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    opponent.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("taskai 2 ");
                                }
                                break;
                            }
                            if (player.isOut(player.shotInChance(shot))) {
                                if (player.getId() == firstId) {
                                    errorsFirst++;
                                } else {
                                    errorsSecond++;
                                }
                                opponentGames++;
                                if (opponentGames >= 7 && Math.abs(playerGames - opponentGames) >= 2) {
                                    opponent.gameWon = true;
                                    break points;
                                }
                                if (verbosity >= 1) {
                                    System.out.println("tinklas 2");
                                }
                                break;
                            }
                            player.nextShot(4);
                        }
                    }
                }
            }
        }
        // The tiebreak winner's game turns 6-6 into 7-6 or 6-7.
        if (player.gameWon) {
            player.setWins[setIndex]++;
            player.gameWon = false;
        }
        if (opponent.gameWon) {
            opponent.setWins[setIndex]++;
            opponent.gameWon = false;
        }
    }

    /**
     * Entry point of a duel. It plays sets in order until isDuelDecided is true or all bestOf sets
     * are played, copies the games per set into the round fields, and returns pickWinner's choice.
     * Example with bestOf 3: 6-4, 3-6, 7-6 plays all three sets, while 6-4, 6-2 stops after two
     * and leaves set three at 0-0.
     */
    Hand duel(Hand player, Hand opponent) {
        // The per-side counters rely on these ids, so they are set before the first set is played.
        firstId = player.getId();
        secondId = opponent.getId();
        for (int setIndex = 0; setIndex < bestOf; setIndex++) {
            playSet(player, opponent, setIndex);
            if (isDuelDecided(player, opponent, setIndex)) {
                break;
            }
        }
        // When player holds firstId, player's games go to the First fields and opponent's to the
        // Second fields.
        if (player.getId() == firstId) {
            roundOneFirst = player.setWins[0];
            roundOneSecond = opponent.setWins[0];
            roundTwoFirst = player.setWins[1];
            roundTwoSecond = opponent.setWins[1];
            roundThreeFirst = player.setWins[2];
            roundThreeSecond = opponent.setWins[2];
            // With more than three sets, slots 3 and 4 are copied even if an early finish left
            // them at 0-0.
            if (bestOf > 3) {
                roundFourFirst = player.setWins[3];
                roundFourSecond = opponent.setWins[3];
                roundFiveFirst = player.setWins[4];
                roundFiveSecond = opponent.setWins[4];
            } else {
                roundFourFirst = 0;
                roundFourSecond = 0;
                roundFiveFirst = 0;
                roundFiveSecond = 0;
            }
        } else {
            roundOneFirst = opponent.setWins[0];
            roundOneSecond = player.setWins[0];
            roundTwoFirst = player.setWins[1];
            roundTwoSecond = opponent.setWins[1];
            roundThreeFirst = opponent.setWins[2];
            roundThreeSecond = player.setWins[2];
            if (bestOf > 3) {
                roundFourFirst = opponent.setWins[3];
                roundFourSecond = player.setWins[3];
                roundFiveFirst = opponent.setWins[4];
                roundFiveSecond = player.setWins[4];
            } else {
                roundFourFirst = 0;
                roundFourSecond = 0;
                roundFiveFirst = 0;
                roundFiveSecond = 0;
            }
        }
        // The result goes by sets, not games: 6-0, 0-6, 7-6 still counts 2-1 for player.
        return pickWinner(player, opponent);
    }
}
