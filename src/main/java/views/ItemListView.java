/*
 * Contract for a screen listing raw items, refreshing them and showing snackbars.
 */
package views;

import java.util.ArrayList;

public interface ItemListView {

    void showItems(ArrayList items);

    void refresh();

    void showSnackbar(String message);
}
