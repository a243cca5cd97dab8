/*
 * Callbacks a presenter uses to toggle continuing and show a message.
 */
package views;

public interface GameView {

    void setContinueEnabled(Boolean enabled);

    void showMessage(String message);
}
