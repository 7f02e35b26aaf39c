/*
 * Shows four rolling charts (BLER, FA, PSC and throughput) with matching text values. onCreate
 * inflates the layout, seeds every chart with x positions 0 to 29, and starts a daemon thread
 * running a RefreshTicker built with this activity; a GraphHandler built the same way is held in
 * uiHandler. updateGraphs reads current and average throughput from globalDataPool, writes the
 * text views and adds x position sampleIndex to every chart before advancing it. Back presses send
 * a message to the FTP handler or open a dialog instead of closing.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.artfulbits.aiCharts.ChartView;
import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.an;
import com.artfulbits.aiCharts.b.ao;
import com.artfulbits.aiCharts.b.ap;
import com.artfulbits.aiCharts.b.bb;
import com.artfulbits.aiCharts.b.be;
import com.artfulbits.aiCharts.b.bh;
import com.artfulbits.aiCharts.b.cd;
import com.artfulbits.aiCharts.d.aj;

public class RFPSCGraphInfo extends Activity {

	// global data
	globalDataPool dataPool;

	LinearLayout blerGraphLayout;
	LinearLayout faGraphLayout;
	LinearLayout pscGraphLayout;
	LinearLayout throughputGraphLayout;

	ChartView blerChart;
	be blerSeries;
	ChartView faChart;
	be faSeries;
	ChartView pscChart;
	be pscSeries;
	ChartView throughputChart;
	be curThroughputSeries;
	be aveThroughputSeries;

	/**
	 * Next x position to plot. It starts at 30 because onCreate seeds positions 0 to 29, and each
	 * updateGraphs call raises it by one.
	 */
	int sampleIndex = 30;
	float lastBler = 0;
	float lastAveThroughput = 0;

	int psc = 0;

	TextView pscValueText = null;
	TextView uarfcnValueText = null;
	TextView blerValueText = null;
	TextView faValueText = null;
	TextView throughputValueText = null;
	TextView aveThroughputValueText = null;
	TextView pnValueText = null;

	private Runnable backgroundTask = new RefreshTicker(this);



	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	
	/**
	 * Matches case-insensitively against four fixed strings, giving 1 to 4 in the order listed;
	 * null or any other string gives 5, so the result is always 1 to 5. For example, "10787" gives
	 * 3, which updateGraphs labels 3rd.
	 */
	private static int faIndexOf(String strFA) {

		if (null != strFA && strFA.equalsIgnoreCase("10812")) {
			return 1;
		} else if (null != strFA && strFA.equalsIgnoreCase("10836")) {
			return 2;
		} else if (null != strFA && strFA.equalsIgnoreCase("10787")) {
			return 3;
		} else if (null != strFA && strFA.equalsIgnoreCase("10763")) {
			return 4;
		} else {
			return 5;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dataPool = (globalDataPool) this.getApplication();

		setContentView(R.layout.rf_graph2_gsm_info);

		pscValueText = (TextView) findViewById(R.id.tv_psc_value);
		uarfcnValueText = (TextView) findViewById(R.id.tv_uarfcn_value);
		blerValueText = (TextView) findViewById(R.id.tv_bler_value);
		faValueText = (TextView) findViewById(R.id.tv_fa_value);
		throughputValueText = (TextView) findViewById(R.id.tv_throughput_value);
		aveThroughputValueText = (TextView) findViewById(R.id.tv_ave_throughput_value);
		pnValueText = (TextView) findViewById(R.id.tv_pn_value);

		blerGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_bler);
		blerChart = (ChartView) findViewById(R.id.chart_bler);
		// Every chart follows the same steps. It makes a bh line, calls a().j() on the chart, and
		// makes an a_2 axis given 0 and 30 plus a chart-specific pair. The axis goes into b(), the
		// line goes into c() and is tied to the axis, and 30 bb objects at x 0 to 29 with value
		// 0.0 go to the be from y().
		bh blerLine = new bh(" BLER ", aj.d);
		blerChart.a().j();
		a_2 verticalBlerAxis = new a_2();
		verticalBlerAxis.b().a().a(0.0);
		verticalBlerAxis.b().a().b(30.0);
		// The second pair differs per chart: -5 and 100 here, 0 and 4 for FA, and 0 and 512 for
		// PSC; the throughput axis gets none.
		verticalBlerAxis.c().a().a(-5.0);
		verticalBlerAxis.c().a().b(100.0);
		verticalBlerAxis.b().a(false);
		blerChart.b().add(verticalBlerAxis);
		blerChart.c().add(blerLine);
		blerLine.d(verticalBlerAxis.a());
		blerSeries = blerLine.y();
		for (int i = 0; i < 30; i++) {
			bb msg = new bb(i, 0.0);
			blerSeries.b(msg);
		}

		faGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_fa);
		faChart = (ChartView) findViewById(R.id.chart_fa);
		bh faLine = new bh(" FA ", aj.d);
		faChart.a().j();
		a_2 verticalFaAxis = new a_2();
		verticalFaAxis.b().a().a(0.0);
		verticalFaAxis.b().a().b(30.0);
		verticalFaAxis.c().a().a(0.0);
		verticalFaAxis.c().a().b(4.0);
		verticalFaAxis.b().a(false);
		faChart.b().add(verticalFaAxis);
		faChart.c().add(faLine);
		faLine.d(verticalFaAxis.a());
		faSeries = faLine.y();
		for (int i = 0; i < 30; i++) {
			bb msg = new bb(i, 0.0);
			faSeries.b(msg);
		}

		pscGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_psc);
		pscChart = (ChartView) findViewById(R.id.chart_psc);
		bh pscLine = new bh(" PSC ", aj.d);
		pscChart.a().j();
		a_2 verticalPscAxis = new a_2();
		verticalPscAxis.b().a().a(0.0);
		verticalPscAxis.b().a().b(30.0);
		verticalPscAxis.c().a().a(0.0);
		verticalPscAxis.c().a().b(512.0);
		verticalPscAxis.b().a(false);
		pscChart.b().add(verticalPscAxis);
		pscChart.c().add(pscLine);
		pscLine.d(verticalPscAxis.a());
		pscSeries = pscLine.y();
		for (int i = 0; i < 30; i++) {
			bb msg = new bb(i, 0.0);
			pscSeries.b(msg);
		}

		throughputGraphLayout = (LinearLayout) findViewById(R.id.ll_graph_throughput);
		throughputChart = (ChartView) findViewById(R.id.chart_throughput);
		bh curThroughputLine = new bh("Cur Th.", aj.d); // current
		// throughput
		bh aveThroughputLine = new bh("Ave Th.", aj.d); // average
		// throughput
		throughputChart.a().j();
		a_2 verticalThroughputAxis = new a_2();
		verticalThroughputAxis.b().a().a(0.0);
		verticalThroughputAxis.b().a().b(30.0);
		verticalThroughputAxis.b().a(false);
		throughputChart.b().add(verticalThroughputAxis);

		// Legend
		ap legend = new ap();
		// Only the throughput chart gets a legend; it is the one chart that carries two lines, Cur
		// Th. and Ave Th., on a shared axis.
		legend.a(ao.Right);
		legend.a(an.Center);
		legend.a(new cd());
		throughputChart.d().add(legend);

		throughputChart.c().add(curThroughputLine);
		curThroughputLine.d(verticalThroughputAxis.a());
		curThroughputSeries = curThroughputLine.y();
		throughputChart.c().add(aveThroughputLine);
		aveThroughputLine.d(verticalThroughputAxis.a());
		aveThroughputSeries = aveThroughputLine.y();
		for (int i = 0; i < 30; i++) {
			bb msg = new bb(i, 0.0);
			curThroughputSeries.b(msg);
			aveThroughputSeries.b(msg);
		}

		try {
			// The thread runs backgroundTask. setDaemon must come before start; calling it on a
			// started thread throws IllegalThreadStateException.
			Thread thread = new Thread(null, backgroundTask, "Background");
			thread.setDaemon(true);
			thread.start();
		} catch (Exception e) {
			Log.i("Tel", "Http Transfer Error : " + e.getMessage());
		}

	}

	/**
	 * Writes to text views, so it must run on the UI thread that created them.
	 */
	public final void updateGraphs() {

		double curThroughput = (double) dataPool.getCurrentThroughput();
		String curThroughputStr = "0.0K";
		double aveThroughput =  dataPool.getAverageThroughput();
		String aveThroughputStr  ="0.0K";

		String pnName = "";
		int fa = faIndexOf("");
		// The same index as a double, used as the FA chart's plotted value, while fa drives the
		// text label.
		double faDisplay = faIndexOf("");


		// Values under 1000 get a K suffix, and larger ones are divided by 1000 and get M: 850
		// gives 850.0K, 2500 gives 2.5M. String.format uses the default locale, so the decimal
		// mark may be a comma.
		if (curThroughput < 1000)
			curThroughputStr = String.format("%.1fK", (float) curThroughput);
		else{
			double ct = (double)(curThroughput/1000.0);
			curThroughputStr = String.format("%.1fM", (float) ct);
		}
		
		if (aveThroughput < 1000)
			aveThroughputStr = String.format("%.1fK", (float) aveThroughput);
		else{
			double ct = (double)(aveThroughput/1000.0);
			aveThroughputStr = String.format("%.1fM", (float) ct);
		}

		String strFaDisplay = "";
		// Labels follow faIndexOf: 1 to 4 become 1st to 4th and 5 becomes Other. default is
		// unreachable because faIndexOf returns only 1 to 5.
		switch (fa) {
		case 1:
			strFaDisplay = "1st";
			break;
		case 2:
			strFaDisplay = "2nd";
			break;
		case 3:
			strFaDisplay = "3rd";
			break;
		case 4:
			strFaDisplay = "4th";
			break;
		case 5:
			strFaDisplay = "Other";
			break;
		default:
			break;
		}

		faValueText.setText(strFaDisplay + "");
		pnValueText.setText(pnName);
		throughputValueText.setText(curThroughputStr);
		aveThroughputValueText.setText(aveThroughputStr);

		// bler Graph
		bb msg = new bb(sampleIndex, 0.0);
		// Each chart gets d() on its series, then b() with a bb at x equal to sampleIndex. With
		// sampleIndex 30, the axis values set next are 30 and 0; on the next call they are 31 and
		// 1, so the pair always stays 30 apart.
		blerSeries.d();
		blerSeries.b(msg);
		// shift the visible x range to the last 30 samples
		((a_2) blerChart.b().get(0)).b().a()
				.b(Double.valueOf(sampleIndex * 1.0));
		((a_2) blerChart.b().get(0)).b().a()
				.a(Double.valueOf((sampleIndex - 30) * 1.0));

		// fa Graph
		msg = new bb(sampleIndex, faDisplay);
		faSeries.d();
		faSeries.b(msg);
		// shift the visible x range to the last 30 samples
		((a_2) faChart.b().get(0)).b().a()
				.b(Double.valueOf(sampleIndex * 1.0));
		((a_2) faChart.b().get(0)).b().a()
				.a(Double.valueOf((sampleIndex - 30) * 1.0));

		// psc Graph
		msg = new bb(sampleIndex, 0.0);
		pscSeries.d();
		pscSeries.b(msg);
		// shift the visible x range to the last 30 samples
		((a_2) pscChart.b().get(0)).b().a()
				.b(Double.valueOf(sampleIndex * 1.0));
		((a_2) pscChart.b().get(0)).b().a()
				.a(Double.valueOf((sampleIndex - 30) * 1.0));

		// throughput Graph
		msg = new bb(sampleIndex, curThroughput);
		// Both throughput series get a bb at the same x, holding curThroughput and aveThroughput
		// respectively. Only one axis is moved because the two lines share it.
		curThroughputSeries.d();
		curThroughputSeries.b(msg);

		msg = new bb(sampleIndex, aveThroughput);
		aveThroughputSeries.d();
		aveThroughputSeries.b(msg);
		((a_2) throughputChart.b().get(0)).b().a()
				.b(Double.valueOf(sampleIndex * 1.0));
		((a_2) throughputChart.b().get(0)).b().a()
				.a(Double.valueOf((sampleIndex - 30) * 1.0));

		sampleIndex++;
	}



	Handler uiHandler = new GraphHandler(this);
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			event.startTracking();

			// With the remote FTP session running, back only posts what 1, arg1 0, arg2 -1 to that
			// handler.
			if (dataPool.isFtpRemoteRunning() == true)
			{
				dataPool.getFtpRemoteHandler().obtainMessage(1, 0, -1).sendToTarget();
			}
			else if(dataPool.getTestState() != 1)
			{

				// When the test state is not 1, Yes is handled by GraphClickListener; with state
				// 1, only a dialog with a Close button appears.
				new AlertDialog.Builder(RFPSCGraphInfo.this)
						.setMessage(getString(R.string.alert_2))
						.setPositiveButton(
								"Yes",
								new GraphClickListener(
										RFPSCGraphInfo.this))
						.setNegativeButton("No", null).show();

			}
			else
			{
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(
						RFPSCGraphInfo.this);

				// Setting Dialog Title
				alertDialog.setTitle(getString(R.string.alert_3));

				// Setting Dialog Message
				alertDialog.setMessage(getString(R.string.alert_4));

				alertDialog.setIcon(R.drawable.icon);

				// Setting Positive "Close" Button
				alertDialog.setPositiveButton("Close", null);

				// Showing Alert Message
				alertDialog.show();


			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returning true for the tracked, uncanceled back release keeps super.onKeyUp from running
		// the default back action.
		return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event
				.isCanceled()) ? true : super.onKeyUp(keyCode, event);
	}
}
