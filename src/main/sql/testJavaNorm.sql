-- Source of assets/databases/testJavaNorm.sqlite (built with `sqlite3 -bail`), the database that
-- SQLiteAssetHelperUpdated copies on first open and EventRepository reads and writes.
-- Columns are INTEGER where the repository parses them with Integer.parseInt.

-- The user (id 0) is written by EventRepository.insertPlayer when a new game starts.
CREATE TABLE Player (
    ID INTEGER PRIMARY KEY,
    Cash INTEGER NOT NULL DEFAULT 0,
    Exp INTEGER NOT NULL DEFAULT 0,
    Week INTEGER NOT NULL DEFAULT 1,
    Age INTEGER NOT NULL DEFAULT 18,
    Fatigue INTEGER NOT NULL DEFAULT 0,
    RemainingActions INTEGER NOT NULL DEFAULT 10
);

-- Every player: the user is id 0, the AI players ids 1..127.
CREATE TABLE ATP (
    ID INTEGER PRIMARY KEY,
    Name TEXT NOT NULL,
    Backhand_Consistency INTEGER NOT NULL,
    Backhand_Power INTEGER NOT NULL,
    Backhand_Precision INTEGER NOT NULL,
    Forehand_Power INTEGER NOT NULL,
    Forehand_Consistency INTEGER NOT NULL,
    Forehand_Precision INTEGER NOT NULL,
    Service_Consistency INTEGER NOT NULL,
    Service_Precision INTEGER NOT NULL,
    Service_Power INTEGER NOT NULL,
    Return INTEGER NOT NULL,
    Speed INTEGER NOT NULL,
    Positioning INTEGER NOT NULL,
    ForehandVolley INTEGER NOT NULL,
    BackhandVolley INTEGER NOT NULL,
    SelfEsteem INTEGER NOT NULL,
    Motivation INTEGER NOT NULL,
    Stamina INTEGER NOT NULL,
    Fatigue INTEGER NOT NULL DEFAULT 0,
    ATP_Points INTEGER NOT NULL DEFAULT 0,
    Country TEXT
);

-- Points won in each week of the last 52; ATP.ATP_Points is their sum (updateRankPoints).
CREATE TABLE ATPRank (
    ID INTEGER PRIMARY KEY,
    Week1 INTEGER NOT NULL DEFAULT 0, Week2 INTEGER NOT NULL DEFAULT 0, Week3 INTEGER NOT NULL DEFAULT 0,
    Week4 INTEGER NOT NULL DEFAULT 0, Week5 INTEGER NOT NULL DEFAULT 0, Week6 INTEGER NOT NULL DEFAULT 0,
    Week7 INTEGER NOT NULL DEFAULT 0, Week8 INTEGER NOT NULL DEFAULT 0, Week9 INTEGER NOT NULL DEFAULT 0,
    Week10 INTEGER NOT NULL DEFAULT 0, Week11 INTEGER NOT NULL DEFAULT 0, Week12 INTEGER NOT NULL DEFAULT 0,
    Week13 INTEGER NOT NULL DEFAULT 0, Week14 INTEGER NOT NULL DEFAULT 0, Week15 INTEGER NOT NULL DEFAULT 0,
    Week16 INTEGER NOT NULL DEFAULT 0, Week17 INTEGER NOT NULL DEFAULT 0, Week18 INTEGER NOT NULL DEFAULT 0,
    Week19 INTEGER NOT NULL DEFAULT 0, Week20 INTEGER NOT NULL DEFAULT 0, Week21 INTEGER NOT NULL DEFAULT 0,
    Week22 INTEGER NOT NULL DEFAULT 0, Week23 INTEGER NOT NULL DEFAULT 0, Week24 INTEGER NOT NULL DEFAULT 0,
    Week25 INTEGER NOT NULL DEFAULT 0, Week26 INTEGER NOT NULL DEFAULT 0, Week27 INTEGER NOT NULL DEFAULT 0,
    Week28 INTEGER NOT NULL DEFAULT 0, Week29 INTEGER NOT NULL DEFAULT 0, Week30 INTEGER NOT NULL DEFAULT 0,
    Week31 INTEGER NOT NULL DEFAULT 0, Week32 INTEGER NOT NULL DEFAULT 0, Week33 INTEGER NOT NULL DEFAULT 0,
    Week34 INTEGER NOT NULL DEFAULT 0, Week35 INTEGER NOT NULL DEFAULT 0, Week36 INTEGER NOT NULL DEFAULT 0,
    Week37 INTEGER NOT NULL DEFAULT 0, Week38 INTEGER NOT NULL DEFAULT 0, Week39 INTEGER NOT NULL DEFAULT 0,
    Week40 INTEGER NOT NULL DEFAULT 0, Week41 INTEGER NOT NULL DEFAULT 0, Week42 INTEGER NOT NULL DEFAULT 0,
    Week43 INTEGER NOT NULL DEFAULT 0, Week44 INTEGER NOT NULL DEFAULT 0, Week45 INTEGER NOT NULL DEFAULT 0,
    Week46 INTEGER NOT NULL DEFAULT 0, Week47 INTEGER NOT NULL DEFAULT 0, Week48 INTEGER NOT NULL DEFAULT 0,
    Week49 INTEGER NOT NULL DEFAULT 0, Week50 INTEGER NOT NULL DEFAULT 0, Week51 INTEGER NOT NULL DEFAULT 0,
    Week52 INTEGER NOT NULL DEFAULT 0
);

