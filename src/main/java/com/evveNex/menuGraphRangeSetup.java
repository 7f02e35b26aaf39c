/*
 * Edits the seven colour bands of three legend sets (0, 1 and 2) held in the application's
 * globalDataPool and keeps them in a comma-separated plan file under the SD path. onResume reads
 * the current plan file into the pool with openLegendSettingFile and fills the seven row widgets
 * with refreshLegendSetData. onPause copies the rows back with applyEditedValue and rewrites the
 * whole file with saveAsAndClose. Writing goes through one shared stream that openFile or
 * openLegendFile opens, saveLegendSetData fills row by row through saveOneRow, and closeFile ends,
 * in that order. A write failure stops the save and copies SDMLegendSettingOld.txt over the plan
 * file.
 */
package com.evveNex;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields mix screen state (rows, colour list, icon codes) with file state (BasePath, LegendPath,
 * PlanName, outputstrem). Several methods rewrite LegendPath, so code that reads it sets it first,
 * as openFile, saveOrigin and onResume do.
 */
public class menuGraphRangeSetup extends Activity {
    /**
     * Application object cast in onCreate. It holds every legend value and every raw file line
     * this screen reads and writes, so it must be set before any other method runs.
     */
    globalDataPool dataPool;
    /**
     * The one stream shared by openFile and openLegendFile, which assign it, saveOneRow, which
     * writes to it, and closeFile, which closes it and sets it to null. Only one file can be open
     * for writing at a time.
     */
    FileOutputStream outputstrem;
    final int slot0=0,slot1=1,slot2=2,slot3=3,slot4=4,slot5=5,slot6=6;
    /**
     * Set indexes for refreshLegendSetData and applyEditedValue: 0 selects the Legend0 getters and
     * setters, 1 selects Legend1 and 2 selects Legend2.
     */
    final int modeWcdma = 0, modeWifi = 1, modeThroughput = 2;
    int sourceModel = 0;
    /**
     * Colour code 0 to 6 currently shown in each row. refreshLegendSetData fills it and
     * applyEditedValue writes it back as the row's colour. The codes follow the order red, yellow,
     * green, sky, blue, purple, black.
     */
    int[] imgIconResArray = new int[7];
    int[] slotLegendColor = new int[7];
    /**
     * Set shown in the rows and written back by onPause. It starts at 0.
     */
    int legendMode = 0;
    String[] legendNames;
    String[] legendLabels;
    public int flag = 0;
    private int oldModel = 0;
    /**
     * Last file opened for writing by openFile or openLegendFile.
     */
    File legendfile = null;
    ImageView selectedIconView;
    /**
     * Writes the first charcount bytes of ainput, then a comma in a second write when flag is 1,
     * so "-85" with flag 1 becomes "-85,". Callers pass String.length() as charcount, which equals
     * the byte count for the decimal numbers written here. The flag parameter hides the public
     * field of the same name. The 10 ms sleep follows every call, so a default save of 72 calls
     * (24 for each of the three sets) adds about 0.7 s.
     */
    private void saveOneRow(byte[] ainput, int charcount, int flag){
        byte[] buf = new byte[charcount];
        // The copy trims the array to charcount. A charcount larger than ainput.length throws
        // here, outside the try, and reaches the caller directly.
        System.arraycopy(ainput, 0, buf, 0, charcount); 

        // Write failures are logged here and passed on, so the restore path in saveLegendSetData's
        // catch is reached through them.
        try {
            outputstrem.write(buf);
            SystemClock.sleep(10); 
            if (flag ==1){
                outputstrem.write(",".getBytes() );
            }           
        } 
        catch(FileNotFoundException e1){
            Log.i("Tel", "File Not Found." + e1.getMessage());   
        }catch(SecurityException e2){
            // A SecurityException is only logged and not passed on, so the save carries on with
            // the next row.
            Log.i("Tel", "Security Exception");
        }catch(Exception e3){
            // A write on a null stream, as after a failed openFile, also fails in this branch and
            // aborts the save.
            Log.i("Tel", e3.getMessage());
            throw new RuntimeException(e3);
        }        
    }
    
    /**
     * Container for the seven rows, found in onCreate.
     */
    LinearLayout myLl;
    /**
     * SD root taken from the pool in onCreate. Every file path in this class starts with it.
     */
    String BasePath;
    /**
     * File name last opened for writing: the pool's legend file name in openFile, or modelplanname
     * plus ".txt" in openLegendFile.
     */
    String PlanName = "";
    String LegendPath = "";
    String m_strPlanName = "";
    
    private void saveAsAndClose(){
        openFile();
        saveLegendSetData(4);       
        SystemClock.sleep(100);
        closeFile();        
    }
    
