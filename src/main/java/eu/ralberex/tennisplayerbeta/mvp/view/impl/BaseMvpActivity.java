/*
 * Base activity that gets its presenter from a PresenterLoader, so the same presenter outlives
 * recreation of the activity. onCreate injects first, then starts loader 0 with the subclass's
 * BasePresenter. The presenter may arrive before or after onStart, and the presenterReady flag
 * lets whichever of the two comes second do the attach.
 */
package eu.ralberex.tennisplayerbeta.mvp.view.impl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import eu.ralberex.tennisplayerbeta.App;

import java.util.concurrent.atomic.AtomicBoolean;

import contract.PresenterContract;
import app.di2.ActivityComponent;
import app.presenter.BasePresenter;
import app.presenter.PresenterLoader;

/**
 * The activities' counterpart of BasePresenterFragment: the presenter comes from a loader, is
 * attached and started in onStart, and stopped and detached in onStop.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {

    /**
     * Null until the loader delivers a presenter. Set back to null when the loader is reset.
     */
    protected PresenterContract attachedPresenter;

    /**
     * True from onCreate until the first attach, so start(true) is sent once per onCreate,
     * including after a configuration change. Every later onStart sends start(false).
     */
    private boolean loadOnStart;

    /**
     * Set when onStart finds no presenter yet; onLoadFinished clears it and does the attach.
     */
    final private AtomicBoolean presenterReady = new AtomicBoolean(false);

    private void attachPresenter() {
        attachedPresenter.attachView(this);
        attachedPresenter.start(loadOnStart);
        loadOnStart = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadOnStart = true;
        // Injection runs before initLoader, which may call onCreateLoader and so getPresenter.
        inject(((App) getApplication()).getComponent());
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (attachedPresenter == null) {
            presenterReady.set(true);
        } else {
            attachPresenter();
        }
    }

    @Override
    protected void onStop() {
        if (attachedPresenter != null) {
            attachedPresenter.stop();
            attachedPresenter.detachView();
        }
        super.onStop();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        return new PresenterLoader(this, getPresenter());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object presenter) {
        attachedPresenter = (PresenterContract) presenter;
        // compareAndSet attaches only if onStart was waiting, and only once, so a later delivery
        // from the same loader does not attach again.
        if (presenterReady.compareAndSet(true, false)) {
            attachPresenter();
        }
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        attachedPresenter = null;
    }

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract BasePresenter getPresenter();
}
