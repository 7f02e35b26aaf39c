/*
 * Edits the seven-slot color and range legends of nine plans and keeps them in a comma-separated
 * text file under the storage path. onResume reads the file line by line into the shared
 * application object dataPool, storing each raw line and parsing its color, min and max fields;
 * loadRowValues then copies the current plan's values into seven WidgetLegendSetupRow views built
 * in onCreate. onPause copies the edited rows back with storeRowValues, and saveLegendData
 * rewrites the whole file through openSaveFile, writePlanFile and closeSaveFile, which all share
 * the outputStream field. If a write fails, the partial file is closed and a backup file from the
 * same directory is copied over it. The back key is consumed here and routed to a menu handler or
 * a dialog instead of closing the screen.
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
import android.widget.TextView;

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
 * Expects its Application object to be a globalDataPool: onCreate casts getApplication(), and
 * every load, save and row method afterwards reads and writes legend values through that shared
 * object rather than through fields of this class.
 */
public class menuLegendSetup extends Activity {

	/**
	 * Set once in onCreate. It holds the per-plan color, min and max arrays and the raw file
	 * lines, so values read in onResume and written in onPause pass through it, and it keeps them
	 * when this Activity instance goes away.
	 */
	globalDataPool dataPool;

	/**
	 * Parent layout that receives the seven rows in slot order, so slot 0 is shown first and slot
	 * 6 last.
	 */
	LinearLayout rowContainer;

	/**
	 * Gets its adapter and a PlanSpinnerSelectionListener in onCreate; the adapter content depends
	 * on nothing but the resource array chosen there.
	 */
	Spinner typeSpinner;

	/**
	 * Slot indexes 0 to 6 of the seven legend rows. levelSlot6 also bounds every per-slot loop in
	 * this class (i <= 6) and gives the row-count field written to the file, levelSlot6 + 1 = 7.
	 */
	final int levelSlot0 = 0;
    final int levelSlot1 = 1;
    final int levelSlot2 = 2;
    final int levelSlot3 = 3;
    final int levelSlot4 = 4;
    final int levelSlot5 = 5;
    final int levelSlot6 = 6;
    
    /**
     * Line positions in the legend file; writePlanFile uses valueIndex0 to valueIndex8 to fetch
     * the stored raw lines of the nine plans, so valueIndex9 is past the last plan line.
     */
    final int valueIndex0 = 0;
    final int valueIndex1 = 1;
    final int valueIndex2 = 2;
    final int valueIndex3 = 3;
    final int valueIndex4 = 4;
    final int valueIndex5 = 5;
    final int valueIndex6 = 6;
    final int valueIndex7 = 7;
    final int valueIndex8 = 8;
    final int valueIndex9 = 9;
    
    boolean changed;
    int currentIndex = 0;
    /**
     * Color code chosen for each of the seven rows, 0 to 6 in the order red, yellow, green, sky,
     * blue, purple, black. loadRowValues and fillRow write it and storeRowValues copies it into
     * dataPool, so a color shown in the rows reaches dataPool only through this array.
     */
    int[] colorIndexes = new int[7];
    int[] cachedValues = new int[7];
    
    /**
     * Plan whose values the rows show and store: onResume, onPause and importPlan pass it to
     * loadRowValues and storeRowValues. Its start value 1 selects the second line of the file, the
     * plan filled by the setLegend1 setters.
     */
    int currentPlan = 1;
    public int lastPlan = 0;
    
    /**
     * The seven WidgetLegendSetupRow views added in onCreate. List index equals slot index, and
     * the row methods cast each entry back to WidgetLegendSetupRow; calling them before onCreate
     * fills the list raises IndexOutOfBoundsException.
     */
    ArrayList legendRows;
    /**
     * Seven maps with keys Name and Icon, one per color code in index order, handed to listAdapter
     * at the end of onCreate.
     */
    ArrayList legendItems;
    /**
     * The map made in the constructor becomes the RED entry in onCreate; every later entry gets a
     * fresh map, so the list holds seven distinct maps and this field ends up pointing at the
     * BLACK one.
     */
    HashMap currentItem;
    private int spareCounter = 0;
    
    /**
     * Stream shared by openSaveFile or openLegendFile, writeBytes and closeSaveFile. It is null
     * until opened and after a successful close, and a write on a null stream fails, which sends
     * writePlanFile into its fallback copy.
     */
    FileOutputStream outputStream;
    
    /**
     * Target of the last open; openSaveFile and openLegendFile both reassign it, so it names
     * whichever file outputStream currently writes.
     */
    File saveFile = null;
    /**
     * Read together by containsFileName, which walks fileList.length entries of fileNames; both
     * must be set, and fileNames must be at least as long as fileList, before that method runs.
     */
    File[] fileList;
    String[] fileNames;
    String[] fileLabels;
    
    ImageView imageView;
    String saveFileName = "";
    /**
     * Rebuilt as storagePath plus /SPOT-WiFi by copyLegacyFile, openSaveFile and onResume before
     * they compose file paths from it.
     */
    String saveDirectory = "";
    /**
     * Read from dataPool in onCreate; every file path in this class starts with it, so the file
     * methods depend on onCreate having run first.
     */
    String storagePath;
    String tempPath = "";
    