    private void openLegendSettingFile(String filePath){ 
        FileReader filereader = null;
        // Holds the characters of the field being read. A field longer than 1024 characters
        // overflows it and ends the load through the catch.
        char readbuffer[] = new char[1024];
        // charcount is not reset at the end of a line, so text after a line's last comma is
        // prefixed to the next line's field 0, which is never parsed. The numeric lines written by
        // saveLegendSetData end with a comma and leave nothing over.
        int charcount=0;
        int linecount=0;
        try{
            filereader = new FileReader(filePath);
            BufferedReader bufread = new BufferedReader(filereader, 1024);
            
            String readline;           
            while ( (readline = bufread.readLine()) != null){
                // Stored before the line is parsed, so a line that fails part way is still
                // recorded. The branches of saveLegendSetData for models 0, 1 and 2 copy lines
                // back from here unchanged.
                dataPool.setRangeLine(readline, linecount);
                byte[] linebuf = readline.getBytes();
                int linebufsize = readline.length();
                int scannum=0;
                for(int i=0;i<linebufsize;i++){
                  // A value is applied only when a comma follows it. The last value on a line
                  // without a trailing comma is never parsed.
                  if (linebuf[i] ==','){         
                      char bufferToBeSolved[]=new char[charcount];
                      System.arraycopy(readbuffer,0,bufferToBeSolved,0,charcount);             
                      String stringTobe=new String(bufferToBeSolved);             
                      
                      // Lines past index 2 match no case and only advance charcount and scannum.
                      switch(linecount)
                      {
                      case 0: 
                          switch(scannum){
                          // Field 2 + 3k is slot k's colour, 3 + 3k its min and 4 + 3k its max, so
                          // field 20 is slot 6's colour. Fields past 22 are ignored.
                          case 2:
                              // A NumberFormatException, as for an empty field between two commas,
                              // ends the whole load through the outer catch. Fields applied before
                              // it stay in the pool.
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 0);
                              break;
                          case 3:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 0);
                              break;
                          case 4:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 0);
                              break;
                          case 5:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 1);
                              break;
                          case 6:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 1);
                              break;
                          case 7:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 1);
                              break;
                          case 8:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 2);
                              break;
                          case 9:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 2);
                              break;
                          case 10:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 2);
                              break;
                          case 11:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 3);
                              break;
                          case 12:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 3);
                              break;
                          case 13:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 3);
                              break;
                          case 14:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 4);
                              break;
                          case 15:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 4);
                              break;
                          case 16:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 4);
                              break;
                          case 17:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 5);
                              break;
                          case 18:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 5);
                              break;
                          case 19:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 5);
                              break;
                          case 20:
                              dataPool.setLegend0Color(Integer.parseInt(stringTobe), 6);
                              break;
                          case 21:
                              dataPool.setLegend0Min(Integer.parseInt(stringTobe), 6);
                              break;
                          case 22:
                              dataPool.setLegend0Max(Integer.parseInt(stringTobe), 6);
                              break;
                          }
                      break;
                      
                      case 1:
                          switch(scannum){
                          case 2:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 0);
                              break;
                          case 3:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 0);
                              break;
                          case 4:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 0);
                              break;
                          case 5:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 1);
                              break;
                          case 6:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 1);
                              break;
                          case 7:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 1);
                              break;
                          case 8:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 2);
                              break;
                          case 9:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 2);
                              break;
                          case 10:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 2);
                              break;
                          case 11:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 3);
                              break;
                          case 12:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 3);
                              break;
                          case 13:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 3);
                              break;
                          case 14:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 4);
                              break;
                          case 15:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 4);
                              break;
                          case 16:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 4);
                              break;
                          case 17:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 5);
                              break;
                          case 18:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 5);
                              break;
                          case 19:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 5);
                              break;
                          case 20:
                              dataPool.setLegend1Color(Integer.parseInt(stringTobe), 6);
                              break;
                          case 21:
                              dataPool.setLegend1Min(Integer.parseInt(stringTobe), 6);
                              break;
                          case 22:
                              dataPool.setLegend1Max(Integer.parseInt(stringTobe), 6);
                              break;
                          }                       
                      break;
                      case 2:
                          switch(scannum){
                          case 2:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 0);
                              break;
                          case 3:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 0);
                              break;
                          case 4:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 0);
                              break;
                          case 5:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 1);
                              break;
                          case 6:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 1);
                              break;
                          case 7:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 1);
                              break;
                          case 8:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 2);
                              break;
                          case 9:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 2);
                              break;
                          case 10:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 2);
                              break;
                          case 11:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 3);
                              break;
                          case 12:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 3);
                              break;
                          case 13:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 3);
                              break;
                          case 14:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 4);
                              break;
                          case 15:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 4);
                              break;
                          case 16:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 4);
                              break;
                          case 17:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 5);
                              break;
                          case 18:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 5);
                              break;
                          case 19:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 5);
                              break;
                          case 20:
                              dataPool.setLegend2Color(Integer.parseInt(stringTobe), 6);
                              break;
                          case 21:
                              dataPool.setLegend2Min(Integer.parseInt(stringTobe), 6);
                              break;
                          case 22:
                              dataPool.setLegend2Max(Integer.parseInt(stringTobe), 6);
                              break;
                          }           
                      break;                      
                      }               
                      // Reset so that the next field starts empty.
                      charcount=0;
                      scannum++;
                  }else{
                      readbuffer[charcount++]=(char)linebuf[i];
                    }  
              }  
            linecount++;
            }
            if(filereader != null){
                filereader.close();
            }

        }catch (Exception e) {
            // Any failure, including a missing file, only closes the reader. The pool keeps
            // whatever was set before the failure, and callers are not told.
            try{ if(filereader != null) filereader.close(); }catch(IOException e2){ }
            
         }
        
    }

    /**
     * Copies SDMLegendSettingOld.txt byte for byte over the current plan file named by
     * dataPool.getLegendFileName(). If that source does not exist, only a log line results.
     */
    private void saveOrigin(){
        // Resets LegendPath, which openLegendFile may have pointed at the Legends subfolder.
        LegendPath = BasePath+"/SPOT-WiFi";
        String ModelConf_Path = LegendPath+"/SDMLegendSettingOld.txt";
        String targetPath = LegendPath+"/"+dataPool.getLegendFileName();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            File orginFile = new File(ModelConf_Path);
            File newFile = new File(targetPath);
            // The source is opened before the target. When the source is missing, the target is
            // never opened and keeps whatever the failed save left in it.
            inputStream = new FileInputStream(orginFile);
            outputStream = new FileOutputStream(newFile);
            
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of input.
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
            // These streams are closed here and again in finally. The second close has no further
            // effect on an already closed file stream.
            inputStream.close();
            outputStream.close();
            
            Log.i("Tel","File write error and origination file copy complete!!");
        } catch (FileNotFoundException e) {
            Log.i("Tel"," in the specified directory.");
        } catch (IOException e) {
            Log.i("Tel", ""+e.getMessage());
        } finally {
            try { if (inputStream != null) inputStream.close(); } catch (IOException e) { }
            try { if (outputStream != null) outputStream.close(); } catch (IOException e) { }
        }
    }

    /**
     * Opens the current plan file, BasePath/SPOT-WiFi/<getLegendFileName()>, for writing.
     * FileOutputStream truncates it immediately, so a failed save afterwards leaves it short.
     */
    protected final void openFile() {
        try{
            File file = new File(LegendPath) ;
            // PlanName is read from the pool on each call, so a change to the pool's legend file
            // name redirects the next save.
            PlanName = dataPool.getLegendFileName();
            // Resets LegendPath from BasePath, undoing openLegendFile's switch to the Legends
            // subfolder.
            LegendPath = BasePath+"/SPOT-WiFi";
            String planFilePath = LegendPath+"/"+PlanName;
            legendfile = new File(planFilePath);
            
            // On failure outputstrem keeps its previous value, which is null after closeFile, so
            // the writes that follow fail.
            outputstrem = new FileOutputStream(legendfile);
        }
        catch(FileNotFoundException e1){
            Log.i("Tel", "File Not Found." + e1.getMessage());   
        }catch(SecurityException e2){
            Log.i("Tel", "Security Exception");
        }catch(Exception e3){
            Log.i("Tel", e3.getMessage());
        }
    }
    /**
     * Writes the plan file text for Model through saveOneRow and needs a stream already opened by
     * openFile. Each numeric line is the set number, the slot count 7, then colour, min and max
     * for slots 0 to 6, each field followed by a comma, then CRLF. That makes 23 fields, matching
     * fields 0 to 22 in openLegendSettingFile. Models 0, 1 and 2 write only their own set as
     * numbers and copy the other two lines raw from getRangeLine. Any other value writes all three
     * sets.
     */
    protected final void saveLegendSetData(int Model) {
        try{          
            switch (Model){
            case 0: {
                Log.i("Net", "Legend write : wcdma ->>");
                
                String StrTobeNoRead = Integer.toString(Model);
                byte[] byteTowritelineNoRead = StrTobeNoRead.getBytes();
                saveOneRow(byteTowritelineNoRead,StrTobeNoRead.length(),1); 
                
                String StrTobeWrite_slotsize = Integer.toString(7);
                byte[] writeslotsizeTobe = StrTobeWrite_slotsize.getBytes();
                saveOneRow(writeslotsizeTobe,StrTobeWrite_slotsize.length(),1);
                
                for(int i=0;i<7;i++){
                    String StrTobeWrite = Integer.toString(dataPool.getLegend0Color(i));
                    byte[] writeTobe = StrTobeWrite.getBytes();
                    saveOneRow(writeTobe,StrTobeWrite.length(),1);
                    
                    String StrTobeWrite2 = Integer.toString(dataPool.getLegend0Min(i));
                    byte[] writeTobe2 = StrTobeWrite2.getBytes();
                    saveOneRow(writeTobe2,StrTobeWrite2.length(),1);
                    
                    String StrTobeWrite3 = Integer.toString(dataPool.getLegend0Max(i));
                    byte[] writeTobe3 = StrTobeWrite3.getBytes();
                    saveOneRow(writeTobe3,StrTobeWrite3.length(),1);
                }
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0); 
                 
                String LitenetLegend1 = dataPool.getRangeLine(1);
                byte[] LiteLegendTobe1 = LitenetLegend1.getBytes();
                saveOneRow(LiteLegendTobe1,LitenetLegend1.length(),0);
                
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                
                String LitenetLegend2 = dataPool.getRangeLine(2);
                byte[] LiteLegendTobe2 = LitenetLegend2.getBytes();
                saveOneRow(LiteLegendTobe2,LitenetLegend2.length(),0);
                
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                Log.i("Net", "Legend write : wcdma <<-");
            break;
            }
            case 1: {
                Log.i("Net", "Legend write : wifi ->>");
                String LiteWLRfValueTitle= dataPool.getRangeLine(0);
                byte[] WLRfValueTitle= LiteWLRfValueTitle.getBytes();
                saveOneRow(WLRfValueTitle,LiteWLRfValueTitle.length(),0);
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                
                
                String StrTobeNoRead_wifi = Integer.toString(1);
                byte[] byteTowritelineNoRead_wifi = StrTobeNoRead_wifi.getBytes();
                saveOneRow(byteTowritelineNoRead_wifi,StrTobeNoRead_wifi.length(),1);

                String StrTobeWrite_slotsize_wifi = Integer.toString(7);
                byte[] writeslotsizeTobe_wifi = StrTobeWrite_slotsize_wifi.getBytes();
                saveOneRow(writeslotsizeTobe_wifi,StrTobeWrite_slotsize_wifi.length(),1);

                for(int i=0;i<7;i++){
                    String StrTobeWrite_wifi = Integer.toString(dataPool.getLegend1Color(i));
                    byte[] writeTobe_wifi = StrTobeWrite_wifi.getBytes();
                    saveOneRow(writeTobe_wifi,StrTobeWrite_wifi.length(),1);

                    String StrTobeWrite2_wifi = Integer.toString(dataPool.getLegend1Min(i));
                    byte[] writeTobe2_wifi = StrTobeWrite2_wifi.getBytes();
                    saveOneRow(writeTobe2_wifi,StrTobeWrite2_wifi.length(),1);

                    String StrTobeWrite3_wifi = Integer.toString(dataPool.getLegend1Max(i));
                    byte[] writeTobe3_wifi = StrTobeWrite3_wifi.getBytes();
                    saveOneRow(writeTobe3_wifi,StrTobeWrite3_wifi.length(),1);
                }
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                
                String LiteThroughputTitle = dataPool.getRangeLine(2);
                byte[] LiteThroughputValue= LiteThroughputTitle.getBytes();
                saveOneRow(LiteThroughputValue,LiteThroughputTitle.length(),0);
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
              
                Log.i("Net", "Legend write : wifi <<-");         
            break;
            }
            case 2: {
                Log.i("Net", "Legend write : Throughput ->>");
                String LiteRSRPTitle= dataPool.getRangeLine(0);
                byte[] LiteRSRPValue= LiteRSRPTitle.getBytes();
                saveOneRow(LiteRSRPValue,LiteRSRPTitle.length(),0);
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                
                String LiteRSRQTitle = dataPool.getRangeLine(1);
                byte[] LiteRSRQValue= LiteRSRQTitle.getBytes();
                saveOneRow(LiteRSRQValue,LiteRSRQTitle.length(),0);
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);

                String StrTobeNoRead_Throughput = Integer.toString(2);
                byte[] byteTowritelineNoRead_Throughput = StrTobeNoRead_Throughput.getBytes();
                saveOneRow(byteTowritelineNoRead_Throughput,StrTobeNoRead_Throughput.length(),1);
                
                String StrTobeWrite_slotsize_Throughput = Integer.toString(7);
                byte[] writeslotsizeTobe_Throughput = StrTobeWrite_slotsize_Throughput.getBytes();
                saveOneRow(writeslotsizeTobe_Throughput,StrTobeWrite_slotsize_Throughput.length(),1);

                for(int i=0;i<7;i++){
                    String StrTobeWrite_throughput = Integer.toString(dataPool.getLegend2Color(i));
                    byte[] writeTobe_throughput = StrTobeWrite_throughput.getBytes();
                    saveOneRow(writeTobe_throughput,StrTobeWrite_throughput.length(),1);

                    String StrTobeWrite2_throuthput = Integer.toString(dataPool.getLegend2Min(i));
                    byte[] writeTobe2_throughput = StrTobeWrite2_throuthput.getBytes();
                    saveOneRow(writeTobe2_throughput,StrTobeWrite2_throuthput.length(),1);

                    String StrTobeWrite3_throughput = Integer.toString(dataPool.getLegend2Max(i));
                    byte[] writeTobe3_throughput = StrTobeWrite3_throughput .getBytes();
                    saveOneRow(writeTobe3_throughput,StrTobeWrite3_throughput.length(),1);
                    } 
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                Log.i("Net", "Legend write : Throughput <<-");        
            break;
            }
            
            // Reached through saveAsAndClose's Model 4. All three lines are rebuilt from the pool,
            // so no stored raw line is written and any lines past index 2 are dropped from the
            // file.
            default : {
                Log.i("Net", "Legend write : default ->>");
                String StrTobeNoRead = Integer.toString(0);
                byte[] byteTowritelineNoRead = StrTobeNoRead.getBytes();
                saveOneRow(byteTowritelineNoRead,StrTobeNoRead.length(),1);
                
                String StrTobeWrite_slotsize = Integer.toString(7);
                byte[] writeslotsizeTobe = StrTobeWrite_slotsize.getBytes();
                saveOneRow(writeslotsizeTobe,StrTobeWrite_slotsize.length(),1);

                for(int i=0;i<7;i++){
                    String StrTobeWrite = Integer.toString(dataPool.getLegend0Color(i));
                    byte[] writeTobe = StrTobeWrite.getBytes();
                    saveOneRow(writeTobe,StrTobeWrite.length(),1);
                    String StrTobeWrite2 = Integer.toString(dataPool.getLegend0Min(i));
                    byte[] writeTobe2 = StrTobeWrite2.getBytes();
                    saveOneRow(writeTobe2,StrTobeWrite2.length(),1);
                    String StrTobeWrite3 = Integer.toString(dataPool.getLegend0Max(i));
                    byte[] writeTobe3 = StrTobeWrite3.getBytes();
                    saveOneRow(writeTobe3,StrTobeWrite3.length(),1);
                }
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                
                String StrTobeNoRead1 = Integer.toString(1);
                byte[] byteTowritelineNoRead1 = StrTobeNoRead1.getBytes();
                saveOneRow(byteTowritelineNoRead1,StrTobeNoRead1.length(),1);

                String StrTobeWrite_slotsize1 = Integer.toString(7);
                byte[] writeslotsizeTobe1 = StrTobeWrite_slotsize1.getBytes();
                saveOneRow(writeslotsizeTobe1,StrTobeWrite_slotsize1.length(),1);
                
                for(int i=0;i<7;i++){
                    String StrTobeWrite_1 = Integer.toString(dataPool.getLegend1Color(i));
                    byte[] writeTobe_1 = StrTobeWrite_1.getBytes();
                    saveOneRow(writeTobe_1,StrTobeWrite_1.length(),1);

                    String StrTobeWrite2_1 = Integer.toString(dataPool.getLegend1Min(i));
                    byte[] writeTobe2_1 = StrTobeWrite2_1.getBytes();
                    saveOneRow(writeTobe2_1,StrTobeWrite2_1.length(),1);

                    String StrTobeWrite3_1 = Integer.toString(dataPool.getLegend1Max(i));
                    byte[] writeTobe3_1 = StrTobeWrite3_1.getBytes();
                    saveOneRow(writeTobe3_1,StrTobeWrite3_1.length(),1);
                } 
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
 
                String StrTobeNoRead2 = Integer.toString(2);
                byte[] byteTowritelineNoRead2 = StrTobeNoRead2.getBytes();
                saveOneRow(byteTowritelineNoRead2,StrTobeNoRead2.length(),1);

                String StrTobeWrite_slotsize2 = Integer.toString(7);
                byte[] writeslotsizeTobe2 = StrTobeWrite_slotsize2.getBytes();
                saveOneRow(writeslotsizeTobe2,StrTobeWrite_slotsize2.length(),1);

                for(int i=0;i<7;i++){
                    String StrTobeWrite_2 = Integer.toString(dataPool.getLegend2Color(i));
                    byte[] writeTobe_2 = StrTobeWrite_2.getBytes();
                    saveOneRow(writeTobe_2,StrTobeWrite_2.length(),1);

                    String StrTobeWrite2_2 = Integer.toString(dataPool.getLegend2Min(i));
                    byte[] writeTobe2_2 = StrTobeWrite2_2.getBytes();
                    saveOneRow(writeTobe2_2,StrTobeWrite2_2.length(),1);

                    String StrTobeWrite3_2 = Integer.toString(dataPool.getLegend2Max(i));
                    byte[] writeTobe3_2 = StrTobeWrite3_2.getBytes();
                    saveOneRow(writeTobe3_2,StrTobeWrite3_2.length(),1);
                    }  
                saveOneRow("\r\n".getBytes(),"\r\n".length(),0);
                Log.i("Net", "Legend write : default <<-");         
            break; 
            }
            }
        }
        catch(Exception e1){
              // Any exception from a row, such as the RuntimeException rethrown by saveOneRow,
              // stops writing part way through the file. The partly written stream is closed and
              // set to null, and after 100 ms the backup file is copied over it.
              Log.i("Tel", "PlanSaveException= "+e1);
              closeFile();
              SystemClock.sleep(100);
              saveOrigin();
        }
    }
    
    /**
     * Closes the shared stream if one is open. The null assignment sits outside the if, so it runs
     * whenever close does not throw, and the success line is logged even when nothing was open. If
     * close throws, the field keeps the closed stream.
     */
    protected final void closeFile() {
        try{
            if (outputstrem != null)
                outputstrem.close();
                outputstrem = null;
            Log.i("Tel", "file close success");           
        }
        catch(FileNotFoundException e1){         
        }catch(SecurityException e2){
            Log.i("Tel", "Security Exception");
        }catch(Exception e3){
            Log.i("Tel", e3.getMessage());
        }
    }

