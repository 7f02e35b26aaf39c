/*
 * Browses folders for log files and replays a chosen binary log. setPath lists a directory through
 * loadDirectory and binds the entries to the list, and ReplayFileItemClickListener handles item
 * clicks. processReplayLog reads the whole log into rawPackets, then steps through it while the
 * shared pool's replay state allows. It sleeps between GPS fixes to keep the recorded pace and
 * decodes each packet by message id into the pool's plan records, this view's own records and
 * stats. Progress goes to statusHandler as arg1 = total and arg2 = position, and stopReplay
 * coordinates with the playback thread through the running flag and this object's lock.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.apache.http.util.EncodingUtils;

/**
 * Is a ListView of folders and log files whose playback reads and writes the application-wide
 * globalDataPool, so each constructor sets dataPool before init reads from it.
 */
class FileList_replay extends ListView{
	/* Variables */
	static final String[] networkTypes = new String[] { "WCDMA", "LTE" };
	
	public int resultCode = 0;
	
	String dirPath = "";
	String fileName = null;

	// Thread
	Thread prevThread = null;
	Thread recordThread = null;
	Thread replayThread = null;
	Thread pollThread = null;

	long lastRecordTime = 0;
	long lastTime = 0;

	/**
	 * Scratch buffers for the digits of the latest GPS latitude and longitude, reused for every
	 * fix. Only 7 bytes of latBytes are ever written, so its last byte stays zero and ends the
	 * digit string.
	 */
	public byte[] latBytes = new byte[8];
	public byte[] lonBytes = new byte[8];
	
	/**
	 * Running accumulators for signal, throughput, position, service mode and time stamp, filled
	 * packet by packet during playback.
	 */
	RunStats stats = new RunStats();
	
	FrameHeader gpsMsg = new FrameHeader();
	FrameHeader otherMsg = new FrameHeader();
	HeaderPacket callMode = new HeaderPacket();
	RfBinRecord signalInfo = new RfBinRecord();
	ReadBuffer networkInfo = new ReadBuffer();
	
	RecvPacket dataInfo = new RecvPacket();
	ExtendedInfoStruct voiceInfo = new ExtendedInfoStruct();
	
	PacketHolder sample = new PacketHolder();
	
	/**
	 * Current and previous call-statistics samples; handleCallStatsMsg turns the difference
	 * between the two into a throughput value.
	 */
	DoubleTriple rate = new DoubleTriple();
	DoubleTriple prevRate = new DoubleTriple();

	private final String reportFileName = "MapResultReport.txt";
	String fileNameA = "";
	String fileNameB = "";
	String fileNameC = "";
	File replayFile = null;
	AlertDialog alertDialog = null;
	
	TextView statusText = null;
	Button backButton = null;
	Button okButton = null;
	Button cancelButton = null;
	
	String lastMessage = "";
	
	private int initFlag = 0;
	int position = 0;
	private int startIndex = 0;
	private int endIndex = 0;
	
	int markerIndex = 0;
	int sampleCount = 0;
	int callStatCount = 0;
	double avgRate = 0;
	double sumRate = 0;
    String avgRateText = " ";
	int zeroCount = 0;
	
    TextView infoView = null;

	/**
	 * Written by stopReplay and restart on other threads and polled by the playback loop, so it is
	 * volatile so the loop sees a stop without holding the lock.
	 */
	volatile boolean running = true;
	// the phone's call kind when the replay started, which Stop gives back
	int phoneCallKind = 0;
	
	// ProgressBar
	SeekBar progressBar = null;
	
	Context context = null;
	
	/**
	 * Entries shown in the list: folder names in angle brackets, "<..>" first, followed by the
	 * file labels.
	 */
	private ArrayList allEntries  = new ArrayList();
	private ArrayList folderNames = new ArrayList();
	private ArrayList fileLabels  = new ArrayList();
	
	private ArrayAdapter listAdapter = null;
	String currentPath = "";
	private StringCallback pathListener = null;
    FilePairCallback navListener = null;
	
	private AdapterView.OnItemClickListener itemClickListener = new ReplayFileItemClickListener(this);
	
	ProgressDialog loadingDialog = null;
	
	View.OnClickListener clickListener = new ReplayButtonClickListener(this);

	Handler messageHandler = new ReplayRefreshHandler(this);
	private Runnable replayTask = new ReplayReloadRunnable(this);
	
	/**
	 * One ArrayList of Byte per log packet, filled once when loading and then read by replay
	 * position during playback.
	 */
	ArrayList rawPackets = new ArrayList();
	
	globalDataPool dataPool = null;
	
	// Resolves a "<name>" list entry against the current path; "<..>" goes one folder up
	static String resolvePath(FileList_replay replay, String entry) {
		// Strips the angle brackets. For example, "<..>" with currentPath "/sdcard/log/" splits
		// into "", "sdcard" and "log", keeps all but the last part and returns "/sdcard/". At "/"
		// the split yields no parts, so it returns "", which setPath turns back into "/".
		String name = entry.substring(1, entry.length() - 1);
		String path;
		
		if(name.equalsIgnoreCase("..")) {
			String[] parts = replay.currentPath.split("/");
			path = "";
			for(int k=0; k<parts.length-1; k++) {
				path = path + parts[k] + "/";
			}
			return path;
		}
		
		path = replay.currentPath + name + "/";
		return path;
	}
	
	/**
	 * Counts the bytes before the first zero (or the whole array if none) and decodes only those
	 * as Latin-1. Setting i to the length ends the loop at the first zero.
	 */
	private static String readCString(byte[] data) {
		int k=0;
		
		for( int i=0; i<data.length; i++ ) {
			if( data[i] != 0 ) {
				k++;
			} else {
				i = data.length;
			}
		}
		
		return EncodingUtils.getString( data, 0, k, "Latin-1" );
	}
	
	/**
	 * dataPool must already be set, because the info view is taken from it here.
	 */
	private void init(Context context) {
		
		this.context = context;
		
		infoView = dataPool.getInfoView();
		
		setOnItemClickListener( itemClickListener );	
	}
	
