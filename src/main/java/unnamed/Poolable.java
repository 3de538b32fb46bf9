package unnamed;

/** Marks the items an {@link ObjectPool} keeps. */
public interface Poolable {
}