/**
 * Colour choices as Name/Icon maps, added in onCreate in code order 0 to 6, red through black.
 * refreshLegendSetData uses the same order.
 */
ArrayList<HashMap<String,Object>> legendItems = new ArrayList<HashMap<String,Object>>();
/**
 * Adapter built in onCreate over legendItems, binding Name to tv_name and Icon to iv_icon.
 */
ColorListAdapter legendAdapter;
/**
 * The field's first map receives RED in onCreate. Each later colour gets a new map, so the list
 * entries do not all share one object.
 */
HashMap<String, Object>itemMap = new HashMap<String,Object>();
Spinner paramSpinner = null;
/**
 * Shows set dataIndex in the seven rows. For each slot it picks the circle drawable for the stored
 * colour code, records that code in imgIconResArray, and sets the min and max text, including the
 * hidden fields. A code outside 0 to 6 leaves that row's icon and array entry as they were, so
 * applyEditedValue writes back the earlier code. An index other than 0, 1 or 2 changes nothing.
 * legendRows must already be filled by onCreate.
 */
public final void refreshLegendSetData(int dataIndex){
    Log.i("Tel", "[menuPlanFTPTest]UpdatePlanWindow()...");
    switch (dataIndex) {
        case modeWcdma:
            for(int i=0;i<7;i++){
                switch(dataPool.getLegend0Color(i)){
                    // For example, if getLegend0Color(3) returns 4, row 3 shows circle_blue and
                    // imgIconResArray[3] becomes 4.
                    case 0:legendRows.get(i).colorView.setImageResource(R.drawable.circle_red);imgIconResArray[i] = 0;break;
                    case 1:legendRows.get(i).colorView.setImageResource(R.drawable.circle_yellow);imgIconResArray[i] = 1;break;
                    case 2:legendRows.get(i).colorView.setImageResource(R.drawable.circle_green);imgIconResArray[i] = 2;break;
                    case 3:legendRows.get(i).colorView.setImageResource(R.drawable.circle_sky);imgIconResArray[i] = 3;break;
                    case 4:legendRows.get(i).colorView.setImageResource(R.drawable.circle_blue);imgIconResArray[i] = 4;break;
                    case 5:legendRows.get(i).colorView.setImageResource(R.drawable.circle_purple);imgIconResArray[i] = 5;break;
                    case 6:legendRows.get(i).colorView.setImageResource(R.drawable.circle_black);imgIconResArray[i] = 6;break;
                }
                legendRows.get(i).minEdit.setText(Integer.toString(dataPool.getLegend0Min(i)));
                legendRows.get(i).maxEdit.setText(Integer.toString(dataPool.getLegend0Max(i)));
            }
        break;
        case modeWifi:
            for(int i=0;i<7;i++){
                switch(dataPool.getLegend1Color(i)){
                    case 0:legendRows.get(i).colorView.setImageResource(R.drawable.circle_red);imgIconResArray[i] = 0;break;
                    case 1:legendRows.get(i).colorView.setImageResource(R.drawable.circle_yellow);imgIconResArray[i] = 1;break;
                    case 2:legendRows.get(i).colorView.setImageResource(R.drawable.circle_green);imgIconResArray[i] = 2;break;
                    case 3:legendRows.get(i).colorView.setImageResource(R.drawable.circle_sky);imgIconResArray[i] = 3;break;
                    case 4:legendRows.get(i).colorView.setImageResource(R.drawable.circle_blue);imgIconResArray[i] = 4;break;
                    case 5:legendRows.get(i).colorView.setImageResource(R.drawable.circle_purple);imgIconResArray[i] = 5;break;
                    case 6:legendRows.get(i).colorView.setImageResource(R.drawable.circle_black);imgIconResArray[i] = 6;break;
                }
                legendRows.get(i).minEdit.setText(Integer.toString(dataPool.getLegend1Min(i)));
                legendRows.get(i).maxEdit.setText(Integer.toString(dataPool.getLegend1Max(i)));
            }
        break;
        case modeThroughput:
            for(int i=0;i<7;i++){
                switch(dataPool.getLegend2Color(i)){
                case 0:legendRows.get(i).colorView.setImageResource(R.drawable.circle_red);imgIconResArray[i] = 0;break;
                case 1:legendRows.get(i).colorView.setImageResource(R.drawable.circle_yellow);imgIconResArray[i] = 1;break;
                case 2:legendRows.get(i).colorView.setImageResource(R.drawable.circle_green);imgIconResArray[i] = 2;break;
                case 3:legendRows.get(i).colorView.setImageResource(R.drawable.circle_sky);imgIconResArray[i] = 3;break;
                case 4:legendRows.get(i).colorView.setImageResource(R.drawable.circle_blue);imgIconResArray[i] = 4;break;
                case 5:legendRows.get(i).colorView.setImageResource(R.drawable.circle_purple);imgIconResArray[i] = 5;break;
                case 6:legendRows.get(i).colorView.setImageResource(R.drawable.circle_black);imgIconResArray[i] = 6;break;
                }
                legendRows.get(i).minEdit.setText(Integer.toString(dataPool.getLegend2Min(i)));
                legendRows.get(i).maxEdit.setText(Integer.toString(dataPool.getLegend2Max(i)));
            }
        break;
    }    
}

