package factory;

import delegate.Delegate;

/**
 * Hands out the default delegate; subclasses may pick another one.
 */
public class DelegateFactory {

    public Delegate createDelegate() {
        return new Delegate();
    }
}
