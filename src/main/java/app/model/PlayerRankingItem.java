package app.model;

/**
 * One row of the ranking: a player's id, name and ATP points.
 */
public class PlayerRankingItem {

    private int id;
    private String name;
    private int atpPoints;

    public int getPlayerId() {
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

    public int getPoints() {
        return atpPoints;
    }

    public void setAtpPoints(int atpPoints) {
        this.atpPoints = atpPoints;
    }
}
