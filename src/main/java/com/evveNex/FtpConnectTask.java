/*
 * Opens the FTP session in the activity's shared ftpClient and reports the outcome as messages. It
 * connects to settingA on the port taken from dataPool, logs in with settingB and settingC, may
 * change directory, and picks the data-connection mode. When countD is 1 it also lists settingD,
 * looks for an entry with exactly that name and sends that entry's size to scenarioHandlerA. The
 * result goes to scenarioHandler through pendingMessage: arg1 22 when the session is ready, 43
 * when the lookup found no entry, and 42 when any step throws.
 */
package com.evveNex;

import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

final class FtpConnectTask implements Runnable
{
    final callTestFTPAct   activity;

    FtpConnectTask( callTestFTPAct activity )
    {
        this.activity = activity;
    }
    
    public final void run()
    {
        int i;        
        long    lFileSize;
        boolean bFlag;
        int     iNBytes;        
        Message mMsg;
        
        bFlag = false;
        
        try
        {
            // logout() and disconnect() are called first only when isConnected() returns true; the
            // setup below runs either way.
            if( activity.ftpClient.isConnected() )
            {
                activity.ftpClient.logout();
                activity.ftpClient.disconnect();
            }
            
            // The control encoding is set before connect() so that names on the control
            // connection, settingD included, go out as UTF-8.
            activity.ftpClient.setControlEncoding("UTF-8");
            iNBytes = activity.dataPool.getFtpServerPort();               
            activity.ftpClient.connect( activity.settingA,  iNBytes );
            
            // connect() can return even when the server answers with a refusal, so the reply code
            // is checked here. Any code that is not 2xx throws and ends in the catch that reports
            // 42.
            if( !FTPReply.isPositiveCompletion( activity.ftpClient.getReplyCode()) ) throw( new Exception("Can't FTP connest to server.") );
            // The 5000 ms read timeout acts on the socket that connect() opened, so it must come
            // after it. A server that stalls for longer makes a later call throw.
            activity.ftpClient.setSoTimeout(5000);

            if( !activity.ftpClient.login( activity.settingB, activity.settingC ) )          
                throw( new Exception("Can't FTP login to server.") );
            
            // The directory change is skipped when settingE is null or exactly one space. Any
            // other value, the empty string included, is passed to the server.
            if( activity.settingE != null  && !activity.settingE.equals(" ")  )
                activity.ftpClient.changeWorkingDirectory( activity.settingE );
            
            // connectMode 0 takes enterLocalPassiveMode(); any other value takes
            // enterLocalActiveMode().
            if( activity.countA == 0 )
                activity.ftpClient.enterLocalPassiveMode();
            else
                activity.ftpClient.enterLocalActiveMode();

            if(  activity.countD == 1  )
            {
                activity.ftpEntries = activity.ftpClient.listFiles( activity.settingD );        
                
                if( activity.ftpEntries != null ) 
                {
                    for( i=0; i < activity.ftpEntries.length; i++ )
                    {
                        FTPFile ftpFile = activity.ftpEntries[i];
                        
                        try
                        {
                            String sFileName = ftpFile.getName();
                            
                            // entries with another name are skipped without logging
                            if( sFileName == null || !sFileName.equals(activity.settingD))
                                continue;

                            // Example: an entry of 1048576 bytes sends arg1 0 and arg2 1048576 to
                            // scenarioHandlerA and stores 1048576 in dataPool. arg2 holds the size
                            // cast to int, so only sizes up to Integer.MAX_VALUE arrive there
                            // unchanged.
                            lFileSize = ftpFile.getSize();
                            mMsg      = activity.scenarioHandlerA.obtainMessage();
                            try
                            {
                            	mMsg.arg1 = 0;
                            	mMsg.arg2 = (int)lFileSize;
                            	activity.scenarioHandlerA.sendMessage(mMsg);
                            	activity.dataPool.setFtpFileSize(lFileSize);
                            	bFlag = true;
                            	// The break ends the scan at the first entry whose name matches,
                            	// so later entries with the same name are not reported.
                            	break;
                            }
                            catch (Exception ee){}
                            
                            bFlag = true;
                        }
                        catch( Exception eFile )
                        {
                        }

                        Log.i( "Tel", "...>>>ftpFile.getName().equalsIgnoreCase( m_sFilePath )..." );
                    }
                }
                
                // When no entry matched, arg1 43 goes to scenarioHandler and the file type is left
                // unset.
                if( bFlag == false )
                {
                    activity.pendingMessage      = Message.obtain();
                    activity.pendingMessage.arg1 = 43;
                    activity.pendingMessage.arg2 = 0;
                    activity.scenarioHandler.sendMessage(activity.pendingMessage);
                }else
                {
                    // The 10 ms pause comes before setFileType(); both success paths report arg1 22.
                    SystemClock.sleep(10);
                    activity.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);                     
                    
                    activity.pendingMessage      = Message.obtain();
                    activity.pendingMessage.arg1 = 22;
                    activity.pendingMessage.arg2 = 0;
                    activity.scenarioHandler.sendMessage(activity.pendingMessage);
                }                
            }else  
            {
                SystemClock.sleep(10);
                activity.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);                
                
                activity.pendingMessage      = Message.obtain();
                activity.pendingMessage.arg1 = 22;
                activity.pendingMessage.arg2 = 0;
                activity.scenarioHandler.sendMessage(activity.pendingMessage);
            }                
        }
        catch( Exception eConnect )
        {
            activity.pendingMessage      = Message.obtain();
            activity.pendingMessage.arg1 = 42;
            activity.pendingMessage.arg2 = 0;
            activity.scenarioHandler.sendMessage(activity.pendingMessage);
        }
    }
}
