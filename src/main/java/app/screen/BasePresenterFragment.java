package app.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;

import eu.ralberex.tennisplayerbeta.App;

import java.util.concurrent.atomic.AtomicBoolean;

import app.contract.PresenterContract;
import app.di2.ActivityComponent;
import app.loader.BaseLoader;
import app.presenter.BasePresenter;
import app.presenter.PresenterLoader;

/**
 * This Class sets up all compositional  behavior elements concerning fragments
 */
public abstract class BasePresenterFragment<P extends PresenterContract, V> extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Null until the loader delivers a presenter. Set back to null when the loader is reset.
     */
    protected PresenterContract presenter;

    private boolean loadOnStart;
    /**
     * Set only when k1 runs before a presenter exists. compareAndSet lets the presenter that
     * arrives later attach exactly once for that start.
     */
    final private AtomicBoolean presenterReady = new AtomicBoolean(false);


    private void attachPresenter() {
        presenter.attachView(this);
        presenter.onViewAttached(loadOnStart);
        // True only for the first attach after N0. Later attachments pass false.
        loadOnStart = false;
    }

    private void injectAppComponent() {
        injectDependencies(((App) I().getApplication()).getComponent());
    }

    /**
     * Loaders section START
     */

    @Override
    public final void onLoaderReset(BaseLoader loader) {
        // After a reset, the next k1 sets presenterReady and waits for setPresenter.
        presenter = null;
    }

    @Override
    public void H0(Bundle savedInstanceState) {
        super.H0(savedInstanceState);
        // Every subclass uses loader id 0.
        a0().c(0, null, this).o();
    }

    /**
     * Loaders section END
     */

    @Override
    public void N0(Bundle savedInstanceState) {
        super.N0(savedInstanceState);
        loadOnStart = true;
        injectAppComponent();
    }

    @Override
    public void k1() {
        super.k1();
        // Either the presenter is already here and attaches now, or attachment waits for
        // setPresenter.
        if (presenter == null) {
            presenterReady.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override
    public void l1() {
        // Guards the case where the view stops before any presenter was delivered.
        if (presenter != null) {
            presenter.onViewStopped();
            presenter.detachView();
        }
        super.l1();
    }

    public final void setPresenter(BaseLoader loader, PresenterContract presenter) {
        this.presenter = presenter;
        if (presenterReady.compareAndSet(true, false)) {
            attachPresenter();
        }
    }

    @Override
    public void onLoadFinished(BaseLoader loader, Object presenter) {
        setPresenter(loader, (PresenterContract) presenter);
    }

    @Override
    public final BaseLoader onCreateLoader(int id, Bundle args) {
        return new PresenterLoader(I(), createPresenter());
    }

    protected abstract BasePresenter createPresenter();

    protected abstract void injectDependencies(ActivityComponent appComponent);

}