    /**
     * Built at the end of onCreate from legendItems, binding Name to tv_name and Icon to iv_icon.
     */
    LegendItemAdapter listAdapter;
    
    /**
     * Creates the empty row and item lists and the first item map; the framework constructs the
     * Activity and all view work waits for onCreate. The listener fields declared at the end of
     * the class are initialized before this body runs.
     */
    public menuLegendSetup() {
		changed = false;
		legendRows = new ArrayList();
		legendItems = new ArrayList();
		currentItem = new HashMap();
	}

    /**
     * Writes the first wLength bytes of bArrary to outputStream, then a comma when wType is 1 (a
     * field) and nothing when it is 0 (a raw line or line end). Callers pass String.length(),
     * which matches the byte count only for single-byte text. Errors from the writes are logged
     * here and passed on, so writePlanFile's catch restores the backup file.
     */
    private void writeBytes(byte[] bArrary, int wLength, int wType) {
    	// Copying into an array of exactly wLength bytes lets write(byte[]) emit only that prefix.
    	// The arraycopy sits outside the try, so a length past the end of the source array throws
    	// straight to the caller rather than being logged here.
    	byte[] rArry = new byte[wLength];
		
    	System.arraycopy(bArrary, 0, rArry, 0, wLength);
		
		try {
			outputStream.write(rArry);
			// Each call pauses 10 ms on the calling thread. A full save by saveLegendData makes 9
			// lines of 24 calls, 216 calls in all, so about 2.16 s goes to these sleeps alone.
			SystemClock.sleep(10);
			// The comma follows every field, including the last of a line, which is why
			// loadLegendFile, storing a field only when it meets a comma, also picks up the final
			// max value of slot 6.
			if(wType == 1) {
	    		outputStream.write(",".getBytes());
	    	}
		} catch (FileNotFoundException e) {
			// This branch and the SecurityException one below log without rethrowing, so
			// writePlanFile carries on with the next field and no fallback copy happens for these
			// two kinds of failure.
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
			// Rethrowing hands every other failure, such as a write error or a stream that was
			// never opened, to the catch in writePlanFile, which then restores the backup file.
			throw new RuntimeException(e);
		}

	}

	/**
	 * Always writes with mode 9, so the whole file is rebuilt from dataPool, all nine plans,
	 * instead of patching one line. The 100 ms pause before the close adds to the per-field pauses
	 * in writeBytes.
	 */
	private void saveLegendData() {
		openSaveFile();
		writePlanFile(9);
		SystemClock.sleep(100);
		// After a failed write, the catch in writePlanFile has normally closed the stream and set
		// it to null already, so this call then skips the close and only logs.
		closeSaveFile();
	} // save

