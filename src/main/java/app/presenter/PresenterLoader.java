package app.presenter;

import android.content.Context;

import androidx.loader.content.Loader;

import contract.PresenterContract;

/**
 * Holds one presenter for as long as the loader lives, so a recreated screen gets the same one
 * back. The presenter is destroyed when the loader is reset.
 */
public final class PresenterLoader extends Loader<PresenterContract> {

    private final BasePresenter factory;

    private PresenterContract presenter;

    public PresenterLoader(Context context, BasePresenter factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter != null) {
            deliverResult(presenter);
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onForceLoad() {
        if (presenter == null) {
            presenter = factory.getPresenter();
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
