// Stand-in for StoriesProgressView (jp.shts.android.storiesprogressview), which Maven Central does not serve.
// One horizontal bar per story, filled over the story duration; only the members the app calls.
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class StoriesProgressView extends LinearLayout {
    private static final int MAX = 1000;
    private static final long TICK = 50;

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final List<ProgressBar> bars = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StoriesListener listener;
    private long duration = 2000;
    private int current = -1;
    private long elapsed;
    private boolean paused;

    /**
     * Unlike the library, which animates each bar smoothly, this stub steps the active bar every
     * 50 ms, so a story lasts its duration rounded up to 50 ms: 2010 ms takes 41 ticks, 2050 ms.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK;
            bars.get(current).setProgress((int) Math.min(MAX, elapsed * MAX / duration));
            if (elapsed < duration) {
                handler.postDelayed(this, TICK);
            } else if (current < bars.size() - 1) {
                current++;
                elapsed = 0;
                if (listener != null) listener.onNext();
                handler.postDelayed(this, TICK);
            } else {
                current = -1;
                if (listener != null) listener.onComplete();
            }
        }
    };

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        handler.removeCallbacks(tick);
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            bars.add(bar);
        }
    }

    public void setStoryDuration(long duration) {
        this.duration = Math.max(1, duration);
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories() {
        handler.removeCallbacks(tick);
        if (bars.isEmpty()) return;
        for (ProgressBar bar : bars) bar.setProgress(0);
        current = 0;
        elapsed = 0;
        paused = false;
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        if (current < 0 || paused) return;
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (current < 0 || !paused) return;
        paused = false;
        handler.postDelayed(tick, TICK);
    }

    public void destroy() {
        handler.removeCallbacks(tick);
        current = -1;
    }
}
