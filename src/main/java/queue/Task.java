/*
 * Narrows Callable so that call() declares no checked exception and returns a raw Object.
 */
package queue;

import java.util.concurrent.Callable;

public interface Task extends Callable {
	@Override
	Object call();
}
