package delegate;

/**
 * What a DelegateFactory hands out.
 */
public class Delegate {
}