/**
 * Writes the seven rows back into the pool for one set. A field with empty or non-numeric text,
 * including the hidden max field of row 0 and min field of row 6, keeps the value already in the
 * pool.
 */
private int parseOrKeep(String text, int current){
    try{
        // Accepts only an optional sign followed by decimal digits. "-85" gives -85, while "", "
        // -85", "8.5" or 3000000000, which is beyond the int range, throw and fall back to
        // current.
        return Integer.parseInt(text);
    }catch(NumberFormatException e){
        return current;
    }
}
/**
 * Copies the rows into set dataIndex of the pool. Min and max go through parseOrKeep with the
 * pool's current value as fallback, and colour comes from imgIconResArray. The rows hold only the
 * set last shown by refreshLegendSetData, so passing a different index stores them under another
 * set. An index other than 0, 1 or 2 changes nothing.
 */
public final void applyEditedValue(int dataIndex){    
    switch (dataIndex) {
        case modeWcdma:
            for(int i=0;i<7;i++){
                // Min and max of each row are stored independently. Nothing here checks that min
                // is below max or that neighbouring bands meet.
                dataPool.setLegend0Min(parseOrKeep(legendRows.get(i).minEdit.getText().toString(), dataPool.getLegend0Min(i)), i);
                dataPool.setLegend0Max(parseOrKeep(legendRows.get(i).maxEdit.getText().toString(), dataPool.getLegend0Max(i)), i);
                dataPool.setLegend0Color(imgIconResArray[i], i);
            } 
        break;
        case modeWifi:
            for(int i=0;i<7;i++){
                dataPool.setLegend1Min(parseOrKeep(legendRows.get(i).minEdit.getText().toString(), dataPool.getLegend1Min(i)), i);
                dataPool.setLegend1Max(parseOrKeep(legendRows.get(i).maxEdit.getText().toString(), dataPool.getLegend1Max(i)), i);
                dataPool.setLegend1Color(imgIconResArray[i], i);
            } 
        break;
        case modeThroughput:
            for(int i=0;i<7;i++){
                dataPool.setLegend2Min(parseOrKeep(legendRows.get(i).minEdit.getText().toString(), dataPool.getLegend2Min(i)), i);
                dataPool.setLegend2Max(parseOrKeep(legendRows.get(i).maxEdit.getText().toString(), dataPool.getLegend2Max(i)), i);
                dataPool.setLegend2Color(imgIconResArray[i], i);
            } 
        break;
        }     
    }
