package app.listener;

/**
 * Lets a fragment set the title of its host's toolbar.
 */
public interface FragmentCallbacks {

    void setToolbarTitle(String title);
}
