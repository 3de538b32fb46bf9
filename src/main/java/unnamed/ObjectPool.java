/*
 * Reuses Poolable objects: obtain takes one from a queue or calls the subclass's create, and
 * release keeps at most 20.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {

    public final Queue<T> pool;

    public ObjectPool() {
        this.pool = Pools.createQueue(20);
    }

    public T obtain() {
        T item = pool.poll();
        return (item != null) ? item : create();
    }

    public void release(T item) {
        if (pool.size() < 20) {
            pool.offer(item);
        }
    }

    public abstract T create();
}
