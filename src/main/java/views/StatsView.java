package views;

import java.util.Map;

public interface StatsView {

    void showData(int id, Map map);

    void showMessage(String message);
}