	/**
	 * Assembles the first four bytes as a little-endian int, masking each shifted byte so sign
	 * extension cannot leak into higher bits. For example, {0x10, 0x27, 0, 0} gives 0x2710 =
	 * 10000.
	 */
	private static int bytesToInt(byte[] data) {
		int val = 0;
		
		for(int k=0; k<4; k++) {
			switch(k) {
			case 0 :
				val += (data[k] & 0xFF);
				break;
			case 1 :
				val += ((data[k] << 8) & 0xFF00);
				break;
			case 2 :
				val += ((data[k] << 16) & 0xFF0000);
				break;
			default :
				val += ((data[k] << 24) & 0xFF000000);
				break;
			}
		}
		return val;
	}
	
	/**
	 * Rebuilds folderNames and fileLabels from the directory and returns false when listFiles
	 * gives null, that is, when the path is not a readable directory. Only folders whose names are
	 * all digits are listed. Files count only with a .sdm, .csv or .xls ending and are labelled
	 * with name, modification time and size.
	 */
	private boolean loadDirectory(String numStr) {
		folderNames.clear();
		fileLabels.clear();
		
		File dirsFound = new File(numStr);
		File[] dirs = dirsFound.listFiles();
		
		if(dirs != null) {
			for(int i=0; i<dirs.length; i++) {
				if(dirs[i].isDirectory()) {
					String numDir = extractDigits(dirs[i].getName());
					if(numDir != null) {
						folderNames.add("<"+dirs[i].getName()+">");
					}
				} else
					if(dirs[i].getName().endsWith(".sdm") || dirs[i].getName().endsWith(".csv") || dirs[i].getName().endsWith(".xls")) {
						Timestamp stamp = new Timestamp(dirs[i].lastModified());
						// Sizes use decimal units and whole-number division. For example,
						// 2,500,000 bytes shows as "2 Mbyte" and 1,500 bytes as "1 Kbyte".
						if(dirs[i].length() > 1000*1000) {
							fileLabels.add(String.format("%s\n- %s ( %d Mbyte )", dirs[i].getName(), stamp.toString(), dirs[i].length()/(1000*1000)));
						} 
						else if(dirs[i].length() > 1000) {
							fileLabels.add(String.format("%s\n- %s ( %d Kbyte )", dirs[i].getName(), stamp.toString(), dirs[i].length()/(1000)));
						} 
						else {
							fileLabels.add(String.format("%s\n- %s ( %d byte )", dirs[i].getName(), stamp.toString(), dirs[i].length()));
						}
					}
			}
		} else {
			return false;
		}
		
		Collections.sort(folderNames);
		Collections.sort(fileLabels);
		
		// Inserted after sorting, so the parent-folder entry always stays at the top.
		folderNames.add(0, "<..>");
		
		return true;
	}
	
	/**
	 * Assembles all eight bytes as a little-endian long. Each byte is widened to long before
	 * shifting, so the 32 to 56 bit shifts are not reduced modulo 32 as they would be on an int.
	 */
	private static long bytesToLong(byte[] data) {
		long val = 0;
		
		for(int k=0; k<8; k++) {
			switch(k) {
			case 0 :
				val += (data[k] & 0xFFL);
				break;
			case 1 :
				val += (((long) data[k] << 8) & 0xFF00L);
				break;
			case 2 :
				val += (((long) data[k] << 16) & 0xFF0000L);
				break;
			case 3 :
				val += (((long) data[k] << 24) & 0xFF000000L);
				break;
			case 4 :
				val += (((long) data[k] << 32) & 0xFF00000000L);
				break;
			case 5 :
				val += (((long) data[k] << 40) & 0xFF0000000000L);
				break;
			case 6 :
				val += (((long) data[k] << 48) & 0xFF000000000000L);
				break;
			case 7 :
				val += (((long) data[k] << 56) & 0xFF00000000000000L);
				break;
			}
		}
		return val;
	}
	
	/**
	 * Returns null as soon as any character is not a digit, and also for an empty name. Only names
	 * made entirely of digits give a non-null result.
	 */
	private static String extractDigits(String file) {
		int len = file.length();
		String numTxt = null;

		for(int k=0; k<len; k++) {
			if(Character.isDigit(file.charAt(k))) {
				numTxt += Character.toString(file.charAt(k));
			} else {
				k = len;
				numTxt = null;
			}
		}
		return numTxt;
	}
	
	final void handleSignalMsg(byte[] buffer) {
		try {
			byte[] buf = new byte[4];
			// The 4-byte value after the 12-byte packet header (length, id, time stamp) is the
			// signal sample.
			System.arraycopy(buffer,  12, buf, 0, 4);
			sample.length = bytesToInt(buf);
			
			// The first sample seeds min, max and first value, and starts the sum at zero.
			if(stats.signalCount == 0.0) {
				stats.signalMin = sample.length;
				stats.signalMax = sample.length;
				stats.signalFirst = sample.length;
				stats.signalSum = 0;
			}
			                     
			if(stats.signalMin > sample.length) {
				stats.signalMin = sample.length;
			}
			
			if(stats.signalMax < sample.length) {
				stats.signalMax = sample.length;
			}
			
			stats.signalSum += sample.length;
			
			stats.signalCount += 1;
		} catch(Exception e) {
			// Any failure leaves the stats as they were after the previous sample.
			Log.i("Tel", "[FileList]0xD201...");
		}
	}

