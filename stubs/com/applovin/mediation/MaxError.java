// Stand-in for AppLovin MAX (applovin-sdk, not used from Maven Central here): an ad service, not rebuilt.
package com.applovin.mediation;

public interface MaxError {
    int getCode();
    String getMessage();
}
