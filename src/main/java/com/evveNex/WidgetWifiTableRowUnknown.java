/*
 * One Wi-Fi table row. Both constructors inflate the row layout into this LinearLayout and bind
 * its five text cells, which callers fill through the package-visible fields.
 */
package com.evveNex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WidgetWifiTableRowUnknown extends LinearLayout {
	
	TextView colorText;
	TextView bssidText;
	TextView ssidText;
	TextView channelText;
	TextView rssiText;
	
	public WidgetWifiTableRowUnknown(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public WidgetWifiTableRowUnknown(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A failed inflate is only logged. The lookups below then return null, so the fields stay
		// null and a later setText by a caller would throw NullPointerException.
		try {
			inflater.inflate(R.layout.widget_wifi_table_row_unknown, this, true);
		} catch(Exception e) {
			Log.i("Tel", "inflater.inflate Exp Err..."+e.getMessage());
		}
		
		colorText = (TextView) this.findViewById(R.id.tv_wifi_table_row_unknown_color);
		bssidText = (TextView) this.findViewById(R.id.tv_wifi_table_row_unknown_bssid);
		ssidText = (TextView) this.findViewById(R.id.tv_wifi_table_row_unknown_ssid);
		channelText = (TextView) this.findViewById(R.id.tv_wifi_table_row_unknown_channel);
		rssiText = (TextView) this.findViewById(R.id.tv_wifi_table_row_unknown_rssi);
	}
}
