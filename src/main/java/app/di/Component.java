/*
 * Components create child components from modules; children are components too, so they can nest.
 */
package app.di;

public interface Component {

    SubComponent createSubComponent(Module module);

    interface SubComponent extends Component {
    }

    interface Module {

    }
}
