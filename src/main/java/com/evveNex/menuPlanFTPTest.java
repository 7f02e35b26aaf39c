/*
 * Backs a settings screen for an FTP call test. Every value lives in the shared globalDataPool
 * taken from the Application, and the screen shows those values as an expandable list of three
 * groups. Each row is edited through its own dialog, and the values are saved as one
 * comma-separated line in a text file under the SD path. onChildClick turns a (group, child) pair
 * into a flat item index, and that index is also the dialog id used by onCreateDialog,
 * onPrepareDialog and FtpValueSaveListener. Dialog listeners call refreshPlanValues after each
 * setter, which rewrites the existing row maps in place. onResume loads the plan file into the
 * pool, and onPause writes the pool back.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class menuPlanFTPTest extends ExpandableListActivity {

	/**
	 * Static handle to the live instance. onCreate sets it, and onDestroy clears it only if it
	 * still points at this instance.
	 */
	public static Context context;
	/**
	 * Group headings. buildGroupList makes one map per entry, so the length of this array sets how
	 * many groups the adapter shows.
	 */
	static final String[] groupNames = { "Call Information", "FTP Server information", "Call Option" };
	/**
	 * Row labels in flat item order. Indices 0-4 fill group 0, 5-9 fill group 1 and 10-15 fill
	 * group 2, matching the offsets onChildClick adds and the dialog ids onCreateDialog handles.
	 */
	static final String[] itemNames = { "Up/Down", "Idle Time(sec)", "Setup Time(sec)", "Traffic Time(sec)", "Total Count", "IP", "Port num", "User ID", "User Password", "Mode", 
		"Sub-Directory", "File Name", "Upload File Size(m)", "Pending", "Pending Time", "Pending kbps" };
	/**
	 * Indexed by getUpDownMode, so that value must be 0 or 1 or the row lookup throws.
	 */
	static final String[] upDownOptions = {"Upload", "Download"};
	/**
	 * Indexed by getFtpMode. In loadFtpFileList, 0 selects passive mode and any other value
	 * selects active mode.
	 */
	static final String[] modeOptions = {"Passive Mode", "Active Mode" };
	static final String[] onOffOptions = {"OFF", "ON"};
	/**
	 * Parallel to itemNames. A 1 marks a numeric row: it gets the numeric input layout, and when
	 * left empty it gets a fixed default in FtpValueSaveListener instead of being parsed.
	 */
	static final int[] numericItemFlags = { 1, 1, 1, 1, 1,	0, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1 };
	/**
	 * Labels for the server choice dialog, parallel to serverAddresses. Picking the last label
	 * opens free-text entry instead of storing an address.
	 */
	static final String[] serverLabels= {
	  "203.0.113.1(kornet)", "203.0.113.2(kornet)", "203.0.113.3(premium)", "203.0.113.4(premium)", "Other IP"
	};
	/**
	 * Matched by substring against the stored IP to preselect a choice. ServerChoiceListener
	 * stores only the first four entries, never the last.
	 */
	static final String[] serverAddresses = { "203.0.113.1", "203.0.113.2", "203.0.113.3", "203.0.113.4", "Other File"};
	static final String[] fileSizeOptions = { "10GB", "1GB", "500MB", "300MB", "100MB", "30MB", "20MB", "10MB", "5MB", "3MB", "Other" };
	File[] planFiles;
	String[] dirNames;
	String[] dirPaths;
	/**
	 * Application-wide store that every plan value is read from and written to. Assigned in
	 * onCreate.
	 */
	globalDataPool dataPool;
	/**
	 * SD root taken from the pool. It is set in onCreate only when external storage is mounted,
	 * and the plan folders are built beneath it.
	 */
	String baseDir;
	/**
	 * Output for the plan file, open between openPlanWriter or savePlanAs and the matching
	 * closePlanFile.
	 */
	FileOutputStream planStream;
	/**
	 * Base name for savePlanAs, which appends .txt to it.
	 */
	String saveAsName = "";
	public int groupIndex=0;
	int selectedItem=0;
	File planFile = null;
	String planFileName = "";
	String planFolder = "";
	String lastPath = "";
	/**
	 * Pending index from a single-choice dialog. It is preset to the current value when the dialog
	 * is built, overwritten by each tap, and committed only by that dialog's OK listener.
	 */
	int savedValue = 0;
	int savedIndex = 0;
	String lastMessage = "";
	boolean isPaused = false;
	private ArrayList spareList = new ArrayList();
	/**
	 * Filled by loadFtpFileList: directories go in as <name> and plain files as their bare names.
	 * FileNameChoiceListener indexes fileEntries directly.
	 */
	private ArrayList dirEntries = new ArrayList();
	private ArrayList fileEntries = new ArrayList();
	private ArrayAdapter listAdapter = null;
	Thread spotThread = null;
	Thread planThread = null;
	FTPFile[] ftpFiles = null;
	Thread ftpThread = null;
	/**
	 * Replaced by a new client on each loadFtpFileList call, which disconnects it before
	 * returning.
	 */
	FTPClient ftpClient = null;
	InputStream ftpInput = null;
	View.OnClickListener buttonListener = new PlanButtonListener(this);
	final DialogInterface.OnClickListener dialogListener = new SaveNameDialogListener(this);
	/**
	 * Writes one plan value to planStream and appends a comma when flag is 1, so every value in
	 * the line ends with a comma. FileNotFoundException and SecurityException are only logged. Any
	 * other failure, including a NullPointerException when planStream was never opened, is logged
	 * and rethrown as a RuntimeException, which writePlanFile catches.
	 */
	private void writeBytes(byte[] bytes, int byteLength, int flag)
	{
		 byte[] buffer = new byte[bytes.length];
		  System.arraycopy(bytes, 0, buffer, 0, bytes.length);
		  try
		  {
			  planStream.write(buffer);
			// Pauses 10 ms after each value. The 21 calls that writePlanFile makes therefore take
			// at least about 210 ms.
			Thread.sleep(10);
			if (flag == 1)
			{
				byte[] comma = ",".getBytes();	
				planStream.write(comma);
			}			
		  }
		catch( FileNotFoundException e )
		{
			Log.i("Tel", "File Not Found." + e.getMessage());
		}
		catch( SecurityException e )
		{
			Log.i("Tel", "Security Exception");
		}
		catch( Exception e )
		{
			Log.i("Tel", e.getMessage());
			throw new RuntimeException(e);
		}
	}
	/**
	 * Reads the plan file at str and pushes the comma-terminated values on its first line into
	 * dataPool. Characters collect in buffer until a comma; the collected text then becomes the
	 * value for column idx, and idx advances. Column 0 holds the FTP tag and is ignored. Columns
	 * 1-19 each go to one setter, with numeric columns passed through dataPool.toInt. Any text
	 * after the last comma is dropped, which is why writePlanFile ends every value with a comma.
	 */
	private void loadPlanFile(String str)
	{
		// One field must fit in 1024 characters. A longer one throws, the catch logs it, and only
		// the earlier columns will have been applied.
		char[] buffer = new char[1024];
		int i;

   	  int bufIdx = 0; 
   	  FileReader FR = null;
   	  try
   	  {
   		  FR =new FileReader(str);
   		  BufferedReader BR=new BufferedReader(FR,1024);
   		  String s = "";
   		  int idx = 0;
   		  while((s=BR.readLine())!=null)
   		  {
   			  byte[] bb = s.getBytes();
   			  // only the first line holds the plan values
   			  if (idx == 0)
   			  {
   				// Example: the line FTP,6,10, yields column 0 FTP (skipped), column 1 with 6 and
   				// column 2 with 10, and leaves idx at 3.
   				for (i=0, bufIdx=0; i<s.length();i++)
   				{
   					if (s.charAt(i) == ',')
  				    {
  					    // Copies exactly bufIdx characters, so two commas in a row produce an
  					    // empty string for that column.
  					    char[] buf = new char[bufIdx]; 
  					    System.arraycopy(buffer, 0, buf, 0, bufIdx); 
  					    String value = new String(buf);
  						switch(idx)
  				 		   {
  						case 0:
  	   						    break;
  					   case 1:
					   		  dataPool.setPlan1Field1(dataPool.toInt(value));
					   		  break;
					   case 2:
					   		  dataPool.setPlan1Field2(dataPool.toInt(value));
					   		  break;						   		  
					   case 3:
					   		  dataPool.setPlan1Field3(dataPool.toInt(value));							   		  
					   		  break;
					   case 4:
					   		  dataPool.setPlan1Field4(dataPool.toInt(value));
					   		  break;
					   case 5:
					   		  dataPool.setPlan1Field5(value);
					   		  break;
					   case 6:
					   		  dataPool.setPlan1Field6(dataPool.toInt(value));
					   		  break;			
					   case 7:
				   		      dataPool.setPlan1Field7(value);
					   		  break;
					   case 8:
				   		      dataPool.setFtpPassword(value);
					   		  break;
					   case 9:
   							  dataPool.setUpDownIndex(dataPool.toInt(value));
   						      break;
					   case 10:
				   		      dataPool.setRemoteDirectory(value);
					   		  break;					   	
					   case 11:
 				   		      dataPool.setFtpFileName(value);
					   		  break;
					   case 12:
					   		  dataPool.setPlan1Field12(dataPool.toInt(value));
					   		  break;
					   case 13:
					   		  dataPool.setPlan1Field13(dataPool.toInt(value));
					   		  break;
					   case 14:
					   		  dataPool.setPlan1Field14(dataPool.toInt(value));
					   		  break;							   		  
					   case 15:
					   		  dataPool.setPlan1Field15(dataPool.toInt(value));
					   		  break;
					   case 16:
					   		  dataPool.setPlan1Field16(dataPool.toInt(value));
					   		  break;
					   case 17:
					   		  dataPool.setPlan1Field17(value);
					   		  break;
					   case 18:
					   		  dataPool.setPlan1Field18(value);
					   		  break;
					   case 19:
							  dataPool.setPlan1Field19(dataPool.toInt(value));
					   		  break;
  				 		   }
  					    idx++;
  					    bufIdx = 0;
   					}
   					else
   					{
   						buffer[bufIdx] = s.charAt(i);
   						bufIdx++;
   					}
   				}
   			  }
   			  // idx counts fields on the first line and then keeps counting lines, so after the
   			  // first line it is at least 1 and no later line is parsed.
   			  idx++;
   		  }
   		  // closeQuietly in finally closes the reader again on every path; closing an already
   		  // closed reader has no effect.
   		  FR.close();
   	  }
   	  catch(Exception e)
   	  {
   		Log.i("Tel","[menuPlanFTPTest]OpenPlanFileRead Exception Error....");
   	  }
   	  finally
   	  {
   		  closeQuietly(FR);
   	  }
	}
	/**
	 * Closes c when it is non-null and swallows any IOException, so cleanup in a finally block
	 * cannot replace an earlier exception.
	 */
	private static void closeQuietly(Closeable c)
	{
		if (c == null) return;
		try
		{
			c.close();
		}
		catch (IOException e)
		{
		}
	}
	/**
	 * Rewrites the default plan file from the current pool values. It ensures the folder chain
	 * under baseDir exists, truncates the file named by getDefaultPlanName, writes the line, waits
	 * 100 ms and closes. If opening fails, the error is only logged and the write is still
	 * attempted, and writePlanFile catches the resulting failure.
	 */
	private void openPlanWriter()
	{			
		  try
		  {
			  try
			  { 
				 // mkdir creates only the last path element, so each of the three levels is
				 // checked and created in turn.
				 planFolder = baseDir + "/SPOT-WiFi";
				 File file = new File(planFolder);
			     if (!file.exists()) 
			         file.mkdir(); 
			     planFolder += "/Plan";
				 file = new File(planFolder);
			     if (!file.exists()) 
			         file.mkdir(); 
			     planFolder += "/FTP";
			     file = new File(planFolder);
			     
          	    if (!file.exists()) 
			        file.mkdir(); 			     
			  }
			  catch (Exception ex)
			  {				  
          	    Log.i("Tel", "PlanFolderFileCheck()....");	
			  } 
			  planFileName = dataPool.getDefaultPlanName();
			  String strFullPath = planFolder + "/" + planFileName;
			  planFile = new File(strFullPath);
			  planStream = new FileOutputStream(planFile);
			  
		  }
		  catch( FileNotFoundException e )
		  {
			  Log.i("Tel", "File Not Found." + e.getMessage());
		  }
		  catch( SecurityException e )
		  {
			  Log.i("Tel", "Security Exception");
		  }
		  catch( Exception e )
		  {
			  Log.i("Tel", e.getMessage());
		  }
		  writePlanFile();
		  SystemClock.sleep(100);
		  closePlanFile();
	}
	/**
	 * Builds one map per group heading under the key PlanItem. onCreate binds that key to
	 * R.id.groupname.
	 */
	private static List buildGroupList() 
	{
		List result = new ArrayList();
		for (int i = 0; i < groupNames.length; ++i) 
		{
			Map m = new HashMap();
			m.put("PlanItem", groupNames[i]);
			result.add(m);
		}		 
		return result;
	}
	
	/**
	 * Child data shared with the adapter: one list per group, each holding row maps with ItemList
	 * and ItemValue keys. The adapter keeps this same list object, so refreshPlanValues can change
	 * values in place.
	 */
	List groupList = new ArrayList();
	/**
	 * Scratch references reused while rows are built in onCreate and refreshed in
	 * refreshPlanValues.
	 */
	List childList = new ArrayList();
	Map rowMap = new HashMap();
	int rowIndex = 0;
	/**
	 * Copies the current pool values into the existing row maps by fixed row positions, which must
	 * match the order onCreate added the rows. It needs all three groups to exist, because with an
	 * empty groupList the first get(0) throws; onResume guards against that. Group 2 row 3 is
	 * shown here as OFF or ON, while onCreate first shows the raw number.
	 */
	private void refreshPlanValues()
	{
		childList = (List)groupList.get(0);			
			rowMap = (Map)childList.get(0);	
		     rowMap.put("ItemValue", upDownOptions[dataPool.getUpDownMode()]);
			childList = (List)groupList.get(0);			
			rowMap = (Map)childList.get(1);	
		     rowMap.put("ItemValue", Integer.toString(dataPool.getFtpIdleCount()));
			childList = (List)groupList.get(0);			
			rowMap = (Map)childList.get(2);	
		       rowMap.put("ItemValue", Integer.toString(dataPool.getFtpSetupCount()));
			childList = (List)groupList.get(0);			
			rowMap = (Map)childList.get(3);	
		       rowMap.put("ItemValue", Integer.toString(dataPool.getFtpTrafficCount()));
			childList = (List)groupList.get(0);			
			rowMap = (Map)childList.get(4);	
		       rowMap.put("ItemValue",  Integer.toString(dataPool.getFtpTotalCount()));
			// Collapsing and re-expanding makes the adapter rebind the rows just changed, so the
			// new text appears.
			getExpandableListView().collapseGroup(0);
			getExpandableListView().expandGroup(0);

			childList = (List)groupList.get(1);			
			rowMap = (Map)childList.get(0);	
		     rowMap.put("ItemValue", dataPool.getFtpServerIp());
			childList = (List)groupList.get(1);			
			rowMap = (Map)childList.get(1);	
		     rowMap.put("ItemValue", Integer.toString(dataPool.getFtpServerPort()));
			childList = (List)groupList.get(1);			
			rowMap = (Map)childList.get(2);	
		       rowMap.put("ItemValue", dataPool.getFtpUserId());
			childList = (List)groupList.get(1);			
			rowMap = (Map)childList.get(3);	
		       rowMap.put("ItemValue",  dataPool.getFtpUserPassword());
			childList = (List)groupList.get(1);			
			rowMap = (Map)childList.get(4);	
		       rowMap.put("ItemValue",  modeOptions[dataPool.getFtpMode()]);
			getExpandableListView().collapseGroup(1);
			getExpandableListView().expandGroup(1);

			childList = (List)groupList.get(2);			
			rowMap = (Map)childList.get(0);	
		     rowMap.put("ItemValue", dataPool.getRemoteDirectory());
			childList = (List)groupList.get(2);			
			rowMap = (Map)childList.get(1);	
		     rowMap.put("ItemValue", dataPool.getFtpFileName());
			childList = (List)groupList.get(2);			
			rowMap = (Map)childList.get(2);	
		       rowMap.put("ItemValue",  Integer.toString(dataPool.getFileSizeMb()));
				childList = (List)groupList.get(2);			
				rowMap = (Map)childList.get(3);	
			     // The pending flag must be 0 or 1 to index onOffOptions.
			     rowMap.put("ItemValue",  onOffOptions[dataPool.getPendingFlag()]);
				childList = (List)groupList.get(2);			
				rowMap = (Map)childList.get(4);	
			     rowMap.put("ItemValue",  Integer.toString(dataPool.getFirstInterval()));
				childList = (List)groupList.get(2);			
				rowMap = (Map)childList.get(5);	
			     rowMap.put("ItemValue",  Integer.toString(dataPool.getSecondInterval()));
			
			getExpandableListView().collapseGroup(2);
			getExpandableListView().expandGroup(2);
	}
	/**
	 * Writes one plan line: the FTP tag, then 19 values each followed by a comma, then CRLF. The
	 * column order must match the switch in loadPlanFile; for example, column 5 is written from
	 * getFtpServerIp and read back through setPlan1Field5. If any write throws, the stream is
	 * closed and copyPlanFile copies the file at getPlanFilePath to getPlanCopyPath.
	 */
	private void writePlanFile()
	{
		  String strTest;
		  byte[] Test;

		  try
			{
		  strTest = "FTP";	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);				
		  strTest = Integer.toString(dataPool.getFtpTotalCount());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  
		  strTest = Integer.toString(dataPool.getFtpSetupCount());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getFtpTrafficCount());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getFtpIdleCount());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  

   		  strTest = dataPool.getFtpServerIp(); Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);	
   		  strTest = Integer.toString(dataPool.getFtpServerPort()); Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);	
   		  strTest = dataPool.getFtpUserId(); Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);	
   		  strTest = dataPool.getFtpUserPassword(); Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);
		  strTest = Integer.toString(dataPool.getUpDownMode());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  

		  strTest = dataPool.getRemoteDirectory();	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = dataPool.getFtpFileName();	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getFileSizeMb());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getPendingFlag());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getFirstInterval());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getSecondInterval());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getPlan1Field16());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = dataPool.getPlan1Field17();	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = dataPool.getPlan1Field18();	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  strTest = Integer.toString(dataPool.getFtpMode());	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 1);					  						  
		  
		  // The line end is written without a trailing comma. loadPlanFile reads line by line, so
		  // the line end never becomes part of a value.
		  strTest = "\r\n";	Test = strTest.getBytes(); writeBytes(Test, strTest.length(), 0);					  						  

			}
		catch( Exception e )
		{
			Log.i("Tel", "PlanSaveException= " + e);
			closePlanFile();
			try
			{
			Thread.sleep(100);
			}
		catch( Exception ee )
			{
			Log.i("Tel","[menuPlanFTPTest] PlanFileWrite() Exception Error...");	
			}
			copyPlanFile();
		}
	}
	/**
	 * Copies the file at getPlanFilePath(baseDir, 1) onto getPlanCopyPath(baseDir, 1) in 1024-byte
	 * chunks. Failures are logged, and both streams are closed in finally.
	 */
	private void copyPlanFile()
	{
		String prefFileName = dataPool.getPlanFilePath(baseDir, 1);
		String planFileNames = dataPool.getPlanCopyPath(baseDir, 1);
		InputStream input = null;
		OutputStream output = null;
		try
		{
			File f1 = new File(prefFileName);
			File f2 = new File(planFileNames);
			input = new FileInputStream(f1);
			output = new FileOutputStream(f2);
			byte[] buf = new byte[1024];
			int bytesRead;
			// read returns -1 at end of file, which ends the loop.
			while ((bytesRead = input.read(buf)) > 0)
			{
			output.write(buf, 0, bytesRead);
			}
			input.close();
			output.close();
			Log.i("Tel", "File write error and origination file copy complete!!");
		}
		catch(FileNotFoundException ex)
		{
			Log.i("Tel", " in the specified directory.");
		}
		catch(IOException e)
		{
			Log.i("Tel", ""+e.getMessage());
		}
		finally
		{
			closeQuietly(input);
			closeQuietly(output);
		}
	}
	
	/**
	 * Closes planStream. Exceptions are logged rather than thrown, so callers carry on after a
	 * failed close.
	 */
	private void closePlanFile()
	{
		try
		{
			planStream.close(); 
			Log.i("Tel", "[menuPlanFTPTest]file close success");
		}
		catch( FileNotFoundException e )
		{
		}
		catch( SecurityException e )
		{
			Log.i("Tel", "Security Exception");
		}
		catch( Exception e )
		{
			Log.i("Tel", e.getMessage());
		}
	}

	/**
	 * Connects using the pool's server, port, user and password, and changes into the remote
	 * directory when one is set. It then lists that directory into dirEntries and fileEntries. On
	 * any failure (refused reply, failed login, I/O error) it disconnects and returns false. It
	 * returns true even when the listing is empty. Everything runs on the calling thread, which
	 * blocks on the ping, the connection and a 1 s pause.
	 */
	private boolean loadFtpFileList()
	{
		boolean result = true;		
		try
		{
			dirEntries.clear();
			fileEntries.clear();
			// Holds getFtpMode: 0 selects passive mode below, and any other value selects active
			// mode.
			int upDown = dataPool.getFtpMode();
			String ip = dataPool.getFtpServerIp();
			String id = dataPool.getFtpUserId();
			String pw = dataPool.getFtpUserPassword();
			String dir = dataPool.getRemoteDirectory();
			// Values longer than one character are wrapped in slashes, so data becomes /data/. A
			// single-character value is used as it is.
			if (dir.length() > 1) dir = "/" + dir + "/";
			Log.i("Tel", String.format("[FTP Plan-FileName]IP=%s, id=%s, dir=%s", ip, id, dir));

			StringBuffer echo = new StringBuffer();

			// check the network with a single ping before connecting to the FTP server
			Process process = Runtime.getRuntime().exec("ping -c 1 " + new String("www.google.com"));
			// waitFor blocks until ping exits. Exit code 0 leads to parsing the output; 1 and any
			// other code record an error text.
			process.waitFor();
			int exitValue = process.exitValue();

			if(exitValue==0) {
				InputStreamReader reader = new InputStreamReader(process.getInputStream());
				BufferedReader buffer = new BufferedReader(reader);

				String line = "";
				while ((line = buffer.readLine()) != null) {
					echo.append(line + "\n");
				}

				StringBuilder sb = new StringBuilder("Ping Result=");
				String stdout = echo.toString();

				// parse the rtt summary line, if any
				String receivedPings = null;

				if (stdout.contains("0% packet loss")) {
					// Example: the summary rtt min/avg/max/mdev = 1.1/2.2/3.3/0.4 ms is cut after
					// /mdev = to give 1.1/2.2/3.3/0.4, and parts[2] then takes 3.3, the maximum.
					int start = stdout.indexOf("/mdev = ");
					int end = stdout.indexOf(" ms\n", start);

					stdout = stdout.substring(start + "/mdev = ".length(), end);
					String[] parts = stdout.split("/");

					receivedPings = parts[2];
				} else {
					if (stdout.contains("100% packet loss")) {
						pingError = "100% packet loss";

					} else if (stdout.contains("% packet loss")) {
						pingError = "partial packet loss";

					} else if (stdout.contains("unknown host")) {
						pingError = "unknown host";

					} else {
						pingError = "unknown error in getPingStats";
					}
				}

				sb.append(receivedPings);
				Log.i("Tel", sb.toString());

			} else if(exitValue==1) {
				pingError = "ping failed, exit = 1";
				Log.i("Tel", "Ping Result=" + pingError);

			} else {
				pingError = "ping error, exit = 2";
				Log.i("Tel", "Ping Result=" + pingError);
			}

			// The ping result is only logged and stored in pingError. The FTP connection is
			// attempted whatever that result was.
			ftpClient = null;
			ftpClient = new FTPClient();
			if(ftpClient.isConnected())
			{
				ftpClient.logout();
				ftpClient.disconnect();
			}
			// The control encoding is set before connect so that it applies to the whole session.
			ftpClient.setControlEncoding("UTF-8");
			ftpClient.connect(ip, dataPool.getFtpServerPort());
			// connect returns once TCP is up even if the server refuses the session, so the
			// greeting reply code is checked separately.
			if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()))
			{
				throw new Exception("Can't FTP connest to server.");					
			}
			// Commons Net applies setSoTimeout to the open socket, so it must come after connect.
			// Later reads fail after 5 s of silence.
			ftpClient.setSoTimeout(5000);
			if (!ftpClient.login(id, pw))
			{
				throw new Exception("Can't FTP login to server.");				
			}
			if((dir != null) && (!(dir.equals(" "))))
			{			
				ftpClient.changeWorkingDirectory(dir);
			}
			// The transfer mode is chosen before listFiles because the listing travels over a data
			// connection.
			if(upDown == 0)
			{
				ftpClient.enterLocalPassiveMode();
			}
			else
				ftpClient.enterLocalActiveMode();
			FTPFile files[] = ftpClient.listFiles();
			if(files != null)
			{
				// Entries that are neither directories nor plain files, such as links, are left
				// out of both lists.
				for (int i=0; i<files.length; i++)
				{
					FTPFile ff = files[i];
					if (ff.isDirectory()) dirEntries.add("<" + ff.getName() + ">");
					else if (ff.isFile()) fileEntries.add(ff.getName());
				}
			}	
			SystemClock.sleep(1000);			
			if (ftpClient.isConnected())
				ftpClient.disconnect();
		}
		catch( Exception e )
		{
			Log.i("Tel", "ftpFileResult() Exp Err..." + e.getMessage());
			result = false;
			try
			{
				if (ftpClient != null && ftpClient.isConnected())
					ftpClient.disconnect();
			}
			catch (Exception ee)
			{
			}
		} 
		return result;
	}
	/**
	 * Last ping outcome recorded by loadFtpFileList. A successful ping leaves the previous value
	 * in place.
	 */
	public static String pingError = null;

	/**
	 * Returns 1 when either the mobile network or the Wi-Fi network is connected or connecting,
	 * and 0 otherwise.
	 */
	public final int isNetworkConnected()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo mMobNetInfo= connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(!(activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) && !(mMobNetInfo != null && mMobNetInfo.isConnectedOrConnecting()))
		{
			return 0;
		}
		else return 1;
	}
	/**
	 * Loads the chosen plan file into the pool, redraws the list, and then rewrites the default
	 * plan file with those same values.
	 */
	public final void loadPlan(String filename)
	{
		loadPlanFile(filename);
		refreshPlanValues();
		openPlanWriter();
	}
    /**
     * Asks before overwriting. OK runs savePlanAs through saveAsFileDialog; Cancel does nothing.
     */
    public final void showSaveAsDialog()
    {
    	dataPool.g();
		new AlertDialog.Builder(menuPlanFTPTest.this)
		.setTitle("Plan Save As")
		.setMessage("This file is exist. Do you want overwrite?")
		.setPositiveButton("OK", saveAsFileDialog)
	    .setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dlg, int which){
            }
		})					
		.create()
		.show();
    }
	final DialogInterface.OnClickListener saveAsFileDialog = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			savePlanAs();
		}
	};		
	/**
	 * Uses the same folder setup and write sequence as openPlanWriter, but the target file is
	 * saveAsName plus .txt. An empty saveAsName gives a file named .txt.
	 */
	public final void savePlanAs()
	{
		String strFullPath = saveAsName;
		try
		{
			  try
			  { 
				 planFolder = baseDir + "/SPOT-WiFi";
				 File file = new File(planFolder);
			     if (!file.exists()) 
			         file.mkdir(); 
			     planFolder += "/Plan";
				 file = new File(planFolder);
			     if (!file.exists()) 
			         file.mkdir(); 
			     planFolder += "/FTP";
			     file = new File(planFolder);
			     
          	    if (!file.exists()) 
			        file.mkdir(); 			     
			  }
			  catch (Exception ex)
			  {				  
          	    Log.i("Tel", "PlanFolderFileCheck()....");	
			  }
			planFileName = saveAsName + ".txt";
			strFullPath = planFolder + "/" + planFileName;
			planFile = new File(strFullPath);
			Log.i("Tel", "[SaveAsPlanFileCreate] FilePath= " + strFullPath);
			planStream = new FileOutputStream(planFile);
		}
		catch( FileNotFoundException e )
		{
			Log.i("Tel", "File Not Found." + e.getMessage());
		}
		catch( SecurityException e )
		{
			Log.i("Tel", "Security Exception");
		}
		catch( Exception e )
		{						
			Log.i("Tel", e.getMessage());
		}
		writePlanFile();
		SystemClock.sleep(100);
		closePlanFile();
	}	
	public int dialogId = 0;
	
	/**
	 * Marks an FTP call as starting in the pool. It then zeroes the success, drop, fail, attempt
	 * and timing counters and clears the state text for slots 0 to MAX_PARA-1.
	 */
	public final void startCall()
	{
		Log.i("Tel","CallStart Enablee...1");
		dataPool.setFtpCallState(1);
		dataPool.setCallActive(true);	
		dataPool.clearCallResults();
		dataPool.bI(1);
		dataPool.setCallType(1);
		dataPool.bJ(dataPool.getUptimeSeconds());
		for (int i=0; i<MAX_PARA; i++)
		{
			dataPool.setSlotSuccess(i, 0);
			dataPool.setSlotDrop(i, 0);
			dataPool.setSlotFail(i, 0);
			dataPool.setAttemptCount(i, 0);
			dataPool.setIdleTime(i, 0);
			dataPool.setSetupTime(i, 0);
			dataPool.setTrafficTime(i, 0);
			dataPool.setCallStateText(i, "");
		}
	}
	/**
	 * Number of result slots that startCall resets.
	 */
	private static final int MAX_PARA = 5;
	/**
	 * Maps a tapped row to its flat item index by adding the group's offset; for example, group 1
	 * child 2 gives 7 (User ID). It then opens the dialog with that id. The index is also left in
	 * selectedItem for FtpValueSaveListener.
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int gid, int cid, long xx)
    {
		switch(gid)
		{
		case 0:
			    selectedItem = cid;
			    break;
		case 1:
			    selectedItem = (cid+5);
			    break;
		case 2:
			    selectedItem = (cid+10);
			    break;
		case 3:
			    selectedItem = (cid+16);
			    break;
			default:
				break;
		    
		}
		showDialog(selectedItem);
		return true;
    }

	/**
	 * Shows msg.obj as text in an alert. The handler is created along with the activity, so it
	 * handles messages on the main thread.
	 */
	Handler messageHandler= new Handler() {
		public void handleMessage(Message msg)
		{
			AlertDialog.Builder dialog = new AlertDialog.Builder(menuPlanFTPTest.this);
			dialog.setMessage(msg.obj.toString());		
			dialog.setTitle("SPOT FTP Message");
			dialog.setIcon(R.drawable.icon);
			dialog.setPositiveButton("Close", null);
			dialog.show();
					
		}
	};
	
	/**
	 * Without mounted external storage, only a toast is shown: no button listeners, adapter or
	 * baseDir are set up, and groupList stays empty. onResume allows for that case.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		dataPool = (globalDataPool)this.getApplication();
		menuPlanFTPTest.context = this;
		this.setContentView(R.layout.menu_test_plan_setup_hd);
	    String strStorageState = Environment.getExternalStorageState();
	    if (strStorageState.equals(Environment.MEDIA_MOUNTED) == false) 
	    {
	    	Toast.makeText(this, "SD memory not found, Connection and retry!", Toast.LENGTH_SHORT).show();
	    }
	    else
	    {
	    this.findViewById(R.id.btn_planOpen).setOnClickListener(buttonListener);
	    this.findViewById(R.id.btn_planSaveAs).setOnClickListener(buttonListener);
	    this.findViewById(R.id.btn_callStart).setOnClickListener(buttonListener);
	    this.findViewById(R.id.btn_callback).setOnClickListener(buttonListener);
	    TextView vtitle = (TextView)this.findViewById(R.id.plan_avt_title);
	    vtitle.setText("FTP Scenario");						
		List groupData = buildGroupList();
		String[] groupFrom =
		{ "PlanItem" };
		int[] groupTo =
		{ R.id.groupname };
		baseDir = dataPool.getSdPath();
		
		// rowIndex walks itemNames 0-15 as rows are added, so each row's label matches the flat
		// index that onChildClick computes.
		rowIndex = 0;
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", upDownOptions[dataPool.getUpDownMode()]);
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFtpIdleCount()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFtpSetupCount()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFtpTrafficCount()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFtpTotalCount()));
			childList.add(rowMap);
			groupList.add(childList);
		
			childList = new ArrayList();
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", dataPool.getFtpServerIp());
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFtpServerPort()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", dataPool.getFtpUserId());
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", dataPool.getFtpUserPassword());
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", modeOptions[dataPool.getFtpMode()]);  
			childList.add(rowMap);
			groupList.add(childList);
			
			childList = new ArrayList();
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", dataPool.getRemoteDirectory());
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", dataPool.getFtpFileName());
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFileSizeMb()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			// Shown as a number at first; refreshPlanValues later replaces it with OFF or ON.
			rowMap.put("ItemValue", Integer.toString(dataPool.getPendingFlag()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getFirstInterval()));
			childList.add(rowMap);
			rowMap = new HashMap();
			rowMap.put("ItemList", itemNames[rowIndex]);
			rowIndex++;
			rowMap.put("ItemValue", Integer.toString(dataPool.getSecondInterval()));
			childList.add(rowMap);
			groupList.add(childList);
			
			groupList.add(childList);
			
			// Passing groupList itself, not a copy, lets refreshPlanValues update the rows in
			// place.
			List childData = groupList;

		    String[] childFrom = new String[] { "ItemList", "ItemValue" };
		    int[] childTo = { R.id.childname, R.id.rgb };
		    SimpleExpandableListAdapter groupAdapter =
		      new SimpleExpandableListAdapter(
		      	this,
		        groupData,
		        R.layout.group_row_hd,
		        groupFrom,
		        groupTo,
		        childData,
		        R.layout.child_row_hd,
		        childFrom,
		        childTo);
		    	this.setListAdapter(groupAdapter);

		    // All groups start expanded. refreshPlanValues collapses and re-expands each one after
		    // updating it.
		    getExpandableListView().expandGroup(0);
		    getExpandableListView().expandGroup(1);
		    getExpandableListView().expandGroup(2);
		
		}	
	}
	String[] ftpFileChoices = null;

	/**
	 * Builds the dialog for a flat item index. Ids 0, 9 and 13 get single-choice dialogs whose OK
	 * commits savedValue, id 5 gets the server picker, and id 11 gets a picker of remote files
	 * fetched on the spot. Every other id gets a text box, with the layout chosen by
	 * numericItemFlags. When the file listing for id 11 fails, null is returned and an error alert
	 * is posted 1 s later.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		Log.i("Tel", String.format("...onCreateDialog(%d)", id));
		// Kept so that DismissDialogListener and FileNameChoiceListener can remove the dialog that
		// was shown.
		dialogId = id;
		if (((id == 5) || (id == 0) || (id == 11) || (id == 13) || (id == 9)))
		{
			if (id == 5)
			{
				String str = dataPool.getFtpServerIp();
				boolean flag = true;
				int idx = 0;
				while (flag)
				{
					if (!str.contains(serverAddresses[idx]))
					{
						if (idx < serverAddresses.length - 1)
							idx++;
						else
							flag = false;
					}
					else
						flag = false;
				}
				dialog = new AlertDialog.Builder(this)
				.setTitle("FTP Server IP")
				.setSingleChoiceItems(serverLabels, idx, new ServerChoiceListener(this))
				.create();				
			} 
			else {
				if (id == 0)
				{
					// Presetting savedValue means that pressing OK without a tap keeps the current
					// value.
					savedValue = dataPool.getUpDownMode();
					dialog = new AlertDialog.Builder(this)
							.setTitle("File Up/Down")
							.setSingleChoiceItems(upDownOptions, dataPool.getUpDownMode(), new ChoiceIndexListener(this))
							.setPositiveButton("OK", new ModeChoiceListener(this))
							.setNegativeButton("Cancel", new  DismissDialogListener(this))
							.create();
				}						
				else if (id == 9)
				{
					savedValue = dataPool.getFtpMode();
					dialog = new AlertDialog.Builder(this)
							.setTitle("FTP Mode")
							.setSingleChoiceItems(modeOptions, dataPool.getFtpMode(), new IndexSelectListener(this))
							.setPositiveButton("OK", new OptionChoiceListener2(this))
							.setNegativeButton("Cancel", new  CloseDialogListener(this))
							.create();
				}
				else if(id == 11) //FTP filename
				{
                    Log.i("Tel", "getsFTPFilename()=" + dataPool.getFtpFileName());					
					if (loadFtpFileList())
					{
						// The choices keep fileEntries order, so FileNameChoiceListener can use
						// the tapped index on fileEntries directly.
						ftpFileChoices = new String[fileEntries.size()];
						for (int i=0; i< fileEntries.size(); i++)
						{
							ftpFileChoices[i] = (String) (fileEntries.get(i));
						}								
						// -1 leaves no item preselected.
						dialog = new AlertDialog.Builder(this)
							.setTitle("FTP File Name")
							.setSingleChoiceItems(ftpFileChoices, -1, new FileNameChoiceListener(this))
							.create();
					}
					else
					{
						  final Message dlgMessage = messageHandler.obtainMessage();
                          dataPool.g();
                          dlgMessage.obj = new String("FTP is not connect. Try again confirmation.!");			  
						  messageHandler.sendMessageDelayed(dlgMessage, 1000);
					}							
				}
				else {
					// The only id left in this branch is 13, the pending setting.
					savedValue = dataPool.getPendingFlag();
					dialog = new AlertDialog.Builder(this)
							.setTitle("Pending")
							.setSingleChoiceItems(onOffOptions, dataPool.getPendingFlag(), new ItemIndexListener(this))
							.setPositiveButton("OK", new SecondChoiceListener(this))
							.setNegativeButton("Cancel", new CancelDialogListener(this))
							.create();
				}
			}

		} else {
			// Set again because FtpValueSaveListener reads selectedItem when OK is pressed.
			selectedItem = id;
			String title = itemNames[id];
			LayoutInflater li = LayoutInflater.from(this);
			View inputView = null;
			if (numericItemFlags[selectedItem] == 1)
				inputView = li.inflate(R.layout.input_num_dialog, null);
			else
				inputView = li.inflate(R.layout.input_dialog, null);
			dialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setView(inputView)
				.setPositiveButton("OK", new FtpValueSaveListener(this, inputView))
				.setNegativeButton("Cancel", new FtpNeutralClickListener(this))						
				.create();
		}
		return dialog;

	}	
/**
 * Records each tap in the up/down list into savedValue; ModeChoiceListener commits it.
 */
