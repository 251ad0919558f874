// Stand-in for the Facebook Audience Network SDK, which Maven Central does not serve. Only the members called;
// a banner's height in dp (the width follows its parent).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50), BANNER_HEIGHT_90(90), RECTANGLE_HEIGHT_250(250);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