-- The ranking: best first.
CREATE VIEW Ranked2 AS SELECT * FROM ATP ORDER BY ATP_Points DESC, ID;

-- EntryPointsN / PrizeMoneyN: points and money for reaching the round of N players (1 = winner,
-- DrawSingle = first-round loser). Ground: a GroundDrawableResolver code. Seed: seeded players.
-- NbSetFinal / NbSetRound: sets needed to win the final / a round (2 or 3). TopPresence: share of
-- top players. StressFinal / StressDelta: pressure in the final / per round. BestPlayer: the
-- best ranking in the draw when the week's tournaments are filled in ranking order. PrizeMoney:
-- the total prize fund, Currency its sign.
CREATE TABLE Tournaments (
    id INTEGER PRIMARY KEY,
    Name TEXT NOT NULL,
    Ground TEXT NOT NULL,
    DrawSingle INTEGER NOT NULL,
    Type TEXT NOT NULL,
    EntryPoints1 INTEGER NOT NULL, EntryPoints2 INTEGER, EntryPoints4 INTEGER, EntryPoints8 INTEGER,
    EntryPoints16 INTEGER, EntryPoints32 INTEGER, EntryPoints64 INTEGER, EntryPoints128 INTEGER,
    Seed INTEGER NOT NULL,
    NbSetFinal INTEGER NOT NULL,
    NbSetRound INTEGER NOT NULL,
    TopPresence REAL NOT NULL,
    StressFinal INTEGER NOT NULL,
    StressDelta INTEGER NOT NULL,
    BestPlayer INTEGER NOT NULL,
    Country TEXT NOT NULL,
    Week INTEGER NOT NULL,
    PrizeMoney TEXT NOT NULL,
    PrizeMoney1 INTEGER NOT NULL, PrizeMoney2 INTEGER, PrizeMoney4 INTEGER, PrizeMoney8 INTEGER,
    PrizeMoney16 INTEGER, PrizeMoney32 INTEGER, PrizeMoney64 INTEGER, PrizeMoney128 INTEGER,
    Currency TEXT NOT NULL
);

-- One row per match played, written by insertMatchStats (ids 0, 1, 2, ... in order of play).
CREATE TABLE MatchStats (
    ID INTEGER PRIMARY KEY,
    TournamentId INTEGER NOT NULL,
    ParticipantAId INTEGER NOT NULL,
    ParticipantBId INTEGER NOT NULL,
    Set1A INTEGER, Set1B INTEGER, Set2A INTEGER, Set2B INTEGER, Set3A INTEGER, Set3B INTEGER,
    Set4A INTEGER, Set4B INTEGER, Set5A INTEGER, Set5B INTEGER,
    AceA INTEGER, AceB INTEGER,
    FirstServeInA INTEGER, FirstServeAttA INTEGER, FirstServeInB INTEGER, FirstServeAttB INTEGER,
    FirstServeWonA INTEGER, FirstServeWonB INTEGER, SecondServeWonA INTEGER, SecondServeWonB INTEGER,
    FastestServeA REAL, FastestServeB REAL,
    AverageFirstServeA REAL, AverageFirstServeB REAL, AverageSecondServeA REAL, AverageSecondServeB REAL,
    NetPointsAttA INTEGER, NetPointsWonA INTEGER, NetPointsAttB INTEGER, NetPointsWonB INTEGER,
    BreakPointsAttA INTEGER, BreakPointsWonA INTEGER, BreakPointsAttB INTEGER, BreakPointsWonB INTEGER,
    UnforcedErrorsA INTEGER, UnforcedErrorsB INTEGER,
    TotalPointsWonA INTEGER, TotalPointsWonB INTEGER,
    DoubleFaultsA INTEGER, DoubleFaultsB INTEGER
);
CREATE INDEX MatchStatsTournament ON MatchStats (TournamentId);

