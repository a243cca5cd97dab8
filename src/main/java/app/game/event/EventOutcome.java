/*
 * Turns an event's stored bounds into one concrete result. generateOutcome draws experience, money
 * and injury weeks at random between their bounds, and sets flags for the ones that apply. The
 * constructor only stores these values, and the getters expose them for text building. An outcome
 * counts as positive exactly when no injury was drawn.
 */
package app.game.event;

import app.log.Logger;

import java.util.Random;

public class EventOutcome {

    private String eventGroup;
    private String eventName;
    private boolean positive;
    private boolean expAffected;
    private boolean moneyAffected;
    private boolean hasInjured;
    private int exp;
    private int injuredWeeks;
    private int money;

    public EventOutcome(String eventGroup, String eventName,
                        boolean positive, boolean expAffected, boolean moneyAffected, boolean hasInjured,
                        int exp, int money, int injuredWeeks) {
        this.eventGroup = eventGroup;
        this.eventName = eventName;
        this.positive = positive;
        this.expAffected = expAffected;
        this.moneyAffected = moneyAffected;
        this.hasInjured = hasInjured;
        this.exp = exp;
        this.money = money;
        this.injuredWeeks = injuredWeeks;
    }

    public static EventOutcome generateOutcome(EventPojo eventPojo) {
        // eventPojo must be non-null, or this toString() call throws.
        Logger.log("eventPojo %s", eventPojo.toString());

        Random random = new Random();

        // The bounds are parsed from strings, so a non-numeric value throws NumberFormatException.
        // Max must not be below min, because a negative range makes nextInt throw when that
        // resource is drawn.
        int rangeExp = Integer.parseInt(eventPojo.getMaxExp()) - Integer.parseInt(eventPojo.getMinExp());
        int rangeMoney = Integer.parseInt(eventPojo.getMaxMoney()) - Integer.parseInt(eventPojo.getMinMoney());
        int rangeWeeks = eventPojo.getSimulateWeeksMax() - eventPojo.getSimulateWeeks();

        boolean expAffected = false;
        int exp = 0;
        // A min of 0 or less means the event gives no experience, whatever the max. Example: min
        // 10 and max 20 give rangeExp 10 and exp from 10 to 19, since nextInt excludes its bound.
        // A min equal to the max gives exactly min.
        if (Integer.parseInt(eventPojo.getMinExp()) > 0) {
            int rand = 0;
            if (rangeExp != 0) {
                rand = random.nextInt(rangeExp);
            }
            exp = Integer.parseInt(eventPojo.getMinExp()) + rand;
            expAffected = true;
        }

        boolean moneyAffected = false;
        int money = 0;
        // Money follows the same rule as experience: a min of 0 or less leaves money untouched.
        if (Integer.parseInt(eventPojo.getMinMoney()) > 0) {
            int rand = 0;
            if (rangeMoney != 0) {
                rand = random.nextInt(rangeMoney);
            }
            money = Integer.parseInt(eventPojo.getMinMoney()) + rand;
            moneyAffected = true;
        }

        int weeks = 0;
        boolean hasInjured = false;
        // An injury happens only when the max is larger than the base weeks. Example: 2 and 5 give
        // 2 to 4 weeks, while equal values give no injury.
        if (rangeWeeks > 0) {
            weeks = eventPojo.getSimulateWeeks() + random.nextInt(rangeWeeks);
            hasInjured = true;
        }

        // Positivity depends only on injury, so an outcome with money but no injury is positive
        // and EventTexts reports the money as gained.
        boolean positive = !hasInjured;

        EventOutcome eventOutcome = new EventOutcome(
                eventPojo.getGroup(),
                eventPojo.getName(),
                positive,
                expAffected,
                moneyAffected,
                hasInjured,
                exp,
                money,
                weeks);

        Logger.log("eventOutcome %s", eventOutcome.toString());

        return eventOutcome;
    }

    public String getEventGroup() {
        return eventGroup;
    }

    public String getEventName() {
        return eventName;
    }

    public int getExp() {
        return exp;
    }

    public int getInjuredWeeks() {
        return injuredWeeks;
    }

    public int getMoney() {
        return money;
    }

    public boolean isExpAffected() {
        return expAffected;
    }

    public boolean hasInjured() {
        return hasInjured;
    }

    public boolean isMoneyAffected() {
        return moneyAffected;
    }

    public boolean isPositive() {
        return positive;
    }

    @Override
    public String toString() {
        return "EventOutcome{" +
                "eventGroup='" + eventGroup + '\'' +
                ", eventName='" + eventName + '\'' +
                ", positive=" + positive +
                ", expAffected=" + expAffected +
                ", moneyAffected=" + moneyAffected +
                ", hasInjured=" + hasInjured +
                ", exp=" + exp +
                ", money=" + money +
                ", injuredWeeks=" + injuredWeeks +
                '}';
    }
}
