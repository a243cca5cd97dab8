package model;

/**
 * A staff member who can be hired for a week: the exp gained lies between expMin and expMax, and
 * the price is cost.
 */
public class StaffItem {

    private int id;
    private String name;
    private int expMin;
    private int expMax;
    private int cost;

    public StaffItem(int id, String name, int expMin, int expMax, int cost) {
        this.id = id;
        this.name = name;
        this.expMin = expMin;
        this.expMax = expMax;
        this.cost = cost;
    }

    public String getName() {
        return name;
    }

    public int getMinValue() {
        return expMin;
    }

    public int getMaxValue() {
        return expMax;
    }

    public int getCost() {
        return cost;
    }
}
