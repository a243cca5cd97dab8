package app.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import eu.ralberex.tennisplayerbeta.App;

import java.util.concurrent.atomic.AtomicBoolean;

import contract.PresenterContract;
import app.di2.ActivityComponent;
import app.presenter.BasePresenter;
import app.presenter.PresenterLoader;

/**
 * This Class sets up all compositional  behavior elements concerning fragments
 */
public abstract class BasePresenterFragment<P extends PresenterContract, V> extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Null until the loader delivers a presenter. Set back to null when the loader is reset.
     */
    protected P presenter;

    private boolean loadOnStart;
    /**
     * Set only when onStart runs before a presenter exists. compareAndSet lets the presenter that
     * arrives later attach exactly once for that start.
     */
    final private AtomicBoolean presenterReady = new AtomicBoolean(false);


    private void attachPresenter() {
        presenter.attachView(this);
        presenter.start(loadOnStart);
        // True only for the first attach after onCreate. Later attachments pass false.
        loadOnStart = false;
    }

    private void injectAppComponent() {
        injectDependencies(((App) getActivity().getApplication()).getComponent());
    }

    /**
     * Loaders section START
     */

    @Override
    public final void onLoaderReset(Loader loader) {
        // After a reset, the next onStart sets presenterReady and waits for setPresenter.
        presenter = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every subclass uses loader id 0.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad();
    }

    /**
     * Loaders section END
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOnStart = true;
        injectAppComponent();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Either the presenter is already here and attaches now, or attachment waits for
        // setPresenter.
        if (presenter == null) {
            presenterReady.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override
    public void onStop() {
        // Guards the case where the view stops before any presenter was delivered.
        if (presenter != null) {
            presenter.stop();
            presenter.detachView();
        }
        super.onStop();
    }

    public final void setPresenter(Loader loader, P presenter) {
        this.presenter = presenter;
        if (presenterReady.compareAndSet(true, false)) {
            attachPresenter();
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object presenter) {
        setPresenter(loader, (P) presenter);
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        return new PresenterLoader(getActivity(), createPresenter());
    }

    protected abstract BasePresenter createPresenter();

    protected abstract void injectDependencies(ActivityComponent appComponent);

}
