/*
 * Contract for a screen showing a raw list and text messages.
 */
package views;

import java.util.List;

public interface ScoreboardView {

    void showList(List data);

    void showMessage(String message);
}
