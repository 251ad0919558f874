package engine.app.inapp;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that other areas compile; its owner writes the screen. */
public class BillingListActivity extends AppCompatActivity {
}
