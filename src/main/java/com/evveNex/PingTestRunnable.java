/*
 * Measures network round-trip delay by running the system ping command ten times, one second
 * apart, and parsing each reply's time= value. Each parsed delay is written to menu.ftpSpeed,
 * added to menu.ftpProgressRatio and counted in menu.ftpState, so those shared fields end as a
 * running sum and a sample count. The average is only logged. On an unexpected exception it clears
 * menu.ftpCheckThread, which lets BackgroundThreadStarter start a thread again.
 */
package com.evveNex;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

final class PingTestRunnable implements Runnable
{
	final menu_setup2 menu;

	PingTestRunnable(menu_setup2 menu)
	{
		this.menu = menu;
	}

	public final void run()
	{
		try
		{
			Runtime runtime = Runtime.getRuntime();
			// The command sends one echo (-c 1) with an interval (-i), a 24-byte payload (-s) and
			// TTL 64 (-t) to a fixed host.
			String response = String.format("ping -c %d -i %d -s %d -t %d %s", new Object[] {	Integer.valueOf(1), 
																							  Integer.valueOf(1000), 
																							  Integer.valueOf(24), 
																							  Integer.valueOf(64), 
																							  "www.kt.com" });
        	for( int i=0; i<10; i++ )
			{
        		Process mIpAddrProcess = null;
        		BufferedReader in = null;
        		try
				{
        			mIpAddrProcess = runtime.exec(response);
        			in = new BufferedReader( new InputStreamReader(mIpAddrProcess.getInputStream()) );
        			String line;
        			while( (line = in.readLine()) != null )
        			{
        				if((line.contains("bytes from")))
        				{
            				// A reply such as "32 bytes from host: icmp_seq=1 ttl=52 time=12.3 ms"
            				// splits on spaces, and only the word "time=12.3" matters.
            				String dd[] = line.split(" ");
            				for (int j=0; j< dd.length; j++)
            					{
            						 String w = dd[j];
            						 if(w.contains("time="))
            						 { 
            							 // The delimiter argument is a set of characters (t, i, m,
            							 // e and =), so "time=12.3" yields the single token
            							 // "12.3".
            							 StringTokenizer tok = new StringTokenizer(w, "time=");
            							 while(tok.hasMoreTokens())
            							 {
            								 w = tok.nextToken();
            								 menu.ftpSpeed = menu.appData.parseDouble(w);
            								 menu.ftpProgressRatio += menu.ftpSpeed;
            								 Log.i( "Tel", "dCur_DelayTime="+menu.ftpSpeed );
            								 menu.ftpState++;
            							 }
            							 break;
            						 }
            					}
            			}
        			}
        			in.close();
				}
        		catch (IOException exp)
				{
        			Log.i( "Tel", "[Widget]Runtime Ping Exp Err..." + exp.getMessage() );
				}
        		finally
				{
        			if (in != null)
        			{
        				try { in.close(); } catch (IOException e2) { }
        			}
        			if (mIpAddrProcess != null)
        			{
        				mIpAddrProcess.destroy();
        			}
				}
        		// The pause falls between runs, so ten iterations take about ten seconds plus the
        		// ping time.
        		Thread.sleep(1000);
			}
			// The summed delay is divided by the sample count; both start from whatever values the
			// menu already held.
			Log.i( "Tel", "Average DelayTime="+menu.ftpProgressRatio/menu.ftpState );
		}
		catch (Exception e)
		{
			Log.i( "Tel", "[Widget]pingTestThreadProcess Exp Err..." + e.getMessage() );
			menu.ftpCheckThread = null;
		}
	}
}
