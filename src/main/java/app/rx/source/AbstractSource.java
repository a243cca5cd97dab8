package app.rx.source;

/**
 * Base for sources that wrap one upstream, kept in source.
 */
abstract class AbstractSource extends k2.b_2 {
    protected final k2.c_2 source;

    AbstractSource(k2.c_2 observableSource) {
        this.source = observableSource;
    }
}
