/*
 * Holds one fixed resource id as a compile-time int constant.
 */
package app.resources;

public abstract class ResourceIds {

    public static final int resId = 2130969003;

}
