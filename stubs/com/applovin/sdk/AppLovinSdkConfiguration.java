// Stand-in for AppLovin MAX's SDK configuration: empty, since no server sends one.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
