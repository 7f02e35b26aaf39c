package com.evveNex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Start-up splash that evveNex shows over itself; it closes itself after about two seconds.
 */
public class SplashMainAct extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashFinishTask(this), 2000L);
	}
}
