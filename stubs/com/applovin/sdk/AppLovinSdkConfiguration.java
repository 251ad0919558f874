// Stand-in for the AppLovin SDK, which Maven Central does not serve. Only the members called; the configuration
// that the SDK's start hands back.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
