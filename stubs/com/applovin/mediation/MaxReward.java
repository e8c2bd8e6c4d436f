// Stand-in for the AppLovin MAX SDK (not served here): a reward (no ad is served, so none is made).
package com.applovin.mediation;

public interface MaxReward {
}
