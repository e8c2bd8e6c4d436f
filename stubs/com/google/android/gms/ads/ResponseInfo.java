// Stand-in for the AdMob SDK (not served here): details of a loaded ad (no ad is served, so none is made).
package com.google.android.gms.ads;

import android.os.Bundle;

public abstract class ResponseInfo {
    public abstract AdapterResponseInfo getLoadedAdapterResponseInfo();

    public abstract Bundle getResponseExtras();
}
