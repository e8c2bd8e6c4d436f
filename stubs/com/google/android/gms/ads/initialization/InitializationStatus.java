// Stand-in for the AdMob SDK (not served here): status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