	/**
	 * Fallback used by writePlanFile after a failed write: copies SDMLegendSettingOld.txt from the
	 * same SPOT-WiFi directory, byte for byte in 1024-byte chunks, over the current legend file.
	 * When the backup is absent, the input open throws before the output is created, so the partly
	 * written legend file stays as it is and only a log line appears.
	 */
	private void copyLegacyFile() {
		saveDirectory = storagePath + "/SPOT-WiFi";
		
		String strOpenFilePath = saveDirectory + "/SDMLegendSettingOld.txt";
		String strSaveFilePath = saveDirectory + "/" + dataPool.getLegendFileName();
		
		try{
			File f1 = new File(strOpenFilePath);
			File f2 = new File(strSaveFilePath);
			
			InputStream in = new FileInputStream(f1);
			OutputStream out = new FileOutputStream(f2);

			byte[] buf = new byte[1024];
			
			int len;
			// Each pass writes only the len bytes just read, so the last partial chunk is copied
			// at its real length; the loop ends when read returns -1 at end of file.
			while((len=in.read(buf))>0){
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
			Log.i("Tel", "File write error and origination file copy complete!!");
		}catch(FileNotFoundException ex){
			Log.i("Tel", " in the specified directory.");
		}catch(IOException e){
			Log.i("Tel", "" + e.getMessage());
		}
		
	}

	private void loadLegendFile(String filePath) {
		// Length of the field being built in buffer. It is declared outside the line loop and
		// reset only at a comma, so characters after a line's last comma would start the next
		// line's first field; lines written by writePlanFile end in a comma and leave it at zero.
		int cnt = 0;
		int intLinecnt = 0;
		
		// Collects the characters of the current field. A field longer than 1024 characters runs
		// past its end, and the resulting exception ends the load through the catch below.
		char[] buffer = new char[1024];
		
		FileReader fileReader = null;
		BufferedReader bufferedReader; 
		try{
			fileReader = new FileReader(filePath);
			// The reader's own 1024-character buffer is separate from the field buffer above;
			// readLine hands back one whole line at a time.
			bufferedReader = new BufferedReader(fileReader, 1024);
			byte[] bytesOfLine;
			char[] strTemp;
			
			// Loops until readLine returns null at end of file; intLinecnt counts lines from 0 and
			// selects the plan in the switch below.
			while(true){
				String strCurrentLine = bufferedReader.readLine();
				
				if (strCurrentLine == null){
					break;
				}
				
				// The raw text is stored before parsing, so a line whose fields later fail to
				// parse is still kept for verbatim rewriting by writePlanFile.
				dataPool.setLegendLine(strCurrentLine, intLinecnt);
				// The scan walks the bytes of the line by char position, so fields line up only
				// when every character is one byte, as digits, minus signs and commas are.
				bytesOfLine = strCurrentLine.getBytes();
				int colcnt = 0;
				int totalcnt = 0;
				// totalcnt walks the line; both branches below advance it by exactly one, so each
				// byte is visited once and the loop always ends.
				while(totalcnt < strCurrentLine.length()){
					// 0x2C is the comma byte, and each comma closes the field collected so far. In
					// "2,7,0,-50,-40," the first comma closes column 0 ("2"), the second column 1
					// ("7"), and the third column 2 ("0"), the color of slot 0.
					if(bytesOfLine[totalcnt] == (byte)0x2C){
						// strTemp gets exactly cnt characters, so the parsed string holds no
						// leftover characters from a longer earlier field still sitting in buffer.
						strTemp = new char[cnt];
						System.arraycopy(buffer, 0, strTemp, 0, cnt);
						// column 0 is the legend type and column 1 the row count; color, min and max triples follow
						switch(intLinecnt) {
						// Column c from 2 to 22 goes to slot (c - 2) / 3, and (c - 2) % 3 picks
						// color, min or max. Column 14 gives slot 4 with remainder 0, a color;
						// column 22 gives slot 6 with remainder 2, a max. Columns 0, 1 and any
						// past 22 match no case and are never parsed.
						case 0:
							switch(colcnt) {
							// An empty field here, as between two adjacent commas, makes parseInt
							// throw and ends the whole load, leaving this and all later lines
							// unparsed.
							case 2:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend0Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend0Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:									
								dataPool.setLegend0Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							// The break after each inner switch keeps one line from falling
							// through into the next plan's setters.
							break;
						case 1:
							switch(colcnt) {
							case 2:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend1Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend1Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:
								dataPool.setLegend1Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						// Plan 2 uses the same column map as plans 0 and 1, written into its own
						// arrays through the setLegend2 setters.
						case 2:
							switch(colcnt) {
							case 2:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend2Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend2Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:
								dataPool.setLegend2Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 3:
							switch(colcnt) {
							case 2:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend3Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend3Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:									
								dataPool.setLegend3Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 4:
							switch(colcnt) {
							case 2:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend4Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend4Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:									
								dataPool.setLegend4Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 5:
							switch(colcnt) {
							case 2:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend5Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend5Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:									
								dataPool.setLegend5Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 6:
							switch(colcnt) {
							case 2:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend6Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend6Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:									
								dataPool.setLegend6Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 7:
							switch(colcnt) {
							case 2:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend7Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend7Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:
								dataPool.setLegend7Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						case 8:
							switch(colcnt) {
							case 2:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 3:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 4:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot0);
								break;
							case 5:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 6:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 7:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot1);
								break;
							case 8:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 9:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 10:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot2);
								break;
							case 11:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 12:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 13:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot3);
								break;
							case 14:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 15:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 16:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot4);
								break;
							case 17:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 18:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 19:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot5);
								break;
							case 20:
								dataPool.setLegend8Color(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 21:
								dataPool.setLegend8Min(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							case 22:
								dataPool.setLegend8Max(Integer.parseInt(new String(strTemp)), levelSlot6);
								break;
							}
							break;
						}
						
						// Advances to the next column and clears cnt; totalcnt also steps past the
						// comma so the separator itself is never copied into the next field.
						colcnt++;
						cnt = 0;
						totalcnt++;
						continue;
					}else{
						// The byte is widened to a char, which keeps ASCII digits and the minus
						// sign unchanged for parseInt.
						buffer[cnt] = (char) bytesOfLine[totalcnt];
						cnt++;
						totalcnt++;
					}
				}
				// Lines past 8 match no case, so only their raw text goes to setLegendLine;
				// writePlanFile never reads indexes above 8.
				intLinecnt++;
			}
			// Reached only when every line parsed; the catch below closes the reader on the
			// failure path instead.
			fileReader.close();
		}catch(Exception e){
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException ce) {
				}
			}
			// Returns without rethrowing, so callers such as onResume and importPlan continue with
			// whatever dataPool already holds.
			return;
		}
		
	}

	/**
	 * Opens outputStream on storagePath/SPOT-WiFi/ plus the name from
	 * dataPool.getLegendFileName(). FileOutputStream truncates an existing file, so from here
	 * until the writes finish the file holds only what has been written so far. A failure is only
	 * logged and leaves outputStream as it was, normally null after the last closeSaveFile, so the
	 * writes that follow fail and trigger the fallback copy.
	 */
	protected final void openSaveFile() {
		try {
			new File(saveDirectory);
			saveFileName = dataPool.getLegendFileName();
		    
			saveDirectory = storagePath + "/SPOT-WiFi";
			
			String strSaveFilePath = saveDirectory + "/" + saveFileName;

			saveFile = new File(strSaveFilePath);
			Log.i("Tel", "strSaveFilePath= "+strSaveFilePath);
			outputStream = new FileOutputStream(saveFile);
			
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
		
	} // openSaveFile

	/**
	 * Writes the legend file through writeBytes and needs an open outputStream. Modes 0 to 8 build
	 * one plan's line fresh from dataPool and copy the other eight from the raw lines stored by
	 * loadLegendFile, keeping file order 0 to 8; mode 9 builds all nine lines from dataPool. Each
	 * built line is the plan number, the count 7, then color, min and max for slots 0 to 6, every
	 * field followed by a comma, then CRLF. Any other mode writes nothing.
	 */
	protected final void writePlanFile(int saveMode) {
		byte[] outData;

		switch (saveMode)
		{
			case 0:
			{
				try {
					
					Log.i("Tel", "Legend write : wcdma ->>");
					
					// For plan 0 with slot 0 holding color 2, min -60 and max -50, the line begins
					// "0,7,2,-60,-50," and ends after 23 comma-closed fields with CRLF, the layout
					// loadLegendFile expects.
					outData = "0".getBytes(); 
					writeBytes(outData, "0".length(), 1);
	
					// levelSlot6 + 1 evaluates to 7, written as column 1, which loadLegendFile
					// skips when reading.
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					// i runs 0 to 6 inclusive, one color, min, max triple per slot, in the same
					// order the loader maps columns 2 to 22.
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend0Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend0Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend0Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend0Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend0Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend0Max(i)).length(), 1);
					}
					
					// CRLF is written with wType 0, so no comma follows it and the line ends right
					// after the last field's comma.
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					// Write errors are logged inside writeBytes and passed on to this block, as are
					// exceptions raised while building the data, for example from dataPool calls or
					// from the arraycopy in writeBytes. The partly written
					// file is closed first, so the copy below does not write the path while this
					// stream is still open on it. The backup file then replaces it.
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
			
			case 1:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(0).getBytes();
					// Raw lines go out with wType 0, so no comma is added; a line read from a file
					// this class wrote already ends in its own comma.
					writeBytes(outData, dataPool.getLegendLine(0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "1".getBytes(); 
					writeBytes(outData, "1".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend1Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend1Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend1Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend1Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend1Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend1Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
			
			case 2:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "2".getBytes(); 
					writeBytes(outData, "2".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend2Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend2Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend2Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend2Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend2Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend2Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
		
			case 3:
			{
				try {
					
					// First, rewrite all other plans
					Log.i("Tel", "Legend write : ECIO_WCDMA ->>");
					
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "3".getBytes(); 
					writeBytes(outData, "3".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend3Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend3Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend3Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend3Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend3Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend3Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
			
			case 4:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "4".getBytes(); 
					writeBytes(outData, "4".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend4Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend4Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend4Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend4Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend4Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend4Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
		
			case 5:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "5".getBytes(); 
					writeBytes(outData, "5".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend5Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend5Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend5Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend5Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend5Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend5Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
			
			case 6:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "6".getBytes(); 
					writeBytes(outData, "6".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend6Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend6Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend6Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend6Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend6Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend6Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
		
			case 7:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "7".getBytes(); 
					writeBytes(outData, "7".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend7Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend7Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend7Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend7Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend7Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend7Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex8).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex8).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
		
			// Plan 8 is last, so eight raw lines precede it and nothing follows its CRLF. Counting
			// calls, this mode makes 16 writeBytes calls for the raw lines and 24 for the built
			// line, about 0.4 s of sleeps.
			case 8:
			{
				try {
					
					// First, rewrite all other plans
					outData = dataPool.getLegendLine(valueIndex0).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex0).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex1).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex1).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex2).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex2).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex3).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex3).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex4).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex4).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex5).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex5).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex6).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex6).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = dataPool.getLegendLine(valueIndex7).getBytes();
					writeBytes(outData, dataPool.getLegendLine(valueIndex7).length(), 0);
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "8".getBytes(); 
					writeBytes(outData, "8".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend8Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend8Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend8Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend8Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend8Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend8Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
			
			// Mode 9, the one saveLegendData uses: every line comes from dataPool, so values
			// stored for any plan are written, and raw lines loaded beyond index 8 are not kept in
			// the new file.
			case 9:
			{
				try {
					
					Log.i("Tel", "Legend write : default ->>");
					
					// Writes the same line layout as mode 0, with plan numbers 0 to 8 in file
					// order and 24 writeBytes calls per line.
					outData = "0".getBytes(); 
					writeBytes(outData, "0".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend0Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend0Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend0Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend0Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend0Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend0Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					// Each following block repeats the layout with the next plan's getters. The
					// digit written first should match the getters used, because loadLegendFile
					// assigns values by line position and never reads column 0.
					outData = "1".getBytes(); 
					writeBytes(outData, "1".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend1Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend1Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend1Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend1Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend1Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend1Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "2".getBytes(); 
					writeBytes(outData, "2".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
					
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend2Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend2Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend2Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend2Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend2Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend2Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "3".getBytes(); 
					writeBytes(outData, "3".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend3Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend3Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend3Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend3Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend3Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend3Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "4".getBytes(); 
					writeBytes(outData, "4".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend4Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend4Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend4Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend4Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend4Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend4Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "5".getBytes(); 
					writeBytes(outData, "5".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend5Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend5Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend5Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend5Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend5Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend5Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "6".getBytes(); 
					writeBytes(outData, "6".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend6Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend6Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend6Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend6Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend6Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend6Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "7".getBytes(); 
					writeBytes(outData, "7".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend7Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend7Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend7Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend7Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend7Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend7Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
					
					outData = "8".getBytes(); 
					writeBytes(outData, "8".length(), 1);
	
					outData = Integer.toString(levelSlot6 + 1).getBytes();
					writeBytes(outData, Integer.toString(levelSlot6 + 1).length(), 1);
	
					for(int i = 0; i <= levelSlot6; i++) {
						outData = Integer.toString(dataPool.getLegend8Color(i)).getBytes(); // color
						writeBytes(outData, Integer.toString(dataPool.getLegend8Color(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend8Min(i)).getBytes(); // min
						writeBytes(outData, Integer.toString(dataPool.getLegend8Min(i)).length(), 1);
	
						outData = Integer.toString(dataPool.getLegend8Max(i)).getBytes(); // max
						writeBytes(outData, Integer.toString(dataPool.getLegend8Max(i)).length(), 1);
					}
					
					outData = "\r\n".getBytes();
					writeBytes(outData, "\r\n".length(), 0);
				} catch (Exception e) {
					Log.i("Tel", "PlanSaveException= "+e);
					closeSaveFile();
					SystemClock.sleep(100);
					copyLegacyFile();
				}
			}
			
			break;
		}
	}

	/**
	 * Linear search for an exact, case-sensitive match of file_name among fileNames, stopping at
	 * the first hit. Returns false when fileList is empty, and a null file_name throws at equals
	 * once the loop runs.
	 */
	public final boolean containsFileName(String file_name) {
		boolean isExist = false;
		for (int i = 0; i < fileList.length; i++) {
			if(file_name.equals(fileNames[i])) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * Can be called with no open stream: it then skips the close, still sets outputStream to null
	 * and logs success. If close itself throws, the exception is logged and outputStream keeps its
	 * old reference.
	 */
	protected final void closeSaveFile() {
		try {
			if(outputStream != null)
				outputStream.close();
			outputStream = null;
			Log.i("Tel", "file close success");
		} catch (FileNotFoundException e) {
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}

	/**
	 * Copies the seven rows back into the arrays of plan pageIndex: min and max parsed from each
	 * row's text, color from colorIndexes. Row 0's hidden max field and row 6's hidden min field
	 * are parsed too, so they must still hold the numbers loadRowValues put there. An empty or
	 * non-numeric entry throws NumberFormatException at that row after earlier rows were stored.
	 * pageIndex outside 0 to 8 does nothing.
	 */
	public final void storeRowValues(int pageIndex) {
		switch (pageIndex)
		{
			case 0:
			{
				// Slot i maps to row i. With "-75" typed in row 3's min field, setLegend0Min
				// receives -75 for slot 3.
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend0Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend0Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend0Color(colorIndexes[i], i);
				}
			}
			
			break;
				
			case 1:
			{
				// The same row-to-slot copy for plan 1, the page that currentPlan starts at.
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend1Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend1Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend1Color(colorIndexes[i], i);
				}
			}
			
			break;
			
			case 2:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend2Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend2Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend2Color(colorIndexes[i], i);
				}
			}
			
			break;
		
			case 3:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend3Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend3Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend3Color(colorIndexes[i], i);
				}
			}
			
			break;
			
			case 4:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend4Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend4Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend4Color(colorIndexes[i], i);
				}
			}
			
			break;
		
			case 5:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend5Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend5Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend5Color(colorIndexes[i], i);
				}
			}
			
			break;
			
			case 6:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend6Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend6Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend6Color(colorIndexes[i], i);
				}
			}
			
			break;
		
			case 7:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend7Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend7Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend7Color(colorIndexes[i], i);
				}
			}
			
			break;
		
			case 8:
			{
				for(int i = 0; i <= levelSlot6; i++) {
	                dataPool.setLegend8Min(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).minEdit.getText().toString()), 
									i);                
	                dataPool.setLegend8Max(
	                		Integer.parseInt(
	                				((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.getText().toString()), 
									i);
	                dataPool.setLegend8Color(colorIndexes[i], i);
				}
			}
			
			break;
		}
		
	}

	/**
	 * Shows a two-button dialog on this Activity; the chosen name is passed only to the OK
	 * listener, and this method itself writes nothing.
	 */
	public final void showOverwriteDialog(String name) { 
		AlertDialog.Builder add = new AlertDialog.Builder(this);
		add.setTitle("Plan Save As");
		add.setMessage("This file is exist. Do you want overwrite?");

		add.setPositiveButton("OK", new PlanReloadListener(this, name));
		add.setNegativeButton("Cancel", new NoOpClickListener2(this));

		add.create().show();
	}

	/**
	 * Fills the seven rows from plan pageIndex in dataPool: color icon, colorIndexes entry, then
	 * min and max text. A color code outside 0 to 6 leaves that row's icon and colorIndexes entry
	 * as they were, so a later storeRowValues writes that earlier color. Pages 0 to 2 spell the
	 * mapping out with switches and pages 3 to 8 use fillRow, with the same effect; pageIndex
	 * outside 0 to 8 leaves the rows untouched.
	 */
	public final void loadRowValues(int pageIndex) {
		switch (pageIndex)
		{
			case 0:
			{
				for(int i = 0; i <= levelSlot6; i++) {
					// Color codes map by position: 0 red, 1 yellow, 2 green, 3 sky, 4 blue, 5
					// purple, 6 black, the same order as the icons array in fillRow and
					// legendItems in onCreate.
					switch (dataPool.getLegend0Color(i)) // color
		            {
		                case 0:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_red);
		                    colorIndexes[i] = 0;
		                }
		                break;
		
		                case 1:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_yellow);
		                    colorIndexes[i] = 1;
		                }
		                break;
		
		                case 2:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_green);
		                    colorIndexes[i] = 2;
		                }
		                break;
		