/**
 * Opens BasePath/SPOT-WiFi/Legends/<modelplanname>.txt for writing, creating the Legends folder
 * when it is missing, and truncates the file at once. It also points LegendPath at the Legends
 * folder, which openFile, saveOrigin and onResume reset before use.
 */
protected final void openLegendFile(String modelplanname){ 
    try{
        File file = new File(LegendPath);
        PlanName = modelplanname+".txt";
        LegendPath = BasePath+"/SPOT-WiFi/Legends";
        File dirforModelPlanFile = new 
            File(LegendPath);
        // mkdir creates one level only and its result is ignored. An existing folder is fine. A
        // missing SPOT-WiFi parent makes the FileOutputStream below fail.
        dirforModelPlanFile.mkdir();
        String ModelPlanFileName_Path = LegendPath+"/"+PlanName;
        legendfile = new File(ModelPlanFileName_Path);
        
        // Assigning a new stream does not close one already held in outputstrem.
        outputstrem = new FileOutputStream(legendfile);
    }  
    catch(FileNotFoundException e1){
        Log.i("Tel", "File Not Found." + e1.getMessage());   
    }catch(SecurityException e2){
        Log.i("Tel", "Security Exception");
    }catch(Exception e3){
        Log.i("Tel", e3.getMessage());
    }
}
/**
 * Loads an external plan, shows the set selected by legendMode, and then overwrites the current
 * plan file with the loaded values.
 */
