// Stand-in for AppLovin MAX's reward: no label or amount are used.
package com.applovin.mediation;

public class MaxReward {
}
