package com.evveNex;

final class ChartRefreshTask implements Runnable {
	final mainViewIdle mainView;
	/**
	 * Chart to refresh
	 */
	private com.artfulbits.aiCharts.b.be chart;
	
	/**
	 * Interval in miliseconds between data point
	 */
	private final long delay;
	
	/**
	 * Count of data points to generate
	 */
	private final int pointsCount;    
	
	int graph_num;
	/**
	 * Construct new task for chart data point generation.
	 * @param builder Builder of the chart to update
	 */
	public ChartRefreshTask(mainViewIdle mainV, final com.artfulbits.aiCharts.b.bh builder) 
	{
		mainView = mainV;
		// These values are fixed here. The loop in run() uses its own literal 50.
		pointsCount = 50;
		delay = 1000;
		graph_num =0;
		
		builder.a(com.artfulbits.aiCharts.d.n.d, com.artfulbits.aiCharts.d.o.Manual);
		chart = builder.y();
	}
	
	@Override
    public final void run() {
		// Shift the history one slot to the left
		System.arraycopy(mainView.historySpeed,1,mainView.historySpeed,0,49);

    	int rssi = mainView.wifiData.rssi;
    	// Values at or below -200, and exactly 0, are shown as OFF. The raw value is still stored
    	// in the history below.
    	if(rssi <= -200 || rssi==0)
    	{
    		mainView.wifiRxValueText.setText(String.format("OFF", rssi));
    	}
    	else
    	{	mainView.wifiRxValueText.setText(String.format("%d", rssi));
    	}
    		
    		
		// The newest sample goes in the last slot, so index 49 is the latest and index 0 the
		// oldest.
		mainView.historySpeed[49]=rssi;

		chart.e();
		// The bound of 50 requires historySpeed and historyMac to hold at least 50 entries.
		for (int i=0; i<50; i++){
	   		com.artfulbits.aiCharts.b.bb point1 = new com.artfulbits.aiCharts.b.bb(i, mainView.historyMac[i]);
	   		com.artfulbits.aiCharts.b.bb point = new com.artfulbits.aiCharts.b.bb(i, mainView.historySpeed[i]);
    		
    		
    		// Values out of range are marked on the point
    		if(mainView.historySpeed[i] < -135 || mainView.historySpeed[i] > 1 ) {
    			point.a(com.artfulbits.aiCharts.d.n.f, true);
    		}
    		
    		// A point is also marked when the next sample is out of range. For example, -140 at
    		// index 10 marks points 9 and 10. The last index has no next sample.
    		if( i < mainView.historySpeed.length-1){ 
    			if(mainView.historySpeed[i+1] < -135 || mainView.historySpeed[i+1] > 1 ) {
    				point.a(com.artfulbits.aiCharts.d.n.f, true);
    			}
    		} 		
    		chart.b(point);		    		
    	}
		
    	// Re-posts itself every 1000 ms, so refreshing continues until its callbacks are removed
    	// from chartHandler.
    	mainView.chartHandler.postDelayed(this, 1000L);
	}
}
