/*
 * Plugs into Glide as a ModelLoader that turns a StringPair into an InputStream read from one
 * entry of a zip archive on disk. buildLoadData keys the cache on the pair itself and hands the
 * pair to ZipEntryFetcher. The fetcher opens the archive named by first, looks up the entry named
 * by second and passes that entry's stream to the callback. It keeps the open ZipFile and stream
 * in fields so that cleanup can close both once Glide is done with the data. Every failing step
 * reports through onLoadFailed and returns without going on.
 */
package app.icon.loader

import android.content.res.Resources
import android.util.Log
import app.base.common.core.support.log.Logger2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.zc.dc.ORIM
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile
import com.zc.dc.ORIM as StringDecoder

class ZipEntryLoader : ModelLoader<StringPair, InputStream> {
    /**
     * ObjectKey relies on StringPair.equals and hashCode, so two pairs with the same path and
     * entry name share one cache key.
     */
    override fun buildLoadData(
        model: StringPair,
        width: Int,
        height: Int,
        options: Options
    ) = ModelLoader.LoadData(ObjectKey(model), ZipEntryFetcher(model))

    /**
     * Accepts every StringPair, with no check here that the path exists or that the entry is
     * present.
     */
    override fun handles(model: StringPair) = true

    class ZipEntryLoaderFactory : ModelLoaderFactory<StringPair, InputStream> {
        override fun build(factories: MultiModelLoaderFactory) = ZipEntryLoader()

        override fun teardown() {
        }

    }

    class ZipEntryFetcher(private val model: StringPair) : DataFetcher<InputStream> {
        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null
        override fun getDataSource() = DataSource.LOCAL

        override fun getDataClass() = InputStream::class.java

        /**
         * Closes the stream before the archive. Each close has its own try, so a failure on the
         * first still lets the second run. Fields left null by an early failure are skipped.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (e: Exception) {
            }
            try {
                zipFile?.close()
            } catch (e: Exception) {
            }
        }

        override fun cancel() {
            // Ignored
        }

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                val file = File(model.first)
                zipFile = ZipFile(file)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.O0000(byteArrayOf(), 154), Log.DEBUG)) {
                    Logger2.debug(ORIM.O0000(byteArrayOf(), 78), ORIM.O0000(byteArrayOf(), 155), e)
                }
                callback.onLoadFailed(e)
                return
            }
            // A failed open has already returned by this point, so zipFile is set here. The
            // null-safe call only satisfies the nullable type of the field.
            val entry = try {
                zipFile?.getEntry(model.second)
            } catch (e: Exception) {
                if (Logger2.isLoggable(StringDecoder.O0000(byteArrayOf(), 110), Log.DEBUG)) {
                    Logger2.debug(
                        ORIM.O0000(byteArrayOf(), 209), ORIM.O0000(byteArrayOf(), 132)
                            + model.second
                            + StringDecoder.O0000(byteArrayOf(), 190), e
                    )
                }
                callback.onLoadFailed(e)
                return
            }
            // getEntry returns null for a missing name rather than throwing, so that case is
            // turned into a Resources.NotFoundException for Glide.
            if (entry == null) {
                val msg = ORIM.O0000(byteArrayOf(), 120) + model.second + StringDecoder.O0000(byteArrayOf(), 210)
                if (Logger2.isLoggable(StringDecoder.O0000(byteArrayOf(), 23), Log.DEBUG)) {
                    Logger2.debug(StringDecoder.O0000(byteArrayOf(), 86), msg)
                }
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            } else {
                try {
                    stream = zipFile?.getInputStream(entry)
                } catch (e: Exception) {
                    if (Logger2.isLoggable(ORIM.O0000(byteArrayOf(), 36), Log.DEBUG)) {
                        Logger2.debug(StringDecoder.O0000(byteArrayOf(), 128), ORIM.O0000(byteArrayOf(), 206) + model.second + StringDecoder.O0000(byteArrayOf(), 119), e)
                    }
                    callback.onLoadFailed(e)
                    return
                }
                callback.onDataReady(stream)
            }
        }
    }

    companion object {
        @JvmField
        val KEY = StringDecoder.O0000(byteArrayOf(), 39)
    }
}
