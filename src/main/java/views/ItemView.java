/*
 * Contract for a screen showing raw items, loading history and messages.
 */
package views;

import java.util.ArrayList;

public interface ItemView {

    void showItems(ArrayList data);

    void loadHistory();

    void showMessage(String message);
}
