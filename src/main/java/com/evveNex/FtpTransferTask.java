/*
 * Moves the data for one FTP test over the shared ftpClient, which FtpConnectTask connects and
 * logs in. When countD is 1 it downloads settingD in reads into transferBuffer; otherwise it
 * uploads countB zero bytes under a derived name. Both paths send the running byte total to
 * scenarioHandlerA with arg1 1, and they stop early when the running thread is no longer
 * closeThread or when running becomes true. flagU is set while either loop runs. Completion goes
 * to scenarioHandler as arg1 23, and any exception goes there as arg1 52.
 */
package com.evveNex;

import android.os.Message;

import java.io.OutputStream;

import org.apache.commons.net.ftp.FTPClient;

final class FtpTransferTask implements Runnable
{
    final callTestFTPAct   activity;

    FtpTransferTask( callTestFTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void run()
    {
        int              sCount;
        int              sAdd;
        int              iNBytes;
        int              i;
        
        int lTemp;
        Message mMsg;
        OutputStream outputStream = null;
        
        sCount      = 0;
        sAdd        = 0;
        iNBytes     = 0;
        
        // The four pool counters for index 1 are summed before the transfer and summed again
        // afterwards. arg1 23 is sent only if the sum is unchanged, so any count recorded
        // elsewhere during the transfer suppresses the completion message. Example: 3 successes, 1
        // drop, 0 fails and 5 attempts give 9 both times.
        sCount  += activity.dataPool.getSuccessCount( 1 );            
        sCount  += activity.dataPool.getDropCount( 1 );
        sCount  += activity.dataPool.getFailCount( 1 );
        sAdd  += activity.dataPool.getAttemptCount( 1 );
        
        try
        {          
            if( activity.countD == 1 )
            {
                activity.inputStream = null;                
                // The download stream is kept in the activity's inputStream field so that the
                // catch block can close it as well.
                activity.inputStream = activity.ftpClient.retrieveFileStream( activity.settingD );
                
                iNBytes=0;
                lTemp=0;
                
                activity.flagU = true;
                
                // progress is also reported for the read that hits the end of the stream
                while( lTemp != -1 && Thread.currentThread() == activity.closeThread && !activity.running )                      
                {                        
                    // lTemp holds the byte count of one read, or -1 at end of stream. Only real
                    // counts are added, so iNBytes always equals the bytes received so far.
                    lTemp = activity.inputStream.read( activity.transferBuffer );
                    if( lTemp != -1 )
                        iNBytes += lTemp;
                    
                    mMsg      = activity.scenarioHandlerA.obtainMessage();
                    mMsg.arg1 = 1;                        
                    mMsg.arg2 = iNBytes;
                    activity.scenarioHandlerA.sendMessage(mMsg);    
                }
                
            	activity.flagU = false;
                
                // Here running is true only when the loop ended because it was set. It is cleared,
                // and no completion is reported.
                if(activity.running)
                {
                    activity.running = false;                        
                }else
                {
                    // completion is reported only while the pool counters are unchanged
                    if(  (sCount + sAdd) == (activity.dataPool.getSuccessCount( 1 )+activity.dataPool.getDropCount( 1 )+activity.dataPool.getFailCount( 1 )+activity.dataPool.getAttemptCount( 1 )) )
                    {                        
                        activity.pendingMessage      = Message.obtain();
                        activity.pendingMessage.arg1 = 23;
                        activity.pendingMessage.arg2 = 0;
                        activity.scenarioHandler.sendMessage(activity.pendingMessage);    
                    }
                }
                
                // The download path calls logout() and disconnect() before closing the stream; the
                // upload path calls only disconnect().
                activity.ftpClient.logout();
                activity.ftpClient.disconnect();
                activity.inputStream.close();
            }else
            {
                
                // The upload name is settingD with _up_ and planCountA appended. For example,
                // settingD data.bin and planCountA 3 give data.bin_up_3.
                outputStream = activity.ftpClient.storeFileStream( activity.settingD + "_up_" + Integer.toString(activity.planCountA) );

                activity.flagU = true;
                // dataPool's file size is set to the planned upload size countB before any byte is
                // written.
                activity.dataPool.setFtpFileSize( activity.countB );
                
                // bTest is a new array, so every uploaded byte is zero. It only supplies the
                // payload.
                byte[] bTest = new byte[40000];
                
                i = 0;
                 
                while( i < activity.countB && Thread.currentThread() == activity.closeThread && !activity.running )
                {
                	// Full 40000-byte chunks are written while at least that much remains, then
                	// the rest. Example: countB 100000 writes 40000, 40000 and 20000 and reports
                	// arg2 40000, 80000 and 100000.
                	if(activity.countB-i >= 40000)
                	{
                	    outputStream.write( bTest, 0, 40000 );            
                        i += 40000;
                	}else
                	{
                		outputStream.write( bTest, 0, activity.countB-i );            
                        i += activity.countB-i;
                	}                    
                    
                    activity.pendingMessage      = activity.scenarioHandlerA.obtainMessage();
                    activity.pendingMessage.arg1 = 1;
                    activity.pendingMessage.arg2 = i;
                    activity.scenarioHandlerA.sendMessage(activity.pendingMessage);  
                }
                
                activity.flagU = false;
                
                if(activity.running)
                {
                    activity.running = false;                        
                }else
                {
                    if(  (sCount + sAdd) == (activity.dataPool.getSuccessCount( 1 )+activity.dataPool.getDropCount( 1 )+activity.dataPool.getFailCount( 1 )+activity.dataPool.getAttemptCount( 1 )) )
                    {                        
                        activity.pendingMessage      = Message.obtain();
                        activity.pendingMessage.arg1 = 23;
                        activity.pendingMessage.arg2 = 0;
                        activity.scenarioHandler.sendMessage(activity.pendingMessage);  
                    }
                }
                activity.ftpClient.disconnect();
                outputStream.close();                
            }
        }
        catch( Exception e )
        {                
            // Errors from disconnect() are ignored here; ftpClient is then replaced with a new
            // FTPClient and arg1 52 is reported.
            try
            {
                // Each close runs in its own try, so a failing close does not skip the cleanup
                // steps that follow it.
                if( activity.inputStream != null )
                    activity.inputStream.close();
            }catch( Exception eIn )
            {
            }
            try
            {
                if( outputStream != null )
                    outputStream.close();
            }catch( Exception eOut )
            {
            }
            try
            {
                activity.ftpClient.disconnect();                
            }catch( Exception eClose )
            {
            }  
            
            activity.ftpClient  = new FTPClient();
            
            activity.pendingMessage      = Message.obtain();
            activity.pendingMessage.arg1 = 52;
            activity.pendingMessage.arg2 = 0;
            activity.scenarioHandler.sendMessage(activity.pendingMessage);
        }                
    }
}
