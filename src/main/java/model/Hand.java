package model;

import java.util.Random;

/**
 * A player: the user is id 0, every other id is an AI player. Skills run from 0 to 100 and a skill
 * below 30 ends the user's game. The point rules used by DuelRound draw at random against the
 * skills, so the better skills win more points, and every shot has a chance to end the point.
 */
public class Hand {

    private static final Random RANDOM = new Random();

    private int id;
    private String name;
    private String country;
    private int rank;
    private int atpPoints;

    private float forehand;
    private float backhand;
    private float service;
    private float servicePower;
    private float returnSkill;
    private float speed;
    private float positioning;
    private float volley;
    private float stamina;

    private int selfEsteem;
    private int esteemRaw;
    private int motivation;
    private int fatigue;

    /**
     * Games won in each set of the current duel; DuelRound gives both hands a fresh array.
     */
    public int[] setWins;
    public boolean gameWon = false;
    /**
     * The score in the current game: "0", "15", "30", "40" or "adv".
     */
    public String score = "0";

    /**
     * A new player: every skill from 40 to 50, esteem and motivation 50, no points and no fatigue.
     */
    public Hand(int id, String name) {
        this.id = id;
        this.name = name;
        forehand = startSkill();
        backhand = startSkill();
        service = startSkill();
        servicePower = startSkill();
        returnSkill = startSkill();
        speed = startSkill();
        positioning = startSkill();
        volley = startSkill();
        stamina = startSkill();
        selfEsteem = 50;
        esteemRaw = 50;
        motivation = 50;
    }

    private static float startSkill() {
        return 40 + RANDOM.nextInt(11);
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * First serve missed.
     */
    public boolean isFirstServeFault() {
        return RANDOM.nextFloat() < clamp(0.5f - service * 0.004f, 0.05f, 0.6f);
    }

    /**
     * Second serve missed too: a double fault.
     */
    public boolean isDoubleFault() {
        return RANDOM.nextFloat() < clamp(0.15f - service * 0.0013f, 0.01f, 0.2f);
    }

    /**
     * Strength of a first serve, never 0.
     */
    public float firstServeStrength() {
        return 10 + servicePower * (0.8f + 0.4f * RANDOM.nextFloat());
    }

    /**
     * Strength of a second serve, never 0 and weaker than a first serve.
     */
    public float secondServeStrength() {
        return 10 + (servicePower * 0.5f + service * 0.2f) * (0.8f + 0.4f * RANDOM.nextFloat());
    }

    /**
     * Strength of the return of a serve, or 0 for an ace.
     */
    public float returnServe(float serve) {
        if (RANDOM.nextFloat() < clamp((serve - returnSkill) / 250f + 0.04f, 0.01f, 0.4f)) {
            return 0.0F;
        }
        return Math.max(1f, returnSkill * (0.6f + 0.4f * RANDOM.nextFloat()) + serve * 0.1f);
    }

    /**
     * Chance that a return stays in.
     */
    public float returnInChance() {
        return clamp(0.75f + returnSkill * 0.0022f, 0.5f, 0.98f);
    }

    /**
     * Chance that a shot of the given kind stays in.
     */
    public float shotInChance(int shot) {
        return clamp(0.82f + shotSkill(shot) * 0.0015f, 0.5f, 0.98f);
    }

    /**
     * A random error against inChance, the chance that the ball stays in.
     */
    public boolean isOut(float inChance) {
        return RANDOM.nextFloat() > inChance;
    }

    /**
     * A random shot kind from 0 to bound - 1: forehand, backhand, running shot, volley.
     */
    public int nextShot(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * Strength of the answer to a ball of strength incoming with a shot of the given kind, or 0
     * when the ball is not reached.
     */
    public float hitBack(float incoming, int shot) {
        float reach = (speed + positioning) / 2f;
        if (RANDOM.nextFloat() > clamp(0.9f + reach * 0.001f - incoming * 0.002f, 0.3f, 0.98f)) {
            return 0.0F;
        }
        return Math.max(1f, shotSkill(shot) * (0.6f + 0.4f * RANDOM.nextFloat()) + incoming * 0.2f);
    }

    private float shotSkill(int shot) {
        switch (shot) {
            case 0:
                return forehand;
            case 1:
                return backhand;
            case 3:
                return volley;
            default:
                return (speed + positioning) / 2f;
        }
    }

    /**
     * The mean of the nine skills.
     */
    public float getStrength() {
        return (forehand + backhand + service + servicePower + returnSkill + speed + positioning
                + volley + stamina) / 9f;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getRanking() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAtpPoints() {
        return atpPoints;
    }

    public void setAtpPoints(int atpPoints) {
        this.atpPoints = atpPoints;
    }

    public float getForehand() {
        return forehand;
    }

    public void setForehand(float forehand) {
        this.forehand = forehand;
    }

    public float getBackhand() {
        return backhand;
    }

    public void setBackhand(float backhand) {
        this.backhand = backhand;
    }

    /**
     * Serve accuracy.
     */
    public float getServeAccuracy() {
        return service;
    }

    public void setService(float service) {
        this.service = service;
    }

    /**
     * Serve power.
     */
    public float getServePower() {
        return servicePower;
    }

    public void setServicePower(float servicePower) {
        this.servicePower = servicePower;
    }

    public float getReturn() {
        return returnSkill;
    }

    public void setReturn(float returnSkill) {
        this.returnSkill = returnSkill;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPositioning() {
        return positioning;
    }

    public void setPositioning(float positioning) {
        this.positioning = positioning;
    }

    public float getVolley() {
        return volley;
    }

    public void setVolley(float volley) {
        this.volley = volley;
    }

    public float getStamina() {
        return stamina;
    }

    public void setStamina(float stamina) {
        this.stamina = stamina;
    }

    public int getSelfEsteem() {
        return selfEsteem;
    }

    public void setSelfEsteem(int selfEsteem) {
        this.selfEsteem = selfEsteem;
    }

    public void setEsteemRaw(int esteemRaw) {
        this.esteemRaw = esteemRaw;
    }

    public int getMotivation() {
        return motivation;
    }

    public void setMotivation(int motivation) {
        this.motivation = motivation;
    }

    public int getFatigue() {
        return fatigue;
    }

    public void setFatigue(int fatigue) {
        this.fatigue = fatigue;
    }
}
