package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Statistic" page of the report: the call results of the analysed log as a pie, one arc per
 * result, with the counts beside it. Capture saves pieContainer; Report moves on to ResultPlan.
 */
public class ResultPie extends Activity {

	globalDataPool dataPool;

	LinearLayout pieContainer = null;

	TextView wifiNameView = null;
	Button captureButton = null;
	Button reportButton = null;
	ImageView pieView = null;
	TextView countView = null;

	// Result order and colours of the arcs.
	static final String[] resultNames = { "Success", "Timeout", "Fail", "Drop", "Pending" };
	static final int[] resultColors = { Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA, Color.CYAN };

	Handler refreshHandler = new ResultPieRefreshHandler(this);

	View.OnClickListener clickListener = new ResultPieClickListener(this);

	/**
	 * Draws the counts the report computed. Ping (call type 4) has only success and timeout,
	 * as in the report's info sheet.
	 */
	final void refreshPie() {
		int[] counts = { dataPool.getSuccessCount(), dataPool.getTimeoutCount(), 0, 0, 0 };
		if (dataPool.getCallType() != 4) {
			counts[2] = dataPool.getFailCount();
			counts[3] = dataPool.getDropCount();
			counts[4] = dataPool.getPendingCount();
		}
		int sum = 0;
		for (int i = 0; i < counts.length; i++)
			sum += counts[i];

		Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF oval = new RectF(10, 10, 290, 290);
		if (sum == 0) {
			paint.setColor(Color.GRAY);
			canvas.drawOval(oval, paint);
		} else {
			float start = -90f;
			for (int i = 0; i < counts.length; i++) {
				float sweep = 360f * counts[i] / sum;
				paint.setColor(resultColors[i]);
				canvas.drawArc(oval, start, sweep, true, paint);
				start += sweep;
			}
		}
		pieView.setImageBitmap(bitmap);

		StringBuilder text = new StringBuilder();
		text.append(String.format("Total : %d\n", dataPool.getTotalCount()));
		for (int i = 0; i < counts.length; i++) {
			if (sum != 0)
				text.append(String.format("%s : %d (%.1f%%)\n", resultNames[i], counts[i], 100.0 * counts[i] / sum));
			else
				text.append(String.format("%s : %d\n", resultNames[i], counts[i]));
		}
		countView.setText(text.toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool) getApplication();

		setContentView(R.layout.result_pie_hd);

		pieContainer = (LinearLayout) findViewById(R.id.pie_container);
		wifiNameView = (TextView) findViewById(R.id.tv_wifi_name);
		reportButton = (Button) findViewById(R.id.btn_report);
		captureButton = (Button) findViewById(R.id.btn_capture);
		pieView = (ImageView) findViewById(R.id.pie_image);
		countView = (TextView) findViewById(R.id.pie_text);

		captureButton.setOnClickListener(clickListener);
		reportButton.setOnClickListener(clickListener);

		wifiNameView.setText("Report");
		reportButton.setText("Next");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();

			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("Analysis Close");
			ad.setMessage("Do you want analysis close?");
			ad.setPositiveButton("OK", new ResultPieExitListener(this));
			ad.setNegativeButton("Cancel", new ResultPieNoopListener(this));
			ad.create().show();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back stops here so the close dialog decides whether to close.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The log may have been analysed again since the page was created.
		refreshHandler.sendEmptyMessage(0);
	}
}
