/*
 * Provider contract for opening a URL and fetching a page as an asynchronous coded result.
 */
package app.cache

import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Single

interface WebProvider : IProvider{

    data class Result2(val code: Int, val message: String){
        /**
         * Only code 8 counts as success.
         */
        val isSuccess: Boolean get() = code == 8
    }

    fun openUrl(url: String)

    fun fetchPage(url: String): Single<Result2>
}