-- pickRandomEvent reads the columns by position (0..9), in this order. Money and exp bounds are
-- whole numbers; an event injures for SimulateWeeks..SimulateWeeksMax-1 weeks when
-- SimulateWeeksMax > SimulateWeeks. Within a group, rows run from modest to generous.
CREATE TABLE events (
    id INTEGER PRIMARY KEY,
    "Group" TEXT NOT NULL,
    Name TEXT NOT NULL,
    MaxMoney INTEGER NOT NULL,
    MinMoney INTEGER NOT NULL,
    MaxExp INTEGER NOT NULL,
    MinExp INTEGER NOT NULL,
    SimulateWeeks INTEGER NOT NULL,
    SimulateWeeksMax INTEGER NOT NULL,
    Multiplier REAL NOT NULL
);

-- Hired for a week: gives ExpMin..ExpMax-1 exp for Cost.
CREATE TABLE Staff (
    id INTEGER PRIMARY KEY,
    FName TEXT NOT NULL,
    ExpMin INTEGER NOT NULL,
    ExpMax INTEGER NOT NULL,
    Cost INTEGER NOT NULL
);

-- AI players 1..127, strongest first. Names are made up from two short lists; countries are
-- those of the countries array (res/values/arrays.xml). s is the skill level (90 down to 40), v
-- a fixed spread of -4..4 so players of one level differ, w the player's points in each week, so
-- ATP_Points (52 * w) is the sum of his ATPRank row and every AI ranks above a new user.
CREATE TEMP TABLE Seed AS
WITH RECURSIVE
    n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 127),
    first(k, f) AS (VALUES (0, 'Adam'), (1, 'Boris'), (2, 'Carlo'), (3, 'Dario'), (4, 'Emil'),
        (5, 'Felix'), (6, 'Gustav'), (7, 'Henrik'), (8, 'Igor'), (9, 'Jonas'), (10, 'Kai'),
        (11, 'Lucas'), (12, 'Marek'), (13, 'Nils'), (14, 'Oskar'), (15, 'Pavel')),
    last(k, l) AS (VALUES (0, 'Ardell'), (1, 'Brandt'), (2, 'Corvin'), (3, 'Dorsey'), (4, 'Elwood'),
        (5, 'Falk'), (6, 'Grell'), (7, 'Holm'), (8, 'Ivers'), (9, 'Jessup'), (10, 'Kestner'),
        (11, 'Lindqvist'), (12, 'Morrow'), (13, 'Norden'), (14, 'Ostrander'), (15, 'Pryce')),
    country(k, c) AS (VALUES (0, 'Argentina'), (1, 'Australia'), (2, 'Canada'), (3, 'Croatia'),
        (4, 'France'), (5, 'Germany'), (6, 'Great Britain'), (7, 'Italy'), (8, 'Serbia'),
        (9, 'Spain'), (10, 'Switzerland'), (11, 'United States'))
SELECT i AS ID, f || ' ' || l AS Name, c AS Country,
       90 - (i - 1) * 50 / 126 AS s,
       (i * 37) % 9 - 4 AS v,
       (128 - i) * (128 - i) / 96 + 1 AS w
FROM n
JOIN first ON first.k = i % 16
JOIN last ON last.k = (i / 16 + i * 5) % 16
JOIN country ON country.k = (i * 7) % 12;

INSERT INTO ATP (ID, Name, Backhand_Consistency, Backhand_Power, Backhand_Precision, Forehand_Power,
        Forehand_Consistency, Forehand_Precision, Service_Consistency, Service_Precision, Service_Power,
        Return, Speed, Positioning, ForehandVolley, BackhandVolley, SelfEsteem, Motivation, Stamina,
        Fatigue, ATP_Points, Country)
SELECT ID, Name, s + v, s - v, s, s + v, s, s - v, s, s + v, s - v,
       s - v, s + v, s, s - 2, s - 4, 40 + s / 3 + v, 50 + (ID * 13) % 40, s + v,
       0, 52 * w, Country
FROM Seed;

