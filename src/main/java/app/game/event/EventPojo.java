/*
 * Holds one event record: its group and name, money and experience bounds kept as strings, base
 * and upper injury-week counts, a multiplier and an id. EventOutcome parses these bounds and draws
 * random values from them. EventTexts picks texts by group, and toString labels each field for
 * logging.
 */
package app.game.event;

public class EventPojo {

    private String group;
    private String name;
    private float multiplier;
    private String maxMoney;
    private String minMoney;
    private String maxExp;
    private String minExp;
    /**
     * Lower bound of injury weeks; an injury is drawn only when simulateWeeksMax is larger.
     */
    private int simulateWeeks;
    private int simulateWeeksMax;
    private int id;

    /**
     * Money and experience arrive max before min, while the week pair arrives lower bound first.
     * Swapping either would make EventOutcome's ranges negative or skip injuries.
     */
    public EventPojo(int id, String group, String name, String maxMoney, String minMoney, String maxExp, String minExp,
                     int simulateWeeks, int simulateWeeksMax, float multiplier) {
        this.id = id;
        this.group = group;
        this.name = name;
        this.maxMoney = maxMoney;
        this.minMoney = minMoney;
        this.maxExp = maxExp;
        this.minExp = minExp;
        this.simulateWeeks = simulateWeeks;
        this.simulateWeeksMax = simulateWeeksMax;
        this.multiplier = multiplier;
    }

    public String getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public String getMaxExp() {
        return maxExp;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public String getMinExp() {
        return minExp;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getName() {
        return name;
    }

    public int getSimulateWeeks() {
        return simulateWeeks;
    }

    public int getSimulateWeeksMax() {
        return simulateWeeksMax;
    }


    @Override
    public String toString() {
        return "EventPojo{" +
                "ID=" + id +
                ", Group='" + group + '\'' +
                ", Name='" + name + '\'' +
                ", Max_Money='" + maxMoney + '\'' +
                ", Min_Money='" + minMoney + '\'' +
                ", Max_Exp='" + maxExp + '\'' +
                ", Min_Exp='" + minExp + '\'' +
                ", Simulate_Weeks=" + simulateWeeks +
                ", Simulate_weeks_max=" + simulateWeeksMax +
                ", Multiplier=" + multiplier +
                '}';
    }
}
