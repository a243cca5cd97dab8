/*
 * Extends ObjectQueue with an int lookup by position through elementAt.
 */
package queue;

public interface IntQueue extends ObjectQueue {
	int elementAt(int index);
}
