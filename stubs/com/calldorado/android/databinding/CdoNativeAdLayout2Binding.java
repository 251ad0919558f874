// Stand-in for the Calldorado SDK core's generated view binding of its native ad layout (host program,
// not rebuilt): the views of layout O, looked up by id.
package com.calldorado.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.filemanager.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class CdoNativeAdLayout2Binding {
    public final NativeAdView nativeTemplateRoot;
    public final TextView nativeTemplate1TitleTv, nativeTemplate1SponsoredTv, nativeTemplate1BodyTv, nativeTemplateDfpAttributionTv;
    public final Button nativeTemplate1CtaBtn;
    public final MediaView nativeTemplate1Media;
    public final View nativeTemplateTopSpaceView;

    private CdoNativeAdLayout2Binding(View root) {
        nativeTemplateRoot = (NativeAdView) root;
        nativeTemplate1TitleTv = root.findViewById(R.id.native_template_1_title_tv);
        nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template_1_sponsored_tv);
        nativeTemplate1BodyTv = root.findViewById(R.id.native_template_1_body_tv);
        nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
        nativeTemplate1CtaBtn = root.findViewById(R.id.native_template_1_cta_btn);
        nativeTemplate1Media = root.findViewById(R.id.native_template_1_media);
        nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
    }

    public View getRoot() { return nativeTemplateRoot; }

    public static CdoNativeAdLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater.inflate returns the parent, so this stub casts and
        // searches the parent, whereas a generated binding always binds the layout's own inflated
        // root.
        return new CdoNativeAdLayout2Binding(inflater.inflate(R.layout.cdo_native_ad_layout_2, parent, attach));
    }
}
