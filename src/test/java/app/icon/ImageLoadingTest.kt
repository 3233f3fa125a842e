/*
 * Checks that the Glide setup registers model loaders for a (zip path, entry name) pair and for an
 * app key. It drives each loader's data fetcher directly instead of going through a Glide request.
 * The load helper asks Glide's registry for the first loader of a model, builds its fetcher at
 * size 0×0, runs loadData with a callback that stores the data, and checks the fetcher's data
 * class. ModuleInitializer.onAppCreate runs before any load, so the wrapper already holds the
 * Glide loader when it is asserted.
 */
package app.icon

import android.graphics.drawable.Drawable
import app.icon.loader.AppDataKey
import app.icon.loader.StringPair
import app.image.ImageLoaderWrapper
import app.imageloader.glide.GlideImageLoader
import app.imageloader.glide.ModuleInitializer
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The result is read right after loadData, so it is only non-null for a fetcher that calls
     * onDataReady before loadData returns. Failures are rethrown from onLoadFailed so that they
     * fail the test.
     */
    private fun <M : Any, D : Any> load(model: M, dataClass: Class<D>): D? {
        // first() throws if the registry has no loader for the model's class, so a missing
        // registration fails here rather than later.
        val loader = Glide.get(app).registry.getModelLoaders(model).first()
        @Suppress("UNCHECKED_CAST")
        val fetcher = loader.buildLoadData(model, 0, 0, Options())!!.fetcher as DataFetcher<D>
        var result: D? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<D> {
            override fun onDataReady(data: D?) { result = data }
            override fun onLoadFailed(e: Exception) = throw e
        })
        // The fetcher's data class must be D or a subtype, for example an InputStream subclass for
        // the zip entry.
        assertTrue(dataClass.isAssignableFrom(fetcher.dataClass))
        return result
    }

    /**
     * The start-up module hands the image loader wrapper the Glide loader, and the app's Glide module (found from
     * the manifest) loads an entry of a zip file and an app's icon.
     */
    @Test
    fun glideLoadsAZipEntryAndAnAppIcon() {
        ModuleInitializer().onAppCreate(app, app, true)
        assertTrue(ImageLoaderWrapper.getInstance().value is GlideImageLoader)

        val zip = File(app.cacheDir, "images.zip")
        // Writes one entry holding the bytes 1, 2, 3. use closes the stream, which finishes the
        // zip archive before it is read back.
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("a.png")); it.write(byteArrayOf(1, 2, 3)) }
        val stream = load(StringPair.of(zip.path, "a.png"), InputStream::class.java)!!
        assertArrayEquals(byteArrayOf(1, 2, 3), stream.readBytes())

        // Only checks that some Drawable comes back for the app's own package name.
        assertNotNull(load(AppDataKey.withName(app.packageName), Drawable::class.java))
    }
}
