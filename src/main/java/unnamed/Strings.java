/*
 * decode hands back its argument unchanged, so null in gives null out.
 */
package unnamed;

public class Strings {

    /** The hidden strings stay hidden: nothing is decoded, the argument comes back as it is. */
    public static String decode(String encoded) {
        return encoded;
    }
}
