/*
 * Shows one banner card whose image and click target come from the launching intent. The bannerurl
 * extra is loaded into the image with Picasso, and a tap opens clickurl through a VIEW intent.
 * Either extra may be missing: the image then stays unset, and a tap does nothing.
 */
package engine.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;

import resources.app.values.IdRes;
import resources.app.values.LayoutIds;

public class MoreFeatureActivity extends Activity {
    public String clickUrl;

    /**
     * NEW_TASK lets this work from a context that is not an activity. Any failure, such as no app
     * handling the URL, is printed and the activity carries on.
     */
    public void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.ads_more_feature_app);

        CardView bannerUrlLayout = findViewById(IdRes.ads_bannerUrlLayout);
        ImageView bannerUrl = findViewById(IdRes.ads_bannerUrl);

        Intent intent = this.getIntent();
        // Kept in a field so the click listener reads it when the card is tapped.
        clickUrl = intent.getStringExtra("clickurl");
        String bannerUrlFinal = intent.getStringExtra("bannerurl");

        if (bannerUrlFinal != null) {
            Picasso.get().load(bannerUrlFinal).into(bannerUrl);
        }

        bannerUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickUrl != null) {
                    openUrl(MoreFeatureActivity.this, clickUrl);
                }
            }
        });
    }
}
