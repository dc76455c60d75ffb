/*
 * Gets a single position fix from the Android LocationManager and turns coordinates into an
 * address line with Geocoder. start registers this helper with the best enabled provider.
 * onLocationChanged stores the coordinates, unregisters the helper so no further updates come, and
 * informs the LocationCallback. getCurrentAddress reverse-geocodes the stored coordinates and
 * caches the text in address.
 */
package net.ralrodex.frameworks.util;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

/**
 * 基于系统定位的地址获取辅助类
 * 
 */
public class LocationHelper implements LocationListener {

	private Context context;
	private String address;

	/**
	 * Both stay 0.0 until the first fix arrives.
	 */
	private double longitude;
	private double latitude;

	/**
	 * Holds the most recently constructed helper.
	 */
	private static LocationHelper instance;
	private LocationCallback listener;

	private LocationManager locationManager;

	public LocationHelper(Context context) {
		this.context = context;
		instance = this;
	}

	public String reverseGeocode(double latitude, double longitude) {
		Geocoder geo = new Geocoder(context);
		List<Address> addressList = null;
		String result = null;

		try {
			// Asks for at most one match and keeps its first address line. No match yields null,
			// which is also stored in address. On an exception null is returned and address keeps
			// its previous value.
			addressList = geo.getFromLocation(latitude, longitude, 1);
			if (addressList != null && addressList.size() > 0)
				result = addressList.get(0).getAddressLine(0);
			else
				result = null;
			address = result;
		} catch (Exception ex) {
			Logger.log(ex.getMessage());
		}
		return result;
	}

	public void start() {
		try {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

			Criteria criteria = new Criteria();
			// An empty Criteria sets no requirement, and true limits the choice to enabled
			// providers, so null means no provider is enabled.
			if (locationManager.getBestProvider(criteria, true) != null) {
				// A minimum time of 0 ms and a distance of 0 m ask for updates as often as the
				// provider gives them; the first fix removes the listener.
				locationManager.requestLocationUpdates(locationManager.getBestProvider(criteria, true), 0, 0, this);
				Logger.log("start listener location");
			} else {
				Logger.log("Don't get location , please open listener location");
			}
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
	}

	public void setListener(LocationCallback listener) {
		this.listener = listener;
	}

	public String getAddress() {
		return this.address;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	/**
	 * Before any fix this looks up 0.0, 0.0.
	 */
	public String getCurrentAddress() {
		return reverseGeocode(latitude, longitude);
	}

	@Override
	public void onLocationChanged(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();

		// Relies on start having set locationManager; stopping here makes each start yield one
		// fix.
		locationManager.removeUpdates(this);

		Logger.logFormatted("onLocationChanged latitude:%f longitude:%f", latitude, longitude);

		if (listener != null)
			listener.onLocation(latitude, longitude);
	}

	@Override
	public void onProviderDisabled(String provider) {
		Logger.logFormatted("onProviderDisabled :%s", provider);

	}

	@Override
	public void onProviderEnabled(String provider) {
		Logger.logFormatted("onProviderEnabled :%s", provider);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
