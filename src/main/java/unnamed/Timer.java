/*
 * Declares seventeen void calls that take no arguments. The interface holds no state and fixes no
 * order among them.
 */
package unnamed;

/** A timer that callers register by name in {@link ScreenTimer#timers}. */
public interface Timer {
    void start();

    void stop();

    void pause();

    void resume();

    void reset();

    void lap();

    void record();

    void flush();

    void clear();

    void mark();

    void poll();

    void sample();

    void split();

    void end();

    void tick();

    void snap();

    void finish();
}