public final void loadPlanFile(String planPath){
    // A file that fails part way through still leaves its earlier fields in the pool, and the save
    // below writes those.
    openLegendSettingFile(planPath);
    // Replaces any row edits not yet applied to the pool with the loaded values.
    refreshLegendSetData(legendMode);
    // Writes to the pool's current legend file name, not to planPath. The default branch rebuilds
    // all three numeric lines.
    saveAsAndClose();
}

/**
 * Filled in onCreate with list index equal to slot number. refreshLegendSetData and
 * applyEditedValue index it from 0 to 6.
 */
ArrayList<WidgetLegendSetupRow> legendRows = new ArrayList<WidgetLegendSetupRow>();
/**
 * One listener for each row's colour icon, each created with this activity. They are field
 * initialisers, so they exist before onCreate runs.
 */
View.OnClickListener iconClickListener0 = new ColorSlot0Opener(this);
View.OnClickListener iconClickListener1 = new ColorSlot1Opener(this);
View.OnClickListener iconClickListener2 = new ColorSlot2Opener(this);
View.OnClickListener iconClickListener3 = new ColorSlot3Opener(this);
View.OnClickListener iconClickListener4 = new ColorSlot4Opener(this);
View.OnClickListener iconClickListener5 = new ColorSlot5Opener(this);
View.OnClickListener iconClickListener6 = new ColorSlot6Opener(this);
/**
 * Shared by both the Open and the Save As buttons in onCreate.
 */
