// Stand-in for the Calldorado SDK core's after-call screen (host program, not rebuilt): it shows the
// searched number that it was started with.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CallerIdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView number = new TextView(this);
        number.setText(getIntent().getStringExtra("searchNumber"));
        setContentView(number);
    }
}