		                case 3:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_sky);
		                    colorIndexes[i] = 3;
		                }
		                break;
		
		                case 4:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_blue);
		                    colorIndexes[i] = 4;
		                }
		                break;
		
		                case 5:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_purple);
		                    colorIndexes[i] = 5;
		                }
		                break;
		
		                case 6:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_black);
		                    colorIndexes[i] = 6;
		                }
		                break;
		            }
					
					((WidgetLegendSetupRow)legendRows.get(i)).minEdit.setText(Integer.toString(dataPool.getLegend0Min(i))); // Min
					((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.setText(Integer.toString(dataPool.getLegend0Max(i))); // Max
				}
			}
			
			break;
			
			// Same mapping as page 0, read through the setLegend1 getters; min and max text is set
			// even when the color code matched no case.
			case 1:
			{
				for(int i = 0; i <= levelSlot6; i++) {
					switch (dataPool.getLegend1Color(i)) // color
		            {
		                case 0:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_red);
		                    colorIndexes[i] = 0;
		                }
		                break;
		
		                case 1:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_yellow);
		                    colorIndexes[i] = 1;
		                }
		                break;
		
		                case 2:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_green);
		                    colorIndexes[i] = 2;
		                }
		                break;
		
		                case 3:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_sky);
		                    colorIndexes[i] = 3;
		                }
		                break;
		
		                case 4:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_blue);
		                    colorIndexes[i] = 4;
		                }
		                break;
		
		                case 5:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_purple);
		                    colorIndexes[i] = 5;
		                }
		                break;
		
		                case 6:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_black);
		                    colorIndexes[i] = 6;
		                }
		                break;
		            }
					
					((WidgetLegendSetupRow)legendRows.get(i)).minEdit.setText(Integer.toString(dataPool.getLegend1Min(i))); // Min
					((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.setText(Integer.toString(dataPool.getLegend1Max(i))); // Max
				}
			}
			
			break;
			
			case 2:
			{
				for(int i = 0; i <= levelSlot6; i++) {
					switch (dataPool.getLegend2Color(i)) // color
		            {
		                case 0:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_red);
		                    colorIndexes[i] = 0;
		                }
		                break;
		
		                case 1:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_yellow);
		                    colorIndexes[i] = 1;
		                }
		                break;
		
		                case 2:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_green);
		                    colorIndexes[i] = 2;
		                }
		                break;
		
		                case 3:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_sky);
		                    colorIndexes[i] = 3;
		                }
		                break;
		
		                case 4:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_blue);
		                    colorIndexes[i] = 4;
		                }
		                break;
		
		                case 5:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_purple);
		                    colorIndexes[i] = 5;
		                }
		                break;
		
		                case 6:
		                {
		                    ((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(R.drawable.circle_black);
		                    colorIndexes[i] = 6;
		                }
		                break;
		            }
					
					((WidgetLegendSetupRow)legendRows.get(i)).minEdit.setText(Integer.toString(dataPool.getLegend2Min(i))); // Min
					((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.setText(Integer.toString(dataPool.getLegend2Max(i))); // Max
				}
			}
			
			break;
			
			// fillRow applies the same icon mapping and range check as the switches above, one
			// call per slot.
			case 3:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend3Color(i), dataPool.getLegend3Min(i), dataPool.getLegend3Max(i));
				break;
			
			case 4:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend4Color(i), dataPool.getLegend4Min(i), dataPool.getLegend4Max(i));
				break;
			
			case 5:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend5Color(i), dataPool.getLegend5Min(i), dataPool.getLegend5Max(i));
				break;
			
			case 6:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend6Color(i), dataPool.getLegend6Min(i), dataPool.getLegend6Max(i));
				break;
			
			case 7:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend7Color(i), dataPool.getLegend7Min(i), dataPool.getLegend7Max(i));
				break;
			
			case 8:
				for(int i = 0; i <= levelSlot6; i++)
					fillRow(i, dataPool.getLegend8Color(i), dataPool.getLegend8Min(i), dataPool.getLegend8Max(i));
				break;
		}
	}

	/**
	 * Shows one slot: color indexes the icons array directly, so the array order must stay in step
	 * with the switch in loadRowValues and with legendItems. Out-of-range colors skip the icon and
	 * colorIndexes update, but the min and max text is still set. Example: color 4 shows
	 * circle_blue and stores 4 in colorIndexes[i].
	 */
	private void fillRow(int i, int color, int min, int max) {
		int[] icons = {R.drawable.circle_red, R.drawable.circle_yellow, R.drawable.circle_green,
				R.drawable.circle_sky, R.drawable.circle_blue, R.drawable.circle_purple, R.drawable.circle_black};
		// The range check keeps icons[color] inside its 7 entries; without it a code of 7 or -1
		// would throw here.
		if (color >= 0 && color <= 6) {
			((WidgetLegendSetupRow)legendRows.get(i)).colorView.setImageResource(icons[color]);
			colorIndexes[i] = color;
		}
		((WidgetLegendSetupRow)legendRows.get(i)).minEdit.setText(Integer.toString(min)); // Min
		((WidgetLegendSetupRow)legendRows.get(i)).maxEdit.setText(Integer.toString(max)); // Max
	}

	/**
	 * Loads the file at path into dataPool, shows plan currentPlan from it, then writes all nine
	 * plans to the configured legend file, so the imported values replace that file's contents. If
	 * path cannot be read, nothing is loaded, yet the save still runs with the values dataPool
	 * already holds.
	 */
	public final void importPlan(String path) {
		loadLegendFile(path);
		loadRowValues(currentPlan);
		saveLegendData();
	} 

	/**
	 * Opens outputStream on a file of the given name under SPOT-WiFi/Legends, truncating it if
	 * present; the caller then writes through writeBytes and ends with closeSaveFile. Failures are
	 * only logged, and a missing Legends folder gives FileNotFoundException, leaving outputStream
	 * unchanged.
	 */
	public final void openLegendFile(String file) {
		try {
			String strSaveFilePath = storagePath + "/SPOT-WiFi/Legends/" + file;

			saveFile = new File(strSaveFilePath);
			outputStream = new FileOutputStream(saveFile);
			
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}
		
	}

	/**
	 * Builds the screen once: casts the Application to globalDataPool, reads the storage path,
	 * wires the menu buttons, fills the parameter spinner and creates the seven rows and seven
	 * color items. No legend values are loaded here; onResume, which follows onCreate, loads the
	 * file and fills the rows.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The cast throws ClassCastException if the application class is not a globalDataPool, so
        // this screen cannot start without it.
        dataPool = (globalDataPool) this.getApplication();
        
        setContentView(R.layout.menu_legend_setup_hd);
        
        // storagePath must be set before any file method runs; onResume builds its path from it
        // right after this method.
        storagePath = dataPool.getStoragePath();
        
        rowContainer = (LinearLayout) findViewById(R.id.ll_table_row);
        
        // Both buttons share menuClickListener; the field is already set here because field
        // initializers run when the Activity is constructed.
        findViewById(R.id.btn_planOpen).setOnClickListener(menuClickListener);
        findViewById(R.id.btn_planSaveAs).setOnClickListener(menuClickListener);
        
        TextView titleWidget = (TextView) findViewById(R.id.plan_avt_title);
        
        String lang = null;
        
        lang = getResources().getConfiguration().locale.getDisplayLanguage();
        lang.equalsIgnoreCase( new String( "한국어" ) );
        titleWidget.setText( "Legend Setting" );
        
        // Load values of combobox
		typeSpinner = (Spinner) findViewById(R.id.sp_parameter);
		ArrayAdapter<CharSequence> adapter3 = null;
		// Both branches use the same string array; the listed model types only swap in a different
		// drop-down row layout.
		switch (dataPool.getModelType()) 
		{
			case 9:
		    case 11:
		    case 12:
		    case 14:
		    case 15:
		    case 16:
		    case 17:
		    case 18:
		    case 19:
		    case 22:
		    case 23:
		    case 24:
		    case 25:
		    case 26:
		    case 27:
		    case 28:
		    case 29:
		    case 30:
		    case 31:
		    case 32:
		    case 33:
		    case 34:
		    case 35:
		    case 36:
		    case 37:
		    case 38:
		    case 39:
		    case 40:
		    case 41:
		    case 42:
		    case 43:
		    case 44:
		    {
		    	adapter3 = ArrayAdapter.createFromResource(this,
						R.array.arr_str_legend_types_wifi, android.R.layout.simple_spinner_item);
		    	adapter3.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
		    }
		    break;
		    
		    default :
		    {
		    	adapter3 = ArrayAdapter.createFromResource(this,
						R.array.arr_str_legend_types_wifi, android.R.layout.simple_spinner_item);
		    	adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    }
		}
		typeSpinner.setAdapter(adapter3);
		typeSpinner.setOnItemSelectedListener(new PlanSpinnerSelectionListener(this));
		
		// Create the seven legend rows
		WidgetLegendSetupRow row = new WidgetLegendSetupRow(this, dataPool);
		row.textView.setText("<= Value");
		// INVISIBLE keeps the hidden field's space in the layout so the columns stay aligned, and
		// its text is still read by storeRowValues.
		row.maxEdit.setVisibility(View.INVISIBLE);
		row.colorView.setOnClickListener(row0ClickListener);
		legendRows.add(row);		
		rowContainer.addView(row);

		// Rows 1 to 5 show both min and max fields and keep the label the row sets up.
		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row1ClickListener);
		legendRows.add(row);
		rowContainer.addView(row);
		
		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row2ClickListener);
		legendRows.add(row);
		rowContainer.addView(row);

		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row3ClickListener);
		legendRows.add(row);
		rowContainer.addView(row);
		
		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row4ClickListener);
		legendRows.add(row);
		rowContainer.addView(row);
		
		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row5ClickListener);
		legendRows.add(row);
		rowContainer.addView(row);

		// Row 6 shows only its max field beside the " Value <" label.
		row = new WidgetLegendSetupRow(this, dataPool);
		row.colorView.setOnClickListener(row6ClickListener);
		row.textView.setText(" Value <");
		row.minEdit.setVisibility(View.INVISIBLE);
		legendRows.add(row);
		rowContainer.addView(row);

		// set legend items
		currentItem.put("Name", "RED");
		// Item order is the color code order: RED is index 0, BLACK index 6.
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_red));
		legendItems.add(currentItem);

		// A new map per item; putting into the same map again would make every entry show the last
		// color.
		currentItem = new HashMap();
		currentItem.put("Name", "YELLOW");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_yellow));
		legendItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("Name", "GREEN");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_green));
		legendItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("Name", "SKY");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_sky));
		legendItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("Name", "BLUE");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_blue));
		legendItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("Name", "PURPLE");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_purple));
		legendItems.add(currentItem);

		currentItem = new HashMap();
		currentItem.put("Name", "BLACK");
		currentItem.put("Icon", Integer.valueOf(R.drawable.circle_black));
		legendItems.add(currentItem);

		// listAdapter receives this Activity and the application context; the from keys Name and
		// Icon bind to tv_name and iv_icon in that order.
		listAdapter = new LegendItemAdapter(this,
				getApplicationContext(),
				legendItems,
				new String[]{"Name", "Icon"}, 
				new int[]{R.id.tv_name, R.id.iv_icon});
    }
	
	/**
	 * Handles only the first back-key press (repeat count 0) and returns true, so the default back
	 * action does not run on key down. With a menu handler registered it sends a message with what
	 * 1, arg1 0 and arg2 -1; otherwise it asks for confirmation when getRunState() is not 1 and
	 * shows a close-only notice when it is 1. Other keys and repeats go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int key, KeyEvent event) {
		boolean isHandled = true;
		if (key == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Tracking lets onKeyUp see isTracking() true for this press and claim the matching
			// release.
			event.startTracking();
			
			if (dataPool.hasMenuHandler() == true) 
			{
				// obtainMessage(what, arg1, arg2) builds the message and sendToTarget queues it on
				// that handler's thread; what follows is up to the handler.
				dataPool.getMenuHandler().obtainMessage(1, 0, -1).sendToTarget();
			} 
			else 
			{
				// Run state 1 gets the notice with only a Close button; any other value gets the
				// Yes/No prompt, where No just dismisses the dialog.
				if (dataPool.getRunState() != 1) {
					new AlertDialog.Builder(this)
							.setMessage(getString(R.string.alert_2))
							.setPositiveButton("Yes",
									new HandlerRefreshClickListener(this))
							.setNegativeButton("No", null).show();
				} else {
					new AlertDialog.Builder(this)
							.setTitle(getString(R.string.alert_3))
							.setMessage(getString(R.string.alert_4))
							.setIcon(R.drawable.icon)
							.setPositiveButton("Close", null).show();
				}
			}
		} else {
			isHandled = super.onKeyDown(key, event);
		}
		return (isHandled);
	}

	/**
	 * Claims the tracked, uncanceled back release so the superclass does not run its own back
	 * handling; the screen stays open and what happens next is left to the handler or dialog
	 * started in onKeyDown.
	 */
	@Override
	public boolean onKeyUp(int key, KeyEvent event) {
		boolean isHandled = false;
		if (key == KeyEvent.KEYCODE_BACK && event.isTracking() == true && event.isCanceled() == false) {
			isHandled = true;
		} else {
			isHandled = super.onKeyUp(key, event);
		}
		return isHandled;
	}
	
	/**
	 * Order matters here. The rows are copied into dataPool first, then the whole file is written
	 * from dataPool; saving first would write the values from before this edit. A
	 * NumberFormatException from storeRowValues is logged and the save still runs.
	 */
	@Override
	public void onPause() 
	{	
		super.onPause();
		
		// Store legend values from rows
		try {
			// currentPlan must still name the plan the rows show, or their values are stored into
			// another plan's arrays.
			storeRowValues(currentPlan);
		} catch (NumberFormatException e) {
			Log.i("Tel", "Legend value parse error: " + e.getMessage());
		}
		// save to the legend file
		saveLegendData();	
	}
	
	/**
	 * Reloads the file into dataPool and then fills the rows for currentPlan, so the screen
	 * reflects what onPause last saved, or the backup copied after a failed save. The load has to
	 * come first; the reverse order would show the previous dataPool values.
	 */
	@Override
	public void onResume() 
	{	
		super.onResume();
		
		Log.e("Test", "menuLegend onResume()...");
		Log.e("Test", "m_iPage[onResume] = " + currentPlan);
		
		// Recomputed on each resume from storagePath set in onCreate.
		saveDirectory = storagePath + "/SPOT-WiFi";
		loadLegendFile(saveDirectory + "/" + dataPool.getLegendFileName()); 
		loadRowValues(currentPlan);
	}

	/**
	 * Field initializers run when the Activity is constructed, before onCreate, so onCreate can
	 * attach these listeners even though they are declared last.
	 */
	View.OnClickListener menuClickListener 			= new PlanMenuClickListener(this);
	
	/**
	 * One listener per row slot, attached in onCreate to that row's color icon: row 0 gets
	 * ColorSlot0ClickListener and so on up to row 6.
	 */
	View.OnClickListener row0ClickListener 			= new ColorSlot0ClickListener(this);
	View.OnClickListener row1ClickListener 			= new ColorSlot1ClickListener(this);
	View.OnClickListener row2ClickListener 			= new ColorSlot2ClickListener(this);
	View.OnClickListener row3ClickListener 			= new ColorSlot3ClickListener(this);
	View.OnClickListener row4ClickListener 			= new ColorSlot4ClickListener(this);
	View.OnClickListener row5ClickListener 			= new ColorSlot5ClickListener(this);
	View.OnClickListener row6ClickListener 			= new ColorSlot6ClickListener(this);
}