public final class ChoiceIndexListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	public ChoiceIndexListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{
		activity.savedValue = item;
	}
}

/**
 * Records taps in the pending list; SecondChoiceListener commits them.
 */
public final class ItemIndexListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	public ItemIndexListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{
		activity.savedValue = item;
	}
}

/**
 * Records taps in the FTP mode list; OptionChoiceListener2 commits them.
 */
public final class IndexSelectListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	public IndexSelectListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{
		activity.savedValue = item;
	}
}
/**
 * For the first four choices, stores the tapped address at once, redraws and closes. The last
 * choice leaves this dialog open and opens a free-text prompt prefilled with a sample address.
 */
public final class ServerChoiceListener implements DialogInterface.OnClickListener {
	private menuPlanFTPTest activity=null;
	public ServerChoiceListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item)
	{
		if (item < (serverLabels.length - 1))
		{
			dataPool.setPlan1Field5(serverAddresses[item]);
			activity.refreshPlanValues();
			dialog.dismiss();			
		}
		else
		{
			activity.saveAsName = "";
			activity.showInputDialog("IP Address", "203.0.113.1");
		}
	}
}
/**
 * Shows a one-off text prompt that is not one of the managed dialog ids. InputValueListener stores
 * the entered text through setPlan1Field5.
 */
