/*
 * Holds two integer resource identifiers as public static constants.
 */
package app.ids;

public abstract class ResourceIds {
	public static final int firstResourceId = 2131361794;
	public static final int secondResourceId = 2131361842;
}
