// Stand-in for the AppLovin MAX SDK (not served here): a loaded ad (every load ends in no fill, so none is made).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
}