protected final void showInputDialog(String title, String value)
{
    LayoutInflater li = (LayoutInflater) getApplicationContext()
    		         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View inputView = li.inflate(R.layout.child_stringinput_dialog, null);
  	EditText et = (EditText)inputView.findViewById(R.id.input_edit);
  	et.setText(value);
	new AlertDialog.Builder(this)
	.setTitle(title)
	.setView(inputView)
	.setPositiveButton("OK", new InputValueListener(this, inputView))
	.setNegativeButton("Cancel", new IgnoreClickListener(this))						
	.create()
	.show();
}
public final class InputValueListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	private View view = null;

	public InputValueListener(menuPlanFTPTest act, View vv) {
		activity = act;
		view = vv;
	}

	public void onClick(DialogInterface dialog, int item) 
	{
		
		EditText et = (EditText)view.findViewById(R.id.input_edit);
		dataPool.setPlan1Field5(et.getText().toString());
		activity.refreshPlanValues();
		dialog.dismiss();
	}
}
public final class IgnoreClickListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public IgnoreClickListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) {}
}
public final class FtpNeutralClickListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public FtpNeutralClickListener(menuPlanFTPTest act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int item) 
	{	
		dialog = null;
	}
}

/**
 * Commits savedValue through setUpDownIndex. Cancel leaves the pool unchanged, because only this
 * listener writes the value.
 */
