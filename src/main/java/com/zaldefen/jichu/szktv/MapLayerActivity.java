/*
 * Has no layout: onCreate looks up the last known location, GPS first and the network provider
 * second, then either hands a geo URI to a map app or shows a toast, and finishes in both cases.
 */
package com.zaldefen.jichu.szktv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 
 * 项目名称：hdmm
 * 类名称：MapLayerActivity
 * 类描述：我的位置，在地图应用中显示最近一次得到的位置
 *
 */
public class MapLayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		if (location != null) {
			// For example, latitude 23.5 and longitude 113.25 give
			// geo:23.5,113.25?q=23.5,113.25(我的位置), which centres the map there and labels the
			// point.
			String latLng = location.getLatitude() + "," + location.getLongitude();
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("geo:" + latLng + "?q=" + latLng + "(我的位置)")));
		} else {
			Toast.makeText(this, "暂时无法获取您的位置", Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
