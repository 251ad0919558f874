// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.mediation;

public class MaxAdFormat {
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");
    private final String label;

    private MaxAdFormat(String label) { this.label = label; }

    public String getLabel() { return label; }
}
