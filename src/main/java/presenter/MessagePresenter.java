/*
 * Saves a name and country as a record in the background and handles the outcome on the main
 * thread. On completion the attached view opens the main activity. On error the view shows the
 * message, and the error is also logged with its stack trace. The start, stop and destroy hooks
 * only defer to the base class.
 */
package presenter;

import contract.MessagePresenterContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.log.Logger;
import app.sources.RecordWriter;
import app.subscriptions.DisposableSubscription;
import views.MessageView;
import io.reactivex.schedulers.Schedulers;

public final class MessagePresenter extends BasePresenter implements MessagePresenterContract {

    private final RecordWriter repository;


    public MessagePresenter(RecordWriter repository) {
        super();
        this.repository = repository;
    }

    @Override
    public void start(boolean firstStart) {
        super.start(firstStart);
    }

    @Override
    public void sendRequest(String name, String country) {
        // Although observeOn comes first, subscribeOn still moves the save onto the io scheduler,
        // and observeOn moves the callbacks onto the main thread.
        repository
                .saveRecord(name, country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new DisposableSubscription<Boolean>() {
                    // The emitted Boolean is ignored. openMainActivity depends only on completion.
                    @Override
                    public void onNext(Boolean item) {

                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            ((MessageView) view).openMainActivity();
                        }
                    }

                    // In RxJava onComplete does not follow an error, so a failed save never opens
                    // the main activity.
                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            ((MessageView) view).showError(throwable.getMessage());
                        }
                        Logger.log(throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }


    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
