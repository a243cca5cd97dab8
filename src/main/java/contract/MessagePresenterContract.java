/*
 * Presenter contract adding a single request sent with a name and a country.
 */
package contract;

public interface MessagePresenterContract extends PresenterContract {

    void sendRequest(String name, String country);
}