INSERT INTO ATPRank
SELECT ID, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w,
       w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w, w
FROM Seed;

DROP TABLE Seed;

-- Tournaments of each week, in EntryPoints1 order: four Major weeks (one 128 draw), Masters weeks
-- (a 64 draw and two 32 draws) and the other weeks (four 32 draws). Filled in ranking order, each
-- week's draws hold all 128 players; the last one, a 32 draw, takes the lowest ranked, so a new
-- player can always enter it.
WITH RECURSIVE
    wk(week) AS (SELECT 1 UNION ALL SELECT week + 1 FROM wk WHERE week < 52),
    kind(week, k) AS (SELECT week, CASE
            WHEN week IN (3, 21, 27, 35) THEN 'Major'
            WHEN week IN (10, 12, 17, 19, 32, 33, 41, 44) THEN 'Masters'
            ELSE 'Series' END FROM wk),
    -- k, slot, draw, type, best ranking, entry points 1..128, prize money 1..128, sets
    tier(k, slot, draw, type, best, e1, e2, e4, e8, e16, e32, e64, e128,
         p1, p2, p4, p8, p16, p32, p64, p128, sets, top, stress) AS (VALUES
        ('Major', 0, 128, 'Major', 1, 2000, 1200, 720, 360, 180, 90, 45, 10,
            2000000, 1000000, 500000, 250000, 120000, 60000, 35000, 20000, 3, 1.0, 10),
        ('Masters', 0, 64, 'Masters', 1, 1000, 600, 360, 180, 90, 45, 10, 0,
            600000, 300000, 160000, 80000, 40000, 20000, 10000, 0, 2, 0.8, 8),
        ('Masters', 1, 32, 'Series 250', 65, 250, 150, 90, 45, 20, 5, 0, 0,
            100000, 50000, 25000, 12000, 6000, 3000, 0, 0, 2, 0.2, 4),
        ('Masters', 2, 32, 'Series 250', 97, 150, 90, 55, 25, 10, 5, 0, 0,
            60000, 30000, 15000, 8000, 4000, 2000, 0, 0, 2, 0.1, 3),
        ('Series', 0, 32, 'Series 500', 1, 500, 300, 180, 90, 45, 20, 0, 0,
            300000, 150000, 75000, 40000, 20000, 10000, 0, 0, 2, 0.5, 6),
        ('Series', 1, 32, 'Series 250', 33, 250, 150, 90, 45, 20, 5, 0, 0,
            100000, 50000, 25000, 12000, 6000, 3000, 0, 0, 2, 0.3, 4),
        ('Series', 2, 32, 'Series 250', 65, 200, 120, 70, 35, 15, 5, 0, 0,
            80000, 40000, 20000, 10000, 5000, 2500, 0, 0, 2, 0.1, 3),
        ('Series', 3, 32, 'Series 250', 97, 150, 90, 55, 25, 10, 5, 0, 0,
            60000, 30000, 15000, 8000, 4000, 2000, 0, 0, 2, 0.1, 3)),
    place(k, p) AS (VALUES (0, 'Northport'), (1, 'Eastvale'), (2, 'Silverlake'), (3, 'Redcliff'),
        (4, 'Westbrook'), (5, 'Stonebridge'), (6, 'Greenhaven'), (7, 'Ashford'), (8, 'Lakeview'),
        (9, 'Highmoor'), (10, 'Riverton'), (11, 'Oakridge'), (12, 'Seacrest'), (13, 'Pinecroft'),
        (14, 'Goldfield'), (15, 'Marbleton'), (16, 'Sunvalley'), (17, 'Brightwater'),
        (18, 'Cedarholm'), (19, 'Fairmont'), (20, 'Windmere'), (21, 'Kingsport'),
        (22, 'Rosewood'), (23, 'Clearwater'), (24, 'Elmstead'), (25, 'Harborview'),
        (26, 'Ironwood'), (27, 'Maplewood'), (28, 'Southgate'), (29, 'Thornbury')),
    country(k, c) AS (VALUES (0, 'Argentina'), (1, 'Australia'), (2, 'Canada'), (3, 'Croatia'),
        (4, 'France'), (5, 'Germany'), (6, 'Great Britain'), (7, 'Italy'), (8, 'Serbia'),
        (9, 'Spain'), (10, 'Switzerland'), (11, 'United States')),
    t AS (SELECT row_number() OVER (ORDER BY kind.week, tier.slot) AS id, kind.week, tier.*
          FROM kind JOIN tier ON tier.k = kind.k)
