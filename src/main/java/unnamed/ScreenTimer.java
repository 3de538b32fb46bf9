/*
 * Static front end that forwards lifecycle calls by name to Timer objects kept in a shared map.
 * Each method follows one pattern: note the start time, look up the named timer, and call the
 * matching Timer method if an entry exists. It then prints the elapsed milliseconds followed by
 * "ms)" only when they exceed a fixed threshold. Nothing here adds or removes map entries, so
 * timers must be registered by whoever fills the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ScreenTimer {

    /**
     * Plain HashMap: a null name is a legal key, and a name mapped to null behaves like an absent
     * one.
     */
    public static Map<String, Timer> timers = new HashMap<>();

    public static void startTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        // An unknown name is a silent no-op, and the void return gives the caller no sign that the
        // timer was missing.
        if (timer != null) {
            timer.start();
        }

        // The measured span covers both the map lookup and the timer call, since startTime is
        // taken before either.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            // The printed line carries only the number and "ms)", not the timer name.
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * If the Timer method throws, the exception propagates and the timing print is skipped; the
     * same holds for every method below.
     */
    public static void stopTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.stop();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Nothing enforces call order: pause is forwarded whether or not the timer was started here.
     */
    public static void pauseTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.pause();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Likewise, resume goes straight to the timer without checking for an earlier pauseTimer call.
     */
    public static void resumeTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.resume();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Resetting acts on the Timer alone; the map entry stays in place.
     */
    public static void resetTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.reset();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Each call repeats the map lookup, so an entry replaced between calls sends later calls to
     * the new timer.
     */
    public static void lapTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.lap();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void recordTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.record();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void flushTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.flush();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Like resetTimer, clearing leaves the name registered in the map.
     */
    public static void clearTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.clear();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void markTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.mark();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * This forwards to the Timer's poll, not to any queue in this class.
     */
    public static void pollTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.poll();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void sampleTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.sample();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Any value that split returns is discarded here.
     */
    public static void splitTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.split();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Ending does not unregister the timer, so later calls under the same name still reach it.
     */
    public static void endTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.end();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void tickTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.tick();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    public static void snapTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.snap();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Like endTimer, finishTimer leaves the entry in place; removing a timer requires changing
     * timers directly.
     */
    public static void finishTimer(String timerName) {
        long startTime = System.currentTimeMillis();

        Timer timer = timers.get(timerName);
        if (timer != null) {
            timer.finish();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717749187623L) {
            System.out.println(elapsedTime + "ms)");
        }
    }
}