public final class ModeChoiceListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public ModeChoiceListener(menuPlanFTPTest act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int item) {
		dataPool.setUpDownIndex(activity.savedValue);
		activity.refreshPlanValues();
		dialog.dismiss();
	}
}

/**
 * Commits the FTP mode choice through setPlan1Field19, the same setter loadPlanFile uses for
 * column 19.
 */
public final class OptionChoiceListener2 implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public OptionChoiceListener2(menuPlanFTPTest act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int item) {
		dataPool.setPlan1Field19(activity.savedValue);
		activity.refreshPlanValues();
		dialog.dismiss();
		
	}
}

/**
 * Cancel on the up/down dialog removes it from the managed set, so the next open rebuilds it, and
 * resets dialogId.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public DismissDialogListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{	
		activity.removeDialog(activity.dialogId);
		activity.dialogId = 0;
	}
}
/**
 * Stores the tapped remote file name and redraws. It then removes the dialog, so the next open
 * lists the server again.
 */
public final class FileNameChoiceListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	public FileNameChoiceListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{
		dataPool.setFtpFileName(activity.fileEntries.get(item).toString());			
		activity.refreshPlanValues();
		dialog.dismiss();
		
		activity.removeDialog(activity.dialogId);
		activity.dialogId = 0;
		
	}
}
public final class CancelDialogListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public CancelDialogListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) {}
}
public final class CloseDialogListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public CloseDialogListener(menuPlanFTPTest act) {
		activity = act;
	}
	public void onClick(DialogInterface dialog, int item) 
	{
		dialog = null;	
	}
}

