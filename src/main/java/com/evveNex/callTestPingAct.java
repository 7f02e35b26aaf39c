/*
 * Runs a ping test screen that sends one-packet pings as separate `ping` processes, parses each
 * reply and records the results. runPingTest works through states 0, 1 and 2 on its own thread. It
 * resets the statistics in `stats`, pings until the configured count is sent, and then stops and
 * hands the logs to the data pool. Every send and every result is written as a 408-byte record
 * through writePingPacket and reported to pingHandler. startAutoCall writes a 292-byte plan record
 * before starting that thread. runMonitorLoop polls the data pool about once a second to report
 * state and flush the RF log.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.artfulbits.aiCharts.ChartView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

/**
 * Activity for the ping step of the call test; the previous and next buttons move to the
 * neighbouring test screens.
 */
public class callTestPingAct extends ListActivity {
String storagePath;

//----------------------------------------------------------
Boolean autoCallActive = false;
   
//--- Data Pool ---
globalDataPool dataPool;

//--- Log Data ---
NetworkConfig settings = new NetworkConfig();  
/**
 * Running statistics for the current run, shared by runPingTest and writePingPacket: status is the
 * sent count, sequence the success count, count the lost count, retries the state code (1 sending,
 * 2 success, 3 lost), latitude the last RTT, level the TTL, timestamp the reply count, longitude
 * the RTT sum, and altitude, heading and distance the min, max and average RTT.
 */
LogEntry stats = new LogEntry();  
//--- Regular Thread ---
Thread monitorThread = null, pingThread = null;

/**
 * 0 loads settings and resets stats, 1 sends pings, 2 stops the thread and finishes the logs.
 */
public  int pingState = 0;
Message statusMessage = null;
Message resultMessage = null;

//--- UI ---
Button prevButton = null, nextButton = null;
TextView pingValue1View, pingValue2View, pingValue3View, pingValue7View;
TextView pingValue4View, pingValue5View, pingValue6View;
TextView viewNameLabel = null;


boolean pendingFlag = false;
FTPClient connection = null;
/**
 * Created on construction but not read anywhere in this activity.
 */
ServerConfig statusHolder = new ServerConfig();  

//----------------------------------------------------------
// Display Dialog
ProgressDialog progressDialog;

//--- Variable ---
String outputText = "";
File uploadFile = null;
TextView headerView = null;
ScrollView scrollView = null;

//----------------------------------------------------------
public String statusText="", detailText="";
public int cycleCount=0, lastTtl = 0, sentCount=0;
public int spareCounterX=0, spareCounterY=0, spareCounterZ=0;
public int spareCounterA=0, spareCounterB=0;
   
//--- Update Display: User Interface ---
Handler statusHandler = new PingTestHandler(this);
TextView currentRttView = null, averageRttView = null;
ChartView rttChart;
com.artfulbits.aiCharts.b.be secSeries, aveSeries;
/**
 * Matches the 30 zero points that onCreate adds to each series.
 */
int chartPointCount = 30;

//--- Ping Thread ---
	boolean pingRunning = false;
	/**
	 * One `ping` process per send; pingOutput reads its standard output until it ends.
	 */
	Process pingProcess = null;
	Runtime runtime = Runtime.getRuntime();
	BufferedReader pingOutput = null;


//---------------------------LIST VIEW---------------------------------
ArrayList listItems;
SimpleAdapter listAdapter;
ListView resultList = null;

//----------------------------------------------------------
boolean splashEnabled = true;
Thread splashThread = null;
/**
 * Zeroed in onCreate and not used otherwise in this activity.
 */
byte[] buffer = new byte[1024];


//-----------------------------------------------------------------------
//-----------------------------------------------------------------------
public int retryCount = 0;

View.OnClickListener clickListener =
	new View.OnClickListener()
	{ 
		public void onClick(View v)
		{
			int viewId = v.getId();
			              
			// Both buttons start the other screen and then call finish, so this screen is not left
			// underneath it.
			switch (viewId)
			{				
				case R.id.btn_prev:
	            	Intent actIntent = new Intent(callTestPingAct.this, callTestHdAct.class);
	        		startActivity(actIntent); 
					finish();
					break;  
				case R.id.btn_next:
	            	Intent actInternetTestIntent = new Intent(callTestPingAct.this, callTestInternetAct.class);
	 	    		startActivity(actInternetTestIntent);
					finish();	 
					break; 					
				
				default:
					break;
			}
				
		}
	};

	
//********************************************************************************
//	Ping test loop
//********************************************************************************
public final void runPingTest() {
	// Any exception, including an IOException from starting or reading `ping`, ends the whole loop
	// with only a log line.
	try{
	String PingCmd;				

	//--- local variable ---
	long[] t=new long[2];
		
	pingState = 0;
	
	Log.i("Tel", String.format("Ping Test Start....."));
	
	// Store initial time
	t[1] = System.currentTimeMillis();
	// Both timestamps start equal, so the first state step waits until the gap exceeds
	// settings.retryCount.
	t[0] = System.currentTimeMillis();
			
	// The loop ends once pingThread no longer refers to this thread; the state steps are checked
	// every 100 ms.
	while (Thread.currentThread() == pingThread) {						
		// After state 0, retryCount holds the interval in milliseconds. With an interval of 2 the
		// next step runs once more than 2000 ms have passed, and that time includes how long the
		// previous ping took.
		if (t[1] - t[0] > settings.retryCount) {
			t[0] = t[1];
			
			// 2. Netwoking State Transition
			switch (pingState){
			// Runs once per thread start and switches to sending on the next interval.
			case 0:	
				pingState = 1;
				
				//--- First Ping(Initialize Setting) ---
				stats.status = 0;
				stats.status = 0; stats.sequence = 0; stats.count = 0; 
				stats.speed = 0;  stats.progress = 0; stats.latitude = 0; stats.longitude = 0;
				stats.altitude = 0; stats.heading = 0; stats.distance = 0; stats.timestamp = 0;
				
				// settings.bufferSizeKb holds the number of pings to send, and
				// settings.readTimeoutMs holds the TTL passed to `-t`.
				settings.bufferSizeKb = dataPool.getPingCount();				
				settings.retryCount = dataPool.getPingInterval()*1000;
				settings.blockSize = dataPool.getPingPacketSize();
				settings.timeoutMs = dataPool.getPingTimeout();
							
				settings.readTimeoutMs = dataPool.getPingTtl();
				settings.testHost = dataPool.getPingHost();	
				break;
		
			// status counts the pings sent. With a count of 5, the sixth pass finds 5 <= 5 and
			// moves to state 2 without sending.
			case 1:
				if (settings.bufferSizeKb <= stats.status) pingState = 2;
				else {
					//--- Packet trasmission ---
					PingCmd = String.format("ping -c %d -i %d -s %d -t %d %s",
						 1, 
						 settings.retryCount, 
						 settings.blockSize-8,
						 settings.readTimeoutMs,
						 settings.testHost);
	
					// Arguments go to exec as a list rather than a shell line. The `--` keeps the
					// host from being read as an option. With a packet size of 64, `-s 56` is
					// passed, so the data plus the 8-byte ICMP header totals 64.
					String[] pingArgs = {
						"ping",
						"-c", String.valueOf(1),
						"-i", String.valueOf(settings.retryCount),
						"-s", String.valueOf(settings.blockSize-8),
						"-t", String.valueOf(settings.readTimeoutMs),
						"--",
						String.valueOf(settings.testHost)
					};
	
					pingProcess = runtime.exec(pingArgs);
					pingOutput = new BufferedReader(new InputStreamReader(pingProcess.getInputStream()));
					// The sent count is raised before the first-send check below, so the arg1=2
					// message goes out only for the first ping of a run.
					stats.status++;
					stats.retries = 1; // sending
					stats.latitude = 0; stats.level = 0;
				
					//--- Update User Interface ---
					if (stats.status == 1)
					{
					resultMessage = Message.obtain();
					resultMessage.arg1 = 2;
					pingHandler.sendMessage(resultMessage);
					}
				
					// Records the "sending" state (retries 1) with RTT and TTL reset to 0.
					writePingPacket();
				
					// 4. Echo Reply
					stats.label = String.format("%d call =%s", stats.status, PingCmd);       		
					// arg1=1 carries a log line in stats.label, and arg1=0 carries a finished
					// result.
					resultMessage = Message.obtain();
					resultMessage.arg1 = 1;
					resultMessage.obj = stats;
					pingHandler.sendMessage(resultMessage);
					
					//---- Reply message ----					
					boolean replyFlag = false;
					// Reads the process output line by line until it ends. Lines without "bytes
					// from", such as header and summary lines, are skipped.
					while (true)
					{
						String Tmpline = null, line = null;
						
						line = pingOutput.readLine();
				 	 
						// End of output with no reply line counts the ping as lost. The data pool
						// then gets an RTT of 0, while min, max and average keep their earlier
						// values.
						if (line == null) 
						{
							pingOutput.close();
							
							if (replyFlag == false) {
								stats.count++;
								stats.retries = 3; // lost
								stats.message = "Lost";
									
								// RF bin file write 
								writePingPacket();
											
								dataPool.setPingSentCount(stats.status);
								dataPool.setPingSuccessCount(stats.sequence);
								dataPool.setPingLostCount(stats.count);
								dataPool.setPingRtt(0);
								dataPool.setPingResult(stats.message);
								dataPool.setPingMinRtt(stats.altitude);
								dataPool.setPingMaxRtt(stats.heading);
								dataPool.setPingAvgRtt(stats.distance);
								dataPool.setPingUpdated(1);
								
								resultMessage = Message.obtain();
								resultMessage.arg1 = 0;
								resultMessage.obj = stats;
								pingHandler.sendMessage(resultMessage);
								
							}
							// Leaves the read loop only at end of output, so each ping's process
							// is drained before the next interval.
							break;
						}
						else {
							if (line.contains("bytes from")){
									
								stats.label = String.format("   Reply =%s", line);       					
		
								resultMessage = Message.obtain();
								resultMessage.arg1 = 1;
								resultMessage.obj = stats;
								pingHandler.sendMessage(resultMessage);
										
								Tmpline = line;
									
								replyFlag = true;
																	
								// Example: "64 bytes from h (addr): icmp_seq=1 ttl=57 time=12.3
								// ms" gives the TTL token "ttl=57" at index 6 and the time token
								// "time=12.3" at index 7, with the counter starting at 0.
								String strTmp[] = Tmpline.split(" ");
								// A numeric host's reply has no "(address)" token, so its ttl and
								// time come one token earlier.
								int tokenCnt = Tmpline.contains("(") ? 0 : 1;
								for (int i=0;i < strTmp.length; i++) {
									String token = strTmp[i];
									switch (tokenCnt){
										case 6:											
											// StringTokenizer treats each of the characters t, l
											// and = as a delimiter, so "ttl=57" yields just "57".
											// The last piece found is the one kept.
											StringTokenizer ttlTokenizer = new StringTokenizer(token, "ttl=");	
											while(ttlTokenizer.hasMoreTokens()) {
												String ttlText = ttlTokenizer.nextToken();
												stats.level = dataPool.parseIntValue(ttlText);
											}	
											break;									
										case 7:							
											// Here the delimiters are t, i, m, e and =, so
											// "time=12.3" yields "12.3" as the RTT in
											// milliseconds.
											StringTokenizer timeTokenizer = new StringTokenizer(token, "time=");	
											while(timeTokenizer.hasMoreTokens()) {
												String timeText = timeTokenizer.nextToken();
												stats.latitude = dataPool.parseDoubleValue(timeText);
											}											
											break;
										
										default:
											break;
									}
									
									tokenCnt++;
								}
								
								stats.timestamp++;
								// A reply slower than the configured timeout is counted as lost.
								// With a timeout of 1000, an RTT of 12.3 succeeds and an RTT of
								// 1500 is lost.
								if (settings.timeoutMs >= stats.latitude) {
									stats.sequence++;	
									stats.retries = 2; // success
									stats.message = "Success";
								}
								else {
									stats.count++;
									stats.retries = 3; // lost
									stats.message = "Lost";
								}
								
								// The first reply seeds the sum, min, max and average. For RTTs of
								// 10 and then 20, the sum becomes 30, min 10, max 20 and average
								// 15. Replies counted as lost by the timeout are still included.
								if (stats.timestamp == 1){
									stats.longitude = stats.latitude;
									stats.altitude = stats.latitude;
									stats.heading = stats.latitude;
									stats.distance = stats.latitude;
								}
								else 
								{
									if (stats.altitude > stats.latitude ) stats.altitude = stats.latitude;
									if (stats.heading < stats.latitude  ) stats.heading = stats.latitude;
									stats.longitude += stats.latitude;
									if (stats.timestamp != 0) stats.distance = (stats.longitude / stats.timestamp);
								}
									
								// RF bin file write 
								writePingPacket();
										
								// Publishes the counters to the shared data pool and flags an
								// update for other readers.
								dataPool.setPingSentCount(stats.status);
								dataPool.setPingSuccessCount(stats.sequence);
								dataPool.setPingLostCount(stats.count);
								dataPool.setPingRtt(stats.latitude);
								dataPool.setPingResult(stats.message);
								dataPool.setPingMinRtt(stats.altitude);
								dataPool.setPingMaxRtt(stats.heading);
								dataPool.setPingAvgRtt(stats.distance);
								dataPool.setPingUpdated(1);
								
								resultMessage = Message.obtain();
								resultMessage.arg1 = 0;
								resultMessage.obj = stats;
								pingHandler.sendMessage(resultMessage);
								
							}
						}	
					}    			
				}
				
				break;
			// stopPingThread starts at most one stop thread per start because of the pingRunning
			// guard. This case can still run again on later intervals until the loop condition
			// fails.
			case 2:
				stopPingThread();

				// On a network state of 1, the log is converted and, when log save mode is 1,
				// uploaded to the main server and also the sub server unless only the main server
				// is set.
				dataPool.setTestState(0);
				
					//---------------------------------------------------
					if (dataPool.isMainServerOnly() == false)  dataPool.setUploadEnabled(false); 
				
					dataPool.setTestFinished(1);
				
					if ( dataPool.getNetworkState() == 1 )
					{
						dataPool.convertLogFile();  
						if ( dataPool.getLogSaveMode() == 1 )
						{
							dataPool.uploadLogToMain();
						
							if ( dataPool.isMainServerOnly() == false )
							{
								dataPool.uploadLogToSub();
								// Leaves the switch right after the sub-server upload, so the
								// network-state-0 check below is skipped on that path.
								break;
							}
						}
					}
					if ( dataPool.getNetworkState() == 0 )
					{
						Toast.makeText(this, "Network is not connect!!", Toast.LENGTH_SHORT).show();
					}
					
				break;
			}
		    
		}
		
		t[1] = System.currentTimeMillis();
		SystemClock.sleep(100);
		
	}			
	}catch(Exception ex){
		Log.i("Tel", "[PingTest]PingCallProcessing() Exp Err..." + ex.getMessage());		
	}
}

	  
/**
 * Builds a 408-byte record and writes it under this activity's lock. Bytes 0-1 hold the length, 2
 * holds 'b', 3 holds 0xD2 and 4-11 the log time. Next come the tag at 12-15, sent count at 16-19,
 * state code at 20-23, RTT as an int at 24-27 and TTL at 28-31. The host sits at 32-287 and zeros
 * fill 288-407.
 */
private void writePingPacket() {
	byte[] timeBytes = new byte[8];
	long logTime = dataPool.getLogTime();
	// The log time is stored low byte first, as the log readers take it.
	timeBytes[7] =(byte)( (logTime & 0xFF00000000000000L ) >> 56);
	timeBytes[6] =(byte)( (logTime & 0x00FF000000000000L ) >> 48);
	timeBytes[5] =(byte)( (logTime & 0x0000FF0000000000L ) >> 40);
	timeBytes[4] =(byte)( (logTime & 0x000000FF00000000L ) >> 32);
	timeBytes[3] =(byte)( (logTime & 0x00000000FF000000L ) >> 24);
	timeBytes[2] =(byte)( (logTime & 0x0000000000FF0000L ) >> 16);
	timeBytes[1] =(byte)( (logTime & 0x000000000000FF00L ) >> 8); 
	timeBytes[0] =(byte)( logTime &  0x00000000000000FFL);
	
        
	ExtendedInfoStruct m_pingPacket = new ExtendedInfoStruct();        
	try{
		int i=0;
		
		// RF bin file write
    	   dataPool.prepareRfWrite();
    	   int nPayload = 0;
    	   byte[] message = null;
		   
            nPayload = 408;
            message = new byte[nPayload];                   
                
            //... Header Data ...
            m_pingPacket.type = (short) nPayload; 
            // Each numeric field goes through the data pool's swap helper before being split high
            // byte first into the record.
            m_pingPacket.type = dataPool.swapShort(m_pingPacket.type);
            message[0] = (byte)((m_pingPacket.type & 0xff00) >> 8);
            message[1] = (byte)((m_pingPacket.type & 0x00ff));
            message[2] = (byte)('b');
            message[3] = (byte)0xD2;
                  
            //... Message Data ...
            System.arraycopy(timeBytes, 0, message,4,8);
        
            m_pingPacket.tag[0] = 0x01;
            m_pingPacket.tag[1] = 0x00;
            m_pingPacket.tag[2] = 0x02;
            m_pingPacket.tag[3] = 0x00;
            System.arraycopy(m_pingPacket.tag,0,message,12,4);
                
            m_pingPacket.count = stats.status;
            m_pingPacket.count = dataPool.swapInt(m_pingPacket.count);
            message[16] = (byte)((m_pingPacket.count & 0xff000000) >> 24);
            message[17] = (byte)((m_pingPacket.count & 0x00ff0000) >> 16);
            message[18] = (byte)((m_pingPacket.count & 0x0000ff00) >> 8);
            message[19] = (byte)((m_pingPacket.count & 0x000000ff) );
            
            m_pingPacket.limit = stats.retries;
            m_pingPacket.limit = dataPool.swapInt(m_pingPacket.limit);
            message[20] = (byte)((m_pingPacket.limit & 0xff000000) >> 24);
            message[21] = (byte)((m_pingPacket.limit & 0x00ff0000) >> 16);
            message[22] = (byte)((m_pingPacket.limit & 0x0000ff00) >> 8);
            message[23] = (byte)((m_pingPacket.limit & 0x000000ff) );
            
            // The RTT is truncated to whole milliseconds, so 12.7 is stored as 12.
            m_pingPacket.offset = (int)stats.latitude;
            m_pingPacket.offset = dataPool.swapInt(m_pingPacket.offset);
            message[24] = (byte)((m_pingPacket.offset & 0xff000000) >> 24);
            message[25] = (byte)((m_pingPacket.offset & 0x00ff0000) >> 16);
            message[26] = (byte)((m_pingPacket.offset & 0x0000ff00) >> 8);
            message[27] = (byte)((m_pingPacket.offset & 0x000000ff) );
            
            m_pingPacket.size = stats.level;
            m_pingPacket.size = dataPool.swapInt(m_pingPacket.size);
            message[28] = (byte)((m_pingPacket.size & 0xff000000) >> 24);
            message[29] = (byte)((m_pingPacket.size & 0x00ff0000) >> 16);
            message[30] = (byte)((m_pingPacket.size & 0x0000ff00) >> 8);
            message[31] = (byte)((m_pingPacket.size & 0x000000ff) );
            
            int j=32;

            String strTmpPCSets = dataPool.getPingHost();
            int len = strTmpPCSets.length();
            // Up to 256 characters of the host are copied, and the full 256-byte extra buffer is
            // then placed at offset 32, so the field is always 256 bytes.
            len = (len  > 256)?256:len;
            System.arraycopy(strTmpPCSets.getBytes(),0,m_pingPacket.extra,0, len);
            System.arraycopy(m_pingPacket.extra,0,message,j,256);
		      
            for ( i = 0; i < 120; i++) 
		       m_pingPacket.body[i] = 0x00;
            System.arraycopy(m_pingPacket.body, 0 ,message,288,120);
		      
    		// Shares the activity lock with the plan record write in startAutoCall.
    		synchronized (this) {
                dataPool.writeRfData(message, nPayload);
    		}                     
		
	}catch(Exception ex){
		Log.i("Tel", "Ping RF bin file write error!!!");
	}

}
    
final void startPingThread()
{
	try{
	pingRunning = true;
	// The thread runs pingTask. runPingTest compares the current thread against this field to
	// decide whether to keep looping.
	pingThread = new Thread(null, pingTask, "Background");
	pingThread.setDaemon(true);
	pingThread.start();
	}
	catch(Exception ex){
		Log.i("Tel", "PingCallThreadStart() Exp Err..." + ex.getMessage());	
	}
 }

final void stopPingThread()
{
		Log.i("Tel", String.format(">>> PingCallThreadStop()"));	
		
		try{    	
			// The stop work runs on its own thread. Clearing pingRunning means later calls do
			// nothing until the next start.
			if(pingRunning){
			PingThreadStopRunnable runnable = new PingThreadStopRunnable(callTestPingAct.this);
			
			Thread nthread = new Thread(runnable);
			nthread.setDaemon(true);
			nthread.start();
			pingRunning = false;
			}
		}
		catch(Exception ex){
			Log.i("Tel", "PingCallThreadStop() Exp Err..." + ex.getMessage());	
		}
		
		 
	}


//**************************************************************************************
//	startAutoCall()
//************************************************************************************** 
public final void startAutoCall()
{
	// The plan record and log session are set up only when log save mode is 1. The ping thread is
	// started in every case.
	autoCallActive = true;
	
	if ( dataPool.getLogSaveMode() == 1 )
	{ 
		dataPool.setCallType(4);
											
		// The same low-byte-first log-time layout as in writePingPacket.
		byte[] timeBytes = new byte[8];
		long logTime = dataPool.getLogTime();

		timeBytes[7] =(byte)( (logTime & 0xFF00000000000000L ) >> 56);
		timeBytes[6] =(byte)( (logTime & 0x00FF000000000000L ) >> 48);
		timeBytes[5] =(byte)( (logTime & 0x0000FF0000000000L ) >> 40);
		timeBytes[4] =(byte)( (logTime & 0x000000FF00000000L ) >> 32);
		timeBytes[3] =(byte)( (logTime & 0x00000000FF000000L ) >> 24);
		timeBytes[2] =(byte)( (logTime & 0x0000000000FF0000L ) >> 16);
		timeBytes[1] =(byte)( (logTime & 0x000000000000FF00L ) >> 8); 
		timeBytes[0] =(byte)( logTime &  0x00000000000000FFL);

		PayloadStruct m_pingPacket = new PayloadStruct();   

		try{
    	   dataPool.prepareRfWrite();
    	   int nPayload = 0;
    	   byte[] message = null;
		   
            // Record layout: bytes 0-3 are the header with marker 'a'. After the log time and tag
            // come the ping count, interval, timeout, packet size and TTL at 16-35, then the host
            // at 36-291, giving 36 + 256 = 292 bytes.
            nPayload = 292;
            message = new byte[nPayload];                   
                
            //... Header Data ...
            m_pingPacket.type = (short) nPayload; 
            m_pingPacket.type = dataPool.swapShort(m_pingPacket.type);
            message[0] = (byte)((m_pingPacket.type & 0xff00) >> 8);
            message[1] = (byte)((m_pingPacket.type & 0x00ff));
            message[2] = (byte)('a'); 
            message[3] = (byte)0xD2;
            
            //... Message Data ...                    
            System.arraycopy(timeBytes, 0, message,4,8);
        
            m_pingPacket.tag[0] = 0x01;
            m_pingPacket.tag[1] = 0x00;
            m_pingPacket.tag[2] = 0x02;
            m_pingPacket.tag[3] = 0x00;
            System.arraycopy(m_pingPacket.tag,0,message,12,4);
          
            m_pingPacket.extra = dataPool.getPingCount();
            m_pingPacket.extra = dataPool.swapInt(m_pingPacket.extra);
            message[16] = (byte)((m_pingPacket.extra & 0xff000000) >> 24);
            message[17] = (byte)((m_pingPacket.extra & 0x00ff0000) >> 16);
            message[18] = (byte)((m_pingPacket.extra & 0x0000ff00) >> 8);
            message[19] = (byte)((m_pingPacket.extra & 0x000000ff) );
          
            m_pingPacket.count = dataPool.getPingInterval();
            m_pingPacket.count = dataPool.swapInt(m_pingPacket.count);
            message[20] = (byte)((m_pingPacket.count & 0xff000000) >> 24);
            message[21] = (byte)((m_pingPacket.count & 0x00ff0000) >> 16);
            message[22] = (byte)((m_pingPacket.count & 0x0000ff00) >> 8);
            message[23] = (byte)((m_pingPacket.count & 0x000000ff) );
          
            m_pingPacket.limit = dataPool.getPingTimeout();
            m_pingPacket.limit = dataPool.swapInt(m_pingPacket.limit);
            message[24] = (byte)((m_pingPacket.limit & 0xff000000) >> 24);
            message[25] = (byte)((m_pingPacket.limit & 0x00ff0000) >> 16);
            message[26] = (byte)((m_pingPacket.limit & 0x0000ff00) >> 8);
            message[27] = (byte)((m_pingPacket.limit & 0x000000ff) );
            
            m_pingPacket.offset = dataPool.getPingPacketSize();
            m_pingPacket.offset = dataPool.swapInt(m_pingPacket.offset);
            message[28] = (byte)((m_pingPacket.offset & 0xff000000) >> 24);
            message[29] = (byte)((m_pingPacket.offset & 0x00ff0000) >> 16);
            message[30] = (byte)((m_pingPacket.offset & 0x0000ff00) >> 8);
            message[31] = (byte)((m_pingPacket.offset & 0x000000ff) );
          
            m_pingPacket.size = dataPool.getPingTtl();
            m_pingPacket.size = dataPool.swapInt(m_pingPacket.size);
            message[32] = (byte)((m_pingPacket.size & 0xff000000) >> 24);
            message[33] = (byte)((m_pingPacket.size & 0x00ff0000) >> 16);
            message[34] = (byte)((m_pingPacket.size & 0x0000ff00) >> 8);
            message[35] = (byte)((m_pingPacket.size & 0x000000ff) );
            
            String strTmpIp = dataPool.getPingHost();
            int len = strTmpIp.length();
            len = (len  > 256)?256:len;
            System.arraycopy(strTmpIp.getBytes(),0,m_pingPacket.body,0, len);
            System.arraycopy(m_pingPacket.body,0,message,36,256);
			                           
            Log.i("Tel", "binPlanSave() nMsgCnt= "+ nPayload);         
            
    		synchronized (this) {
                dataPool.writeRfData(message, nPayload);
    		}
                     
                       
		}catch(Exception ex){
			Log.i("Tel", "Ping Plan bin file write error!!!");
		}

					
		// The plan record is written before the log session and timer start, so it comes ahead of
		// the per-ping records.
		dataPool.startLogSession();
		dataPool.startLogTimer();
														
		if ( dataPool.getExtraLogMode() == 1 )
		{
			dataPool.openExtraLog();
			dataPool.startExtraLog();
			dataPool.setExtraLogValue(dataPool.getExtraLogValue());
		}	
	}
	
	//--- PING Test ---- 
	Log.i("Tel", "(Main)AutoCall Test Create");  
	startPingThread();	

}


//********************************************************************************
// Monitor loop: updates the display and flushes the RF log
//********************************************************************************
public final void runMonitorLoop()
{	
	// Polls about once a second: 980 ms of sleep plus the work done. Any exception ends the loop
	// silently.
	try{
	while (Thread.currentThread() == monitorThread) {			
		
		// While the fifth test state is 1 and auto call is off, arg1=1 is posted every pass until
		// auto call starts. While that state is not 1 and auto call is on, arg1=0 is posted
		// instead.
		if((dataPool.getFifthTestState()) == 1)
		{
			if(autoCallActive == false)
			{
				statusMessage = Message.obtain();
				statusMessage.arg1 = 1;
				statusMessage.arg2 = 0;
				statusHandler.sendMessage(statusMessage);
			}
			
		 	if( autoCallActive == true && dataPool.getRfLogState() == 1 )
		 	{
		 		try
		 		{	
		 			// After flushing, the RF log state is checked again before each save, and each
		 			// saved counter is reset to 0. The sub log is saved only when its mode is 1.
		 			dataPool.flushRfLog();
		 			
		 			if ( dataPool.getRfLogState() == 1 )
		 			{
		 				dataPool.saveMainRfLog();
		 				dataPool.setMainRfLogCount(0);
		 			}
		 			if ( dataPool.getRfLogState() == 1 && dataPool.getSubRfLogMode() == 1 )
		 			{
		 				dataPool.saveSubRfLog();
		 				dataPool.setSubRfLogCount(0);
		 			}
		 		}
		 		catch(Exception ex) { Log.i("Tel", ex.getMessage() ); }
		 	}
		}
		else if(autoCallActive == true)
		{
			statusMessage = Message.obtain();
			statusMessage.arg1 = 0;
			statusMessage.arg2 = 0;
			statusHandler.sendMessage(statusMessage);
		}
		
		SystemClock.sleep(980);					
	}
	}catch(Exception ex){}
}
    
