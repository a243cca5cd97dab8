/*
 * Queue subtype that only redeclares peek from ObjectQueue and adds no new operations.
 */
package queue;

public interface ObjectDeque extends ObjectQueue {
	@Override
	Object peek();
}
