package contract;

public interface ItemListPresenter extends PresenterContract {

    void loadItems(int row, int column);
}
