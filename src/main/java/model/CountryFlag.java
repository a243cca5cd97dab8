package model;

/**
 * A country name with the resource id of its flag.
 */
public class CountryFlag {

    private String name;
    private int imageResource;

    public CountryFlag(String name, int imageResource) {
        this.name = name;
        this.imageResource = imageResource;
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }
}
