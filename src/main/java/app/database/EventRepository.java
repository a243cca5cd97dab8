/*
 * Stores and reads a tennis career game's state in a bundled SQLite file through one shared
 * EventRepository, which getInstance creates lazily on the SQLiteAssetHelperUpdated base. The
 * user's player is row id 0 in ATP, ATPRank and Player. Player's cash, experience, week, age and
 * fatigue are changed by updates with no WHERE clause, so each update acts on every row of that
 * table. A week ends with saveWeekResults: it writes each player's points into an ATPRank WeekN
 * column, re-sums all 52 weeks into ATP.ATP_Points, advances the week, then applies the cash,
 * experience and fatigue changes. Match rows are appended to MatchStats with ids that continue
 * from the row count, and the history, head-to-head and last-match readers rely on that id order.
 * The private *FromCursor helpers read columns by position, so each depends on the column order of
 * the projection its caller builds.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import app.game.event.EventPojo;
import app.log.Logger;
import app.model.PlayerRankingItem;
import app.tournament.Tournament;

import eu.ralberex.tennisplayerbeta.supportStuff.Database.SQLiteAssetHelperUpdated;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import model.Hand;
import model.StaffItem;

public class EventRepository extends SQLiteAssetHelperUpdated {

    /**
     * Shared helper returned by getInstance. It is built from the first Context passed and reused
     * afterwards, so contexts passed later are not used.
     */
    private static EventRepository instance;
    private static final String DB_NAME = "testJavaNorm.sqlite";
    /**
     * Schema version passed to the helper. resetDatabase writes -1 into the opened database, so
     * the stored version no longer equals this value.
     */
    private static final int DB_VERSION = 1;
    private static final String PLAYER_TABLE = "Player";
    private static final String TOURNAMENT_TABLE = "Tournaments";
    private static final String MATCH_STATS_TABLE = "MatchStats";
    private static final String PLAYER_ATP_RANK_TABLE = "ATPRank";
    private static final String ATP_TABLE = "ATP";
    /**
     * Serves both as the Tournaments Week column and as the prefix that saveWeekResults joins to a
     * week number, so week 12 gives the column Week12.
     */
    private static final String WEEK_COLUMN = "Week";
    /**
     * ATPRank keeps one points column per week of a 52-week year. updateRankPoints selects
     * Week1..Week52 in order after the id, so cursor column k holds week k.
     */
    private static final String WEEK_COLUMN_1 = "Week1";
    private static final String WEEK_COLUMN_2 = "Week2";
    private static final String WEEK_COLUMN_3 = "Week3";
    private static final String WEEK_COLUMN_4 = "Week4";
    private static final String WEEK_COLUMN_5 = "Week5";
    private static final String WEEK_COLUMN_6 = "Week6";
    private static final String WEEK_COLUMN_7 = "Week7";
    private static final String WEEK_COLUMN_8 = "Week8";
    private static final String WEEK_COLUMN_9 = "Week9";
    private static final String WEEK_COLUMN_10 = "Week10";
    private static final String WEEK_COLUMN_11 = "Week11";
    private static final String WEEK_COLUMN_12 = "Week12";
    private static final String WEEK_COLUMN_13 = "Week13";
    private static final String WEEK_COLUMN_14 = "Week14";
    private static final String WEEK_COLUMN_15 = "Week15";
    private static final String WEEK_COLUMN_16 = "Week16";
    private static final String WEEK_COLUMN_17 = "Week17";
    private static final String WEEK_COLUMN_18 = "Week18";
    private static final String WEEK_COLUMN_19 = "Week19";
    private static final String WEEK_COLUMN_20 = "Week20";
    private static final String WEEK_COLUMN_21 = "Week21";
    private static final String WEEK_COLUMN_22 = "Week22";
    private static final String WEEK_COLUMN_23 = "Week23";
    private static final String WEEK_COLUMN_24 = "Week24";
    private static final String WEEK_COLUMN_25 = "Week25";
    private static final String WEEK_COLUMN_26 = "Week26";
    private static final String WEEK_COLUMN_27 = "Week27";
    private static final String WEEK_COLUMN_28 = "Week28";
    private static final String WEEK_COLUMN_29 = "Week29";
    private static final String WEEK_COLUMN_30 = "Week30";
    private static final String WEEK_COLUMN_31 = "Week31";
    private static final String WEEK_COLUMN_32 = "Week32";
    private static final String WEEK_COLUMN_33 = "Week33";
    private static final String WEEK_COLUMN_34 = "Week34";
    private static final String WEEK_COLUMN_35 = "Week35";
    private static final String WEEK_COLUMN_36 = "Week36";
    private static final String WEEK_COLUMN_37 = "Week37";
    private static final String WEEK_COLUMN_38 = "Week38";
    private static final String WEEK_COLUMN_39 = "Week39";
    private static final String WEEK_COLUMN_40 = "Week40";
    private static final String WEEK_COLUMN_41 = "Week41";
    private static final String WEEK_COLUMN_42 = "Week42";
    private static final String WEEK_COLUMN_43 = "Week43";
    private static final String WEEK_COLUMN_44 = "Week44";
    private static final String WEEK_COLUMN_45 = "Week45";
    private static final String WEEK_COLUMN_46 = "Week46";
    private static final String WEEK_COLUMN_47 = "Week47";
    private static final String WEEK_COLUMN_48 = "Week48";
    private static final String WEEK_COLUMN_49 = "Week49";
    private static final String WEEK_COLUMN_50 = "Week50";
    private static final String WEEK_COLUMN_51 = "Week51";
    private static final String WEEK_COLUMN_52 = "Week52";
    /**
     * SQLite matches column names without regard to case, so the "ID" spelled in some projections
     * reaches this same column.
     */
    private static final String ID_COLUMN = "id";
    private static final String PLAYER_CASH_COLUMN = "Cash";
    private static final String PLAYER_EXP_COLUMN = "Exp";
    /**
     * Same text as WEEK_COLUMN. In Player it names the current game week.
     */
    private static final String PLAYER_WEEK_COLUMN = "Week";
    private static final String PLAYER_FATIGUE_COLUMN = "Fatigue";
    private static final String PLAYER_AGE_COLUMN = "Age";
    /**
     * "Name" is used for tournament names in Tournaments and for player names in ATP.
     */
    private static final String TOURNAMENT_NAME_COLUMN = "Name";
    private static final String PLAYERA_ID_COLUMN = "ParticipantAId";
    private static final String PLAYERB_ID_COLUMN = "ParticipantBId";
    private static final String SET_1_A_COLUMN = "Set1A";
    private static final String SET_1_B_COLUMN = "Set1B";
    private static final String SET_2_A_COLUMN = "Set2A";
    private static final String SET_2_B_COLUMN = "Set2B";
    private static final String SET_3_A_COLUMN = "Set3A";
    private static final String SET_3_B_COLUMN = "Set3B";
    private static final String SET_4_A_COLUMN = "Set4A";
    private static final String SET_4_B_COLUMN = "Set4B";
    private static final String SET_5_A_COLUMN = "Set5A";
    private static final String SET_5_B_COLUMN = "Set5B";
    private static final String TOURNAMENT_ID_COLUMN = "TournamentId";
    private static final String SELF_ESTEEM_COLUMN = "SelfEsteem";
    private static final String STAMINA_COLUMN = "Stamina";
    /**
     * Each skill in ATP is split into power, consistency and precision columns. insertPlayer
     * writes one value into every column of a group, while rankedPlayerFromCursor averages them.
     */
    private static final String FOREHAND_COLUMN_1 = "Forehand_Power";
    private static final String FOREHAND_COLUMN_2 = "Forehand_Consistency";
    private static final String FOREHAND_COLUMN_3 = "Forehand_Precision";
    private static final String FOREHAND_VOLLEY_COLUMN = "ForehandVolley";
    private static final String BACKHAND_COLUMN_1 = "Backhand_Power";
    private static final String BACKHAND_COLUMN_2 = "Backhand_Consistency";
    private static final String BACKHAND_COLUMN_3 = "Backhand_Precision";
    private static final String BACKHAND_VOLLEY_COLUMN = "BackhandVolley";
    private static final String SERVICE_COLUMN_1 = "Service_Power";
    private static final String SERVICE_COLUMN_2 = "Service_Consistency";
    private static final String SERVICE_COLUMN_3 = "Service_Precision";
    private static final String RETURN_COLUMN = "Return";
    private static final String SPEED_COLUMN = "Speed";
    private static final String POSITIONING_COLUMN = "Positioning";
    private static final String MOTIVATION_COLUMN = "Motivation";
    private static final String ATP_POINTS_COLUMN = "ATP_Points";
    private static final String COUNTRY_COLUMN = "Country";

    /**
     * Public, so instances can be built beside the shared one from getInstance. Each opens DB_NAME
     * at DB_VERSION with a null cursor factory.
     */
    public EventRepository(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Only tests whether a file exists at the app's database path for dbName. Nothing is opened or
     * created, so the check can show whether any earlier open has produced the file.
     */
    public static boolean databaseExists(Context context, String dbName){
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * Builds a light Tournament from the getTournamentSummaries projection: id, Name, Ground,
     * DrawSingle as size, Country, PrizeMoney as the prize fund, Currency, EntryPoints1 and
     * PrizeMoney1. Only slot 0 of the eight-slot entry point and prize arrays is filled, and the
     * rest stay 0. Integer.parseInt is applied to id, size and the two first-slot values, so a
     * NULL in any of them throws, and the caller catches it.
     */
    private Tournament tournamentSummaryFromCursor(Cursor c) {
        Tournament t;
        t = new Tournament();
        t.setId(Integer.parseInt(c.getString(0)));
        t.setName(c.getString(1));
        t.setGround(c.getString(2));
        t.setSize(Integer.parseInt(c.getString(3)));
        t.setCountry(c.getString(4));
        t.setPrizeFund(c.getString(5));
        t.setCurrency(c.getString(6));
        int[] entryPoints = new int[8];
        entryPoints[0] = Integer.parseInt(c.getString(7));
        t.setEntryPoints(entryPoints);
        int[] prizeMoney = new int[8];
        prizeMoney[0] = Integer.parseInt(c.getString(8));
        t.setPrizeMoney(prizeMoney);

        return t;
    }

    /**
     * Lenient parse for the optional per-round columns. Null, or text that is not an integer,
     * gives 0, so "128" gives 128 while NULL or "abc" gives 0.
     */
    private int parseIntOrZero(String value) {
        int result = 0;

        try {
            if (value != null){
                result = Integer.parseInt(value);
            }
        } catch (NumberFormatException ignored){
        }

        return result;
    }

    /**
     * Sets the country of each Hand in playersList from ATP, matching on getId. All ATP rows are
     * first loaded into an id-to-country map, so one query serves the whole list however long it
     * is. Every element must be a Hand or the cast throws ClassCastException. A player whose id
     * has no ATP row gets a null country and an error line in the log. The same list object is
     * returned, changed in place.
     */
    private List fillCountryNames(List playersList){
        SQLiteDatabase db;
        SQLiteQueryBuilder qb;
        Cursor c;
        Map<Integer, String> map;

        db = getReadableDatabase();
        qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"ID", "Name", "Country"};
        qb.setTables(ATP_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        map = new HashMap<>();
        c.moveToFirst();
        // Steps by count rather than testing moveToNext. On an empty table the body never runs, so
        // the earlier moveToFirst result does not matter.
        for(int i = 0; i<c.getCount(); i++){
            map.put(Integer.parseInt(c.getString(0)), c.getString(2));
            Logger.log("Id %s, name %s, country %s", Integer.parseInt(c.getString(0)), c.getString(1), c.getString(2));
            c.moveToNext();
        }
        for(int i = 0; i<playersList.size(); i++){
            Logger.log("map.get(playersList.get(i).getIndex()) %s", map.get(((Hand)playersList.get(i)).getId()));
            if(map.get(((Hand)playersList.get(i)).getId())==null){
                Logger.log("ERROR: Country not found");
            }
            ((Hand)playersList.get(i)).setCountry(map.get(((Hand)playersList.get(i)).getId()));
        }

        c.close();

        return playersList;
    }

    /**
     * Maps the projection built in getPlayer to a Hand. From each skill group it takes only the
     * first selected column (Backhand_Consistency, Forehand_Power, Service_Consistency,
     * ForehandVolley). That is enough because insertPlayer and savePlayerWithExp write the same
     * value into every column of a group. Column 16 fills both self-esteem and the raw esteem
     * value. A NULL or non-integer in any parsed column throws NumberFormatException, which
     * getPlayer catches.
     */
    private Hand playerFromCursor(Cursor c) {
        Hand player;
        player = new Hand(0, "tempPlayer");
        player.setId(Integer.parseInt(c.getString(0)));
        player.setName(c.getString(1));
        player.setBackhand(Integer.parseInt((c.getString(2))));
        player.setForehand(Integer.parseInt((c.getString(5))));
        player.setService(Integer.parseInt((c.getString(8))));
        player.setServicePower(Integer.parseInt((c.getString(10))));
        player.setReturn(Integer.parseInt((c.getString(11))));
        player.setSpeed(Integer.parseInt((c.getString(12))));
        player.setPositioning(Integer.parseInt((c.getString(13))));
        player.setVolley(Integer.parseInt((c.getString(14))));
        player.setSelfEsteem(Integer.parseInt((c.getString(16))));
        player.setEsteemRaw(Integer.parseInt((c.getString(16))));
        player.setMotivation(Integer.parseInt((c.getString(17))));
        player.setStamina(Integer.parseInt((c.getString(18))));
        player.setFatigue(Integer.parseInt((c.getString(19))));
        player.setAtpPoints(Integer.parseInt((c.getString(20))));
        player.setCountry(c.getString(21));
        return player;
    }

    /**
     * Recomputes every player's ATP_Points as the sum of the 52 week columns of their ATPRank row.
     * All sums are first read into a map, then written in a second transaction on the writable
     * database. Example: a row with Week1=250, Week2=90 and zeros elsewhere writes 340 to
     * ATP_Points for that id. A player id outside 0..playerCount-1 keeps its old total.
     */
    private void updateRankPoints(final int playerCount) {

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor c;

        String[] sqlSelect = {ID_COLUMN,
                WEEK_COLUMN_1, WEEK_COLUMN_2, WEEK_COLUMN_3, WEEK_COLUMN_4, WEEK_COLUMN_5, WEEK_COLUMN_6, WEEK_COLUMN_7, WEEK_COLUMN_8, WEEK_COLUMN_9, WEEK_COLUMN_10,
                WEEK_COLUMN_11, WEEK_COLUMN_12, WEEK_COLUMN_13, WEEK_COLUMN_14, WEEK_COLUMN_15, WEEK_COLUMN_16, WEEK_COLUMN_17, WEEK_COLUMN_18, WEEK_COLUMN_19, WEEK_COLUMN_20,
                WEEK_COLUMN_21, WEEK_COLUMN_22, WEEK_COLUMN_23, WEEK_COLUMN_24, WEEK_COLUMN_25, WEEK_COLUMN_26, WEEK_COLUMN_27, WEEK_COLUMN_28, WEEK_COLUMN_29, WEEK_COLUMN_30,
                WEEK_COLUMN_31, WEEK_COLUMN_32, WEEK_COLUMN_33, WEEK_COLUMN_34, WEEK_COLUMN_35, WEEK_COLUMN_36, WEEK_COLUMN_37, WEEK_COLUMN_38, WEEK_COLUMN_39, WEEK_COLUMN_40,
                WEEK_COLUMN_41, WEEK_COLUMN_42, WEEK_COLUMN_43, WEEK_COLUMN_44, WEEK_COLUMN_45, WEEK_COLUMN_46, WEEK_COLUMN_47, WEEK_COLUMN_48, WEEK_COLUMN_49, WEEK_COLUMN_50,
                WEEK_COLUMN_51, WEEK_COLUMN_52};

        qb.setTables(PLAYER_ATP_RANK_TABLE);
        Map<Integer, Integer> temporary = new HashMap<>(playerCount);
        db.beginTransaction();

        // Ids 0..playerCount-1 are each read. Every one of them
        // needs an ATPRank row whose 52 week columns are numeric. Otherwise reading the empty
        // cursor or parsing a NULL throws.
        for (int i = 0; i < playerCount; i++) {
            // Each id gets its own query with the id bound as a parameter, so 200 players means
            // 200 queries before any write starts.
            c = qb.query(db, sqlSelect, "id=?", new String[]{String.valueOf(i)}, null, null, null);
            c.moveToFirst();
            int playerId;
            int totalPoints;
            // If several rows share the id, each one overwrites playerId and totalPoints, so the
            // last row read is the one stored.
            do {
                playerId = Integer.parseInt(c.getString(0));
                totalPoints = Integer.parseInt(c.getString(1)) + Integer.parseInt(c.getString(2)) + Integer.parseInt(c.getString(3)) + Integer.parseInt(c.getString(4)) +
                        Integer.parseInt(c.getString(5)) + Integer.parseInt(c.getString(6)) + Integer.parseInt(c.getString(7)) + Integer.parseInt(c.getString(8)) +
                        Integer.parseInt(c.getString(9)) + Integer.parseInt(c.getString(10)) + Integer.parseInt(c.getString(11)) + Integer.parseInt(c.getString(12)) +
                        Integer.parseInt(c.getString(13)) + Integer.parseInt(c.getString(14)) + Integer.parseInt(c.getString(15)) + Integer.parseInt(c.getString(16)) +
                        Integer.parseInt(c.getString(17)) + Integer.parseInt(c.getString(18)) + Integer.parseInt(c.getString(19)) + Integer.parseInt(c.getString(20)) +
                        Integer.parseInt(c.getString(21)) + Integer.parseInt(c.getString(22)) + Integer.parseInt(c.getString(23)) + Integer.parseInt(c.getString(24)) +
                        Integer.parseInt(c.getString(25)) + Integer.parseInt(c.getString(26)) + Integer.parseInt(c.getString(27)) + Integer.parseInt(c.getString(28)) +
                        Integer.parseInt(c.getString(29)) + Integer.parseInt(c.getString(30)) + Integer.parseInt(c.getString(31)) + Integer.parseInt(c.getString(32)) +
                        Integer.parseInt(c.getString(33)) + Integer.parseInt(c.getString(34)) + Integer.parseInt(c.getString(35)) + Integer.parseInt(c.getString(36)) +
                        Integer.parseInt(c.getString(37)) + Integer.parseInt(c.getString(38)) + Integer.parseInt(c.getString(39)) + Integer.parseInt(c.getString(40)) +
                        Integer.parseInt(c.getString(41)) + Integer.parseInt(c.getString(42)) + Integer.parseInt(c.getString(43)) + Integer.parseInt(c.getString(44)) +
                        Integer.parseInt(c.getString(45)) + Integer.parseInt(c.getString(46)) + Integer.parseInt(c.getString(47)) + Integer.parseInt(c.getString(48)) +
                        Integer.parseInt(c.getString(49)) + Integer.parseInt(c.getString(50)) + Integer.parseInt(c.getString(51)) + Integer.parseInt(c.getString(52));
            } while (c.moveToNext());
            c.close();
            temporary.put(playerId, totalPoints);
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        // Every sum is read before the first write, so each total depends only on week values
        // stored before this update.
        db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        for (Map.Entry<Integer, Integer> entry : temporary.entrySet()) {
            final int entryKey = entry.getKey();
            final int entryValue = entry.getValue();
            // The values come from the int map, so splicing them into the SQL text yields plain
            // numbers.
            db.execSQL("Update " + ATP_TABLE + " Set " + ATP_POINTS_COLUMN + "=" + entryValue + " Where " + ID_COLUMN + "=" + entryKey + " ;");
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Moves the game one week on in Player and, on wrapping past week 52, adds a year of age.
     * Example: currentWeek 52 gives 53, which becomes week 1 with newYear set, while currentWeek
     * 10 just gives 11. A failed week update is only logged, and the age step still runs when the
     * week wrapped.
     */
    private void advanceWeek(final int currentWeek) {
        Logger.log("It's " + currentWeek + " week");
        int week = currentWeek + 1;
        int newYear = 0;
        if (week >= 53) {
            week = 1;
            newYear = 1;
        }
        Logger.log("It should be " + week + " week");

        SQLiteDatabase db = getWritableDatabase();

        try {
            // No WHERE clause, so every Player row gets the new week.
            db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_WEEK_COLUMN + "=" + week + " ;");
        } catch (Exception ef) {
            Logger.log("Week update error");
        }
        Logger.log("Now it's " + week + " week");
        if (newYear != 0) {
            try {
                // Age is read back through getPlayerStats, where slot 4 holds Age, and is then
                // written as one higher to every Player row.
                int age = getPlayerStats()[4];
                db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_AGE_COLUMN + "=" + (age + 1) + " ;");
            } catch (SQLException e) {
                e.printStackTrace();
                Logger.log("Age change went wrong");
            }
        }
    }

    /**
     * Marks the shared helper for a forced upgrade, sets the stored schema version to -1 so it no
     * longer equals DB_VERSION, closes the database and opens it again. The reopen is what makes
     * the helper meet the mismatched version with the forced-upgrade flag set.
     */
    public static void resetDatabase(Context context) {
        SQLiteAssetHelperUpdated sha = getInstance(context);
        sha.setForcedUpgrade(1);
        SQLiteDatabase db = sha.getWritableDatabase();
        db.setVersion(-1);
        db.close();
        db = sha.getWritableDatabase();
    }

    /**
     * Reads Cash from Player. With several rows the last one wins; with no row or a non-numeric
     * value it returns 0. addCash builds its read-add-write on this value.
     */
    private int getCash() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor c;
        int cash = 0;
        String[] sqlSelect = {PLAYER_CASH_COLUMN};

        qb.setTables(PLAYER_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        try {
            if (c.moveToFirst()) {
                do {
                    cash = Integer.parseInt(c.getString(0));
                } while (c.moveToNext());

            }
            c.close();
        } catch (Exception e) {
            Logger.log("Error getting Cash");
        }
        return cash;
    }

    /**
     * Same pattern as getCash, for Exp: the last row wins, and the result is 0 when the table is
     * empty or the value is unreadable. addExp adds to this value.
     */
    private int getExp() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor c;
        int exp = 0;
        String[] sqlSelect = {PLAYER_EXP_COLUMN};

        qb.setTables(PLAYER_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        try {
            if (c.moveToFirst()) {
                do {
                    exp = Integer.parseInt(c.getString(0));
                } while (c.moveToNext());

            }
            c.close();
        } catch (Exception e) {
            Logger.log("Error getting Cash");
        }
        return exp;
    }

    /**
     * Same pattern, for Fatigue. addFatigue reads this value before it adds the change and clamps
     * the result.
     */
    private int getFatigue() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor c;
        int fatigue = 0;
        String[] sqlSelect = {PLAYER_FATIGUE_COLUMN};

        qb.setTables(PLAYER_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        try {
            if (c.moveToFirst()) {
                do {
                    fatigue = Integer.parseInt(c.getString(0));
                } while (c.moveToNext());

            }
            c.close();
        } catch (Exception e) {
            Logger.log("Error getting Fatigue");
        }
        return fatigue;
    }

    /**
     * Lazily creates the single shared instance under the class lock, so two threads calling at
     * the same moment still get the same object. Only the first call's Context is used to build
     * it.
     */
    public static synchronized EventRepository getInstance(Context context) {
        if (instance == null) {
            instance = new EventRepository(context);
        }
        return instance;
    }

    /**
     * Maps a Ranked2 row from getRankedPlayersWithDetails to a Hand carrying the given rank. Skill
     * groups are averaged with integer division; for example, backhand columns 70, 71 and 75 give
     * 216 / 3 = 72. Serve uses only the two non-power columns, while column 10 feeds service power
     * on its own. The projection has no Country column, so the country is left for
     * fillCountryNames to set.
     */
    private Hand rankedPlayerFromCursor(int rank, Cursor c) {
        Hand temp = new Hand(9999, "Temp");
        temp.setId(Integer.parseInt(c.getString(0)));
        temp.setName(c.getString(1));
        temp.setBackhand((Integer.parseInt((c.getString(2))) + Integer.parseInt((c.getString(3))) + Integer.parseInt((c.getString(4)))) / 3);
        temp.setForehand((Integer.parseInt((c.getString(5))) + Integer.parseInt((c.getString(6))) + Integer.parseInt((c.getString(7)))) / 3);
        temp.setService((Integer.parseInt((c.getString(8))) + Integer.parseInt((c.getString(9)))) / 2);
        temp.setServicePower(Integer.parseInt((c.getString(10))));
        temp.setReturn(Integer.parseInt((c.getString(11))));
        temp.setSpeed(Integer.parseInt((c.getString(12))));
        temp.setPositioning(Integer.parseInt((c.getString(13))));
        temp.setVolley((Integer.parseInt((c.getString(14))) + Integer.parseInt((c.getString(15)))) / 2);
        temp.setSelfEsteem(Integer.parseInt((c.getString(16))) + Integer.parseInt((c.getString(17))) / 2);
        temp.setEsteemRaw(Integer.parseInt((c.getString(16))));
        temp.setMotivation(Integer.parseInt((c.getString(17))));
        temp.setStamina(Integer.parseInt((c.getString(18))));
        temp.setFatigue(Integer.parseInt((c.getString(19))));
        temp.setAtpPoints(Integer.parseInt((c.getString(20))));
        temp.setRank(rank);
        return temp;
    }

    /**
     * Maps the 32-column projection of getTournamentsForWeek by position. EntryPoints1..128 and
     * PrizeMoney1..128 go through parseIntOrZero, so missing rounds read as 0. Every other numeric
     * column uses a strict parse, and a NULL there throws and ends the caller's loop. Seed,
     * NbSetFinal, NbSetRound, TopPresence, StressFinal, StressDelta, BestPlayer and Week feed
     * setDraws, setLosses, setSetCount, setRating, setGameCount, setHits, setRank and setPoints in
     * that order.
     */
    private Tournament tournamentFromCursor(Cursor c) {
        Tournament t;
        t = new Tournament();
        t.setId(Integer.parseInt(c.getString(0)));
        t.setName(c.getString(1));
        t.setGround(c.getString(2));
        t.setSize(Integer.parseInt(c.getString(3)));
        t.setLabel(c.getString(4));
        // Slot k of the array comes from column EntryPoints(2^k), running from EntryPoints1 in
        // slot 0 to EntryPoints128 in slot 7.
        t.setEntryPoints(new int[]{parseIntOrZero(c.getString(5)),parseIntOrZero(c.getString(6))
                ,parseIntOrZero(c.getString(7)),parseIntOrZero(c.getString(8))
                ,parseIntOrZero(c.getString(9)),parseIntOrZero(c.getString(10)),parseIntOrZero(c.getString(11)),parseIntOrZero(c.getString(12))});
        t.setDraws(Integer.parseInt(c.getString(13)));
        t.setLosses(Integer.parseInt(c.getString(14)));
        t.setSetCount(Integer.parseInt(c.getString(15)));
        // TopPresence is parsed as a float, the only non-integer number read here.
        t.setRating(Float.parseFloat(c.getString(16)));
        t.setGameCount(Integer.parseInt(c.getString(17)));
        t.setHits(Integer.parseInt(c.getString(18)));
        t.setRank(Integer.parseInt(c.getString(19)));
        t.setCountry(c.getString(20));
        t.setPoints(Integer.parseInt(c.getString(21)));
        t.setPrizeFund(c.getString(22));
        // Same slot layout as the entry points, from PrizeMoney1 in slot 0 to PrizeMoney128 in
        // slot 7. The plain PrizeMoney column went to the prize fund as text.
        t.setPrizeMoney(new int[]{parseIntOrZero(c.getString(23)),parseIntOrZero(c.getString(24))
                ,parseIntOrZero(c.getString(25)),parseIntOrZero(c.getString(26))
                ,parseIntOrZero(c.getString(27)),parseIntOrZero(c.getString(28)),parseIntOrZero(c.getString(29)),parseIntOrZero(c.getString(30))});
        t.setCurrency(c.getString(31));

        return t;
    }

    /**
     * Writes the human as id 0 in ATP, ATPRank and Player, and INSERT OR REPLACE overwrites a
     * conflicting row. Each skill value goes into every column of its group, except that
     * Service_Power gets getServePower. Name and country are bound as parameters, and
     * String.valueOf turns a null into the text "null".
     */
    public void insertPlayer(Hand player) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR REPLACE INTO " + ATP_TABLE + " (ID, " + TOURNAMENT_NAME_COLUMN + ", "
                + BACKHAND_COLUMN_2 + ", " + BACKHAND_COLUMN_1 + ", " + BACKHAND_COLUMN_3 + ", "
                + FOREHAND_COLUMN_1 + ", " + FOREHAND_COLUMN_2 + ", " + FOREHAND_COLUMN_3 + ", "
                + SERVICE_COLUMN_2 + ", " + SERVICE_COLUMN_3 + ", " + SERVICE_COLUMN_1 + ", "
                + RETURN_COLUMN + ", " + SPEED_COLUMN + ", " + POSITIONING_COLUMN + ", "
                + FOREHAND_VOLLEY_COLUMN + ", " + BACKHAND_VOLLEY_COLUMN + ", " + SELF_ESTEEM_COLUMN + ", "
                + MOTIVATION_COLUMN + ", " + STAMINA_COLUMN + ", " + PLAYER_FATIGUE_COLUMN + ", "
                + ATP_POINTS_COLUMN + ", " + COUNTRY_COLUMN + " )"
                + " VALUES(0, ?, "
                + player.getBackhand() + ", "
                + player.getBackhand() + ", "
                + player.getBackhand() + ", "
                + player.getForehand() + ", "
                + player.getForehand() + ", "
                + player.getForehand() + ", "
                + player.getServeAccuracy() + ", "
                + player.getServeAccuracy() + ", "
                + player.getServePower() + ", "
                + player.getReturn() + ", "
                + player.getSpeed() + ", "
                + player.getPositioning() + ", "
                + player.getVolley() + ", "
                + player.getVolley() + ", "
                + player.getSelfEsteem() + ", "
                + player.getMotivation() + ", "
                + player.getStamina() + ", "
                + player.getFatigue() + ", "
                + player.getAtpPoints() + ", "
                + "?"
                + " );", new Object[]{String.valueOf(player.getName()), String.valueOf(player.getCountry())});
        // Resets id 0's 52 weeks to 0. updateRankPoints parses every week column of every id below
        // its count, so this row must exist and hold numbers.
        db.execSQL("INSERT OR REPLACE INTO " + PLAYER_ATP_RANK_TABLE + " (ID, " + WEEK_COLUMN_1
                + ", " + WEEK_COLUMN_2 + ", " + WEEK_COLUMN_3 + ", " + WEEK_COLUMN_4 + ", "
                + WEEK_COLUMN_5 + ", " + WEEK_COLUMN_6 + ", " + WEEK_COLUMN_7 + ", "
                + WEEK_COLUMN_8 + ", " + WEEK_COLUMN_9 + ", " + WEEK_COLUMN_10 + ", "
                + WEEK_COLUMN_11 + ", " + WEEK_COLUMN_12 + ", " + WEEK_COLUMN_13 + ", "
                + WEEK_COLUMN_14 + ", " + WEEK_COLUMN_15 + ", " + WEEK_COLUMN_16 + ", "
                + WEEK_COLUMN_17 + ", " + WEEK_COLUMN_18 + ", " + WEEK_COLUMN_19 + ", "
                + WEEK_COLUMN_20 + ", " + WEEK_COLUMN_21 + ", " + WEEK_COLUMN_22 + ", "
                + WEEK_COLUMN_23 + ", " + WEEK_COLUMN_24 + ", " + WEEK_COLUMN_25 + ", "
                + WEEK_COLUMN_26 + ", " + WEEK_COLUMN_27 + ", " + WEEK_COLUMN_28 + ", "
                + WEEK_COLUMN_29 + ", " + WEEK_COLUMN_30 + ", " + WEEK_COLUMN_31 + ", "
                + WEEK_COLUMN_32 + ", " + WEEK_COLUMN_33 + ", " + WEEK_COLUMN_34 + ", "
                + WEEK_COLUMN_35 + ", " + WEEK_COLUMN_36 + ", " + WEEK_COLUMN_37 + ", "
                + WEEK_COLUMN_38 + ", " + WEEK_COLUMN_39 + ", " + WEEK_COLUMN_40 + ", "
                + WEEK_COLUMN_41 + ", " + WEEK_COLUMN_42 + ", " + WEEK_COLUMN_43 + ", "
                + WEEK_COLUMN_44 + ", " + WEEK_COLUMN_45 + ", " + WEEK_COLUMN_46 + ", "
                + WEEK_COLUMN_47 + ", " + WEEK_COLUMN_48 + ", " + WEEK_COLUMN_49 + ", "
                + WEEK_COLUMN_50 + ", " + WEEK_COLUMN_51 + ", " + WEEK_COLUMN_52 + " )"
                + " VALUES(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
                + "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
                + "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
                + "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
                + "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "
                + "0, 0, 0 );");
        // Starting career values in column order: cash 0, experience 1000, week 1, age 18, fatigue
        // 0.
        db.execSQL("INSERT OR REPLACE INTO " + PLAYER_TABLE + " (ID, " + PLAYER_CASH_COLUMN + ", " + PLAYER_EXP_COLUMN
                + ", " + PLAYER_WEEK_COLUMN + ", " + PLAYER_AGE_COLUMN + ", " + PLAYER_FATIGUE_COLUMN + " )"
                + " VALUES(0, 0, 1000, 1, 18, 0 );");
    }

    /**
     * Reads the current cash and writes cash plus the change to every Player row. Example: with
     * 500 stored, a change of 200 writes 700. A negative change subtracts, with no lower bound. A
     * failed write is only logged.
     */
    public void addCash(final int cash) {
        final int totalCash = cash + getCash();
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_CASH_COLUMN + "=" + totalCash + " ;");
        } catch (Exception e) {
            Logger.log("Cash update error");
        }
    }

    /**
     * Same read-add-write as addCash, for Exp. By contrast, savePlayerWithExp writes its exp
     * argument as the new total.
     */
    public void addExp(final int exp) {
        final int totalExp = exp + getExp();
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_EXP_COLUMN + "=" + totalExp + " ;");
        } catch (Exception e) {
            Logger.log("Cash update error");
        }
    }

    /**
     * Adds the change to the stored fatigue and clamps only from below at 0. Stored 10 with a
     * change of -15 writes 0; stored 10 with +15 writes 25.
     */
    public void addFatigue(final int fatigue) {
        final int currentFatigue = getFatigue();
        Logger.log("old fatigue " + currentFatigue);
        int allFatigue = fatigue + currentFatigue;
        if (allFatigue < 0) {
            allFatigue = 0;
        }
        Logger.log("allFatigue should be " + allFatigue);
        SQLiteDatabase db = getWritableDatabase();
        try {
            Logger.log("Writing to database this as fatigue " + allFatigue);
            db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_FATIGUE_COLUMN + "=" + allFatigue + " ;");
            Logger.log("Fatigue written");
        } catch (Exception e) {
            Logger.log("Cash update error");
        }
    }

    /**
     * Binds actions as a parameter into the RemainingActions column of every Player row. A missing
     * column or any other failure is logged and swallowed.
     */
    public void setRemainingActions(final int actions) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("Update " + PLAYER_TABLE + " Set RemainingActions=? ;", new Object[]{actions});
        } catch (Exception e) {
            Logger.log("RemainingActions update error");
        }
    }

    /**
     * Writes player into ATP under player.getId(), using the same column layout as insertPlayer
     * and replacing any row with that id. It then sets Player.Exp to exp outright rather than
     * adding to it. The (int) casts truncate toward zero if a getter returns a floating type, so
     * 72.9 would be stored as 72. Self-esteem, motivation, fatigue and points are concatenated as
     * returned.
     */
    public void savePlayerWithExp(Hand player, int exp) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR REPLACE INTO " + ATP_TABLE + "(ID, " + TOURNAMENT_NAME_COLUMN + ", "
                + BACKHAND_COLUMN_2 + ", " + BACKHAND_COLUMN_1 + ", " + BACKHAND_COLUMN_3 + ", "
                + FOREHAND_COLUMN_1 + ", " + FOREHAND_COLUMN_2 + ", " + FOREHAND_COLUMN_3 + ",  "
                + SERVICE_COLUMN_2 + ", " + SERVICE_COLUMN_3 + ", " + SERVICE_COLUMN_1 + ", "
                + RETURN_COLUMN + ", " + SPEED_COLUMN + ", " + POSITIONING_COLUMN + ", "
                + FOREHAND_VOLLEY_COLUMN + ", " + BACKHAND_VOLLEY_COLUMN + ", " + SELF_ESTEEM_COLUMN + ", "
                + MOTIVATION_COLUMN + ", " + STAMINA_COLUMN + ", " + PLAYER_FATIGUE_COLUMN + ", "
                + ATP_POINTS_COLUMN + ", " + COUNTRY_COLUMN + " ) "
                + " VALUES( "
                + player.getId() + ", "
                + "?, "
                + (int) player.getBackhand() + ", "
                + (int) player.getBackhand() + ", "
                + (int) player.getBackhand() + ", "
                + (int) player.getForehand() + ", "
                + (int) player.getForehand() + ", "
                + (int) player.getForehand() + ", "
                + (int) player.getServeAccuracy() + ", "
                + (int) player.getServeAccuracy() + ", "
                + (int) player.getServePower() + ", "
                + (int) player.getReturn() + ", "
                + (int) player.getSpeed() + ", "
                + (int) player.getPositioning() + ", "
                + (int) player.getVolley() + ", "
                + (int) player.getVolley() + ", "
                + player.getSelfEsteem() + ", "
                + player.getMotivation() + ", "
                + (int) player.getStamina() + ", "
                + player.getFatigue() + ", "
                + player.getAtpPoints() + ", "
                + "?"
                + " );", new Object[]{String.valueOf(player.getName()), String.valueOf(player.getCountry())});
        db.execSQL("Update " + PLAYER_TABLE + " Set " + PLAYER_EXP_COLUMN + "=" + exp + " ;");
    }

    /**
     * Closes a game week. Each id 0..size-1 gets its points for currentWeek inside one
     * transaction, so a failing update rolls back every week write, and the later steps still run.
     * updateRankPoints must follow those writes so the new week is counted. advanceWeek then moves
     * the week on, and cash, experience and fatigue are applied last. Example: currentWeek 52 with
     * three entries writes Week52 for ids 0, 1 and 2, then wraps the game to week 1.
     */
    public void saveWeekResults(final Map<Integer, Integer> pointsByPlayerId, final int currentWeek, final int cashChange,
                                final int expChange, final int fatigueChange) {
        int playerId = 0;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        try {
            for (playerId = 0; playerId < pointsByPlayerId.size(); playerId++) {
                // pointsByPlayerId must hold this week's points for every key 0..size-1. A
                // missing key is written as SQL NULL, which updateRankPoints cannot parse. A
                // currentWeek of 7 targets column Week7, so currentWeek must be 1..52.
                db.execSQL("Update " + PLAYER_ATP_RANK_TABLE + " Set " + WEEK_COLUMN + currentWeek + "=" + pointsByPlayerId.get(playerId) + " Where " + ID_COLUMN + "=" + playerId + " ;");
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            Logger.log("update error");
        } finally {
            db.endTransaction();
        }
        Logger.log("loop finishes");
        updateRankPoints(pointsByPlayerId.size());
        advanceWeek(currentWeek);
        addCash(cashChange);
        addExp(expChange);
        addFatigue(fatigueChange);
    }

    /**
     * Appends match rows to MatchStats. matchStats is a list of lists whose elements are String
     * arrays, one per match. Ids start at the current row count and rise by one per row, which
     * assumes the existing ids run 0..count-1; otherwise INSERT OR REPLACE overwrites an existing
     * id. All inserts share one transaction on the writable database.
     */
    public void insertMatchStats(final List matchStats) {

        int inc = 0;

        SQLiteDatabase db;
        db = getReadableDatabase();

        SQLiteQueryBuilder qb;
        qb = new SQLiteQueryBuilder();
        Cursor c;

        String[] sqlSelect = {"Count(*)"};
        qb.setTables(MATCH_STATS_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        try {

            // If reading the count fails, the logged error leaves inc at 0, so the new ids start
            // at 0.
            inc = c.getInt(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("MatchStatistics reading went wrong");
        }
        c.close();

        db = getWritableDatabase();

        db.beginTransactionNonExclusive();
        int i, i2;
        for (i = 0; i < matchStats.size(); i++) {
            for (i2 = 0; i2 < ((List) matchStats.get(i)).size(); i2++) {
                // Array slots map to columns partly out of order. Slots 0..14 fill TournamentId
                // through AceB in sequence. First-serve and second-serve counts come from 15..22,
                // net and break points from 23..30, unforced errors from 31..32, double faults
                // from 33..34 and total points won from 35..36. The Average and Fastest serve
                // pairs are parsed as doubles from 37..42. Each array therefore needs at least 43
                // entries, and a non-numeric entry throws NumberFormatException.
                db.execSQL("INSERT OR REPLACE INTO " + MATCH_STATS_TABLE + " ("
                        + "ID, "
                        + TOURNAMENT_ID_COLUMN + ", "
                        + PLAYERA_ID_COLUMN + ", "
                        + PLAYERB_ID_COLUMN + ","
                        + SET_1_A_COLUMN + ", "
                        + SET_1_B_COLUMN + ", "
                        + SET_2_A_COLUMN + ", "
                        + SET_2_B_COLUMN + ", "
                        + SET_3_A_COLUMN + ", "
                        + SET_3_B_COLUMN + ", "
                        + SET_4_A_COLUMN + ", "
                        + SET_4_B_COLUMN + ", "
                        + SET_5_A_COLUMN + ", "
                        + SET_5_B_COLUMN + ", "
                        + "AceA, "
                        + "AceB, "
                        + "FirstServeInA, "
                        + "FirstServeAttA, "
                        + "FirstServeInB, "
                        + "FirstServeAttB,"
                        + "FirstServeWonA, "
                        + "FirstServeWonB,"
                        + "SecondServeWonA, "
                        + "SecondServeWonB, "
                        + "FastestServeA, "
                        + "FastestServeB, "
                        + "AverageFirstServeA, "
                        + "AverageFirstServeB, "
                        + "AverageSecondServeA, "
                        + "AverageSecondServeB, "
                        + "NetPointsAttA, "
                        + "NetPointsWonA, "
                        + "NetPointsAttB, "
                        + "NetPointsWonB, "
                        + "BreakPointsAttA, "
                        + "BreakPointsWonA, "
                        + "BreakPointsAttB, "
                        + "BreakPointsWonB, "
                        + "UnforcedErrorsA, "
                        + "UnforcedErrorsB, "
                        + "TotalPointsWonA, "
                        + "TotalPointsWonB, "
                        + "DoubleFaultsA, "
                        + "DoubleFaultsB"
                        + " ) VALUES("
                        + inc + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[0]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[1]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[2]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[3]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[4]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[5]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[6]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[7]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[8]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[9]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[10]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[11]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[12]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[13]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[14]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[17]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[15]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[18]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[16]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[19]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[20]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[21]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[22]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[41]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[42]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[37]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[38]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[39]) + ", "
                        + Double.parseDouble(((String[]) ((List) matchStats.get(i)).get(i2))[40]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[23]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[25]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[24]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[26]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[27]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[29]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[28]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[30]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[31]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[32]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[35]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[36]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[33]) + ", "
                        + Integer.parseInt(((String[]) ((List) matchStats.get(i)).get(i2))[34])
                        + " );");
                inc++;
            }
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns the user's player: ATP row 0 mapped by playerFromCursor, then a rank taken from
     * Ranked2. If row 0 is missing or a value fails to parse, the placeholder Hand built here is
     * returned with whatever fields were set before the failure.
     */
    public Hand getPlayer() {
        Hand human;
        human = new Hand(0, "tempPlayer");

        String[] sqlSelect;

        SQLiteDatabase db;
        db = getReadableDatabase();

        SQLiteQueryBuilder qb;
        qb = new SQLiteQueryBuilder();
        Cursor c;

        sqlSelect = new String[]{"ID", TOURNAMENT_NAME_COLUMN,
                BACKHAND_COLUMN_2, BACKHAND_COLUMN_1, BACKHAND_COLUMN_3,
                FOREHAND_COLUMN_1, FOREHAND_COLUMN_2, FOREHAND_COLUMN_3,
                SERVICE_COLUMN_2, SERVICE_COLUMN_3, SERVICE_COLUMN_1,
                RETURN_COLUMN, SPEED_COLUMN, POSITIONING_COLUMN,
                FOREHAND_VOLLEY_COLUMN, BACKHAND_VOLLEY_COLUMN, SELF_ESTEEM_COLUMN,
                MOTIVATION_COLUMN, STAMINA_COLUMN, PLAYER_FATIGUE_COLUMN, ATP_POINTS_COLUMN, COUNTRY_COLUMN};

        qb.setTables(ATP_TABLE);
        c = qb.query(db, sqlSelect, ID_COLUMN + "=0", null, null, null, null);
        c.moveToFirst();

        try {
            if (c.moveToFirst()) {
                do {
                    human = playerFromCursor(c);
                    Logger.log("human Country " + human.getCountry());
                } while (c.moveToNext());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        c.close();

        // The rank is the 1-based position of id 0 in Ranked2's row order; id 0 on the third row
        // gives rank 3. If id 0 never appears, setRank is not called.
        int rank = 1;
        String query;

        query = "SELECT ID, " + TOURNAMENT_NAME_COLUMN + ", " + ATP_POINTS_COLUMN + " FROM "
                + "Ranked2" + " ;";

        try {
            c = db.rawQuery(query, null);
            c.moveToFirst();
            if (c.moveToFirst()) {
                do {
                    if (Integer.parseInt(c.getString(0)) == 0) {
                        human.setRank(rank);
                    }

                    rank++;

                } while (c.moveToNext());
            }
            c.close();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return human;
    }

    /**
     * Returns the Player row as six ints in slot order: id, cash, experience, week, age, fatigue;
     * advanceWeek reads slot 4. The result is all zeros when the table is empty, and the last row
     * wins when there are several. A parse failure is logged and leaves the slots not yet read as
     * they were.
     */
    public int[] getPlayerStats() {
        SQLiteDatabase db;
        int[] answer = new int[6];

        db = getReadableDatabase();

        SQLiteQueryBuilder qb;
        qb = new SQLiteQueryBuilder();
        Cursor c;

        String[] sqlSelect = {"id", PLAYER_CASH_COLUMN, "Exp", PLAYER_WEEK_COLUMN, PLAYER_AGE_COLUMN, PLAYER_FATIGUE_COLUMN};
        qb.setTables(PLAYER_TABLE);
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        try {
            if (c.moveToFirst()) {
                do {
                    answer[0] = Integer.parseInt(c.getString(0));
                    answer[1] = Integer.parseInt(c.getString(1));
                    answer[2] = Integer.parseInt(c.getString(2));
                    answer[3] = Integer.parseInt(c.getString(3));
                    answer[4] = Integer.parseInt(c.getString(4));
                    answer[5] = Integer.parseInt(c.getString(5));


                } while (c.moveToNext());

            }
        } catch (Exception e) {
            Logger.log("Data for main2, sql error");
        }
        c.close();
        return answer;
    }

    /**
     * Builds the player's week-by-week tournament history, newest first, as String arrays {week,
     * tournament name, prize money, entry points, match id}. It finds the latest match id in
     * MatchStats, loads the player's matches up to that id, and walks them backwards one
     * tournament at a time. The last match of each tournament decides whether the player won and
     * which round's prize and points apply. Weeks without a tournament between two entries get
     * placeholder rows, and an empty result becomes one placeholder row with match id -1.
     */
    public java.util.ArrayList getPlayerHistory(int playerId) {

        long startTime = System.currentTimeMillis();

        ArrayList dataForHistoryTabReadyToHeavyDpDraw = new ArrayList();
        SQLiteDatabase db;
        SQLiteQueryBuilder qb;
        String[] sqlSelect;
        String where;
        Cursor c;
        Cursor c2;
        int inc = 0;
        int lastPlayedMatchId = 0;
        int lastPlayedTournamentId = 0;


        db = getReadableDatabase();
        qb = new SQLiteQueryBuilder();

        sqlSelect = new String[]{ID_COLUMN + " ", TOURNAMENT_ID_COLUMN};
        qb.setTables(MATCH_STATS_TABLE);
        where = " " + ID_COLUMN + "=(SELECT MAX(" + ID_COLUMN + ") FROM " + MATCH_STATS_TABLE + " )";
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();
        try {
            lastPlayedMatchId = c.getInt(0);
            lastPlayedTournamentId = c.getInt(1);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("getDataForPlayerHistoryAdapter reading went wrong");
        }
        c.close();
        Logger.log("lastPlayedMatchId=" + lastPlayedMatchId);

        sqlSelect = new String[]{WEEK_COLUMN + " "};
        qb.setTables(TOURNAMENT_TABLE);
        where = " " + ID_COLUMN + "= " + (lastPlayedTournamentId) + " );";
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();
        try {
            c.getInt(0);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("getDataForPlayerHistoryAdapter reading went wrong");
        }
        c.close();


        String nextTournament[] = new String[5];
        // Set 1 is not selected. Cursor columns are 0 id, 1 tournament, 2 player A, 3 player B,
        // then Set2A/B at 4/5 up to Set5A/B at 10/11.
        sqlSelect = new String[]{ID_COLUMN + " ", TOURNAMENT_ID_COLUMN + " ", PLAYERA_ID_COLUMN + " ", PLAYERB_ID_COLUMN + " ", SET_2_A_COLUMN + " ", SET_2_B_COLUMN + " ", SET_3_A_COLUMN + " ", SET_3_B_COLUMN + " ", SET_4_A_COLUMN + " ", SET_4_B_COLUMN + " ", SET_5_A_COLUMN + " ", SET_5_B_COLUMN + " "};
        qb.setTables(MATCH_STATS_TABLE);
        where = " ((" + PLAYERA_ID_COLUMN + "=(" + playerId + ") or " + PLAYERB_ID_COLUMN + "=(" + playerId + ")) and " + ID_COLUMN + " <=" + lastPlayedMatchId + ") ";
        Logger.log("begin query " + (System.currentTimeMillis() - startTime));

        c2 = qb.query(db, sqlSelect, where, null, null, null, null);


        Logger.log("end query " + (System.currentTimeMillis() - startTime));
        boolean dataSetExists;
        if (c2.getCount() == 0) {
            dataSetExists = false;
        } else {
            dataSetExists = true;
        }
        int winner;
        int sets;

        // Starts at the last row and moves backwards, so entries are added newest first. An empty
        // cursor skips the loop entirely.
        c2.moveToLast();
        while (dataSetExists) {
            try {
                int temp = 0;

                // The deciding set is the highest-numbered of sets 2..5 with a non-zero score on
                // either side. For example, scores in sets 2 and 3 with 0:0 in sets 4 and 5 give
                // sets 3.
                if (c2.getInt(10) > 0 || c2.getInt(11) > 0) {
                    sets = 5;

                } else if (c2.getInt(8) > 0 || c2.getInt(9) > 0) {
                    sets = 4;

                } else if (c2.getInt(6) > 0 || c2.getInt(7) > 0) {
                    sets = 3;

                } else if (c2.getInt(4) > 0 || c2.getInt(5) > 0) {
                    sets = 2;

                } else {
                    sets = 0;
                }


                // (sets*2-2)+2 is the A column of the deciding set, so sets 3 gives column 6
                // (Set3A) against 7 (Set3B). The player wins that match when their own side has
                // more games.
                if (c2.getInt(2) == (playerId)) {
                    winner = ((c2.getInt((sets * 2 - 2) + 2) > c2.getInt((sets * 2 - 2) + 3)) ? 1 : 0);
                } else {
                    winner = ((c2.getInt((sets * 2 - 2) + 2) < c2.getInt((sets * 2 - 2) + 3)) ? 1 : 0);
                }


                int matchId = c2.getInt(0);


                final int tournamentId = c2.getInt(1);
                // A win in the tournament's last match is paid from the first prize and points
                // columns, so the earlier rows are only stepped over. A loss counts those rows
                // into temp, which picks the round below.
                if (winner == 1) {
                    // step back past the earlier matches of this tournament
                    while (c2.getInt(1) == tournamentId) {
                        if (!c2.isFirst()) {
                            c2.moveToPrevious();
                        } else {
                            // Reaching the first row ends the walk, but this tournament's entry is
                            // still built and added first.
                            dataSetExists = false;
                            break;
                        }
                    }
                } else {
                    // step back and count the earlier matches of this tournament
                    while (c2.getInt(1) == tournamentId) {
                        if (!c2.isFirst()) {
                            c2.moveToPrevious();
                            if (c2.getInt(1) == tournamentId) {
                                temp++;
                            }

                        } else {
                            dataSetExists = false;
                            break;
                        }
                    }

                }

                Logger.log("end order work " + (System.currentTimeMillis() - startTime));

                // Column order matters here: 2 is Week, 3..10 are EntryPoints1..128, 11..18 are
                // PrizeMoney1..128, and 19 is DrawSingle.
                sqlSelect = new String[]{ID_COLUMN, TOURNAMENT_NAME_COLUMN, WEEK_COLUMN,
                        "EntryPoints1 ", "EntryPoints2 ", "EntryPoints4 ", "EntryPoints8 ",
                        "EntryPoints16 ", "EntryPoints32 ", "EntryPoints64 ", "EntryPoints128 ",
                        " PrizeMoney1 ", "PrizeMoney2 ", "PrizeMoney4 ", "PrizeMoney8 ", "PrizeMoney16 ",
                        "PrizeMoney32 ", "PrizeMoney64 ", "PrizeMoney128 ", "DrawSingle "};
                qb.setTables(TOURNAMENT_TABLE);
                where = " id= " + tournamentId + " ";
                c = qb.query(db, sqlSelect, where, null, null, null, null);
                c.moveToFirst();

                nextTournament[0] = String.valueOf(c.getInt(2));
                nextTournament[1] = c.getString(1);

                if (winner == 1) {
                    // A win uses PrizeMoney1 and EntryPoints1.
                    nextTournament[2] = c.getString(11);
                    nextTournament[3] = c.getString(3);

                } else {
                    // Draw size picks an index: 32 gives 5, 64 gives 6 and 128 gives 7. The branch
                    // where that index equals temp + k takes PrizeMoney(2^k) and EntryPoints(2^k).
                    // Example: a 64 draw (6) lost after two earlier matches (temp 2) matches k =
                    // 4, so it takes column 15 (PrizeMoney16) and column 7 (EntryPoints16).
                    int size = c.getInt(19);
                    int entryPointsColumn = 0;
                    switch (size) {

                        case 32:
                            entryPointsColumn = 5;
                            break;
                        case 64:
                            entryPointsColumn = 6;
                            break;
                        case 128:
                            entryPointsColumn = 7;
                            break;

                    }
                    if (entryPointsColumn == temp + 1) {
                        nextTournament[2] = c.getString(12);
                        nextTournament[3] = c.getString(4);
                    }
                    if (entryPointsColumn == temp + 2) {
                        nextTournament[2] = c.getString(13);
                        nextTournament[3] = c.getString(5);
                    }
                    if (entryPointsColumn == temp + 3) {
                        nextTournament[2] = c.getString(14);
                        nextTournament[3] = c.getString(6);
                    }
                    if (entryPointsColumn == temp + 4) {
                        nextTournament[2] = c.getString(15);
                        nextTournament[3] = c.getString(7);
                    }
                    if (entryPointsColumn == temp + 5) {
                        nextTournament[2] = c.getString(16);
                        nextTournament[3] = c.getString(8);

                    }
                    if (entryPointsColumn == temp + 6) {
                        nextTournament[2] = c.getString(17);
                        nextTournament[3] = c.getString(9);
                    }
                    if (entryPointsColumn == temp + 7) {
                        nextTournament[2] = c.getString(18);
                        nextTournament[3] = c.getString(10);
                    }
                }

                // Slot 4 keeps the id of the row that decided the result, which is the player's
                // last match in that tournament.
                nextTournament[4] = String.valueOf(matchId);

                // Walking back in time, each new entry's week is lower than the previous entry's,
                // wrapping from 1 to 52. Example: previous week 10 and new week 7 add placeholders
                // for weeks 9 and 8 before the week 7 row; previous week 2 and new week 51 add
                // weeks 1 and 52. At most 61 placeholders are added between two entries.
                if (!dataForHistoryTabReadyToHeavyDpDraw.isEmpty()) {
                    String[] lastEntry = (String[]) dataForHistoryTabReadyToHeavyDpDraw.get(dataForHistoryTabReadyToHeavyDpDraw.size() - 1);
                    int tempLastPlayerWeek = Integer.parseInt(lastEntry[0]);
                    int playerWeek = Integer.parseInt(nextTournament[0]);
                    inc = 0;
                    // fill the weeks between two tournaments with placeholder rows
                    while (tempLastPlayerWeek - 1 != playerWeek) {
                        if (tempLastPlayerWeek == 1) {
                            tempLastPlayerWeek = 53;
                        }
                        tempLastPlayerWeek--;
                        if (tempLastPlayerWeek == playerWeek) {
                            break;
                        }
                        try {
                            // A placeholder carries the previous entry's match id minus one in
                            // slot 4 and "--" in the other slots.
                            String temporary[] = new String[]{String.valueOf(tempLastPlayerWeek), "--", "--", "--", String.valueOf(Integer.parseInt(lastEntry[4]) - 1)};
                            dataForHistoryTabReadyToHeavyDpDraw.add(temporary.clone());
                            inc++;
                            if (inc <= 60) {
                                if (tempLastPlayerWeek == 1) {
                                    tempLastPlayerWeek = 53;
                                }
                                continue;
                            }
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    }
                    // A clone is stored because nextTournament is reused on every pass; storing
                    // the array itself would leave every entry showing the last values.
                    dataForHistoryTabReadyToHeavyDpDraw.add(nextTournament.clone());
                } else {
                    dataForHistoryTabReadyToHeavyDpDraw.add(nextTournament.clone());
                }
                c.close();
                c2.getInt(0);
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception, such as a tournament id with no Tournaments row, stops the walk
                // but keeps the rows built so far.
                Logger.log("getDataForPlayerHistoryAdapter - failed");
                dataSetExists = false;

            }
        }
        c2.close();

        if (dataForHistoryTabReadyToHeavyDpDraw.isEmpty()) {
            dataForHistoryTabReadyToHeavyDpDraw.add(new String[]{"--", "--", "--", "--", "-1"});
        }

        return dataForHistoryTabReadyToHeavyDpDraw;
    }

    /**
     * Lists every match that playerId played in matchId's tournament, each as {player A name,
     * player B name, set scores, Win or Loss, match id}, in cursor order. It first reads that
     * tournament's id, then finds the tournament's id range, then selects the player's matches in
     * that range. Finally it replaces the two player ids with names from the ATP table.
     */
    public java.util.ArrayList getHeadToHead(int playerId, int matchId) {

        ArrayList dataForHistoryTab = new ArrayList();
        ArrayList dataForHistoryTabReadyToHeavyDpDraw = new ArrayList();
        SQLiteDatabase db;
        SQLiteQueryBuilder qb;
        String[] sqlSelect;
        String where;
        Cursor c;
        Cursor c2;

        int inc = 0;

        String nextTournament[] = new String[5];


        db = getReadableDatabase();
        qb = new SQLiteQueryBuilder();

        sqlSelect = new String[]{ID_COLUMN, TOURNAMENT_ID_COLUMN};
        qb.setTables(MATCH_STATS_TABLE);
        where = " id= " + matchId;
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();
        // matchId must exist. On an empty cursor this read throws, and nothing in this method
        // catches it.
        final int tournamentId = c.getInt(1);
        c.close();

        // Scans up to 128 ids on each side of matchId (300 gives 172..428) for the first and
        // last rows of its tournament. That tournament's matches must lie inside this window. Row
        // matchId itself is in the window, so both scans below stop.
        c2 = qb.query(db, sqlSelect, where = " id>= " + (matchId - 128) + " and  " + ID_COLUMN + "<= " + (matchId + 128) + " ", null, null, null, null);

        // The first loop moves forward to the tournament's lowest id in the window; the second
        // moves back from the end to its highest id.
        c2.moveToFirst();
        int beginsFromId = -1;
        while (beginsFromId == -1) {
            if (c2.getInt(1) == tournamentId) {
                beginsFromId = c2.getInt(0);
            } else {
                c2.moveToNext();
            }
        }
        c2.moveToLast();
        int endsToId = -1;
        while (endsToId == -1) {
            if (c2.getInt(1) == tournamentId) {
                endsToId = c2.getInt(0);
            } else {
                c2.moveToPrevious();
            }
        }
        c2.close();

        sqlSelect = new String[]{ID_COLUMN + " ", TOURNAMENT_ID_COLUMN + " ", PLAYERA_ID_COLUMN + " ", PLAYERB_ID_COLUMN + " ", SET_1_A_COLUMN + " ", SET_1_B_COLUMN + " ", SET_2_A_COLUMN + " ", SET_2_B_COLUMN + " ", SET_3_A_COLUMN + " ", SET_3_B_COLUMN + " ", SET_4_A_COLUMN + " ", SET_4_B_COLUMN + " ", SET_5_A_COLUMN + " ", SET_5_B_COLUMN + " "};
        qb.setTables(MATCH_STATS_TABLE);
        where = " " + ID_COLUMN + ">= " + beginsFromId + " and  " + ID_COLUMN + "<= " + endsToId + " and ((" + PLAYERA_ID_COLUMN + "=" + playerId + ") or (" + PLAYERB_ID_COLUMN + "=" + playerId + "))";
        c2 = qb.query(db, sqlSelect, where, null, null, null, null);
        c2.moveToFirst();

        // Loops by count. c2 was moved to its first row above, and each pass ends with moveToNext.
        for (int i = 0; i < c2.getCount(); i++) {

            nextTournament[0] = String.valueOf(c2.getInt(2));

            nextTournament[1] = String.valueOf(c2.getInt(3));

            int sets;

            // Sets 1 and 2 are always shown. Set 3 onwards is appended only when non-zero, and a
            // 0:0 set stops the chain. Example: 6:4, 3:6, 7:5 followed by 0:0 gives "6:4, 3:6,
            // 7:5" and sets 3.
            nextTournament[2] = c2.getInt(4) + ":" + c2.getInt(5) + ", " + c2.getInt(6) + ":" + c2.getInt(7);
            if (c2.getInt(8) == 0 && c2.getInt(9) == 0) {
                sets = 2;
            } else {
                nextTournament[2] = nextTournament[2] + ", " + c2.getInt(8) + ":" + c2.getInt(9);
                if (c2.getInt(10) == 0 && c2.getInt(11) == 0) {
                    sets = 3;
                } else {
                    nextTournament[2] = nextTournament[2] + ", " + c2.getInt(10) + ":" + c2.getInt(11);
                    if (c2.getInt(12) == 0 && c2.getInt(13) == 0) {
                        sets = 4;
                    } else {
                        nextTournament[2] = nextTournament[2] + ", " + c2.getInt(12) + ":" + c2.getInt(13);
                        sets = 5;
                    }
                }
            }

            boolean humanWon;

            // The result is read from the last shown set: the player wins when they are on the
            // side with more games in it. For example, player B with 5:7 in set 3 is a Win.
            switch (sets) {
                case 5:
                    if (c2.getInt(12) > c2.getInt(13) && c2.getInt(2) == playerId) {
                        humanWon = true;
                    } else {
                        if (c2.getInt(12) < c2.getInt(13) && c2.getInt(3) == playerId) {
                            humanWon = true;
                        } else {
                            humanWon = false;
                        }
                    }
                    break;
                case 4:
                    if (c2.getInt(10) > c2.getInt(11) && c2.getInt(2) == playerId) {
                        humanWon = true;
                    } else {
                        if (c2.getInt(10) < c2.getInt(11) && c2.getInt(3) == playerId) {
                            humanWon = true;
                        } else {
                            humanWon = false;
                        }
                    }
                    break;
                case 3:
                    if (c2.getInt(8) > c2.getInt(9) && c2.getInt(2) == playerId) {
                        humanWon = true;
                    } else {
                        if (c2.getInt(8) < c2.getInt(9) && c2.getInt(3) == playerId) {
                            humanWon = true;
                        } else {
                            humanWon = false;
                        }
                    }
                    break;
                case 2:
                    if (c2.getInt(6) > c2.getInt(7) && c2.getInt(2) == playerId) {

                        humanWon = true;
                    } else {
                        if (c2.getInt(6) < c2.getInt(7) && c2.getInt(3) == playerId) {

                            humanWon = true;
                        } else {

                            humanWon = false;
                        }
                    }
                    break;
                default:
                    humanWon = false;
                    break;
            }

            if (humanWon) {
                nextTournament[3] = "Win";
            } else {
                nextTournament[3] = "Loss";
            }


            nextTournament[4] = String.valueOf(c2.getInt(0));

            // Cloned because nextTournament is reused for every row.
            dataForHistoryTab.add(nextTournament.clone());


            c2.moveToNext();

        }

        c2.close();


        sqlSelect = new String[]{ID_COLUMN + " ", TOURNAMENT_NAME_COLUMN};
        // SQLite table names ignore case, so "Atp" reads the same table as ATP_TABLE.
        qb.setTables("Atp");

        for (int inc2 = 0; inc2 < dataForHistoryTab.size(); inc2++) {

            nextTournament = (String[]) dataForHistoryTab.get(inc2);


            // inc is still 0, so slots 0 and 1, which hold the two player ids, are replaced by
            // names. A player id with no ATP row makes the read below throw.
            c = qb.query(db, sqlSelect, " id= " + nextTournament[inc], null, null, null, null);
            c.moveToFirst();
            String playerA = c.getString(1);
            nextTournament[inc] = playerA;
            c.close();

            c = qb.query(db, sqlSelect, " id= " + nextTournament[inc + 1], null, null, null, null);
            c.moveToFirst();
            playerA = c.getString(1);
            nextTournament[inc + 1] = playerA;
            c.close();

            dataForHistoryTabReadyToHeavyDpDraw.add(nextTournament.clone());

        }
        return dataForHistoryTabReadyToHeavyDpDraw;
    }


    /**
     * Picks one row from the events table whose Group equals tag, biased by influence. A Gaussian
     * draw is mapped so its mean is 0.5, shifted by (influence - 0.5) / 2, clamped to 0..0.99 and
     * scaled by the row count. Example: 10 rows, a draw of 0 and influence 0.9 give 0.5 + 0.2 =
     * 0.7, which is row index 7. An influence of 0.5 adds no shift. Returns null when the group is
     * empty or a read fails.
     */
    public EventPojo pickRandomEvent(String tag, final float influence) {

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        Cursor cursor = null;

        EventPojo event = null;

        qb.setTables("events");
        try {
            // Group is quoted because it is an SQL keyword. The null projection selects all
            // columns in table order, and the constructor call below reads them by position 0..9.
            cursor = qb.query(db, null, "\"Group\"=?", new String[]{String.valueOf(tag)}, null, null, null);
            cursor.moveToFirst();
            double gausianRandom = (new Random().nextGaussian() + 1) / 2;
            Logger.log("influence %s", ((influence - 0.5f) / 2));
            double randomModified = Math.max(gausianRandom + (influence - 0.5f) / 2, 0);
            randomModified = Math.min(randomModified, 0.99f);
            int selectedEvent = (int) (cursor.getCount() * randomModified);
            Logger.log("gausianRandom %s", randomModified);

            Logger.log("count= %s, selectedEvent number = %s", cursor.getCount(), selectedEvent);

            // A relative move from the first row, so index 7 lands on the eighth row. The 0.99 cap
            // keeps the index below the count.
            cursor.move(selectedEvent);
            event = new EventPojo(cursor.getInt(0), cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getInt(7),
                    cursor.getInt(8),
                    cursor.getFloat(9));
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return event;
    }

    /**
     * Returns the id, name and ATP points of each Ranked2 row in its row order. A failure before
     * the list is created returns null; a failure partway through returns the rows read so far.
     */
    public List getRankedPlayers() {
        List<PlayerRankingItem> players = null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String[] sqlSelect = {"ID", TOURNAMENT_NAME_COLUMN, ATP_POINTS_COLUMN};
            qb.setTables("Ranked2");
            Cursor c = qb.query(db, sqlSelect, null, null, null, null, null);
            c.moveToFirst();
            players = new ArrayList<>();
            if (c.moveToFirst()) {
                do {
                    PlayerRankingItem temp = new PlayerRankingItem();
                    temp.setId(Integer.parseInt(c.getString(0)));
                    temp.setName(c.getString(1));
                    temp.setAtpPoints(Integer.parseInt(c.getString(2)));
                    players.add(temp);
                } while (c.moveToNext());

            }
            c.close();

            return players;
        } catch (Exception ignored) {

        }

        return players;
    }

    /**
     * Returns Ranked2 rows as Hands with ranks 1, 2, 3... in row order and averaged skills, then
     * fills in countries from ATP. A failure while mapping a row keeps the rows before it.
     */
    public List getRankedPlayersWithDetails() {

        String[] sqlSelect;

        SQLiteDatabase db;
        db = getReadableDatabase();

        SQLiteQueryBuilder qb;
        qb = new SQLiteQueryBuilder();
        Cursor c;

        sqlSelect = new String[]{"ID", TOURNAMENT_NAME_COLUMN,
                BACKHAND_COLUMN_2, BACKHAND_COLUMN_1, BACKHAND_COLUMN_3,
                FOREHAND_COLUMN_1, FOREHAND_COLUMN_2, FOREHAND_COLUMN_3,
                SERVICE_COLUMN_2, SERVICE_COLUMN_3, SERVICE_COLUMN_1,
                RETURN_COLUMN, SPEED_COLUMN, POSITIONING_COLUMN,
                FOREHAND_VOLLEY_COLUMN, BACKHAND_VOLLEY_COLUMN, SELF_ESTEEM_COLUMN,
                MOTIVATION_COLUMN, STAMINA_COLUMN, PLAYER_FATIGUE_COLUMN, ATP_POINTS_COLUMN};
        qb.setTables("Ranked2");
        c = qb.query(db, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        List playersList = null;

        try {
            int rank = 0;
            playersList = new ArrayList();
            if (c.moveToFirst()) {
                do {
                    rank++;
                    Hand temp;
                    temp = rankedPlayerFromCursor(rank, c);

                    playersList.add(temp);

                } while (c.moveToNext());
            }

        } catch (Exception e) {
            Logger.log("sql NOT ok");
        }
        c.close();
        // The country step adds one more query, over all of ATP.
        return fillCountryNames(playersList);
    }

    /**
     * Describes the latest match involving the user (id 0) as a list: tournament name, player A
     * name, player B name, then the ten set scores Set1A, Set1B through Set5B as text, thirteen
     * entries in all. A failed name lookup leaves its entry out, which shifts every later
     * position.
     */
    public List getLastMatch() {

        List lastPlayed = new ArrayList();

        SQLiteDatabase db;
        db = getReadableDatabase();
        SQLiteQueryBuilder qb;
        qb = new SQLiteQueryBuilder();
        Cursor c;

        String[] sqlSelect = {ID_COLUMN, TOURNAMENT_ID_COLUMN,
                PLAYERA_ID_COLUMN, PLAYERB_ID_COLUMN, SET_1_A_COLUMN, SET_1_B_COLUMN, SET_2_A_COLUMN, SET_2_B_COLUMN,
                SET_3_A_COLUMN, SET_3_B_COLUMN, SET_4_A_COLUMN, SET_4_B_COLUMN, SET_5_A_COLUMN, SET_5_B_COLUMN};
        qb.setTables(MATCH_STATS_TABLE);
        // The subquery takes the highest MatchStats id among rows where either side is 0.
        String where = ID_COLUMN + " = (Select Max(" + ID_COLUMN + ") From " + MATCH_STATS_TABLE + " where " + PLAYERA_ID_COLUMN + " =" + 0 + " OR " + PLAYERB_ID_COLUMN + "=" + 0 + " )";
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();

        List<String> cat = new ArrayList<String>();

        try {
            cat.add(c.getString(0));
            cat.add(c.getString(1));
            cat.add(c.getString(2));
            cat.add(c.getString(3));
            cat.add(c.getString(4));
            cat.add(c.getString(5));
            cat.add(c.getString(6));
            cat.add(c.getString(7));
            cat.add(c.getString(8));
            cat.add(c.getString(9));
            cat.add(c.getString(10));
            cat.add(c.getString(11));
            cat.add(c.getString(12));
            cat.add(c.getString(13));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        c.close();
        // Before the user's first match there is no row, and the list goes back empty.
        if (cat.isEmpty()) {
            return lastPlayed;
        }

        sqlSelect = new String[]{TOURNAMENT_NAME_COLUMN};
        qb.setTables(TOURNAMENT_TABLE);
        where = ID_COLUMN + "=" + Integer.parseInt(cat.get(1));
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();
        try {
            lastPlayed.add(c.getString(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        c.close();

        sqlSelect = new String[]{TOURNAMENT_NAME_COLUMN};
        qb.setTables(ATP_TABLE);
        where = ID_COLUMN + "=" + Integer.parseInt(cat.get(2));
        c = qb.query(db, sqlSelect, where, null, null, null, null);
        c.moveToFirst();
        try {
            lastPlayed.add(c.getString(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        c.close();

        c = qb.query(db, sqlSelect, where = ID_COLUMN + "=" + Integer.parseInt(cat.get(3)), null, null, null, null);
        c.moveToFirst();
        try {
            lastPlayed.add(c.getString(0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        c.close();

        // Set scores stay as the text read from the cursor, and an unplayed set stored as NULL
        // comes through as null.
        lastPlayed.add(cat.get(4));
        lastPlayed.add(cat.get(5));
        lastPlayed.add(cat.get(6));
        lastPlayed.add(cat.get(7));
        lastPlayed.add(cat.get(8));
        lastPlayed.add(cat.get(9));
        lastPlayed.add(cat.get(10));
        lastPlayed.add(cat.get(11));
        lastPlayed.add(cat.get(12));
        lastPlayed.add(cat.get(13));

        return lastPlayed;
    }

    /**
     * Reads every Staff row into StaffItem(id, FName, ExpMin, ExpMax, Cost). The do-while starts
     * without checking moveToFirst, so an empty table throws on the first read, the error is
     * logged, and an empty list is returned.
     */
    public List getStaff() {

        SQLiteDatabase db;

        SQLiteQueryBuilder qb;

        db = getReadableDatabase();

        qb = new SQLiteQueryBuilder();
        final String[] sqlSelect = {ID_COLUMN, "FName", "ExpMin", "ExpMax", "Cost"};
        qb.setTables("Staff");
        final List<StaffItem> list = new ArrayList<>();
        final Cursor c2 = qb.query(db, sqlSelect, null, null, null, null, null);
        c2.moveToFirst();
        try {
            do {
                list.add(new StaffItem(Integer.parseInt(c2.getString(0)), c2.getString(1), Integer.parseInt(c2.getString(2)), Integer.parseInt(c2.getString(3)), Integer.parseInt(c2.getString(4))));
            } while (c2.moveToNext());
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log("Staff reading went wrong");
        }
        c2.close();
        return list;
    }

    /**
     * Returns the full Tournaments rows for the given week, highest EntryPoints1 first. Any
     * failure is logged and the list keeps what was read before it. An unknown week gives an empty
     * list.
     */
    public List getTournamentsForWeek(final int week) {

        Logger.log("Tournament week " + week);

        final String[] sqlSelect;

        SQLiteDatabase db;
        final List tournamentsList = new ArrayList<Tournament>();

        try {
            db = getReadableDatabase();


            SQLiteQueryBuilder qb;
            qb = new SQLiteQueryBuilder();
            Cursor c;

            // This order must stay in step with tournamentFromCursor, which reads these columns by
            // index.
            sqlSelect = new String[]{
                    ID_COLUMN, "Name", "Ground", "DrawSingle", "Type",
                    "EntryPoints1", "EntryPoints2", "EntryPoints4", "EntryPoints8", "EntryPoints16",
                    "EntryPoints32", "EntryPoints64", "EntryPoints128", "Seed", "NbSetFinal", "NbSetRound",
                    "TopPresence", "StressFinal", "StressDelta", "BestPlayer",
                    "Country", "Week", "PrizeMoney", "PrizeMoney1",
                    "PrizeMoney2", "PrizeMoney4", "PrizeMoney8", "PrizeMoney16", "PrizeMoney32",
                    "PrizeMoney64", "PrizeMoney128", "Currency"};

            qb.setTables(TOURNAMENT_TABLE);
            // The week is concatenated into the WHERE text as a number, and rows come back sorted
            // by EntryPoints1 descending.
            c = qb.query(db, sqlSelect, "Week =" + Integer.toString(week), null, null, null, "EntryPoints1 DESC");
            c.moveToFirst();


            if (c.moveToFirst()) {
                do {

                    tournamentsList.add(tournamentFromCursor(c));

                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            Logger.log("Database Error");
        }
        Logger.log("Turiu turnyru " + tournamentsList.size() + " db faile");
        return tournamentsList;

    }

    /**
     * A lighter form of getTournamentsForWeek: nine columns in the same EntryPoints1-descending
     * order, mapped by tournamentSummaryFromCursor. Returns null if the failure comes before the
     * list is created, and the rows read so far otherwise.
     */
    public List getTournamentSummaries(final int week) {
        final String[] sqlSelect;
        SQLiteDatabase db;
        List<Tournament> list = null;

        try {
            db = getReadableDatabase();

            SQLiteQueryBuilder qb;
            qb = new SQLiteQueryBuilder();
            Cursor cursor;

            sqlSelect = new String[]{ID_COLUMN, "Name", "Ground", "DrawSingle", "Country", "PrizeMoney", "Currency", "EntryPoints1", "PrizeMoney1"};

            qb.setTables(TOURNAMENT_TABLE);
            cursor = qb.query(db, sqlSelect, "Week =" + Integer.toString(week), null, null, null, "EntryPoints1 DESC");
            cursor.moveToFirst();
            list = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    list.add(tournamentSummaryFromCursor(cursor));
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception ex) {
            Logger.log(ex.getMessage());
        }

        if (list != null) {
            Logger.log("tournamentsList size %s", list.size());
        } else {
            Logger.log("tournamentsList null");
        }
        return list;
    }
}
