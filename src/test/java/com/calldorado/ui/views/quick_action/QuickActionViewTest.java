/*
 * Robolectric test that two click handlers of QuickActionView reach its listener. It builds the
 * view as an anonymous subclass and gives it a status view and a listener that records each
 * callback's name. It then fires the mark-done and silent click classes by hand. The test expects
 * the calls in order, the status text recoloured and no longer clickable, and one silent click
 * counted in the cdo_stats preferences.
 */
package com.calldorado.ui.views.quick_action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import com.calldorado.ui.views.SvgFontView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickActionViewTest {

    @Test
    public void clicksReachTheListenerAndMarkDoneTurnsTheStatusGreen() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        QuickActionView view = new QuickActionView(app) { };
        view.statusView = new SvgFontView(app, 0);
        view.listener = new QuickActionView.QuickActionListener() {
            public void markDone() { heard.add("done"); }
            public void dismiss() { heard.add("dismiss"); }
            public void report(View v) { heard.add("report"); }
            public void call() { heard.add("call"); }
            public void silence() { heard.add("silence"); }
            public void showDetails(View v) { heard.add("details"); }
            public void openDetails() { heard.add("open"); }
            public void sendSms() { heard.add("sms"); }
            public void block() { heard.add("block"); }
        };

        // Each click class reaches the view through its view field, set before onClick; the done
        // click is passed the status view and the silent click the view itself.
        QuickActionView$MarkDoneClick done = new QuickActionView$MarkDoneClick();
        done.view = view;
        done.onClick(view.statusView);
        QuickActionView$SilentClick silent = new QuickActionView$SilentClick();
        silent.view = view;
        silent.onClick(view);

        assertEquals("[done, silence]", heard.toString());
        assertEquals(Color.parseColor("#6CF70E"), view.statusView.getCurrentTextColor());
        assertFalse(view.statusView.isClickable());
        // The silent click adds to the wic_click_silent counter, which starts at 0 here, so one
        // click gives 1.
        assertEquals(1, app.getSharedPreferences("cdo_stats", 0).getInt("wic_click_silent", 0));
    }
}
