/*
 * Rebuilds four chart series of the graph screen from the data pool's replay rows, one point per
 * row, with x running from 1. RSSI comes from column 3 and ECIO from column 5. The third series
 * reads column 4, or column 6 when network mode is 1. The fourth reads column 10 in mode 1, column
 * 6 in mode 0 and column 9 otherwise. After all four are filled, the handler waits 500 ms and
 * clears the data pool's loading flag.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

final class ParameterHandler extends Handler {
	 	final ResultMapGraph fm;
	 	
	 	ParameterHandler(ResultMapGraph graph) {
	         super();
	         this.fm = graph;
	    }
	 
	    @Override
	    public final void handleMessage(Message msg) {
	    	
	    	int i;
			String sValue;
	 		double dValue;
	 		ArrayList<ArrayList<String>> values = this.fm.dataPool.getReplayData();	 		
	 			    	
	    	double dRSSI=0;
	    	// The row count is held as a double, and the loops compare int i against it; with 3
	    	// rows, i runs 1, 2, 3 and reads rows 0 to 2.
	    	double dNvmValue=values.size();
	 		
	 		//Clear old series
	        this.fm.rssiSeries.e();
	        for (i = 1; i < 1+ dNvmValue; i++) {
	        	String sRSSI = values.get(i-1).get(3);
	        	if( sRSSI != null )
		   		{
		   			// A value that fails to parse is logged, and the previous row's number is
		   			// reused, since dRSSI is not reset in the catch; the other three loops behave
		   			// the same way.
		   			try{ dRSSI = Double.parseDouble(sRSSI);}
		   			catch(Exception ex){
		   				Log.i("Tel", "[ReplayGraph]dRSSI = Double.parseDouble(sRSSI)="+sRSSI);		 
		   			}
		   		}
		   		else{
		   			dRSSI=0;
		   		}
	        	com.artfulbits.aiCharts.b.bb bbValue = new com.artfulbits.aiCharts.b.bb(i, dRSSI);
	        	this.fm.rssiSeries.b(bbValue);
	        }  
	        
	        
	 		double dECIO=0;
	 		
	 		//Clear old series
	        this.fm.ecioSeries.e();
	        for (i = 1; i < 1+ dNvmValue; i++) {	        	
	        	String sECIO = values.get(i-1).get(5);
	        	if( sECIO != null )
		   		{
		   			try{ dECIO = Double.parseDouble(sECIO);}
		   			catch(Exception ex){
		   				Log.i("Tel", "[ReplayGraph]dECIO = Double.parseDouble(sECIO)="+sECIO);		 
		   			}
		   		}
		   		else{
		   			dECIO=0;
		   		}
	        	com.artfulbits.aiCharts.b.bb bbValue = new com.artfulbits.aiCharts.b.bb(i, dECIO);
	        	this.fm.ecioSeries.b(bbValue);
	        }
	        
	        double dPSC=0;
	 		
	 		//Clear old series
	        this.fm.pscSeries.e();
	        for (i = 1; i < 1+ dNvmValue; i++) {
	        	if( this.fm.dataPool.getNetworkMode() != 1 )
				{					
					sValue = (String)values.get(i-1).get(4);
				}
				else
				{
					sValue = (String)values.get(i-1).get(6);
				}
	        	if( sValue != null )
		   		{
		   			// This series and the next parse through the data pool's parseValue instead of
		   			// Double.parseDouble.
		   			try{ dPSC = this.fm.dataPool.parseValue(sValue);}
		   			catch(Exception ex){
		   				Log.i("Tel", "[ReplayGraph]dPSC = Double.parseDouble(sValue)="+sValue);		 
		   			}
		   		}
		   		else{
		   			dPSC=0;
		   		}
	        	com.artfulbits.aiCharts.b.bb bbValue = new com.artfulbits.aiCharts.b.bb(i, dPSC);
	        	this.fm.pscSeries.b(bbValue);
	        }	        
	           
	   
	        dValue=0;
	 		
	 		//Clear old series
	        this.fm.rscpSeries.e();
	        for (i = 1; i < 1+ dNvmValue; i++) {	        	
	        	if( this.fm.dataPool.getNetworkMode() == 1 )
				{					
					sValue = values.get(i-1).get(10);
				}	
				else if( this.fm.dataPool.getNetworkMode() == 0 )
				{		
					sValue = values.get(i-1).get(6);
				}
				else{
					sValue = values.get(i-1).get(9);
				}
	        	
	        	if( sValue != null )
		   		{
		   			try{ dValue =  this.fm.dataPool.parseValue(sValue);}
		   			catch(Exception ex){
		   				Log.i("Tel", "[ReplayGraph]dValue =  Double.parseDouble(sRSCP) Exp Err...sValue="+sValue);		 
		   			}
		   		}
		   		else{
		   			dValue=0;
		   		}
	        	com.artfulbits.aiCharts.b.bb bbValue = new com.artfulbits.aiCharts.b.bb(i, dValue);
	        	this.fm.rscpSeries.b(bbValue);
	        }
	        // The loading flag is cleared only after every series has been rebuilt.
	        SystemClock.sleep(500);
			this.fm.dataPool.setLoading(false);
	            
			
	    }
	}