View.OnClickListener planOpener = new LegendFileClickListener(this);
     /**
      * Builds the screen: gets the pool and the SD base path, wires the set spinner and the two
      * file buttons, adds seven rows in slot order and builds the colour list. No data is loaded
      * here. onResume loads the file and fills the rows.
      */
     @Override
     public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);      
       // Throws ClassCastException unless the application class is globalDataPool.
       dataPool = (globalDataPool)getApplication();
       
       setContentView(R.layout.menu_legend_setup_hd);

       // BasePath must be set here, before onResume builds file paths from it.
       BasePath = dataPool.getSdPath();

       myLl = (LinearLayout)findViewById(R.id.ll_table_row);
       
       findViewById(R.id.btn_planOpen).setOnClickListener(planOpener);
       findViewById(R.id.btn_planSaveAs).setOnClickListener(planOpener);

       
      paramSpinner = (Spinner) findViewById(R.id.sp_parameter);
      // Spinner entries come from arr_str_legend_types_wifi, and RangeSpinnerListener receives the
      // selections.
      ArrayAdapter<CharSequence> spinAdapter = ArrayAdapter.createFromResource(
              this, R.array.arr_str_legend_types_wifi, android.R.layout.simple_spinner_item);
      spinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      
      paramSpinner.setAdapter(spinAdapter);
      paramSpinner.setOnItemSelectedListener(new RangeSpinnerListener(this));
      
      // Row 0 is the highest band and has only a min. Row 6 is the lowest and has only a max. The
      // list order is the slot index used everywhere else.
      WidgetLegendSetupRow mySetupRow0 = new WidgetLegendSetupRow(this, dataPool);   
      mySetupRow0.textView.setText("<= Value");
      mySetupRow0.maxEdit.setVisibility(View.INVISIBLE);
      mySetupRow0.colorView.setOnClickListener(iconClickListener0);
      legendRows.add(mySetupRow0);
      myLl.addView(mySetupRow0);      
          
      WidgetLegendSetupRow mySetupRow1 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow1.colorView.setOnClickListener(iconClickListener1);
      legendRows.add(mySetupRow1);
      myLl.addView(mySetupRow1);
      
      WidgetLegendSetupRow mySetupRow2 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow2.colorView.setOnClickListener(iconClickListener2);
      legendRows.add(mySetupRow2);
      myLl.addView(mySetupRow2);
      
      WidgetLegendSetupRow mySetupRow3 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow3.colorView.setOnClickListener(iconClickListener3);
      legendRows.add(mySetupRow3);
      myLl.addView(mySetupRow3);
      
      WidgetLegendSetupRow mySetupRow4 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow4.colorView.setOnClickListener(iconClickListener4);
      legendRows.add(mySetupRow4);
      myLl.addView(mySetupRow4);
      
      WidgetLegendSetupRow mySetupRow5 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow5.colorView.setOnClickListener(iconClickListener5);
      legendRows.add(mySetupRow5);
      myLl.addView(mySetupRow5);
      
      WidgetLegendSetupRow mySetupRow6 = new WidgetLegendSetupRow(this, dataPool);
      mySetupRow6.colorView.setOnClickListener(iconClickListener6);
      mySetupRow6.textView.setText(" Value <");
      mySetupRow6.minEdit.setVisibility(View.INVISIBLE);
      legendRows.add(mySetupRow6);
      myLl.addView(mySetupRow6);

      // The colour order here matches codes 0 to 6 in refreshLegendSetData: RED is 0 and BLACK is
      // 6.
      itemMap.put("Name", "RED");
      itemMap.put("Icon",R.drawable.circle_red);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "YELLOW");
      itemMap.put("Icon",R.drawable.circle_yellow);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "GREEN");
      itemMap.put("Icon",R.drawable.circle_green);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "SKY");
      itemMap.put("Icon",R.drawable.circle_sky);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "BLUE");
      itemMap.put("Icon",R.drawable.circle_blue);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "PURPLE");
      itemMap.put("Icon",R.drawable.circle_purple);
      legendItems.add(itemMap);
      
      itemMap = new HashMap<String,Object>();
      itemMap.put("Name", "BLACK");
      itemMap.put("Icon",R.drawable.circle_black);
      legendItems.add(itemMap);
      legendAdapter = new ColorListAdapter(menuGraphRangeSetup.this,
              menuGraphRangeSetup.this.getApplicationContext(),
              legendItems,
              new String[] {"Name","Icon"},
              new int[] {R.id.tv_name, R.id.iv_icon });
     }

     boolean saved = false;
    
    /**
     * Handles the first back press (repeat count 0) and consumes it. With a pool back-key handler
     * it only sends a message with what 1, arg1 0 and arg2 -1 to the main handler. Otherwise it
     * shows a confirm dialog whose Yes goes to RangeDialogListener, or, when the test state is 1,
     * an information dialog with only Close. Other keys and repeated presses get the default
     * handling.
     */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  
            // Tracking marks the press so that onKeyUp sees isTracking on the matching release.
            event.startTracking();      
            if (dataPool.hasBackKeyHandler()==true){
                dataPool.getMainHandler().obtainMessage(1, 0, -1).sendToTarget();
            } else if (dataPool.getTestState() != 1) {
                new AlertDialog.Builder(menuGraphRangeSetup.this)
                        .setMessage(getString(R.string.alert_2))
                        .setPositiveButton(
                                "Yes",
                                new RangeDialogListener(menuGraphRangeSetup.this))
                        .setNegativeButton("No", null).show();
            } else {
                new AlertDialog.Builder(menuGraphRangeSetup.this)
                        .setTitle(getString(R.string.alert_3))
                        .setMessage(getString(R.string.alert_4))
                        .setIcon(R.drawable.icon)
                        .setPositiveButton("Close",
                                null).show();
            }
            return true; 
        }   
        return super.onKeyDown(keyCode, event);      
    }  
      
    /**
     * Consumes the release of a tracked, uncancelled back press, so the framework's default back
     * action, which Activity runs on key up, does not finish the screen. Leaving the screen is
     * left to the dialog or handler from onKeyDown.
     */
    @Override  
    public boolean onKeyUp(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {  
            return true;  
        }  
        return super.onKeyUp(keyCode, event);  
    }  
     /**
      * Copies the rows into the shown set, then rewrites the whole plan file from the pool.
      * Reversing these two calls would save the values from before the edits. Every pause writes
      * the file.
      */
     @Override
     public void onPause() {
         applyEditedValue(legendMode);
         this.saveAsAndClose();
         super.onPause();
     }

     /**
      * Reloads the current plan file into the pool and shows set legendMode. A missing or
      * unreadable file leaves the pool as it was, and the rows show those values.
      */
     @Override
     public void onResume() {
         Log.i("Tel", "menuServerSetup onResume()...");

         // Resets LegendPath, which openLegendFile may have changed, before building the file
         // path.
         LegendPath = BasePath + "/SPOT-WiFi";
         openLegendSettingFile(LegendPath + "/" + dataPool.getLegendFileName());
         refreshLegendSetData(legendMode);
         super.onResume();
     }
    
}
