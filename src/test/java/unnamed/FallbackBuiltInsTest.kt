/*
 * Checks that FallbackBuiltIns hands out one shared instance, through both its static getter and
 * its companion, and that it names the String and Int types.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FallbackBuiltInsTest {

    @Test
    fun fallbackIsOneInstanceThatResolvesBuiltInTypes() {
        val builtIns = FallbackBuiltIns.getFallback()
        assertSame(builtIns, FallbackBuiltIns.getFallback())
        assertSame(builtIns, FallbackBuiltIns.companion.getFallback())
        assertEquals("String", builtIns.stringType.toString())
        assertEquals("Int", builtIns.intType.toString())
    }
}
