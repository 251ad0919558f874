package app.media.chooser

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Base of the thumbnail tasks: doInBackground runs on the given executor, onPostExecute on the
 * main thread with its result.
 */
abstract class ThumbnailType<P, Pr, R> {

    abstract fun doInBackground(vararg params: P): R

    open fun onPostExecute(result: R) {}

    fun execute(executor: Executor, vararg params: P) {
        executor.execute {
            val result = doInBackground(*params)
            // onPostExecute always runs on the main thread, whatever thread the executor uses.
            mainHandler.post { onPostExecute(result) }
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Three shared threads, so at most three thumbnails decode at once.
         */
        @JvmField
        val IMAGE_FILE: Executor = Executors.newFixedThreadPool(3)
    }
}
