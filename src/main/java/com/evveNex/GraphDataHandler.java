/*
 * Rebuilds the ReplayGraph's chart series from the data pool's replay rows whenever a message
 * arrives; the message itself is never read. For each series it calls e(), then walks every row,
 * parses one cell into a double and passes a bb made of (row number from 1, value) to b().
 * getNetworkMode() picks the columns: mode 1 reads later columns and also fills chart6Series, and
 * mode 2 leaves ecioSeries alone. After every series it pauses this handler's thread for 500 ms
 * and then clears the graph-loading flag.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.artfulbits.aiCharts.b.bb;

import java.util.ArrayList;

final class GraphDataHandler extends Handler
{
	final ReplayGraph graph;

    GraphDataHandler(final ReplayGraph rh)
    {
		graph = rh;
	}

    public final void handleMessage(final Message message)
	{
		// A value is set to 0.0 for a null cell but kept when parsing throws, so a bad cell
		// repeats the previous row: cells "-70", "x", "-72" give (1,-70), (2,-70), (3,-72), and a
		// bad first row gives 0.0.
		double dRSSI = 0.0;
		double dECIO = 0.0;
		double dPSC = 0.0;
		double dRSCP = 0.0;
		double dValue = 0.0;

		/** Load the stored replay rows **/
		final ArrayList<ArrayList<String>> mList = graph.dataPool.getReplayList();

		/** One point per row, X is the row number **/
        final int count = mList.size();
        
    	graph.rssiSeries.e();
        // Cells are fetched outside the try, so every row needs enough of them: at least 10 when
        // the mode is not 1 (highest index 9) and 13 in mode 1 (index 12). An empty list adds no
        // points to any series.
        for(int i = 1; i < count + 1; i++)
        {
        	String sRSSI = mList.get(i-1).get(3);
        	if(sRSSI!=null)
        	{
        		try
        		{
        			dRSSI = Double.parseDouble(sRSSI);
        		}
        		catch(final Exception e)
        		{
        			Log.i("Tel", "[ReplayGraph]dRSSI = Double.parseDouble(sRSSI)=" + sRSSI);
        		}
        	}
        	else
        	{
        		dRSSI = 0.0;
        	}
        	bb data = new bb(i, dRSSI);

        	graph.rssiSeries.b(data);
        }

        // In mode 2 ecioSeries is neither reset nor refilled here, so it keeps whatever it held
        // before.
        if(graph.dataPool.getNetworkMode()!=2)
        {
        	graph.ecioSeries.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sECIO = mList.get(i-1).get(5);
            	if(sECIO!=null)
            	{
            		try
            		{
            			dECIO = Double.parseDouble(sECIO);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dECIO = Double.parseDouble(sECIO)=" + sECIO);
            		}
            	}
            	else
            	{
            		dECIO = 0.0;
            	}
            	bb data = new bb(i, dECIO);

            	graph.ecioSeries.b(data);
            }
        }
            
        graph.pscSeries.e();
        for(int i = 1; i < count + 1; i++)
        {
        	String sPSC = null;
        	// Column 4 unless the mode is 1, then column 6; outside mode 1 chart5Series reads
        	// column 4 too.
        	if(graph.dataPool.getNetworkMode()!=1)
        	{
        		sPSC = mList.get(i-1).get(4);
        	}
        	else
        	{
        		sPSC = mList.get(i-1).get(6);
        	}
        	if(sPSC!=null)
        	{
        		try
        		{
        			// PSC, RSCP and the chart series go through globalDataPool.parseValue, while
        			// RSSI and ECIO use Double.parseDouble directly.
        			dPSC = globalDataPool.parseValue(sPSC);
        		}
        		catch(final Exception e)
        		{
        			Log.i("Tel", "[ReplayGraph]dPSC = Double.parseDouble(sValue)=" + sPSC);
        		}
        	}
        	else
        	{
        		dPSC = 0.0;
        	}
        	bb data = new bb(i, dPSC);

        	graph.pscSeries.b(data);
        }

        graph.rscpSeries.e();
        for(int i = 1; i < count + 1; i++)
        {
        	String sRSCP = null;
        	// Column 6 unless the mode is 1, then column 10.
        	if(graph.dataPool.getNetworkMode()!=1)
        	{
        		sRSCP = mList.get(i - 1).get(6);
        	}
        	else
        	{
        		sRSCP = mList.get(i - 1).get(10);
        	}
        	if(sRSCP!=null)
        	{
        		try
        		{
        			dRSCP = globalDataPool.parseValue(sRSCP);
        		}
        		catch(final Exception e)
        		{
        			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sRSCP) Exp Err...sValue=" + sRSCP);
        		}
        	}
        	else
        	{
        		dRSCP = 0.0;
        	}
        	bb data = new bb(i, dRSCP);

        	graph.rscpSeries.b(data);
        }
        
        // Outside mode 1, chart5Series and chart7Series come from columns 4 and 9 and chart6Series
        // is left untouched; mode 1 fills all three from columns 4, 11 and 12.
        if(graph.dataPool.getNetworkMode()!=1)
        {
        	// dValue is shared by the remaining loops, so it is reset before each one; this keeps
        	// a failed first-row parse from inheriting the last value of the previous series.
        	dValue = 0.0;
        	graph.chart5Series.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sValue = mList.get(i - 1).get(4);
            	if(sValue!=null)
            	{
            		try
            		{
            			dValue = globalDataPool.parseValue(sValue);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sValue) Exp Err...sValue=" + sValue);
            		}
            	}
            	else
            	{
            		dValue = 0.0;
            	}
            	bb data = new bb(i, dValue);

            	graph.chart5Series.b(data);
            }

        	dValue = 0.0;
        	graph.chart7Series.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sValue = mList.get(i - 1).get(9);
            	if(sValue!=null)
            	{
            		try
            		{
            			dValue = globalDataPool.parseValue(sValue);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sValue) Exp Err...sValue=" + sValue);
            		}
            	}
            	else
            	{
            		dValue = 0.0;
            	}
            	bb data = new bb(i, dValue);

            	graph.chart7Series.b(data);
            }
        }
        else
        {
        	dValue = 0.0;
        	graph.chart5Series.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sValue = mList.get(i - 1).get(4);
            	if(sValue!=null)
            	{
            		try
            		{
            			dValue = globalDataPool.parseValue(sValue);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sValue) Exp Err...sValue=" + sValue);
            		}
            	}
            	else
            	{
            		dValue = 0.0;
            	}
            	bb data = new bb(i, dValue);

            	graph.chart5Series.b(data);
            }

        	dValue = 0.0;
        	graph.chart6Series.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sValue = mList.get(i - 1).get(11);
            	if(sValue!=null)
            	{
            		try
            		{
            			dValue = globalDataPool.parseValue(sValue);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sValue) Exp Err...sValue=" + sValue);
            		}
            	}
            	else
            	{
            		dValue = 0.0;
            	}
            	bb data = new bb(i, dValue);

            	graph.chart6Series.b(data);
            }

        	dValue = 0.0;
        	graph.chart7Series.e();
            for(int i = 1; i < count + 1; i++)
            {
            	String sValue = mList.get(i - 1).get(12);
            	if(sValue!=null)
            	{
            		try
            		{
            			dValue = globalDataPool.parseValue(sValue);
            		}
            		catch(final Exception e)
            		{
            			Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sValue) Exp Err...sValue=" + sValue);
            		}
            	}
            	else
            	{
            		dValue = 0.0;
            	}
            	bb data = new bb(i, dValue);

            	graph.chart7Series.b(data);
            }
        }
        
       // The flag turns false only after every series is rebuilt and the half-second pause has
       // passed, with this thread blocked meanwhile.
       SystemClock.sleep(500);
       graph.dataPool.setGraphLoading(false);
	}
}
