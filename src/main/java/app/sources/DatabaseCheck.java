/*
 * One-method contract reporting, as a Single, whether the database exists.
 */
package app.sources;

import io.reactivex.Single;

public interface DatabaseCheck {
    Single exists();
}