	// Loads the selected log into memory, then plays its packets back paced by their GPS time stamps
	static void processReplayLog(FileList_replay replay) {
		// Runs in two phases. First the whole file is read into rawPackets while the pool's replay
		// state is 0, then the state is set to 1 and playback waits for the pool's state to
		// change. State 3 plays one packet per pass, state 4 only reports progress, 0 and 1 keep
		// waiting, and any other state ends the method.
		try {
			FileInputStream stream = null;
			try {
				replay.position = 0;
				replay.dataPool.setReplayMode(1);
				ShortPairRecord header = new ShortPairRecord();
				String path = replay.dirPath + replay.fileName;
				replay.dataPool.setReplayDir(replay.dirPath);
				replay.dataPool.setReplayFileName(replay.fileName);
				File file = new File(path);
				int fileSize = (int) file.length();
				stream = new FileInputStream(file);
				long readTotal = 0;
				int packetCount = 0;
				
				Log.i("Tel", "Replay Data Importing Start....");
				replay.rawPackets.clear();
				replay.dataPool.setReplayState(0);
				
				// Each record starts with a two-byte little-endian length that counts those two
				// bytes too. For example, bytes 0x20 0x00 give 32, so 30 more bytes are read and
				// readTotal grows by 32.
				while(fileSize > readTotal) {
					byte[] lenBuf = new byte[2];
					stream.read(lenBuf, 0, lenBuf.length);
					header.length = (short) ((short) (lenBuf[0] & 0xFF) + (short) ((lenBuf[1] << 8) & 0xFF00));
					
					byte[] packet = new byte[header.length];
					System.arraycopy(lenBuf, 0, packet, 0, lenBuf.length);
					
					byte[] body = new byte[header.length - 2];
					stream.read(body, 0, body.length);
					System.arraycopy(body, 0, packet, 2, body.length);
					
					readTotal += header.length;
					
					ArrayList packetBytes = new ArrayList();
					for(int k=0; k<packet.length; k++) {
						packetBytes.add(Byte.valueOf(packet[k]));
					}
					replay.rawPackets.add(packetBytes);
					packetCount++;
				}
				stream.close();
				
				Log.i("Tel", "Replay Data Importing End....");
				replay.loadingDialog.dismiss();
				// Only after loading does the state move from 0 to 1, so nothing plays a
				// half-loaded log.
				replay.dataPool.setReplayState(1);
				SystemClock.sleep(100);
				replay.dataPool.setReplayPosition(0);
				replay.dataPool.setReplayTotal(packetCount);
				replay.progressBar = replay.dataPool.getReplaySeekBar();
				replay.progressBar.setMax(packetCount);
				
				Message message = replay.statusHandler.obtainMessage();
				message.arg1 = replay.dataPool.getReplayTotal();
				message.arg2 = (int) replay.dataPool.getReplayPosition();
				Log.i("Tel", String.format("1...Loading(%d/%d)...", message.arg2, message.arg1));
				replay.statusHandler.sendMessageDelayed(message, 100);
				
				int index = 0;
				long gpsTime = 0;
				long prevGpsTime = 0;
				long lastSleepEnd = 0;
				long lastPacketEnd = 0;
				
				// The running check lets stopReplay end playback at the next pass.
				while(replay.running && index < packetCount) {
					if(replay.dataPool.getReplayState() == 3) {
						int size = ((ArrayList) replay.rawPackets.get(index)).size();
						byte[] packet = new byte[size];
						for(int k=0; k<size; k++) {
							packet[k] = (Byte) ((ArrayList) replay.rawPackets.get(index)).get(k);
						}
						
						header.length = (short) ((short) (packet[0] & 0xFF) + (short) ((packet[1] << 8) & 0xFF00));
						header.messageId = (short) ((short) (packet[2] & 0xFF) + (short) ((packet[3] << 8) & 0xFF00));
						System.arraycopy(packet, 4, header.timeBytes, 0, 8);
						replay.stats.timestamp = bytesToLong(header.timeBytes);
						
						// The packet read on each pass is the one at index, which is taken from
						// the pool's replay position. Anything that moves that position makes
						// playback jump there on the next pass.
						index = (int) replay.dataPool.getReplayPosition() + 1;
						replay.dataPool.setReplayPosition(index);
						
						Message progress = replay.statusHandler.obtainMessage();
						progress.arg1 = replay.dataPool.getReplayTotal();
						progress.arg2 = (int) replay.dataPool.getReplayPosition();
						replay.statusHandler.sendMessageDelayed(progress, 100);
						
						if(header.messageId == 4116) {
							gpsTime = bytesToLong(header.timeBytes);
							// The time zone offset and GPS epoch appear in both terms of the
							// subtraction and cancel, so the delay is the scaled gap between this
							// fix's and the previous fix's time stamps.
							long tzOffset = new Date().getTimezoneOffset() * 60 * 1000;
							Timestamp gpsEpoch = Timestamp.valueOf("1980-01-06 00:00:00.000");
							// Wait for the GPS time gap to the previous fix, less the time spent processing since the last wait
							long delay = (long) ((double) ((gpsTime >> 16) * 125L / 100L) - tzOffset) + gpsEpoch.getTime()
									- ((long) ((double) ((prevGpsTime >> 16) * 125L / 100L) - tzOffset) + gpsEpoch.getTime())
									- (lastPacketEnd - lastSleepEnd);
							// The first fix has prevGpsTime 0, which gives a huge gap, so it is
							// clamped like any gap over a second or any negative one. For example,
							// a 1000 ms gap with 50 ms spent since the last sleep waits 950 ms,
							// while a 5000 ms gap waits 900 ms.
							if(delay > 1000 || delay < 0) {
								delay = 900;
							}
							SystemClock.sleep(delay);
							// Marks the end of this sleep so the next fix's delay can subtract the
							// processing time since now.
							lastSleepEnd = globalDataPool.getCurrentTime();
						}
						
						// The (short) casts are needed because ids like 0xD201 exceed the short
						// range. The cast yields the same negative short that messageId holds for
						// them, while 0x1014 fits as is. Each case catches its own exceptions, so
						// one malformed packet does not stop playback.
						switch(header.messageId) {
						case (short) 0xD201 :
							try {
								replay.handleSignalMsg(packet);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD201 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD202 :
							try {
								replay.handleCallStatsMsg(packet);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD202 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD204 :
							try {
								byte[] buf = new byte[4];
								byte[] buf2 = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								System.arraycopy(packet, 16, buf2, 0, 4);
								// Only the second 4-byte field is kept. The first is copied but
								// not used.
								replay.stats.lastD204Value = bytesToInt(buf2);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD204 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD221 :
							try {
								replay.dataPool.setNetworkMode(0);
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, replay.dataPool.voicePlan.code, 0, 4);
								System.arraycopy(packet, 16, replay.dataPool.voicePlan.keyA, 0, 32);
								System.arraycopy(packet, 48, replay.dataPool.voicePlan.keyB, 0, 32);
								System.arraycopy(packet, 80, buf, 0, 4);
								replay.dataPool.voicePlan.type = bytesToInt(buf);
								System.arraycopy(packet, 84, buf, 0, 4);
								replay.dataPool.voicePlan.flags = bytesToInt(buf);
								System.arraycopy(packet, 88, buf, 0, 4);
								replay.dataPool.voicePlan.length = bytesToInt(buf);
								System.arraycopy(packet, 92, buf, 0, 4);
								replay.dataPool.voicePlan.index = bytesToInt(buf);
								System.arraycopy(packet, 96, buf, 0, 4);
								replay.dataPool.voicePlan.count = bytesToInt(buf);
								System.arraycopy(packet, 100, buf, 0, 4);
								replay.dataPool.voicePlan.offset = bytesToInt(buf);
								System.arraycopy(packet, 104, buf, 0, 4);
								replay.dataPool.voicePlan.mode = bytesToInt(buf);
								// Two more fields follow only when the leading bytes read 1.0.2.0
								if(replay.dataPool.voicePlan.code[0] == 1 && replay.dataPool.voicePlan.code[1] == 0
										&& replay.dataPool.voicePlan.code[2] == 2 && replay.dataPool.voicePlan.code[3] == 0) {
									System.arraycopy(packet, 108, buf, 0, 4);
									replay.dataPool.voicePlan.status = bytesToInt(buf);
									System.arraycopy(packet, 112, buf, 0, 4);
									replay.dataPool.voicePlan.version = bytesToInt(buf);
								}
								replay.stats.serviceMode = 0;
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD221 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD222 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.callMode.length = bytesToInt(buf);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.callMode.type = bytesToInt(buf);
								// Only types 2, 3 and 5 record the length and bump their own
								// counter; any other type is ignored.
								switch(replay.callMode.type) {
								case 2 :
									replay.stats.lastD222Value = replay.callMode.length;
									replay.stats.d222State2Count++;
									break;
								case 3 :
									replay.stats.lastD222Value = replay.callMode.length;
									replay.stats.d222State3Count++;
									break;
								case 5 :
									replay.stats.lastD222Value = replay.callMode.length;
									replay.stats.d222State5Count++;
									break;
								default :
									break;
								}
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD222 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD231 :
							try {
								replay.dataPool.setNetworkMode(1);
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, replay.dataPool.ftpPlan.version, 0, 4);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.dataPool.ftpPlan.transferMode = bytesToInt(buf);
								System.arraycopy(packet, 20, buf, 0, 4);
								replay.dataPool.ftpPlan.callCount = bytesToInt(buf);
								System.arraycopy(packet, 24, buf, 0, 4);
								replay.dataPool.ftpPlan.idleTime = bytesToInt(buf);
								System.arraycopy(packet, 28, buf, 0, 4);
								replay.dataPool.ftpPlan.setupTime = bytesToInt(buf);
								System.arraycopy(packet, 32, buf, 0, 4);
								replay.dataPool.ftpPlan.trafficTime = bytesToInt(buf);
								System.arraycopy(packet, 36, buf, 0, 4);
								replay.dataPool.ftpPlan.fileSize = bytesToInt(buf);
								System.arraycopy(packet, 40, buf, 0, 4);
								replay.dataPool.ftpPlan.retryCount = bytesToInt(buf);
								System.arraycopy(packet, 44, buf, 0, 4);
								replay.dataPool.ftpPlan.secondInterval = bytesToInt(buf);
								System.arraycopy(packet, 48, buf, 0, 4);
								replay.dataPool.ftpPlan.firstInterval = bytesToInt(buf);
								System.arraycopy(packet, 52, replay.dataPool.ftpPlan.uploadPath, 0, 128);
								System.arraycopy(packet, 180, replay.dataPool.ftpPlan.uploadGpsPath, 0, 128);
								System.arraycopy(packet, 308, replay.dataPool.ftpPlan.uploadSrcPath, 0, 128);
								System.arraycopy(packet, 436, replay.dataPool.ftpPlan.gpsUploadPath, 0, 128);
								System.arraycopy(packet, 564, replay.dataPool.ftpPlan.gpsLogPath, 0, 128);
								replay.stats.serviceMode = 1;
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD231 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD232 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.signalInfo.callId = bytesToInt(buf);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.signalInfo.successCount = bytesToInt(buf);
								System.arraycopy(packet, 20, buf, 0, 4);
								replay.signalInfo.lostCount = bytesToInt(buf);
								System.arraycopy(packet, 24, buf, 0, 4);
								replay.signalInfo.failCount = bytesToInt(buf);
								System.arraycopy(packet, 28, buf, 0, 4);
								replay.signalInfo.dropCount = bytesToInt(buf);
								System.arraycopy(packet, 32, buf, 0, 4);
								replay.signalInfo.pendCount = bytesToInt(buf);
								System.arraycopy(packet, 36, buf, 0, 4);
								replay.signalInfo.elapsedTime = bytesToInt(buf);
								System.arraycopy(packet, 40, buf, 0, 4);
								replay.signalInfo.callState = bytesToInt(buf);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD232 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD241 :
							try {
								replay.dataPool.setNetworkMode(2);
								replay.handleBlockMsg(packet);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD241 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD242 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.networkInfo.offset = bytesToInt(buf);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.networkInfo.state = bytesToInt(buf);
								System.arraycopy(packet, 20, replay.networkInfo.data, 0, 256);
								System.arraycopy(packet, 276, buf, 0, 4);
								replay.networkInfo.flags = bytesToInt(buf);
								System.arraycopy(packet, 280, buf, 0, 4);
								replay.networkInfo.status = bytesToInt(buf);
								System.arraycopy(packet, 284, buf, 0, 4);
								replay.networkInfo.length = bytesToInt(buf);
								System.arraycopy(packet, 288, buf, 0, 4);
								replay.networkInfo.mark = bytesToInt(buf);
								System.arraycopy(packet, 292, buf, 0, 4);
								replay.networkInfo.limit = bytesToInt(buf);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD242 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD251 :
							try {
								replay.dataPool.setNetworkMode(3);
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, replay.dataPool.vodPlan.code, 0, 4);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.dataPool.vodPlan.type = bytesToInt(buf);
								System.arraycopy(packet, 20, buf, 0, 4);
								replay.dataPool.vodPlan.length = bytesToInt(buf);
								System.arraycopy(packet, 24, buf, 0, 4);
								replay.dataPool.vodPlan.sequence = bytesToInt(buf);
								System.arraycopy(packet, 28, replay.dataPool.vodPlan.payload, 0, 1024);
								replay.stats.serviceMode = 3;
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD251 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD252 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.dataInfo.callId = bytesToInt(buf);
								System.arraycopy(packet, 16, replay.dataInfo.url, 0, 1024);
								System.arraycopy(packet, 1040, buf, 0, 4);
								replay.dataInfo.successCount = bytesToInt(buf);
								System.arraycopy(packet, 1044, buf, 0, 4);
								replay.dataInfo.lostCount = bytesToInt(buf);
								System.arraycopy(packet, 1048, buf, 0, 4);
								replay.dataInfo.failCount = bytesToInt(buf);
								System.arraycopy(packet, 1052, buf, 0, 4);
								replay.dataInfo.dropCount = bytesToInt(buf);
								System.arraycopy(packet, 1056, buf, 0, 4);
								replay.dataInfo.callState = bytesToInt(buf);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD252 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD261 :
							try {
								replay.dataPool.setNetworkMode(5);
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, replay.dataPool.pingPlan.tag, 0, 4);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.dataPool.pingPlan.extra = bytesToInt(buf);
								System.arraycopy(packet, 20, buf, 0, 4);
								replay.dataPool.pingPlan.count = bytesToInt(buf);
								System.arraycopy(packet, 24, buf, 0, 4);
								replay.dataPool.pingPlan.limit = bytesToInt(buf);
								System.arraycopy(packet, 28, buf, 0, 4);
								replay.dataPool.pingPlan.offset = bytesToInt(buf);
								System.arraycopy(packet, 32, buf, 0, 4);
								replay.dataPool.pingPlan.size = bytesToInt(buf);
								System.arraycopy(packet, 36, replay.dataPool.pingPlan.body, 0, 256);
								replay.stats.serviceMode = 4;
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD261 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD262 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, replay.voiceInfo.tag, 0, 4);
								System.arraycopy(packet, 16, buf, 0, 4);
								replay.voiceInfo.count = bytesToInt(buf);
								System.arraycopy(packet, 20, buf, 0, 4);
								replay.voiceInfo.limit = bytesToInt(buf);
								System.arraycopy(packet, 24, buf, 0, 4);
								replay.voiceInfo.offset = bytesToInt(buf);
								System.arraycopy(packet, 28, buf, 0, 4);
								replay.voiceInfo.size = bytesToInt(buf);
								System.arraycopy(packet, 32, replay.voiceInfo.extra, 0, 256);
							} catch(Exception e) {
								Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD262 Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD2D1 :
							try {
								byte[] longBuf = new byte[8];
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.dataPool.callStateRecord.count = bytesToInt(buf);
								// The 18 blocks and two longs are copied only when the leading int
								// is 0; otherwise the record keeps its earlier contents.
								if(replay.dataPool.callStateRecord.count == 0) {
									System.arraycopy(packet, 16, replay.dataPool.callStateRecord.block1, 0, 32);
									System.arraycopy(packet, 48, replay.dataPool.callStateRecord.block2, 0, 32);
									System.arraycopy(packet, 80, replay.dataPool.callStateRecord.block3, 0, 32);
									System.arraycopy(packet, 112, replay.dataPool.callStateRecord.block4, 0, 32);
									System.arraycopy(packet, 144, replay.dataPool.callStateRecord.block5, 0, 32);
									System.arraycopy(packet, 176, replay.dataPool.callStateRecord.block6, 0, 32);
									System.arraycopy(packet, 208, replay.dataPool.callStateRecord.block7, 0, 32);
									System.arraycopy(packet, 240, replay.dataPool.callStateRecord.block8, 0, 32);
									System.arraycopy(packet, 272, replay.dataPool.callStateRecord.block9, 0, 32);
									System.arraycopy(packet, 304, replay.dataPool.callStateRecord.block10, 0, 32);
									System.arraycopy(packet, 336, replay.dataPool.callStateRecord.block11, 0, 32);
									System.arraycopy(packet, 368, replay.dataPool.callStateRecord.block12, 0, 32);
									System.arraycopy(packet, 400, replay.dataPool.callStateRecord.block13, 0, 32);
									System.arraycopy(packet, 432, replay.dataPool.callStateRecord.block14, 0, 32);
									System.arraycopy(packet, 464, replay.dataPool.callStateRecord.block15, 0, 32);
									System.arraycopy(packet, 496, replay.dataPool.callStateRecord.block16, 0, 32);
									System.arraycopy(packet, 528, replay.dataPool.callStateRecord.block17, 0, 32);
									System.arraycopy(packet, 560, replay.dataPool.callStateRecord.block18, 0, 32);
									System.arraycopy(packet, 592, longBuf, 0, 8);
									replay.dataPool.callStateRecord.offset = bytesToLong(longBuf);
									System.arraycopy(packet, 600, longBuf, 0, 8);
									replay.dataPool.callStateRecord.size = bytesToLong(longBuf);
								}
							} catch(Exception e) {
								Log.i("Tel", "[FileList]Replay_CallStatgMsgAnalysis Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD2D2 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.dataPool.callHistory.result = bytesToInt(buf);
								if(replay.dataPool.callHistory.result == 0) {
									System.arraycopy(packet, 16, replay.dataPool.callHistory.bytes16, 0, 128);
									System.arraycopy(packet, 144, replay.dataPool.callHistory.bytes144, 0, 128);
									System.arraycopy(packet, 272, replay.dataPool.callHistory.bytes272, 0, 32);
									System.arraycopy(packet, 304, replay.dataPool.callHistory.bytes304, 0, 32);
									System.arraycopy(packet, 336, replay.dataPool.callHistory.bytes336, 0, 128);
								}
							} catch(Exception e) {
								Log.i("Tel", "[FileList]Replay_CallHistoryMsgAnalysis Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD2D3 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.dataPool.systemInfo.length = bytesToInt(buf);
								if(replay.dataPool.systemInfo.length == 0) {
									System.arraycopy(packet, 16, replay.dataPool.systemInfo.block1, 0, 32);
									System.arraycopy(packet, 48, replay.dataPool.systemInfo.block2, 0, 32);
									System.arraycopy(packet, 80, replay.dataPool.systemInfo.block3, 0, 32);
									System.arraycopy(packet, 112, replay.dataPool.systemInfo.block4, 0, 32);
									System.arraycopy(packet, 144, replay.dataPool.systemInfo.block5, 0, 32);
								}
							} catch(Exception e) {
								Log.i("Tel", "[FileList]Replay_SystemInfoMsgAnalysis Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD2D4 :
							try {
								byte[] buf = new byte[4];
								System.arraycopy(packet, 12, buf, 0, 4);
								replay.dataPool.mobileInfo.length = bytesToInt(buf);
								if(replay.dataPool.mobileInfo.length == 0) {
									System.arraycopy(packet, 16, replay.dataPool.mobileInfo.block1, 0, 32);
									System.arraycopy(packet, 48, replay.dataPool.mobileInfo.block2, 0, 32);
									System.arraycopy(packet, 80, replay.dataPool.mobileInfo.block3, 0, 32);
									System.arraycopy(packet, 112, replay.dataPool.mobileInfo.block4, 0, 32);
									System.arraycopy(packet, 144, replay.dataPool.mobileInfo.block5, 0, 32);
									System.arraycopy(packet, 176, replay.dataPool.mobileInfo.block6, 0, 32);
									System.arraycopy(packet, 208, replay.dataPool.mobileInfo.block7, 0, 32);
									System.arraycopy(packet, 240, replay.dataPool.mobileInfo.block8, 0, 32);
									System.arraycopy(packet, 272, replay.dataPool.mobileInfo.block9, 0, 32);
									System.arraycopy(packet, 304, replay.dataPool.mobileInfo.block10, 0, 32);
								}
							} catch(Exception e) {
								Log.i("Tel", "[FileList]Replay_MobileInfoMsgAnalysis Exp Err..." + e.getMessage());
							}
							break;
						case (short) 0xD2D5 :
							try {
								replay.handlePingMsg(packet);
							} catch(Exception e) {
								Log.i("Tel", "[FileList]Replay_PingStatisticsMsgAnalysis Exp Err..." + e.getMessage());
							}
							break;
						// GPS fix: 6 time bytes, then longitude as a sign byte plus 8 digits, then
						// latitude as a sign byte plus 7 digits.
						case 0x1014 :
							try {
								System.arraycopy(packet, 12, replay.gpsMsg.timeBytes, 0, 6);
								System.arraycopy(packet, 18, replay.gpsMsg.longitudeBytes, 0, 9);
								System.arraycopy(packet, 27, replay.gpsMsg.latitudeBytes, 0, 8);
								
								// 43 is '+'
								if(replay.gpsMsg.latitudeBytes[0] == 43) {
									// The sign byte is skipped. The 7 digit bytes are read only up
									// to the first zero byte.
									System.arraycopy(replay.gpsMsg.latitudeBytes, 1, replay.latBytes, 0, 7);
									// The digits are scaled by 100000. For example, "+3756789"
									// gives 3756789 / 100000 = 37.56789, and any sign byte other
									// than '+' makes the value negative.
									replay.stats.latitude = Double.parseDouble(readCString(replay.latBytes));
									replay.stats.latitude = replay.stats.latitude / 100000.0;
								} else {
									System.arraycopy(replay.gpsMsg.latitudeBytes, 1, replay.latBytes, 0, 7);
									replay.stats.latitude = Double.parseDouble(readCString(replay.latBytes));
									replay.stats.latitude = -replay.stats.latitude / 100000.0;
								}
								
								if(replay.gpsMsg.longitudeBytes[0] == 43) {
									System.arraycopy(replay.gpsMsg.longitudeBytes, 1, replay.lonBytes, 0, 8);
									replay.stats.longitude = Double.parseDouble(readCString(replay.lonBytes));
									replay.stats.longitude = replay.stats.longitude / 100000.0;
								} else {
									System.arraycopy(replay.gpsMsg.longitudeBytes, 1, replay.lonBytes, 0, 8);
									replay.stats.longitude = Double.parseDouble(readCString(replay.lonBytes));
									replay.stats.longitude = -replay.stats.longitude / 100000.0;
								}
								
								replay.stats.latitudeText = Double.toString(replay.stats.latitude);
								replay.stats.longitudeText = Double.toString(replay.stats.longitude);
								// Saved only here, so the next fix's delay measures from this fix.
								// The catch below does the same so one bad fix does not inflate
								// the next wait.
								prevGpsTime = gpsTime;
							} catch(Exception e) {
								Log.i("Tel", "[FileList]0x1014...");
								prevGpsTime = gpsTime;
							}
							break;
						default :
							break;
						}
						// the Call screen shows the replayed log's service, as a report does its log's
						// kind, until Stop gives the phone's back
						synchronized(replay) {
							if(replay.running) replay.dataPool.setCallKind(replay.stats.serviceMode);
						}
						
						short packetLength = header.length;
						// Taken after decoding, so the next fix's delay subtracts the time spent
						// on the packets processed since the last sleep.
						lastPacketEnd = globalDataPool.getCurrentTime();
						continue;
					}
					
					// Paused: no packet is consumed, and progress is re-sent every half second.
					if(replay.dataPool.getReplayState() == 4) {
						Message progress = replay.statusHandler.obtainMessage();
						progress.arg1 = replay.dataPool.getReplayTotal();
						progress.arg2 = (int) replay.dataPool.getReplayPosition();
						replay.statusHandler.sendMessageDelayed(progress, 100);
						SystemClock.sleep(500);
						continue;
					}
					
					// Any state other than 0, 1, 3 or 4 ends playback after one last progress
					// message.
					if(replay.dataPool.getReplayState() != 0 && replay.dataPool.getReplayState() != 1) {
						Message progress = replay.statusHandler.obtainMessage();
						replay.statusHandler.sendMessageDelayed(progress, 100);
						return;
					}
					
					Message progress = replay.statusHandler.obtainMessage();
					progress.arg1 = replay.dataPool.getReplayTotal();
					progress.arg2 = (int) replay.dataPool.getReplayPosition();
					replay.statusHandler.sendMessageDelayed(progress, 100);
					SystemClock.sleep(500);
				}
			} catch(Exception e) {
				Log.i("Tel", "[logFileRead_AnalysisProcessing] Exp Err..." + e.getMessage());
				// A read or decode failure outside the per-message catches ends up here.
				if(replay.loadingDialog != null) replay.loadingDialog.dismiss();
				// state 2 (stopped) lets Stop and Close act again
				replay.dataPool.setReplayState(2);
			} finally {
				// Closes the stream on every exit path, including the early return from the
				// playback loop.
				if(stream != null) {
					try {
						stream.close();
					} catch(Exception ce) {
					}
				}
			}
		} catch(Exception e) {
			Log.i("Tel", "[FileList] logFileRead_AnalysisProcessing() exception error..." + e.toString());
		}
	}
	
	/**
	 * Reads three 8-byte little-endian values after the packet header: reported rate, time and
	 * byte count. The reported rates are averaged over all calls; for example, 10 then 20 gives an
	 * average of 15.
	 */
	final void handleCallStatsMsg(byte[] buffer) {
		try {
			byte[] buf = new byte[8];
			System.arraycopy(buffer,  12, buf, 0, 8);
			rate.rate = bytesToLong(buf);
			
			System.arraycopy(buffer,  20, buf, 0, 8);
			rate.time = bytesToLong(buf);
			
			System.arraycopy(buffer,  28, buf, 0, 8);
			rate.bytes = bytesToLong(buf);
			
			callStatCount++;
			if(callStatCount == 1) {
				sumRate = rate.rate;
				avgRate = sumRate;
		        avgRateText = Double.toString(avgRate);
			} else {
				sumRate += rate.rate;
				avgRate = sumRate / callStatCount;
		        avgRateText = Double.toString(avgRate);
			}
			
			// The average text is kept only when signalInfo.callState is 2, networkInfo.limit is 8
			// or dataInfo.callState is 8; otherwise it is blanked.
			if( (signalInfo.callState != 2) && (networkInfo.limit != 8) && (dataInfo.callState != 8) ) {
				avgRateText = " ";
			}
			
			double v2 = rate.time - prevRate.time;
			double v4 = rate.bytes - prevRate.bytes;
			
			// The minimum is seeded by the first non-zero reported rate, and afterwards only
			// positive computed rates can lower it.
			if( (rate.rate != 0) && (stats.rateNonZeroCount == 0) ) {
				stats.rateMin = rate.rate;
				stats.rateNonZeroCount++;
			}
			
			// The first sample seeds max, first value and sum with the reported rate, since there
			// is no earlier sample to take a difference from.
			if(stats.rateSampleCount == 0) {
				stats.rateMax = rate.rate;
				stats.rateFirst = stats.rateMax;
				stats.rateSum = rate.rate;
				stats.rateSkipCount++;
			} else {
				// Later samples replace the reported rate with 8 times the byte difference over
				// the time difference. For example, 125000 bytes over 1000 time units gives 1000.
				// A zero time difference gives 0.
				if(v4 >= 0) {
					if(v2 != 0) {
						rate.rate = (8.0 * v4) / v2;
					} else {
						rate.rate = 0;
					}
					
					if( (stats.rateMin > rate.rate) && (rate.rate > 0) && (stats.rateNonZeroCount > 0) ) {
						stats.rateMin = rate.rate;
					}
					
					if(stats.rateMax < rate.rate) {
						stats.rateMax = rate.rate;
					}
					
					stats.rateSum += rate.rate;
				} else {
					// A falling byte count is not added to the sum and counts as skipped.
					stats.rateSkipCount++;
				}
			}
			
			stats.rateSampleCount++;
			
			// Saved on every call, including skipped ones, so the next difference is always
			// against the latest sample.
			prevRate.time = rate.time;
			prevRate.bytes = rate.bytes;
			
		} catch(Exception e) {
			Log.i("Tel", "[FileList]0xD202...");
		}
	}
	
	/**
	 * Has no catch of its own: an exception from a short packet goes to the caller's catch, and
	 * serviceMode then stays unchanged.
	 */
	final void handleBlockMsg(byte[] buffer) {
		byte[] buf = new byte[4];
		System.arraycopy(buffer,  12, dataPool.httpPlan.version, 0, 4);
		
		System.arraycopy(buffer,  16, buf, 0, 4);
		dataPool.httpPlan.repeatCount = bytesToInt(buf);
		
		System.arraycopy(buffer,  20, buf, 0, 4);
		dataPool.httpPlan.siteTotal = bytesToInt(buf);
		
		System.arraycopy(buffer,  24, buf, 0, 4);
		dataPool.httpPlan.timeLimit = bytesToInt(buf);
		
		System.arraycopy(buffer,  28, buf, 0, 4);
		dataPool.httpPlan.dropTime = bytesToInt(buf);
		
		int iPos = 32;
		// Thirty 256-byte site names follow back to back from offset 32, so the packet must reach
		// offset 32 + 30 × 256 = 7712.
		for(int k=0; k<30; k++) {
			System.arraycopy(buffer,  iPos, dataPool.httpPlan.siteNameBytes[k], 0, 256);
			iPos += 256;
		}
		
		stats.serviceMode = 2;
	}
	
	final void handlePingMsg(byte[] buffer) {
		byte[] buf = new byte[4];
		System.arraycopy(buffer,  12, buf, 0, 4);
		dataPool.pingSummary.result = bytesToInt(buf);
		
		// Details are copied only when the result field is 0; otherwise the summary keeps its
		// previous details.
		if(dataPool.pingSummary.result == 0) {
			System.arraycopy(buffer,  16, dataPool.pingSummary.sentCount, 0, 32);
			System.arraycopy(buffer,  48, dataPool.pingSummary.receivedCount, 0, 32);
			System.arraycopy(buffer,  80, dataPool.pingSummary.lostCount, 0, 32);
			
			int iPos = 112;
			
			// Four little-endian ints fill offsets 112 to 127, ending just where the 512-byte log
			// line starts at 128.
			for(int k=0; k<4; k++) {
				System.arraycopy(buffer,  iPos, buf, 0, 4);
				dataPool.pingSummary.rtt[k] = bytesToInt(buf);
				iPos += 4;
			}
			
			System.arraycopy(buffer,  128, dataPool.pingSummary.logLine, 0, 512);
		}
	}
	
	public FileList_replay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The application object must be a globalDataPool, or this cast throws.
		this.dataPool = (globalDataPool) context.getApplicationContext();
		init(context);
	}
	
	public FileList_replay(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.dataPool = (globalDataPool) context.getApplicationContext();
		init(context);
	}
	
	/**
	 * Takes the pool directly instead of through the application context.
	 */
	public FileList_replay(Context context, globalDataPool dataPool) {
		super(context);
		this.dataPool = dataPool;
		init(context);
	}
	
	/**
	 * Sets the pool's replay mode back to 1 and allows the playback loop to run again after a
	 * stop.
	 */
	public final void restart() {
		dataPool.setReplayMode(1);
		running = true;
	}
	
	public final void setNavListener(FilePairCallback listener) {
		navListener = listener;
	}
	
	public final void setPathListener(StringCallback listener) {
		pathListener = listener;
	}
	
	/**
	 * Makes sure the path ends with "/", so resolvePath can append names to it. An empty path
	 * becomes "/".
	 */
	public final void setPath( String newPath ) {
		
		// Make sure it is formatted
		if (newPath.length() == 0)
			newPath = "/"; // needs to be at least "/"
		else if (!newPath.substring(newPath.length()-1, newPath.length()).matches("/"))
			newPath = newPath + "/";				
	
		// On failure the current path and list stay as they were, and the listener is not called.
		if( loadDirectory( newPath ) == true ) {
			currentPath = newPath;
			allEntries.clear();
			allEntries.addAll( folderNames );
			allEntries.addAll( fileLabels );
			
			listAdapter = new ArrayAdapter( context, R.layout.simple_list_item_filelist_hd, allEntries );
			setAdapter( listAdapter );
	
			if (pathListener != null)
				pathListener.onSelected(newPath);           
		}	
	}	
	
	/**
	 * The flag, mode and call kind change under the same lock the playback thread takes before
	 * writing the call kind. Once this block ends, the thread can no longer overwrite the restored
	 * kind.
	 */
	public final void stopReplay() {
		
		if(replayThread != null) {		
			synchronized(this) {
				running = false;
				dataPool.setReplayMode(0);
				dataPool.setCallKind(phoneCallKind);
			}
			Thread tempThread = replayThread;
			replayThread = null;
			// SystemClock.sleep ignores interrupts, so the thread actually ends when its loop next
			// checks running.
			tempThread.interrupt();
			
			Log.i("Tel", "Replay Thread..End.");
		} else {
			Log.i("Tel", ">>>> Replay Thread is null...");
		}
	}
	
   public final void startReplay() {
	   
	   // only a start after Stop (or the first) finds the phone's kind in the pool; later ones find the replay's
	   if(replayThread == null) phoneCallKind = dataPool.getCallKind();
	   replayThread = new Thread(null, replayTask, "Background");
	   // A daemon thread does not keep the process alive on its own.
	   replayThread.setDaemon(true);
	   replayThread.start();
   }
   
   /**
    * Is created with the other field initializers before any constructor body runs, so it exists
    * before startReplay can be called. Playback posts progress messages to it.
    */
   Handler statusHandler = new ReplayStatusHandler(this);
   
   @Override
   public boolean onKeyDown( int keyCode, KeyEvent event )
   {
       boolean flag;
       // Key code 4 is the Back key. Only the first press is handled here, and startTracking lets
       // onKeyUp recognize the matching release.
       if(keyCode == 4 && event.getRepeatCount() == 0)
       {
           event.startTracking();
           // If a popup is shown, Back only sends message 1 to the popup's handler.
           if(dataPool.isPopupShown())
           {
		   	   dataPool.getPopupHandler().obtainMessage(1, 0, -1).sendToTarget();	   
		   	   
           } else
           if(dataPool.getRecordState() != 1)
           {
           	// When the record state is not 1, Back asks for confirmation and leaves the stop to
           	// ReplayStopConfirmListener.
           	new AlertDialog.Builder(context).setMessage(getResources().getString(R.string.alert_2)).setPositiveButton("Yes", new ReplayStopConfirmListener(this)).setNegativeButton("No", null).show();
           } else
           {
           	// While the record state is 1, Back only shows an alert with a Close button and stops
           	// nothing.
           	new AlertDialog.Builder(context).setTitle(getResources().getString(R.string.alert_3)).setMessage(getResources().getString(R.string.alert_4)).setIcon(R.drawable.icon).setPositiveButton("Close", null).show();
           }
           flag = true;
       } else
       {
           flag = super.onKeyDown(keyCode, event);
       }
       return flag;
   }
   
   @Override
   public boolean onKeyUp( int keyCode, KeyEvent event )
   {
       boolean flag;
       // Consumes the release of a tracked, uncancelled Back press so it does not reach the
       // default handling.
       if(keyCode == 4 && event.isTracking() && !event.isCanceled())
           flag = true;
       else
           flag = super.onKeyUp(keyCode, event);
       return flag;
   }
}