/**
 * Commits the pending choice through setPlan1Field13, the same setter loadPlanFile uses for column
 * 13.
 */
public final class SecondChoiceListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;

	public SecondChoiceListener(menuPlanFTPTest act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int item) 
	{
		dataPool.setPlan1Field13(activity.savedValue);
		activity.refreshPlanValues();
		dialog.dismiss();
	}
}
	/**
	 * Runs before every show. For text ids it fills the input with the current value and selects
	 * all of it, so typing replaces it. removeDialog drops the dialog from the managed cache, so
	 * the next showDialog for that id calls onCreateDialog again and sees fresh values.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		Log.i("Tel", String.format("...onPrepareDialog(%d)", id));
		EditText et = (EditText)dialog.findViewById(R.id.input_edit);
		String str = "";
		switch(id)
		{
		case 0:
			str = Integer.toString(dataPool.getUpDownMode());
			break;
		case 1:
			str = Integer.toString(dataPool.getFtpIdleCount());
			break;
		case 2:
			str = Integer.toString(dataPool.getFtpSetupCount());
			break;
		case 3:
			str = Integer.toString(dataPool.getFtpTrafficCount());
			break;
		case 4:
			str = Integer.toString(dataPool.getFtpTotalCount());
			break;
		case 5:
			str = dataPool.getFtpServerIp();
			break;
		case 6:
			str = Integer.toString(dataPool.getFtpServerPort());
		break;
		case 7:
			str = dataPool.getFtpUserId();
		break;
		case 8:
			str = dataPool.getFtpUserPassword();
		break;
		case 9:
			str = Integer.toString(dataPool.getFtpMode());
		break;
		case 10:
			str = dataPool.getRemoteDirectory();
		break;						
		case 11:
			str = dataPool.getFtpFileName();
			break;
		case 12:
			str = Integer.toString(dataPool.getFileSizeMb());
			break;
		case 13:
			str = Integer.toString(dataPool.getPendingFlag());
			break;
		case 14:
			str = Integer.toString(dataPool.getFirstInterval());
			break;
		case 15:
			str = Integer.toString(dataPool.getSecondInterval());
			break;
		}
		// choice dialogs have no input field to fill
		if (id == 5 || id == 0 || id == 11 || id == 9 || id == 13)
		{
				removeDialog(id);
		}
		else
		{
			et.setText(str);
			et.setSelection(0, str.length());
			removeDialog(id);
		}
	}

/**
 * Applies the text box for selectedItem. Empty input on a numeric row sets a fixed default
 * instead: for example, the port (item 6) becomes 21 and item 12 becomes 100. Text rows such as 5,
 * 7, 8 and 10 store the empty string. For a non-number, parseInt throws before the setter runs, so
 * the value stays unchanged and only a log line is written.
 */
