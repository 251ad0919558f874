// Stand-in for the Calldorado SDK core's generated resource class (host program, not rebuilt): the
// core's obfuscated resource names point at the app's own callerid resources.
package com.calldorado.android;

public final class R {
    public static final class layout {
        public static final int p = com.app.filemanager.R.layout.cdo_native_template;
        public static final int o = com.app.filemanager.R.layout.cdo_native_template;
        public static final int n = com.app.filemanager.R.layout.cdo_native_template;
        public static final int m = com.app.filemanager.R.layout.cdo_native_template;
        public static final int O = com.app.filemanager.R.layout.cdo_native_ad_layout_2;
        public static final int I = com.app.filemanager.R.layout.cdo_network_item;
        public static final int material_dialog = com.app.filemanager.R.layout.cdo_material_dialog;
    }

    public static final class id {
        public static final int a2 = com.app.filemanager.R.id.cdo_native_link;
        public static final int m = com.app.filemanager.R.id.cdo_native_options;
        public static final int m3 = com.app.filemanager.R.id.cdo_native_title;
        public static final int A = com.app.filemanager.R.id.cdo_native_body;
        public static final int n = com.app.filemanager.R.id.cdo_native_advertiser;
        public static final int u1 = com.app.filemanager.R.id.cdo_native_icon;
        public static final int X1 = com.app.filemanager.R.id.cdo_native_media;
        public static final int X0 = com.app.filemanager.R.id.cdo_native_cta;
        public static final int H1 = com.app.filemanager.R.id.cdo_network_callback;
        public static final int I1 = com.app.filemanager.R.id.cdo_network_info;
        public static final int G1 = com.app.filemanager.R.id.cdo_network_additional;
        public static final int J1 = com.app.filemanager.R.id.cdo_network_time;
        public static final int dialog_root = com.app.filemanager.R.id.dialog_root;
        public static final int dialog_title = com.app.filemanager.R.id.dialog_title;
        public static final int dialog_message = com.app.filemanager.R.id.dialog_message;
        public static final int dialog_button_left = com.app.filemanager.R.id.dialog_button_left;
        public static final int dialog_button_right = com.app.filemanager.R.id.dialog_button_right;
        public static final int dialog_progress = com.app.filemanager.R.id.dialog_progress;
    }

    public static final class drawable {
        public static final int R = com.app.filemanager.R.drawable.cdo_spam_avatar;
        public static final int F = com.app.filemanager.R.drawable.cdo_unknown_avatar;
    }

    public static final class style {
        public static final int HomeKeyLockDialog = com.app.filemanager.R.style.HomeKeyLockDialog;
    }

    public static final class font {
        // The core's icon font is not shipped; the SvgFontView stand-in draws a plain glyph.
        public static final int s = 0;
    }
}
