// Stand-in for Glide under the obfuscated names the app's image module calls (the app shipped its own renamed Glide):
// Glide's DataFetcher (getDataClass O0000, cleanup o0O0OOO, loadData oooO0OO) and its DataCallback (onDataReady
// o0OOO000, onLoadFailed oooooooo); [glide] hands such a fetcher to Glide.
package oooO0OO.o0oOOoOo.O0000.oO0O0oOo.oO00oOOo

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

interface oooO0OO_2<T> {
    fun O0000(): Class<T>
    fun getDataSource(): oooO0OO.o0oOOoOo.O0000.oO0O0oOo.O0000
    fun o0O0OOO()
    fun cancel()
    fun oooO0OO(source: Priority, callback: O0000<in T>)

    interface O0000<T> {
        fun o0OOO000(data: T?)
        fun oooooooo(e: Exception)
    }

    fun glide(): DataFetcher<T> = object : DataFetcher<T> {
        override fun getDataClass(): Class<T> = O0000()
        override fun getDataSource(): DataSource = this@oooO0OO_2.getDataSource().source
        override fun cleanup() = o0O0OOO()
        override fun cancel() = this@oooO0OO_2.cancel()
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) =
            oooO0OO(priority, object : O0000<T> {
                override fun o0OOO000(data: T?) = callback.onDataReady(data)
                override fun oooooooo(e: Exception) = callback.onLoadFailed(e)
            })
    }
}
