package modern;

import delegate.Delegate;

/**
 * The delegate for SDK level 34 and up, or an unknown level.
 */
public class ModernDelegate extends Delegate {
}
