/*
 * Minimal queue contract of emptiness test, offer, peek and clear, with Object elements.
 */
package queue;

public interface ObjectQueue {
	boolean isEmpty();
	boolean offer(Object e);
	Object peek();
	void clear();
}
