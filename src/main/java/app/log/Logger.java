/*
 * Static logging facade that hands each message and its arguments to every Tree in the forest
 * array. While forest is empty, log calls do nothing.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

public abstract class Logger {

    private static final Tree[] EMPTY_TREES = new Tree[0];
    private static final List TREE_LIST = new ArrayList();
    static volatile Tree[] forest = EMPTY_TREES;

    // passes every call on to all trees in the forest
    private static final Tree broadcaster = new Tree() {
        @Override
        public void log(String message, Object... args) {
            // Reading the volatile field once gives a stable snapshot, so replacing forest during
            // the loop does not disturb it.
            Tree[] trees = forest;
            for (Tree tree : trees) {
                tree.log(message, args);
            }
        }
    };

    public static void log(String message, Object... args) {
        broadcaster.log(message, args);
    }

    public static abstract class Tree {
        final ThreadLocal tagHolder = new ThreadLocal();

        public abstract void log(String message, Object... args);
    }
}