INSERT INTO Tournaments
SELECT t.id,
       p || CASE (t.id - 1) / 30 WHEN 0 THEN ' Open' WHEN 1 THEN ' Classic' WHEN 2 THEN ' Cup'
                 WHEN 3 THEN ' Trophy' WHEN 4 THEN ' Championships' WHEN 5 THEN ' Challenge'
                 ELSE ' Invitational' END,
       CASE WHEN week <= 4 THEN (CASE WHEN slot = 0 THEN 'PC' ELSE 'HD' END)
            WHEN week <= 9 THEN (CASE WHEN slot = 1 THEN 'IH' ELSE 'HD' END)
            WHEN week <= 13 THEN 'HD_BG'
            WHEN week <= 22 THEN (CASE WHEN week = 16 THEN 'RA' ELSE 'CL' END)
            WHEN week <= 27 THEN 'GR'
            WHEN week <= 30 THEN (CASE WHEN slot = 3 THEN 'CL' ELSE 'HD' END)
            WHEN week <= 38 THEN (CASE WHEN week = 35 THEN 'HD_BG' WHEN slot = 1 THEN 'HR' ELSE 'HD' END)
            WHEN week <= 40 THEN 'RA'
            ELSE (CASE WHEN slot >= 2 THEN 'IN' ELSE 'IH' END) END,
       draw, type, e1, e2, e4, e8, e16, e32, e64, e128,
       draw / 4, sets, sets, top, stress, stress / 3, best,
       c, week,
       CAST(p1 + p2 + 2 * p4 + 4 * p8 + 8 * p16 + 16 * p32 + 32 * p64 + 64 * p128 AS TEXT),
       p1, p2, p4, p8, p16, p32, p64, p128,
       CASE WHEN c IN ('United States', 'Canada', 'Australia', 'Argentina') THEN '$' ELSE '€' END
FROM t
JOIN place ON place.k = (t.id - 1) % 30
JOIN country ON country.k = (t.id * 5 + week) % 12;

INSERT INTO events (id, "Group", Name, MaxMoney, MinMoney, MaxExp, MinExp, SimulateWeeks,
        SimulateWeeksMax, Multiplier) VALUES
    (1, 'Sponsor', 'a local sports shop', 800, 300, 0, 0, 0, 0, 1.0),
    (2, 'Sponsor', 'a regional bank', 3000, 1000, 0, 0, 0, 0, 1.2),
    (3, 'Sponsor', 'a racket maker', 8000, 3000, 0, 0, 0, 0, 1.5),
    (4, 'Sponsor', 'a sportswear brand', 20000, 8000, 0, 0, 0, 0, 2.0),
    (5, 'Academy', 'Weekend camp', 0, 0, 30, 10, 0, 0, 1.0),
    (6, 'Academy', 'Junior academy', 0, 0, 60, 30, 0, 0, 1.2),
    (7, 'Academy', 'High performance centre', 0, 0, 120, 60, 0, 0, 1.5),
    (8, 'Mentor', 'Retired club coach', 0, 0, 40, 15, 0, 0, 1.0),
    (9, 'Mentor', 'National team coach', 0, 0, 90, 40, 0, 0, 1.3),
    (10, 'Mentor', 'Former champion', 0, 0, 150, 80, 0, 0, 1.6),
    (11, 'Sparing_Partner', 'Rough club player', 0, 0, 20, 5, 1, 3, 0.8),
    (12, 'Sparing_Partner', 'Club champion', 0, 0, 40, 15, 0, 0, 1.0),
    (13, 'Sparing_Partner', 'Touring professional', 0, 0, 80, 40, 0, 0, 1.4),
    (14, 'Familiar_Person', 'Careless friend', 0, 0, 0, 0, 1, 4, 0.5),
    (15, 'Familiar_Person', 'Old school friend', 500, 100, 20, 5, 0, 0, 1.0),
    (16, 'Familiar_Person', 'Generous relative', 5000, 1000, 0, 0, 0, 0, 1.5);

INSERT INTO Staff (id, FName, ExpMin, ExpMax, Cost) VALUES
    (1, 'Hitting partner', 5, 15, 500),
    (2, 'Fitness coach', 10, 25, 1500),
    (3, 'Tennis coach', 20, 45, 4000),
    (4, 'Sports psychologist', 15, 35, 3000),
    (5, 'Head coach', 40, 80, 10000);
