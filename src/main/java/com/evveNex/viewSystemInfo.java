/*
 * Shows a five-row list of app version, Android version, CPU usage, process RAM and free memory,
 * and keeps it current. onCreate builds each row as a HashMap behind a SimpleAdapter and starts a
 * daemon thread running updateTask. runUpdateLoop sends message 0 to uiHandler every 3 seconds
 * while the pool's update flag is nonzero or its connection state is 3. refreshSystemStats writes
 * each value into its row and also, as bytes, into the dataPool.systemInfo blocks, and the pool's
 * display mode picks which of the two copies is shown. onDestroy ends the loop by clearing
 * updateThread and interrupting the thread.
 */
package com.evveNex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class viewSystemInfo extends Activity
{
 globalDataPool dataPool;             
 /**
  * Scratch reference to whichever row map is being written at the moment.
  */
 HashMap currentItem;                                        
 private SimpleAdapter listAdapter;   
 /**
  * itemCount 5 matches the length of itemNames and the row indices 0 to 4 used in
  * refreshSystemStats.
  */
 final int itemCount = 5;
 private final String[] itemNames = {"App version", "Android Version", "CPU Usage", "Process RAM", "Memory Free"};
 
 ArrayList items = new ArrayList();
 Thread updateThread = null;
 long availMem = 0;
 
 /**
  * Counters from the previous /proc/stat read; usage is computed from the change since that read,
  * so the first refresh after creation, with all counters at 0, measures the average since boot.
  */
 float prevUser = 0, prevNice = 0, prevSystem = 0, prevIdle = 0;
 Boolean running = false;
 
 private Runnable updateTask = new SystemInfoReloadRunnable(this); 
 
 // Asks the UI handler for a refresh every 3 seconds while this is the active update thread
 static void runUpdateLoop(viewSystemInfo info)
 {
  try {
   // The loop continues only while this thread is still the current updateThread, and onDestroy
   // sets that field to null.
   while (Thread.currentThread() == info.updateThread)
   {
    if (info.dataPool.getUpdateFlag() != 0 || info.dataPool.getConnectionState() == 3)
    {
     info.uiHandler.sendEmptyMessage(0);
    }
    // An interrupt during this sleep throws, and the catch below then ends the loop.
    Thread.sleep(3000L);
   }
  } catch (Exception e) {
   // interrupted: stop updating
  }
 }
 
 /**
  * Fills the five rows and mirrors each value as bytes into dataPool.systemInfo.
  */
 public final void refreshSystemStats()
 {
  float usage;
  
  String s = globalDataPool.getAppVersion();
  // The copy length is the version string's character count.
  System.arraycopy(s.getBytes(), 0, dataPool.systemInfo.block1, 0, globalDataPool.getAppVersion().length());
  
  s = android.os.Build.VERSION.RELEASE;
  System.arraycopy(s.getBytes(), 0, dataPool.systemInfo.block2, 0, android.os.Build.VERSION.RELEASE.length());
  

  currentItem = (HashMap)items.get(0);
  // Mode 0 shows the string directly. Other modes show the value read back from the systemInfo byte
  // buffer.
  if(dataPool.getDisplayMode() == 0) 
  {
   currentItem.put("ItemValue", globalDataPool.getAppVersion());
  }
  else
  {
   currentItem.put("ItemValue", globalDataPool.bytesToString(dataPool.systemInfo.block1));
  }
  
  currentItem = (HashMap)items.get(1);
  if(dataPool.getDisplayMode() == 0) 
  {
   currentItem.put("ItemValue", android.os.Build.VERSION.RELEASE);
  }
  else                  
  {
   currentItem.put("ItemValue", globalDataPool.bytesToString(dataPool.systemInfo.block2));
  }
  
  try {
   BufferedReader reader = null;
   
   try {
  // Only the first line is needed, so a 256-character buffer is enough.
  reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat"), "UTF-8"), 256);
   } catch(Exception e) { 
    Log.i("Tel", "[viewSystemInfo]CPU_Usage_Function Exp Err..."+e.getMessage());
    // Rethrowing here skips only the CPU row; the memory rows are still refreshed.
    throw e;
   } 
   
   
   String str;
   try {
    str = reader.readLine();
   } finally {
    reader.close();
   }

   // first line: "cpu  user nice system idle ..."
   String[] toks = str.split("[ ]");

   // The first line starts with "cpu" and two spaces, so splitting on single spaces leaves toks[1]
   // empty and the user counter at toks[2].
   float user = Float.parseFloat(toks[2]);
   float nice = Float.parseFloat(toks[3]);
   float system = Float.parseFloat(toks[4]);
   float idle = Float.parseFloat(toks[5]);

   // Example: idle goes 1000 to 1090 while user rises 8, nice 0 and system 2, so idle takes
   // 90/100, which is 90%, and usage is 10%. If no ticks passed, 0/0 gives NaN and "NaN %" is
   // shown.
   usage  = 100.0F * (idle - prevIdle) / ((user - prevUser) + (nice - prevNice) + (system - prevSystem) + (idle - prevIdle));
   usage = 100 - usage;

   prevUser = user;
   prevNice = nice;
   prevSystem = system;
   prevIdle = idle;

   s = String.format("%.2f", usage);
   s += " %";
   // Zeroing the block first keeps bytes from a longer earlier string from trailing the new text.
   Arrays.fill(dataPool.systemInfo.block3, (byte)0);
   System.arraycopy(s.getBytes(), 0, dataPool.systemInfo.block3, 0, s.length());
   
   currentItem = (HashMap)items.get(2);
   if(dataPool.getDisplayMode() == 0) 
   {
    currentItem.put("ItemValue", s);
   }
   else                  
   {
    currentItem.put("ItemValue", globalDataPool.bytesToString(dataPool.systemInfo.block3));
   }
   
   dataPool.setCpuUsage(usage); 
   
   // Notifies the adapter here so the CPU row updates even if the memory section fails later.
   listAdapter.notifyDataSetChanged(); 
   
  } catch (Exception e) {
   Log.i("Tel", "Unable to read /proc/stat");
  }
  
  try {
   ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

   ActivityManager.MemoryInfo memInfo =  new ActivityManager.MemoryInfo();
   am.getMemoryInfo(memInfo);
      availMem = memInfo.availMem;
      this.dataPool.setAvailableMemory(availMem);
   
      List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();

   Map procMap = new TreeMap();
   for (ActivityManager.RunningAppProcessInfo procInfo : procList)
   {
    procMap.put(procInfo.pid, procInfo.processName);
   }
   procMap.keySet();

   // Only this process's pid is queried, so allAllocList has one entry.
   int[] procIdList = new int[] {(int)android.os.Process.myPid()};
   Debug.MemoryInfo[] allAllocList = am.getProcessMemoryInfo(procIdList); 

   for (Debug.MemoryInfo info : allAllocList)
   {
    
    if (procIdList[0] == android.os.Process.myPid())
    {    
     // Debug.MemoryInfo reports kB; for example, 2500 becomes "2.5 MB" when total PSS exceeds
     // 1000, and otherwise the raw kB figure is shown with a KB label.
     int allocSize = info.getTotalPrivateDirty();
     this.dataPool.setProcessMemory(allocSize);
     
     if (info.getTotalPss() > 1000) {
       s = String.format("%.1f MB", (float)allocSize / 1000.0);
     } else {
       s = String.format("%.1f KB", (float)allocSize);
     }
     
     Arrays.fill(dataPool.systemInfo.block4, (byte)0);
     System.arraycopy(s.getBytes(), 0, dataPool.systemInfo.block4, 0, s.length());
     currentItem = (HashMap)items.get(3);
     if(dataPool.getDisplayMode() == 0)
     {
      currentItem.put("ItemValue", s);
     }
     else
     {
      currentItem.put("ItemValue", globalDataPool.bytesToString(dataPool.systemInfo.block4));
     }
        
            // availMem is in bytes and is scaled by decimal units; for example, 1,500,000 gives
            // "1.5 MB".
            if (availMem > 1000000) {
              s = String.format("%.1f MB", (float)availMem / 1000000.0);
            } else if (availMem > 1000)  {
              s = String.format("%.1f KB", (float)availMem / 1000.0);
            } else {
              s = String.format("%.1f Bytes", (float)availMem);
            }
         
            Arrays.fill(dataPool.systemInfo.block5, (byte)0);
            System.arraycopy(s.getBytes(), 0, dataPool.systemInfo.block5, 0, s.length());
            currentItem = (HashMap)items.get(4);
            if(dataPool.getDisplayMode() == 0)
            {
             currentItem.put("ItemValue", s);
            }
            else
            {
             currentItem.put("ItemValue", globalDataPool.bytesToString(dataPool.systemInfo.block5));
            }
           
    }
   }
   
  } catch (Exception e) {
   Log.i("Tel", "[viewSystemInfo] Mem_Usage_Function() Exception Error...");
  }

  // A second notify covers the case where the CPU block threw before its own notify.
  listAdapter.notifyDataSetChanged();
 }

 @Override
 public void onCreate(Bundle icicle)
 {
  super.onCreate(icicle);
  
  dataPool = (globalDataPool)this.getApplication();
  setContentView(R.layout.system_info_view_hd);   
  
  TextView tv2 = (TextView) findViewById(R.id.net_info_title);
  tv2.setText("System Info");
  
  ListView listView = (ListView)findViewById(R.id.ListViewNetPhyData);
    
  // Each row maps ItemList to its label and ItemValue to a blank placeholder; SimpleAdapter binds
  // these keys to the childname and rgb views.
  for (int ndx = 0; ndx < itemCount; ndx ++)
  {
   currentItem = new HashMap();
   currentItem.put("ItemList", itemNames[ndx]);
   currentItem.put("ItemValue", " ");
   items.add(currentItem);
  }
  
     listAdapter = new SimpleAdapter(  
      this,                                          
         (List<? extends Map<String, ?>>) items,        
         R.layout.child_row_hd,                         
         new String[] {"ItemList", "ItemValue"},     
         new int[]{R.id.childname, R.id.rgb});      
  
    listView.setAdapter(listAdapter);

    listAdapter.notifyDataSetChanged();
    
    // Being a daemon, the thread does not keep the process alive on its own.
    if (updateThread == null) {
      updateThread = new Thread(null, updateTask, "Background");
      updateThread.setDaemon(true);
      updateThread.start();
    }
 }
 
 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event)
 {
  boolean returnValue = true;

  if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0)
  {
   returnValue = super.onKeyDown(keyCode, event);
  }
  else
  {
   event.startTracking();
   
   // A registered back handler takes the press, and otherwise a dialog chosen by the running state
   // is shown.
   if(dataPool.hasBackKeyHandler())
   {
    dataPool.getBackKeyHandler().obtainMessage(1, 0, -1).sendToTarget();
   }
   else
   {
    if(dataPool.getRunningState() != 1)
    {
     new AlertDialog.Builder(this)
      .setMessage(getString(R.string.alert_2))
      .setPositiveButton("Yes", new SystemInfoDialogOkListener(this))
      .setNegativeButton("No", null)
      .show();
    } else {    
       new AlertDialog.Builder(this)    .setTitle(getString(R.string.alert_3))    .setMessage(getString(R.string.alert_4))    .setIcon(R.drawable.icon)     .setPositiveButton("Close", null)   .show(); 
    }
   }
  }

  return returnValue;
 }

 @Override
 public boolean onKeyUp(int keyCode, KeyEvent event)
 {
  // Consumes the release of a tracked back press so the default back handling does not run.
  if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
  {
   
   return true;
  }

  return super.onKeyUp(keyCode, event);
 }

 /**
  * Created during construction, so it exists before the update thread sends its first message.
  */
 Handler uiHandler = new SystemInfoMessageHandler(this);
 
 @Override
 public void onResume()
 {
  super.onResume();
  
  // Records this screen's id as the current view in the shared pool on each resume.
  dataPool.setCurrentView(globalDataPool.getSystemInfoViewId());
  
 }
 
 @Override
 public void onPause()
 {
  super.onPause();
 }

 @Override
 public void onDestroy()
 {
  // The field is cleared first so the loop condition fails, and the interrupt then wakes the
  // thread from its 3-second sleep.
  Thread t = updateThread;
  updateThread = null;
  if (t != null)
  {
   t.interrupt();
  }
  super.onDestroy();
 }
}
