/*
 * Polls a view on the main thread every 70 ms while it is attached to a window. It fires onVisible
 * and onHidden when more than half of the view's height comes on or goes off screen, and fires
 * onSeen once when the counted visible time passes threshold. attachTo must run first, because it
 * sets view and containerRect. Attaching to a window starts the loop; the first detach stops it
 * and unregisters the listener, so later reattachments do not restart tracking.
 */
package app.callinfo

import android.graphics.Rect
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VisibilityTracker(
    private val listener: VisibilityListener?,
    private val threshold: Long // minimum to be seen
) {
    private lateinit var view: View
    private var tracking = false
    // 0 = hidden, 1 = visible
    private var visibilityState = 0
    private var seen = false
    private var visibleTimeMs = 0L
    private lateinit var containerRect: Rect
    lateinit var scope: Job

    private var attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            Logger.debug(TAG, "onViewAttachedToWindow")
            startTracking()
        }

        override fun onViewDetachedFromWindow(v: View) {
            Logger.debug(TAG, "onViewDetachedFromWindow")
            stopTracking()
        }
    }

    fun attachTo(v: View) {
        containerRect = Rect()
        view = v
        v.addOnAttachStateChangeListener(attachListener)
    }

    private fun startTracking() {
        tracking = true
        // visibleTimeMs resets on each start but seen does not, so onSeen fires at most once per
        // tracker. Visible time also keeps adding up across hidden stretches.
        visibleTimeMs = 0

        scope = CoroutineScope(Dispatchers.Main).launch {
            while (tracking) {
                if (checkVisibility()) {
                    if (visibilityState == 0) {
                        Logger.debug(TAG, "run: VISIBLE")
                        visibilityState = 1
                        listener?.onVisible()
                    }

                    // Each visible tick counts as one 70 ms delay. With threshold 1000, 14 ticks
                    // give 980, which is not above 1000, so the 15th tick (1050) triggers onSeen.
                    visibleTimeMs += 70
                } else {
                    if (visibilityState == 1) {
                        Logger.debug(TAG, "run: HIDDEN")
                        visibilityState = 0
                        listener?.onHidden()
                    }
                }

                if (visibleTimeMs > threshold) {
                    notifySeen()
                }

                delay(70)
            }
        }
    }

    // Visible when more than half of the view's height is on screen
    private fun checkVisibility(): Boolean {
        try {
            if (!view.isShown) return false
            if (view.height == 0) return false

            val loc = IntArray(2)
            view.getLocationOnScreen(loc)

            val top = loc[1]
            val bottom = top + view.height

            view.getGlobalVisibleRect(containerRect)
            // Height 200, top 900 and a visible bottom of 1000 give (1000 - 900) * 100 / 200 = 50,
            // which is not above 50, so the view counts as hidden. Any exception also counts as
            // hidden.
            val visibilityPercentage = if (bottom > containerRect.bottom) {
                (containerRect.bottom - top) * 100 / view.height
            } else {
                (bottom - containerRect.top) * 100 / view.height
            }.let {
                if (it > 100) 100 else if (it < 0) 0 else it
            }

            return visibilityPercentage > 50
        } catch (e: Exception) {
            return false
        }
    }

    fun stopTracking() {
        // The loop checks tracking only between iterations, so it ends after the current delay.
        tracking = false
        view.removeOnAttachStateChangeListener(attachListener)
    }

    private fun notifySeen() {
        if (!seen) {
            seen = true
            listener?.onSeen()
        }
    }

    interface VisibilityListener {
        fun onVisible() {}
        fun onHidden() {}
        fun onSeen()
    }

    companion object {
        private const val TAG = "VisibilityTracker"
    }
}
