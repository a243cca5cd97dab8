/*
 * Builds the app-wide activity component once, when the application is created, giving its module
 * the application itself. It then hands that same instance to screens through getComponent.
 */
package eu.ralberex.tennisplayerbeta;

import android.app.Application;

import app.di2.ActivityComponent;
import app.di2.ActivityModule;
import app.di2.DaggerAppComponent;

public class App extends Application {

    private ActivityComponent component;

    @Override
    public void onCreate() {
        super.onCreate();

        component = DaggerAppComponent.builder()
                .module(new ActivityModule(this))
                .build();
    }

    public ActivityComponent getComponent() {
        return component;
    }
}