public final class FtpValueSaveListener implements DialogInterface.OnClickListener 
{
	private menuPlanFTPTest activity=null;
	private View view = null;

	public FtpValueSaveListener(menuPlanFTPTest act, View vv) {
		activity = act;
		view = vv;
	}

	public void onClick(DialogInterface dialog, int item) 
	{
		
		EditText et = (EditText)view.findViewById(R.id.input_edit);
		String str = et.getText().toString();
		if ((numericItemFlags[activity.selectedItem] == 1) && str.equals(""))
		{
			switch(activity.selectedItem)
			{
			case 0:
				dataPool.setUpDownIndex(0);
				break;
			case 1:
				  dataPool.setPlan1Field4(2);
				break;
			case 2:
				  dataPool.setPlan1Field2(10);
				break;
			case 3:
				  dataPool.setPlan1Field3(1000);
				break;
			case 4:
				  dataPool.setPlan1Field1(6);
				break;
			case 6:
				dataPool.setPlan1Field6(21);
			break;
			case 9: 
				  dataPool.setPlan1Field19(0);
				  break;
			case 12:
				dataPool.setPlan1Field12(100);
				break;
			case 13:
				dataPool.setPlan1Field13(0);
				break;
			case 14:
				dataPool.setPlan1Field14(0);
				break;
			case 15:
				dataPool.setPlan1Field15(0);			
				break;
			}
		}
		else
		{
			try
			{
			switch(activity.selectedItem)
			{
			case 0: //mode option (0-Up, 1-Down)
				  dataPool.setUpDownIndex(Integer.parseInt(et.getText().toString()));
				  break;
			case 1:
				  dataPool.setPlan1Field4(Integer.parseInt(et.getText().toString()));
				break;
			case 2:
				  dataPool.setPlan1Field2(Integer.parseInt(et.getText().toString()));
				break;
			case 3:
				  dataPool.setPlan1Field3(Integer.parseInt(et.getText().toString()));
				break;
			case 4:
				  dataPool.setPlan1Field1(Integer.parseInt(et.getText().toString()));
				break;
			case 5:
				dataPool.setPlan1Field5(et.getText().toString());
				break;
            case 6:
				  dataPool.setPlan1Field6(Integer.parseInt(et.getText().toString()));
				break;
            case 7:
            	dataPool.setPlan1Field7(et.getText().toString());
				break;
            case 8:
            	dataPool.setFtpPassword(et.getText().toString());
				break;				
            case 9: //ftp mode option  (0-Passive, 1-Active)
            	dataPool.setPlan1Field19(Integer.parseInt(et.getText().toString()));
    				  break;				
            case 10:
            	dataPool.setRemoteDirectory(et.getText().toString()); //subDir
				break;
            case 11: //download file name use list selection only...

				break;				
            case 12:
            	dataPool.setPlan1Field12(Integer.parseInt(et.getText().toString()));
				break;
            case 13:
            	dataPool.setPlan1Field13(Integer.parseInt(et.getText().toString()));
				break;
            case 14:
            	dataPool.setPlan1Field14(Integer.parseInt(et.getText().toString()));
				break;
            case 15:
            	dataPool.setPlan1Field15(Integer.parseInt(et.getText().toString()));
				break;
			}
			}
			catch (NumberFormatException e)
			{
				Log.i("Tel", "Invalid number: " + str);
			}
		}
		// Runs on every branch, including parse failures, so the row shows whatever value is
		// actually stored.
		activity.refreshPlanValues();
		dialog.dismiss();
	}
}

