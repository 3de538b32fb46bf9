/*
 * Returns an empty ArrayDeque. capacity only sets its initial size; it still grows.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public class Pools {

    public static <T> Queue<T> createQueue(int capacity) {
        return new ArrayDeque<>(capacity);
    }
}
