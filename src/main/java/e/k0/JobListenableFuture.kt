package e.k0

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Future that mirrors a coroutine Job; value comes from complete, while cancellation or failure
 * of the job are copied in when it completes.
 */
class JobListenableFuture<R>(
    private val job: Job,
    private val underlying: SettableFuture<R> = SettableFuture.create()
) : ListenableFuture<R> by underlying {
    /**
     * This is registered at construction, so the job's end is passed on even if the job had
     * already finished.
     */
    init {
        job.invokeOnCompletion(CompletionListener())
    }

    /**
     * Call this before the job completes normally, or the completion check below throws.
     */
    fun complete(value: R) {
        underlying.set(value)
    }

    // Passes the job's outcome on to the wrapped future
    private inner class CompletionListener : (Throwable?) -> Unit {
        override fun invoke(throwable: Throwable?) {
            if (throwable == null) {
                // A normal job completion with no value set through complete fails this check.
                require(underlying.isDone)
            } else when (throwable) {
                is CancellationException -> {
                    // A cancelled job cancels the future too, so waiters get a
                    // CancellationException instead of a value.
                    underlying.cancel(true)
                }
                else -> {
                    // Unwraps one level so callers see the underlying error rather than its
                    // wrapper.
                    underlying.setException(throwable.cause ?: throwable)
                }
            }
        }
    }
}
