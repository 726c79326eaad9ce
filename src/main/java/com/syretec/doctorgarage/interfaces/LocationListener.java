/*
 * Declares four location callbacks shaped like the platform's; as a separate type, implementations
 * can't be passed where android.location.LocationListener is required.
 */
package com.syretec.doctorgarage.interfaces;

import android.location.Location;
import android.os.Bundle;

public interface LocationListener {
    void onLocationChanged(Location location);
    void onProviderDisabled(String provider);

    void onProviderEnabled(String provider);

    void onStatusChanged(String provider, int status, Bundle extras);
}
