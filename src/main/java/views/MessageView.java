/*
 * Contract for a screen that opens the main activity or reports an error.
 */
package views;

public interface MessageView {

    void openMainActivity();

    void showError(String what);
}
