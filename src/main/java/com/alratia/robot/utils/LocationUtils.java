package com.alratia.robot.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One-shot location look-ups for a worker thread (MyServiceGetGPS.onHandleIntent). Each call
 * takes the provider's last known fix; without one it asks the provider for a single fresh fix
 * and waits for it up to WAIT_SECONDS. Null means no fix, a disabled provider or a missing
 * location permission.
 */
public class LocationUtils {

    private static final long WAIT_SECONDS = 10;

    /**
     * Uses the best enabled provider for the criteria.
     */
    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        String provider = manager.getBestProvider(criteria, true);
        if (provider == null) {
            return null;
        }
        return getLocation(manager, provider);
    }

    /**
     * Uses the network (cell and Wi-Fi) provider.
     */
    public static Location getNetWorkLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return null;
        }
        return getLocation(manager, LocationManager.NETWORK_PROVIDER);
    }

    private static Location getLocation(final LocationManager manager, String provider) {
        try {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
            final Location[] result = new Location[1];
            final CountDownLatch latch = new CountDownLatch(1);
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    result[0] = location;
                    latch.countDown();
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    latch.countDown();
                }
            };
            // The answer arrives on the main looper, because this thread is blocked in await.
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
            try {
                latch.await(WAIT_SECONDS, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            manager.removeUpdates(listener);
            return result[0];
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
