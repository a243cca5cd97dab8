package i2;

/**
 * The score of one match of a tournament: its title, the two players and the games each won per
 * set.
 */
public class Scoreboard {

    private String title;
    private String playerOne;
    private String playerTwo;
    private int[] gamesOne;
    private int[] gamesTwo;

    public void start(String title, String playerOne, String playerTwo) {
        this.title = title;
        this.playerOne = playerOne;
        this.playerTwo = playerTwo;
    }

    /**
     * Keeps copies of both players' games per set.
     */
    public void recordRound(int[] gamesOne, int[] gamesTwo) {
        this.gamesOne = gamesOne.clone();
        this.gamesTwo = gamesTwo.clone();
    }

    public String getTitle() {
        return title;
    }
}
