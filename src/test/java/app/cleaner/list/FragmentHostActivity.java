package app.cleaner.list;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;

/** Test helper: a screen that shows one fragment, as the dashboard does. */
public class FragmentHostActivity extends BaseActivity {
    /**
     * Static because the test picks the fragment before Robolectric builds the activity; if it is
     * left null, onCreate fails.
     */
    public static Class<? extends Fragment> fragmentClass;
    public Fragment fragment;

    /** A fresh default event bus, so that no test gets another test's queued or sticky events. */
    public static void resetEventBus() throws Exception {
        // Clears EventBus's cached default instance, so the next getDefault builds a new bus.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        // An id distinct from android.R.id.content, so the fragment container cannot be confused
        // with the window's content view.
        frame.setId(android.R.id.content + 1);
        setContentView(frame);
        try {
            // The fragment class needs a public no-argument constructor.
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // commitNow, so the fragment's view exists once onCreate returns.
        getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
    }
}
