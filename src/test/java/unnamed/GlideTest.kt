/*
 * Gets Glide's registry from Glide.get, which builds Glide on first use, and checks two pieces in
 * it. The video loader takes only small thumbnail requests for video URIs.
 * HuaweiVideoBitmapDecoder turns very large files away only when Build.MANUFACTURER is HUAWEI or
 * HONOR.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileDescriptor
import java.io.InputStream
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class GlideTest {

    private val app = RuntimeEnvironment.getApplication()
    private val registry = Glide.get(app).registry
    private val video = Uri.parse("content://media/external/video/media/7")

    /**
     * Relies on the load path's text form naming its decoders, so this only shows that the decoder
     * sits on the ParcelFileDescriptor-to-Bitmap path.
     */
    private fun decoder() = registry.getLoadPath(ParcelFileDescriptor::class.java, Bitmap::class.java, Bitmap::class.java)
        .toString().contains(HuaweiVideoBitmapDecoder::class.java.name)

    @Test
    fun startRegistersTheVideoThumbnailLoader() {
        assertTrue(decoder())
        // The loader must be the first one the registry lists for a video content URI, or the cast
        // fails.
        val loader = registry.getModelLoaders(video)[0] as UriInputStreamLoader
        assertFalse(loader.handles(Uri.parse("content://media/external/images/media/7")))
        // -1 is Glide's default TARGET_FRAME, meaning that no particular frame was asked for.
        val frameUnknown = Options().set(VideoDecoder.TARGET_FRAME, -1L)
        // Only a small size with the default frame gets load data. A 1024x768 request or an
        // explicit frame gives null, so other loaders take those requests.
        assertNotNull(loader.buildLoadData(video, 96, 96, frameUnknown))
        assertNull(loader.buildLoadData(video, 1024, 768, frameUnknown))
        assertNull(loader.buildLoadData(video, 96, 96, Options().set(VideoDecoder.TARGET_FRAME, 1000L)))
        assertEquals(InputStream::class.java, loader.buildLoadData(video, 96, 96, frameUnknown)!!.fetcher.dataClass)
    }

    /** On the JVM, closing a stream closes its descriptor, which Android keeps open: hand out a new one each time. */
    class Reopening(private val file: File, pfd: ParcelFileDescriptor) : ParcelFileDescriptor(pfd) {
        override fun getFileDescriptor(): FileDescriptor = RandomAccessFile(file, "r").fd
    }

    @Test
    fun decoderRefusesHugeFilesOnlyOnHuaweiAndHonor() {
        // Build's static final fields are rewritten by reflection, before the decoder is built and
        // between the cases below.
        ReflectionHelpers.setStaticField(Build::class.java, "FINGERPRINT", "device")
        val glide = Glide.get(app)
        // The decoder wraps a Downsampler built from the same header parsers, display metrics and
        // Glide pools that Glide itself uses.
        val decoder = HuaweiVideoBitmapDecoder(
            Downsampler(registry.imageHeaderParsers, app.resources.displayMetrics, glide.bitmapPool, glide.arrayPool))
        val image = File.createTempFile("small", ".png")
        image.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val huge = File.createTempFile("huge", ".mp4")
        // setLength makes a 600 MiB file (629,145,600 bytes) without writing any data, since only
        // its size matters to handles().
        RandomAccessFile(huge, "rw").use { it.setLength(600L * 1024 * 1024) }
        // Each call opens a fresh read-only descriptor, so no check reuses a descriptor that an
        // earlier one consumed.
        val open = { file: File -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) }

        assertTrue(decoder.handles(open(image), Options()))
        // Decoding the 8x6 PNG goes through Reopening so that closing streams inside the decode
        // does not break later reads.
        assertEquals(8, decoder.decode(Reopening(image, open(image)), 8, 6, Options())!!.get().width)
        // For both makers the huge file is refused while the small image still passes, so the
        // refusal turns on file size, not on the device alone.
        for (maker in listOf("HUAWEI", "HONOR")) {
            ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", maker)
            assertFalse(decoder.handles(open(huge), Options()))
            assertTrue(decoder.handles(open(image), Options()))
        }
        // Any other maker accepts the same 600 MiB file.
        ReflectionHelpers.setStaticField(Build::class.java, "MANUFACTURER", "Google")
        assertTrue(decoder.handles(open(huge), Options()))
        huge.delete()
    }
}
