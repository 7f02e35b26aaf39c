package com.evveNex;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Quit extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 부모 클래스의 onCreate 실행
		super.onCreate(savedInstanceState);
		// res/layout/quit.xml 을 화면으로 사용
		setContentView(R.layout.quit);
		// Only logs; the quit layout supplies the whole screen.
		Log.i(TAG, "Quit Click.........");

	}

	private static final String TAG = "Tel";

}