private Runnable updateTask = new StartMessageRunnable(this);
Handler callHandler = new FtpFileListHandler(this);
Thread callThread = null;
ProgressDialog dialog = null;

/**
 * Saves the pool to the default plan file each time the screen leaves the foreground.
 */
@Override
public void onPause() {
	Log.i("Tel", "[menuPlanFTPTest]onPause()...");
	openPlanWriter();
	super.onPause();
}
/**
 * Consumes the first press of back; startTracking lets onKeyUp recognise the same press. When the
 * pool has a back-key handler, message 1 goes to the main handler. Otherwise, if the test state is
 * not 1, a confirmation dialog posts message 3 on Yes; if it is 1, an informational alert is shown
 * instead. Other keys fall through to the default handling.
 */
@Override
public boolean onKeyDown(final int keyCode,
						 final KeyEvent event )
{
	boolean bRet = true;
	if ( keyCode == KeyEvent.KEYCODE_BACK
	&& event.getRepeatCount() == 0 )
	{
		event.startTracking();
		//
		//Exit processing
		//
		if(dataPool.hasBackKeyHandler())
		{
			dataPool.getMainHandler().obtainMessage( 1, 0, -1 ).sendToTarget();
		}
		else
		{					
			if (dataPool.getTestState() != 1)
			{
				new AlertDialog.Builder(this)
				.setMessage(getString( R.string.alert_2 ))
				.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dataPool.getMainHandler().obtainMessage(3, 0, -1).sendToTarget();
						dataPool.g();
					}
				})
				.setNegativeButton("No", null)
				.show();
			}
			else
			{
				new AlertDialog.Builder(this)
				.setTitle( getString( R.string.alert_3 ) )
				.setMessage( getString( R.string.alert_4) )
				.setIcon(R.drawable.icon)
				.setPositiveButton("Close", null)
				.show();						
			}						
		}
	}
	else
	{
		bRet = super
		.onKeyDown( keyCode, event );
	}
	return bRet;
}
/**
 * Swallowing the tracked back release keeps the default back action from finishing the screen,
 * since onKeyDown has already handled it.
 */
@Override
public boolean onKeyUp( final int keyCode,
						final KeyEvent event )
{
	boolean bRet = true;
	if ( keyCode == KeyEvent.KEYCODE_BACK
	&& event.isTracking()
	&& !event.isCanceled() )
	{
		// back key already handled in onKeyDown
	}
	else
	{
		bRet = super.onKeyUp( keyCode, event );
	}
	return bRet;
}

/**
 * Reloads the plan from getPlanFilePath(baseDir, 1) on each resume, and redraws only if onCreate
 * built the list.
 */
@Override
public void onResume() {
	dataPool.resumeState();
	isPaused = false;
	loadPlanFile(dataPool.getPlanFilePath(baseDir, 1));
	if (!groupList.isEmpty())
		refreshPlanValues();
	dataPool.setPlanScreen(1);
	super.onResume();
}

/**
 * Clears the static context only while it still refers to this instance, so a newer instance's
 * value is kept.
 */
@Override
protected void onDestroy() {
	if (context == this)
		context = null;
	super.onDestroy();
}

}
