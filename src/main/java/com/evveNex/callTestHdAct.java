package com.evveNex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Ping screen's left neighbour in its prev/next carousel: it opens its neighbour, the Ping
 * test screen, and finishes.
 */
public class callTestHdAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, callTestPingAct.class));
		finish();
	}
}