 //-----------------------------------------------------------------------------
 private Runnable monitorTask = new PingStartRunnable(callTestPingAct.this);
	
 //-----------------------------------------------------------------------------
 private Runnable pingTask = 
 	 new PingBackgroundRunnable(callTestPingAct.this);

//**************************************************************************************
// PingCallHandler
//************************************************************************************** 
 Handler pingHandler = 
   	    new PingResultHandler(callTestPingAct.this);  
 
//**************************************************************************************
// IdleHandler
//************************************************************************************** 
 Handler idleHandler =
		 new PingTimerHandler(callTestPingAct.this);  
 
 final DialogInterface.OnClickListener dialogListener =
           new PingTimerRestartClickListener(callTestPingAct.this);

 Handler messageHandler = 
   	     new PingRefreshHandler(callTestPingAct.this);
   	   

 /**
  * Posts the upload file as the multipart part "dmFile" to the data server. It shows a toast with
  * the outcome, then tells uploadHandler to close (arg1 2, arg2 100, after 100 ms) and interrupts
  * the splash thread. It always returns null.
  */
 public final String httpFileUpload()
 {
 		String fileName = dataPool.getUploadFilePath();
 		String urlUpload = String.format("%s/sdm/dmfile/upload/mobile", "http://" + globalDataPool.getDataServerHost());
 		
   		File file = new File(fileName);
 		
 		try {
 			
 			boolean bSuccess = false;
 			// A plain-socket "http" registry: android-all's older org.apache.http.conn classes break DefaultHttpClient's set-up.
 			HttpClient httpClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(
 					RegistryBuilder.<ConnectionSocketFactory>create()
 							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
 			HttpPost httpost = new HttpPost(urlUpload);
 			HttpEntity responseEntity = null;
 			
 			httpost.setHeader("Connection", "Keep-Alive");
	  	 	httpost.setHeader("Accept-Charset", "UTF-8");
 			httpost.setHeader("ENCTYPE", "multipart/form-data");
 			    			
	  	 	FileBody fileBody = new FileBody(file);
	  	 	MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
	  	 	
	  	 	multipartEntity.addPart("dmFile", fileBody);
	  	 	httpost.setEntity(multipartEntity);	  	
		    responseEntity = httpClient.execute(httpost).getEntity();
		    
		    
 			if (responseEntity != null) 
 			{
		        String strTemp = EntityUtils.toString(responseEntity);	  		
		        Log.i("Tel", "strTemp=" +strTemp);
 			
	        // Success needs the marker text and a second comma-separated token containing both
	        // "true" and "success". For example, "DmFile Upload Result,true success" passes, while
	        // a missing marker or a first-token-only match fails.
	        if (strTemp.contains("DmFile Upload Result")) {
		        	StringTokenizer st = new StringTokenizer(strTemp,",");
		        	int uiResultIdx = 0;
		        	CharSequence pszTempTok;
		        		
		        	while(st.hasMoreTokens()) {
		        		pszTempTok = st.nextToken();
		        		if (uiResultIdx == 1 && pszTempTok.toString().contains("true") && pszTempTok.toString().contains("success")) { 
		        			Log.i("Tel", "HTTP Upload Success !!");
		        			bSuccess = true;
		        		}
		        		uiResultIdx++;
		        	}				        			        		
	        	}
		        			    			    	    
 			}
	  	 	
	  	 	if(bSuccess == true) Toast.makeText(callTestPingAct.this, "File upload success...!", Toast.LENGTH_LONG).show();
			else Toast.makeText(callTestPingAct.this, "File upload fail...!", Toast.LENGTH_LONG).show();
 			
 		}
 		catch(Exception e){
 			Log.i("Tel", "[httpFileUpload] Exp Err..." + e.getMessage());
 			Toast.makeText(callTestPingAct.this, "File upload fail...!", Toast.LENGTH_LONG).show();
 		}
 			
		Message msgDestroy = uploadHandler.obtainMessage();
		msgDestroy.arg1 = 2;
		msgDestroy.arg2 = 100;
		uploadHandler.sendMessageDelayed(msgDestroy, 100);
		
		// The sleep gives the delayed close message its 100 ms before the splash thread is
		// interrupted.
		SystemClock.sleep(100); 
		//--- SplashThread Destroy ---
		if (splashThread != null) {            	
            // The field is cleared before the interrupt, so later checks see no running splash
            // thread.
            Thread tmpThread = splashThread;
            splashThread = null;
            tmpThread.interrupt(); 
            Log.i("Tel", "SplashWarning Thread...End.");
        }
 		return null;
 	}
    
 Handler uploadHandler = 
 	        new PingUploadHandler(callTestPingAct.this);
    
 //-----------------------------------------------------------------------------
 private Runnable splashTask = 
 	 new PingWarningRunnable(callTestPingAct.this);

 
 /**
  * Runs splashTask on a daemon thread and keeps it in splashThread so httpFileUpload can interrupt
  * it.
  */
 public final void startSplashThread()
 {
 	splashThread = new Thread(null, splashTask, "Background");
     splashThread.setDaemon(true);
     splashThread.start();        	
 }	
 
 
 /** Called when the activity is first created. */
 @Override
 public void onCreate(Bundle savedInstanceState)
 {
     super.onCreate(savedInstanceState);
     // The application object must be globalDataPool; every later step reads settings and state
     // from it.
     dataPool = (globalDataPool) getApplication();
     
     setContentView(R.layout.ping_call_test_hd);       
     
     // Use the storage path only when external storage is mounted.
     if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    	 storagePath = dataPool.getStoragePath();
     else storagePath = "unmounted";
     
     //--- Header setting ---       
     prevButton = (Button)findViewById(R.id.btn_prev);
     nextButton = (Button)findViewById(R.id.btn_next);
     viewNameLabel =  (TextView)findViewById(R.id.tv_view_name);
     viewNameLabel.setText("Ping Test");
     
     prevButton.setOnClickListener(clickListener);
     nextButton.setOnClickListener(clickListener);
	        
	 //--- Statistics ---
	 pingValue1View = (TextView)findViewById(R.id.tv_ping_value1);
	 pingValue2View = (TextView)findViewById(R.id.tv_ping_value2);
	 pingValue3View = (TextView)findViewById(R.id.tv_ping_value3);
	 pingValue7View = (TextView)findViewById(R.id.tv_ping_value7);
	 
	 pingValue4View = (TextView)findViewById(R.id.tv_ping_value4);
	 pingValue5View = (TextView)findViewById(R.id.tv_ping_value5);
	 pingValue6View = (TextView)findViewById(R.id.tv_ping_value6);

	 //--- Graphic View ---
	 currentRttView = (TextView) findViewById(R.id.tv_rtt_cur);
	 averageRttView = (TextView) findViewById(R.id.tv_rtt_avg);
	        
	 rttChart = (ChartView) findViewById(R.id.chart_rtt); 
	 com.artfulbits.aiCharts.b.bh secSeriesDef = new com.artfulbits.aiCharts.b.bh(" Sec", com.artfulbits.aiCharts.d.aj.d);
	 com.artfulbits.aiCharts.b.bh aveSeriesDef = new com.artfulbits.aiCharts.b.bh(" Ave", com.artfulbits.aiCharts.d.aj.d);
	        
	 //------------------
	 rttChart.a().j();
	 com.artfulbits.aiCharts.b.a_2 YAxis = new com.artfulbits.aiCharts.b.a_2();
	 YAxis.b().a().a(Double.valueOf(0.0));
	 YAxis.b().a().b(Double.valueOf(30.0));
	 YAxis.b().a(false);
	 rttChart.b().add(YAxis);
	        	                             
	 rttChart.c().add(secSeriesDef);
	 secSeriesDef.d(YAxis.a());
	        	
	 rttChart.c().add(aveSeriesDef);
	 aveSeriesDef.d(YAxis.a());
	        
	        
	 secSeries = secSeriesDef.y();
	 aveSeries = aveSeriesDef.y();
	  
	 // add points
	 com.artfulbits.aiCharts.b.bb p;
	 // Each of the 30 slots in both series starts at 0.0, matching chartPointCount.
	 for (int i = 0; i < 30; i++) {
		 p = new com.artfulbits.aiCharts.b.bb(i, 0.0);
	     secSeries.b(p);
	     aveSeries.b(p);
	 }
	 	
	 //---------------------------LIST VIEW---------------------------------
	 listItems = new ArrayList();
	 listAdapter = new SimpleAdapter(
	     this,
	     listItems, // Data source 
	     R.layout.grid_item1,// Layout
	     new String[] {"col1"},  // Fields
	     new int[] {R.id.item1}); // Text views
		        
	 resultList = getListView();
        
	 //------------------------------------------------------------ 
	 for(int i=0; i<buffer.length;i++ ) buffer[i] = 0;
	 
	 new PingRetryClickListener(callTestPingAct.this);

	 //------------------------------
	 monitorThread = new Thread(null, monitorTask, "Background");
	 // The monitor thread starts here and keeps running while monitorThread refers to it; as a
	 // daemon it does not keep the process alive.
	 monitorThread.setDaemon(true);
	 monitorThread.start();    	
 }


 //----------------------------------------------------------------------
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
 	// Back is handled only on its first press (repeat count 0). Tracking it lets onKeyUp consume
 	// the release.
 	boolean rc = false;

 	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) { 
 		event.startTracking(); 
 		rc = true;
 		 	
 		// When a remote handler is set, message 1 with arg1 0 and arg2 -1 goes to it instead of
 		// any dialog. During an auto test only a notice is shown. Otherwise a yes/no dialog passes
 		// the decision to PingStopClickListener.
 		if(dataPool.hasRemoteHandler() == true) dataPool.getRemoteHandler().obtainMessage(1, 0, -1).sendToTarget();
 		else if ( dataPool.getAutoTestState() == 1 ) {
 			new AlertDialog.Builder(this)
 				.setTitle(getString(R.string.alert_3))
 				.setMessage(getString(R.string.alert_4))
 				.setIcon(R.drawable.icon)
 				.setPositiveButton("Close", null)
 				.show();
 		} else {
 			new AlertDialog.Builder(this)
   			.setMessage(getString(R.string.alert_2))
   			.setPositiveButton("Yes", new PingStopClickListener(callTestPingAct.this))
   			.setNegativeButton("No", null)
   			.show(); 	
 		}
 	} else { 
 		rc = super.onKeyDown(keyCode, event); 
 	} 			
 		 		
 	return rc;
 }
 

 //----------------------------------------------------------------------
 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
 	// Consumes the release of a tracked, uncancelled back press, so the default back handling
 	// never closes the activity.
 	return (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() 
 			&& !event.isCanceled()) ? true : super.onKeyUp(keyCode, event);
 	
 }
 

 //----------------------------------------------------------------------
 @Override 
 public void onPause() { 
     super.onPause(); 
 } 

 //----------------------------------------------------------------------
 @Override 
 public void onResume() { 
     super.onResume();   
     // Tells the data pool that the ping screen is the one currently shown.
     dataPool.setCurrentView(dataPool.getPingViewId());
 }
}
