package engine.app.fcm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.app.filemanager.R;

import app.promo.network.RequestTask;
import engine.app.ui.MapperActivity;

/**
 * Full-screen banner of a type four notification (extras imgsrc, clicktype, clickvalue); a tap on
 * the banner opens MapperActivity with the click pair, the close button only finishes.
 */
public class NotificationTypeFour extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_type_four);
        Intent intent = getIntent();
        ImageView banner = findViewById(R.id.push_banner);
        // The click pair is passed on under the names click_type and click_value.
        banner.setOnClickListener(v -> {
            startActivity(new Intent(this, MapperActivity.class)
                    .putExtra("click_type", intent.getStringExtra("clicktype"))
                    .putExtra("click_value", intent.getStringExtra("clickvalue")));
            finish();
        });
        findViewById(R.id.push_close).setOnClickListener(v -> finish());

        String src = intent.getStringExtra("imgsrc");
        // The bitmap loads off the main thread, and only the view update goes back to it. Without
        // an image, the banner stays empty but can still be tapped.
        new Thread(() -> {
            Bitmap bitmap = RequestTask.loadBitmap(src);
            if (bitmap != null) runOnUiThread(() -> banner.setImageBitmap(bitmap));
        }).start();
    }
}
