/*
 * Redraws the VOD test screen from the shared data pool for each message with what 0: counters, a
 * status line with elapsed seconds, receive progress, and current and average rates as labels and
 * chart points. processState, which VodStateHandler sets on every state message, picks the elapsed
 * time shown. Any exception is logged and ends that refresh early.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.artfulbits.aiCharts.b.a_2;
import com.artfulbits.aiCharts.b.bb;

final class DisplayHandler extends Handler 
{
	final callTestVODAct activity;
	DisplayHandler(callTestVODAct paramAnonymous)
	{
		activity = paramAnonymous;
	}
	
	@Override
	public final void handleMessage( Message msg )
	{
		int counter = msg.what;
		try
		{
			// Other what values are ignored.
			if ( counter == 0 )
			{	
				activity.dataPool.getSuccessCount(3);
				activity.dataPool.getDropCount(3);
				activity.dataPool.getFailCount(3);

				// Pads both numbers to three places, e.g. call 7 of 50 gives "  7 /  50".
				String str2 = String.format( "%3d / %3d", Integer.valueOf(activity.dataPool.getCurrentCall()), Integer.valueOf(activity.dataPool.getTotalCalls()));
				activity.timeView.setText(str2);	
				
				String str3 = String.format( " %d", Integer.valueOf( activity.dataPool.getTryCount() ));
				activity.countView.setText(str3);
				
				String str4 = String.format( " %d", Integer.valueOf( activity.dataPool.getOkCount() ));
				activity.okView.setText(str4);

				String str5 = String.format(" %d", Integer.valueOf(activity.dataPool.getDropCount(3)));
				activity.dropView.setText(str5);
		
				String str6 = String.format(" %d", Integer.valueOf(activity.dataPool.getFailCount(3)));
				activity.errView.setText(str6);
		
				String.format(" %d", Integer.valueOf(activity.dataPool.getTimeoutCount(3)));
		
				String str9 = String.format(" 0");
				activity.extraView.setText(str9);	

				String str10 = activity.dataPool.getTestStatus(3);	

				// States 1 and 11 append idle time and state 2 appends traffic time, in whole
				// units after dividing by 1000, e.g. 12345 becomes "(12)"; other states show the
				// status alone.
				switch (activity.processState){
				case 1:
				case 11:
					str10 = new StringBuilder( str10 ).append( String.format( "(%d)", Integer.valueOf( (int)(activity.dataPool.getIdleTime(3) / 1000L )) ) ).toString();
					break;
					
				case 2:
					str10 = new StringBuilder(str10).append( String.format( "(%d)", Integer.valueOf( (int)(activity.dataPool.getTrafficTime(3) / 1000L )) ) ).toString();
					break;

				default:
					break;
				}					
				activity.statusView.setText(str10);			

				String str11 = Integer.toString(activity.dataPool.getFileRcvPercent())+"%";
				String str12;
				// Each unit needs strictly more than its threshold: 2,500,000 gives "(2.5M)", so
				// 40 percent reads "40%(2.5M)", while exactly 1000 stays "(1000.0B)".
				if(activity.dataPool.getReceivedSize()>1.0E9D){
					str12 = String.format("(%.1fG)", Float.valueOf( (float)(activity.dataPool.getReceivedSize() / 1.0E9D) ) );
				}else if(activity.dataPool.getReceivedSize()>1.0E6D){
					str12 = String.format("(%.1fM)", Float.valueOf((float)(activity.dataPool.getReceivedSize() / 1.0E6D)));
				}else if(activity.dataPool.getReceivedSize()>1000.0D){
					str12 = String.format("(%.1fK)", Float.valueOf((float)(activity.dataPool.getReceivedSize() / 1000.0D)));
				}else{
					str12 = String.format("(%.1fB)",Float.valueOf(activity.dataPool.getReceivedSize()));
				}
				str11 += str12;

				// Zeroing first keeps a shorter text from leaving old bytes behind; the copy
				// length is the character count, which equals the byte count for this ASCII text.
				java.util.Arrays.fill( activity.dataPool.displayInfo.trafficText, (byte) 0 );
				System.arraycopy( str11.getBytes(), 0, activity.dataPool.displayInfo.trafficText, 0, str11.length() );
				// Mode 0 shows the string directly; other modes show bytesToString of the shared
				// buffer.
				if(activity.dataPool.getDisplayMode() == 0)				
					activity.trafficView.setText(str11);
				else
				{
					activity.trafficView.setText(globalDataPool.bytesToString(activity.dataPool.displayInfo.trafficText));	
				}

				activity.rateA = activity.dataPool.getAvgRate();
				activity.rateC = activity.dataPool.getCurRate();	
			
				// Outside mode 0 the rates are written back to displayInfo, truncated to whole
				// numbers by the long cast.
				if(activity.dataPool.getDisplayMode()==0)
				{
					activity.rateA = activity.dataPool.getAvgRate();
					activity.rateC = activity.dataPool.getCurRate();	
				}
				else {
					activity.dataPool.displayInfo.curRate =(long) activity.rateC;
					activity.dataPool.displayInfo.avgRate =(long) activity.rateA;	
				}				
				bb wavePointC = new bb( activity.xIndex, activity.rateC );
				activity.seriesC.d();
				activity.seriesC.b( wavePointC );

				// Below 1000 the rate shows with K, otherwise divided by 1000 with M, e.g. 250.0
				// gives "C:250.0K" and 1500.0 gives "C:1.5M".
				String rateStrC = ( activity.rateC < 1000.0 ) ? String.format( "%.1fK", Double.valueOf( activity.rateC ) ) : String.format( "%.1fM", Double.valueOf( activity.rateC / 1000.0 ) );
				activity.labelC.setText( "C:" + rateStrC );

				bb wavePointA = new bb( activity.xIndex, activity.rateA );
				activity.seriesA.d();
				activity.seriesA.b( wavePointA );

				String rateStrA = ( activity.rateA < 1000.0 ) ? String.format( "%.1fK", Double.valueOf( activity.rateA ) ) : String.format( "%.1fM", Double.valueOf( activity.rateA / 1000.0 ) );
				activity.labelA.setText( "A:" + rateStrA );

				// Scroll the chart's visible range to the last 30 points
				((a_2) activity.chartView.b().get( 0 )).b().a().b( Double.valueOf( activity.xIndex * 1.0 ) );
				((a_2) activity.chartView.b().get( 0 )).b().a().a( Double.valueOf( ( activity.xIndex - 30 ) * 1.0 ) );
				// Incremented last, so a refresh that throws keeps xIndex and the next refresh
				// reuses it.
				++activity.xIndex;
			}
		}
		catch (Exception paramMessage) 
		{
			Log.i( "Tel", "[callTestVODAct]mDisHandler Exp Err..." + paramMessage.getMessage() );
        }	
    }
}
