/*
 * Presenter contract adding one call that hires the staff at a given position.
 */
package contract;

public interface StaffPresenter extends PresenterContract {

    void hireStaff(int position);
}
