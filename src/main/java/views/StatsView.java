/*
 * Contract for a stats screen given the current week and a raw map.
 */
package views;

import java.util.Map;

public interface StatsView {

    void showData(int currentWeek, Map map);

    void showMessage(String message);
}
