/*
 * Shows a browsable list of log directories and files on the device and processes the selected
 * binary log. changeDirectory calls loadDirectory to build bracketed directory entries and
 * size-annotated file entries, and resolveEntryPath turns a chosen directory entry back into a
 * path; basePath and fileName then name the selected log for every later action. analyzeLogFile
 * reads that log packet by packet and dispatches on each message id. It keeps running figures in
 * currentStats and the per-kind records, and feeds replay lists in dataPool, an optional CSV file
 * and an optional CallTestReport. At the end it publishes the summary to dataPool and starts
 * ReportTab, while progressHandler receives progress and completion messages; uploadLogFileByFtp
 * and sendEmail send the same selected file.
 */
package com.evveNex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.util.EncodingUtils;

/**
 * Extends ListView so scrolling, selection and item-click dispatch come from the platform widget;
 * every row shown is a plain string taken from mapRecords.
 */
class FileList extends ListView {
    static final String[] networkFilter = { "WIFI" };
    /**
     * Thread started by startBackgroundThread to run logTask; stopUploadThread clears this field
     * and interrupts the thread it held.
     */
    Thread backgroundThread = null;
    /**
     * Set back to zero by createReportFile each time a report file is opened.
     */
    public int reportLineCount = 0;
    /**
     * Directory of the selected log. It is joined to fileName with no separator in between
     * (basePath + fileName), so it must end with '/' for the analysis, CSV, FTP and mail paths to
     * point at the file.
     */
    String basePath = "";
    /**
     * Name of the selected log inside basePath; null until something assigns it, and every action
     * on the log needs it set.
     */
    String fileName = null;
    /**
     * Backing list of the adapter: directory entries first, then file entries. changeDirectory
     * rebuilds it only after a successful load.
     */
    private ArrayList mapRecords = new ArrayList();
    /**
     * Filled by loadDirectory with "<name>" strings for digit-named directories, sorted, with
     * "<..>" placed at index 0 afterwards.
     */
    private ArrayList dirEntries = new ArrayList();
    /**
     * Filled by loadDirectory with two-line strings, the file name and then the modification time
     * and size, for .sdm, .csv and .xls files only.
     */
    private ArrayList fileEntries = new ArrayList();
    private ArrayAdapter fileListAdapter = null;
    private final String reportFileName = "MapResultReport.txt";
    /**
     * Directory the list is showing. It is set only by changeDirectory after a successful load, so
     * it always ends with '/' and resolveEntryPath can append names to it directly.
     */
    String currentDir = "";
    private StringCallback pathListener = null;
    FilePairCallback exportListener = null;
    Thread uploadThread = null;
    /**
     * Byte size of the file last read for upload by uploadLogFileByFtp.
     */
    long uploadFileSize = 0L;
    long lastTimestamp = 0L;
    ProgressTimerThread callStats;
    /**
     * Scratch buffers for the 8 longitude digits and 7 latitude digits of a position packet;
     * decodeLatin1String reads each up to its first zero byte before parsing.
     */
    public byte[] dataBuf8 = new byte[8];
    public byte[] dataBuf7 = new byte[7];
    /**
     * Running figures of the current analysis: the latest serving texts, call counters, RSSI,
     * throughput and ping statistics. resetStats clears it at the start of analyzeLogFile, and the
     * end of a successful analysis copies it into dataPool.
     */
    RunStats currentStats = new RunStats();
    /**
     * Receives the time, longitude and latitude bytes of position packet 4116.
     */
    FrameHeader nmeaBuf1 = new FrameHeader();
    FrameHeader nmeaBuf2 = new FrameHeader();
    /**
     * Latest result record of call kind 0 (packet -11742): length is used as the call number and
     * type as the state.
     */
    HeaderPacket cellInfo = new HeaderPacket();
    /**
     * Latest result record of call kind 1 (packet -11726); its callState decides whether the
     * counters are copied and an event is recorded.
     */
    RfBinRecord servingInfo = new RfBinRecord();
    /**
     * Latest result record of call kind 2 (packet -11710); limit holds the state and offset the
     * call number.
     */
    ReadBuffer neighborInfo = new ReadBuffer();
    /**
     * Latest result record of call kind 3 (packet -11694); callState holds its state.
     */
    RecvPacket wifiInfo = new RecvPacket();
    /**
     * Latest result record of call kind 4 (packet -11678); limit is the state and offset the value
     * fed to the ping statistics.
     */
    ExtendedInfoStruct ipInfo = new ExtendedInfoStruct();
    PacketHolder throughputInfo = new PacketHolder();
    /**
     * Current throughput sample of packet -11774: rate, time and cumulative byte count, read as
     * three little-endian longs.
     */
    DoubleTriple gpsPosition = new DoubleTriple();
    /**
     * Time and byte count of the previous accepted throughput sample; each new rate is computed
     * from the difference to it. resetStats does not touch it.
     */
    DoubleTriple lastGpsPosition = new DoubleTriple();
    private AdapterView.OnItemClickListener itemClickListener;
    View.OnClickListener clickListener;
    Runnable uploadTask;
    /**
     * Stream on the report file that createReportFile opens for each analysis.
     */
    FileOutputStream resultStream;
    File reportFile;
    String reportName = "";
    String reportDir = "";
    String emptyPath = "";
    Handler uploadHandler;
    AlertDialog mailDialog;
    TextView statusText;
    Button resultReportButton;
    Button serverUploadButton;
    Button mailSendButton;
    Button deleteButton;
    Button cancelButton;
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog;
    ProgressDialog analysisDialog;
    Thread logThread = null;
    Thread exportThread = null;
    Thread ftpThread = null;
    CallTestReport reportSender;
    /**
     * Host, user, password and port. uploadLogFileByFtp refills it from dataPool before
     * connecting, so values given to setFtpConfig are replaced at upload time.
     */
    ServerConfig ftpConfig = new ServerConfig();
    /**
     * Remote directory for uploads; when non-empty each of its levels is created and the file is
     * stored beneath it.
     */
    String ftpRemoteDir = "";
    /**
     * Target of parseWifiRecord; its fields feed the serving texts, the CSV row, the report table
     * row and the RSSI statistics.
     */
    FileInfo wifiRecord = new FileInfo();
    /**
     * Progress bookkeeping of analyzeLogFile: total bytes, current packet offset, current
     * percentage and the last percentage seen.
     */
    private int progressTotal = 0;
    private int progressPos = 0;
    private int progressPercent = 0;
    private int lastPercent = 0;
    /**
     * Counts every serving record handled; used as the row number of replay and report rows.
     */
    int recordCount = 0;
    /**
     * Gate for serving records (packet -11631): 0 or 1 skip them entirely, 2 also writes replay,
     * CSV and report rows, and other values only update texts and RSSI statistics. The value is
     * also published to dataPool as the network mode.
     */
    int servingFlag = 2;
    /**
     * Throughput text for the next serving row; set by packet -11774 and reset to a single space
     * once a row has used it.
     */
    String speedText = " ";
    GpsRecord gpsInfo = new GpsRecord();
    FileEntryRecord mapInfo = new FileEntryRecord();
    /**
     * Image size declared by packet -12030.
     */
    int imageSize = 0;
    /**
     * Bytes of map image gathered so far, which is also the next write position in imageBuffer.
     */
    int imageOffset = 0;
    byte[] imageBuffer = null;
    /**
     * Map image mode from packet -12030, 2 until such a packet sets it; only 0 hands the gathered
     * image over to dataPool after analysis.
     */
    int reportMode = 2;
    /**
     * Index given to map positions by packet -12029; it advances only when a position with a zero
     * coordinate arrives.
     */
    int callCounter = 1;
    /**
     * resetStats puts it back to -1, meaning no image header has been seen in this analysis.
     */
    int imageState = -1; //0:OK, 1:NOK
    int eventCounter = 0;
    /**
     * Text of the last event result (Success, Drop, Fail, Lost, Pend or empty); the next serving
     * row writes it and then clears it.
     */
    String lastEventResult = "";
    /**
     * When set, openCsvFile, writeCsvLine and closeCsvFile act; when clear all three do nothing.
     */
    boolean csvEnabled = false;
    /**
     * When set, analysis builds a CallTestReport, adds history and table rows to it and saves it
     * at the end.
     */
    boolean ftpEnabled = false;
    /**
     * Context from the constructor, used for dialogs, adapters and starting activities.
     */
    Context appContext = null;
    private Runnable logTask;
    /**
     * Receives analysis messages: arg1 3 with a percentage in arg2 while reading, arg1 2 when
     * analysis ends on either the success or the failure path.
     */
    Handler progressHandler;
    final Handler doneHandler;
    private Runnable mailTask;
    private Runnable exportTask;
    /**
     * Open CSV output, or null when CSV is disabled, not yet opened or failed to open.
     */
    FileOutputStream csvStream = null;

    //Application globalVariablePool
    globalDataPool dataPool;

    /**
     * Constructor used when the view is inflated from a layout. Each helper object is given this
     * view so its callbacks can reach the fields; dataPool stays null here and must be assigned
     * before analysis, upload, mail or key handling use it.
     */
    public FileList(Context context, AttributeSet attributes) {
        super(context, attributes);
        itemClickListener = new FileListItemClickListener(this);
        clickListener = new FileListActionListener(this);
        uploadTask = new DownloadTickRunnable(this);
        uploadHandler = new UploadProgressHandler(this);
        logTask = new ImportTickRunnable(this);
        progressHandler = new ImportProgressHandler(this);
        doneHandler = new DownloadProgressHandler(this);
        mailTask = new FileListRefreshRunnable(this);
        exportTask = new FileListReloadRunnable(this);
        init(context);
    }

    /**
     * Same wiring as the two-argument constructor plus a default style; dataPool also stays null
     * here.
     */
    public FileList(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        itemClickListener = new FileListItemClickListener(this);
        clickListener = new FileListActionListener(this);
        uploadTask = new DownloadTickRunnable(this);
        uploadHandler = new UploadProgressHandler(this);
        logTask = new ImportTickRunnable(this);
        progressHandler = new ImportProgressHandler(this);
        doneHandler = new DownloadProgressHandler(this);
        mailTask = new FileListRefreshRunnable(this);
        exportTask = new FileListReloadRunnable(this);
        init(context);
    }

    /**
     * Programmatic constructor; unlike the layout constructors it assigns dataPool, before init
     * runs.
     */
    public FileList(Context context, globalDataPool pool) {
        super(context);
        itemClickListener = new FileListItemClickListener(this);
        clickListener = new FileListActionListener(this);
        uploadTask = new DownloadTickRunnable(this);
        uploadHandler = new UploadProgressHandler(this);
        logTask = new ImportTickRunnable(this);
        progressHandler = new ImportProgressHandler(this);
        doneHandler = new DownloadProgressHandler(this);
        mailTask = new FileListRefreshRunnable(this);
        exportTask = new FileListReloadRunnable(this);
        this.dataPool = pool;
        init(context);
    }

    /**
     * Converts a log timestamp (GPS epoch based) to local time text.
     */
    private static String formatGpsTime(long gpsTime) {
        // The upper 48 bits count units of 1.25 ms from the epoch parsed here: (gpsTime >> 16) *
        // 125 / 100 gives milliseconds, so a shifted value of 800 becomes 1000 ms, one second
        // after that epoch.
        Timestamp gpsEpoch = Timestamp.valueOf("1980-01-06 00:00:00.000");
        // getTimezoneOffset is in minutes west of UTC, so subtracting it gives local time. At
        // UTC+9 it is -540 minutes, i.e. -32,400,000 ms, and the result moves 9 hours forward.
        // The writer (globalDataPool.getLogTime) added the offset in force when it wrote, so the
        // offset is taken at the log's own time (found with today's first), not today's.
        long offsetMillis = new Date((gpsTime >> 16) * 125L / 100L + gpsEpoch.getTime()
                - new Date().getTimezoneOffset() * 60 * 1000).getTimezoneOffset() * 60 * 1000;
        // The shift drops the low 16 bits, so times differing only there format to the same text.
        long time = (long) ((double) ((gpsTime >> 16) * 125L / 100L) - offsetMillis) + gpsEpoch.getTime();
        Timestamp stamp = new Timestamp(time);
        stamp.setTime(time);
        // Timestamp uses the old Date getters: the year counts from 1900 and the month from 0,
        // hence the +1900 and +1.
        int year = stamp.getYear() + 1900;
        int month = stamp.getMonth() + 1;
        int day = stamp.getDate();
        int hour = stamp.getHours();
        int minute = stamp.getMinutes();
        int second = stamp.getSeconds();
        // Colons separate the date parts as well as the time parts; the year is padded to four
        // digits and every other field to two.
        return String.format("%04d:%02d:%02d %02d:%02d:%02d", Integer.valueOf(year), Integer.valueOf(month),
                Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
    }

    /**
     * Returns the path reached by selecting a directory entry written as "&lt;name&gt;".
     */
    static String resolveEntryPath(FileList list, String entry) {
        // Strips the surrounding angle brackets, so "<123>" yields "123" and "<..>" yields "..";
        // the entry must be at least two characters long or substring throws.
        String name = entry.substring(1, entry.length() - 1);
        String path;
        // ".." removes the last component: "/sdcard/logs/".split("/") gives "", "sdcard" and
        // "logs" because split drops trailing empty parts, and joining all but the last with "/"
        // returns "/sdcard/". At the root the split is empty and an empty path comes back, which
        // changeDirectory turns into "/".
        if (name.equalsIgnoreCase("..")) {
            String[] parts = list.currentDir.split("/");
            path = "";
            for (int i = 0; i < parts.length - 1; i++) {
                path = path + parts[i] + "/";
            }
            return path;
        }
        // currentDir always ends with '/', so the child path is the name appended plus a new
        // trailing slash, e.g. "/sdcard/" and "123" give "/sdcard/123/".
        path = list.currentDir + name + "/";
        return path;
    }

    /**
     * Decodes a zero-terminated byte field: it counts bytes up to the first zero, setting j to the
     * length to end the loop, and decodes only those as Latin-1. A field with no zero byte uses
     * every byte; one starting with zero decodes no bytes.
     */
    private static String decodeLatin1String(byte[] bytes) {
        int length = 0;
        for (int j = 0; j < bytes.length; j++) {
            if (bytes[j] != 0) {
                length++;
            } else {
                j = bytes.length;
            }
        }
        return EncodingUtils.getString(bytes, 0, length, "Latin-1");
    }

    /**
     * Keeps the context for dialogs and adapters and routes list item clicks to itemClickListener,
     * which every constructor creates before calling this.
     */
    private void init(Context context) {
        appContext = context;
        setOnItemClickListener(itemClickListener);
    }

    /**
     * Builds one map replay record in fixed positional order (index, time, latitude, longitude,
     * RSSI, BSSID, SSID, frequency, throughput, skip index, sequence) and hands it to dataPool.
     * Positions are the only thing that identifies each field in the list. Exceptions from the
     * pool are logged and the record is dropped.
     */
    private void sendRecord11(String mapIndex, String time, String latitude, String longitude, String rssi, String bssid, String ssid, String frequency, String throughput, String skipIndex, String sequence) {
        ArrayList record = new ArrayList();
        record.add(mapIndex);
        record.add(time);
        record.add(latitude);
        record.add(longitude);
        record.add(rssi);
        record.add(bssid);
        record.add(ssid);
        record.add(frequency);
        record.add(throughput);
        record.add(skipIndex);
        record.add(sequence);

        try {
            dataPool.addMapReplayData(record);
        } catch (Exception e) {
            Log.i("Tel", "[FileList]setgArrayReplaydata(arrStr) Exception Err..." + e.getMessage());
        }
    }

    /**
     * Builds one serving replay record of 13 strings in positional order (row, call number, time,
     * RSSI, channel, BSSID, SSID, longitude, latitude, throughput, frequency, address, link speed)
     * for dataPool; a failure is logged and the record dropped.
     */
    private void sendRecord13(String recordIndex, String callId, String time, String rssi, String channel, String bssid, String ssid, String longitude, String latitude, String throughput, String frequency, String ipAddress, String linkSpeed) {
        ArrayList record = new ArrayList();
        record.add(recordIndex);
        record.add(callId);
        record.add(time);
        record.add(rssi);
        record.add(channel);
        record.add(bssid);
        record.add(ssid);
        record.add(longitude);
        record.add(latitude);
        record.add(throughput);
        record.add(frequency);
        record.add(ipAddress);
        record.add(linkSpeed);
        try {
            dataPool.addWifiReplayData(record);
        } catch (Exception e) {
            Log.i("Tel", "[FileList]setgArrayReplaydata(arrStr) Exception Err..." + e.getMessage());
        }

    }

    /**
     * Records one call event in dataPool and classifies its outcome into lastEventResult.
     * callState is parsed as an integer after the record is stored, so it must be decimal text;
     * every caller formats it with %d. A NumberFormatException here, or an exception from the
     * pool, ends the whole analysis through the outer catch of analyzeLogFile.
     */
    private void sendEventRecord17(String time, String kindText, String callId, String callState, String longitude, String latitude, String capability, String rssi, String channel, String bssid, String ssid, String cellText, String neighborText, String signalText, String frequency, String ipAddress, String linkSpeed) {
        ArrayList record = new ArrayList();
        record.add(time);
        record.add(kindText);
        record.add(callId);
        record.add(callState);
        record.add(longitude);
        record.add(latitude);
        record.add(capability);
        record.add(rssi);
        record.add(channel);
        record.add(bssid);
        record.add(ssid);
        record.add(cellText);
        record.add(neighborText);
        record.add(signalText);
        record.add(frequency);
        record.add(ipAddress);
        record.add(linkSpeed);
        dataPool.addEventReplayData(record);
        switch (currentStats.callKind) {
            case 0: {
                int cellState = this.cellInfo.type;
                break;
            }
            case 1: {
                int servingState = this.servingInfo.callState;
                break;
            }
            case 2: {
                int neighborState = this.neighborInfo.limit;
                break;
            }
            case 3: {
                int wifiState = this.wifiInfo.callState;
                break;
            }
            default:
                break;
        }
        // The classification uses currentStats.callKind, set by the last plan packet read, not the
        // kindText passed in.
        int kind = currentStats.callKind;
        int state = Integer.parseInt(callState);
        int result = 0;
        Log.i("Tel", String.format("1...[Call_EventAnalysis]CallKind=%d, CallState=%d", Integer.valueOf(kind), Integer.valueOf(state)));
        // result: 0 success, 1 drop, 2 fail/lost, 3 pending, 4 none
        switch (kind) {
            case 0:
                switch (state) {
                    case 2:
                        result = 1;
                        break;
                    case 3:
                        result = 2;
                        break;
                    case 5:
                        result = 0;
                        break;
                    default:
                        result = 4;
                        break;
                }
                break;
            case 1:
                switch (state) {
                    case 3:
                        result = 0;
                        break;
                    case 4:
                        result = 0;
                        break;
                    case 5:
                        result = 2;
                        break;
                    case 6:
                        result = 2;
                        break;
                    case 7:
                        result = 1;
                        break;
                    case 10:
                        result = 3;
                        break;
                    default:
                        result = 4;
                        break;
                }
                break;
            case 2:
                switch (state) {
                    case 3:
                        result = 0;
                        break;
                    case 4:
                        result = 0;
                        break;
                    case 5:
                        result = 2;
                        break;
                    case 7:
                        result = 1;
                        break;
                    default:
                        result = 4;
                        break;
                }
                break;
            case 3:
                switch (state) {
                    case 3:
                        result = 0;
                        break;
                    case 4:
                        result = 0;
                        break;
                    case 5:
                        result = 2;
                        break;
                    case 7:
                        result = 1;
                        break;
                    default:
                        result = 4;
                        break;
                }
                break;
            // For kind 4 state 1 leaves result at 0, but no caller in this file sends an event
            // with state 1.
            case 4:
                switch (state) {
                    case 1:
                        break;
                    case 2:
                        result = 0;
                        break;
                    case 3:
                        result = 2;
                        break;
                    default:
                        result = 4;
                        break;
                }
                break;
            default:
                break;
        }
        String eventText;
        switch (result) {
            case 0:
                eventText = "Success";
                break;
            case 1:
                eventText = "Drop";
                break;
            case 2:
                // Result 2 reads "Lost" for kind 4 and "Fail" for every other kind.
                if (currentStats.callKind != 4) {
                    eventText = "Fail";
                } else {
                    eventText = "Lost";
                }
                break;
            case 3:
                eventText = "Pend";
                break;
            default:
                eventText = "";
                break;
        }
        // Kept until the next serving row writes it into the CSV and the report table; that row
        // then clears it.
        lastEventResult = eventText;
        // With the report enabled, each event also becomes a history row of the workbook.
        if (ftpEnabled) {
            this.reportSender.addHistoryRow(callId, lastEventResult, time, rssi, channel, ssid, bssid, linkSpeed);
        }
    }

    /**
     * Reads one 220-byte serving record starting at offset: a 128-byte SSID, three 20-byte text
     * fields, a 16-byte address text and four little-endian ints. The 20-byte buffer is reused,
     * and each copy overwrites all 20 bytes, so nothing carries over from the previous field. A
     * record running past the end of data throws, leaving the fields read so far updated.
     */
    private void parseWifiRecord(byte[] data, int offset) {
        byte[] intBytes = new byte[4];
        byte[] ipBytes = new byte[16];
        byte[] textBytes = new byte[20];
        byte[] ssidBytes = new byte[128];
        int pos = offset;
        System.arraycopy(data, pos, ssidBytes, 0, ssidBytes.length);
        this.wifiRecord.name = decodeLatin1String(ssidBytes);
        pos += ssidBytes.length;
        System.arraycopy(data, pos, textBytes, 0, textBytes.length);
        this.wifiRecord.path = decodeLatin1String(textBytes);
        pos += textBytes.length;
        System.arraycopy(data, pos, textBytes, 0, textBytes.length);
        this.wifiRecord.type = decodeLatin1String(textBytes);
        pos += textBytes.length;
        System.arraycopy(data, pos, textBytes, 0, textBytes.length);
        this.wifiRecord.label = decodeLatin1String(textBytes);
        pos += textBytes.length;
        System.arraycopy(data, pos, ipBytes, 0, ipBytes.length);
        this.wifiRecord.extra = decodeLatin1String(ipBytes);
        pos += ipBytes.length;
        // analyzeLogFile uses width as link speed, height as RSSI, offsetX as frequency and
        // offsetY as channel.
        System.arraycopy(data, pos, intBytes, 0, intBytes.length);
        this.wifiRecord.width = bytesToInt(intBytes);
        pos += intBytes.length;
        System.arraycopy(data, pos, intBytes, 0, intBytes.length);
        this.wifiRecord.height = bytesToInt(intBytes);
        pos += intBytes.length;
        System.arraycopy(data, pos, intBytes, 0, intBytes.length);
        this.wifiRecord.offsetX = bytesToInt(intBytes);
        pos += intBytes.length;
        System.arraycopy(data, pos, intBytes, 0, intBytes.length);
        this.wifiRecord.offsetY = bytesToInt(intBytes);
    }

    /**
     * Reads a little-endian 32-bit integer.
     */
    private static int bytesToInt(byte[] bytes) {
        // Only the first four bytes are read. Shift binds tighter than &, so each byte is
        // sign-extended, shifted and then masked to its own 8-bit lane; without the masks a byte
        // such as 0xFF would set every higher bit. Example: bytes 10 27 00 00 hex give 0x2710 =
        // 10000, and FF FF FF FF gives -1.
        int value = 0;
        for (int j = 0; j < 4; j++) {
            int part;
            switch (j) {
                case 0:
                    part = 0xFF & bytes[0];
                    break;
                case 1:
                    part = 0xFF00 & bytes[1] << 8;
                    break;
                case 2:
                    part = 0xFF0000 & bytes[2] << 16;
                    break;
                default:
                    part = -16777216 & bytes[3] << 24;
                    break;
            }
            // The lanes do not overlap, so adding the parts gives the same result as OR-ing them.
            value += part;
        }
        return value;
    }

    /**
     * Same conversion and the same output text as formatGpsTime; analyzeLogFile uses it for map
     * replay times and for the first packet's time.
     */
    private static String formatGpsTimeNanos(long gpsTime) {
        Timestamp gpsEpoch = Timestamp.valueOf("1980-01-06 00:00:00.000");
        long offsetMillis = new Date((gpsTime >> 16) * 125L / 100L + gpsEpoch.getTime()
                - new Date().getTimezoneOffset() * 60 * 1000).getTimezoneOffset() * 60 * 1000;
        long time = (long) ((double) ((gpsTime >> 16) * 125L / 100L) - offsetMillis) + gpsEpoch.getTime();
        Timestamp stamp = new Timestamp(time);
        stamp.setTime(time);
        int year = stamp.getYear() + 1900;
        int month = stamp.getMonth() + 1;
        int day = stamp.getDate();
        int hour = stamp.getHours();
        int minute = stamp.getMinutes();
        int second = stamp.getSeconds();
        stamp.getNanos();
        return String.format("%04d:%02d:%02d %02d:%02d:%02d", Integer.valueOf(year), Integer.valueOf(month),
                Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
    }

    /**
     * Logs a per-application traffic list: two 8-byte totals and a 4-byte count, followed by count
     * entries of a 128-byte name and two 8-byte counters. The parsed values are written to the log
     * only.
     */
    private void parseScanList(byte[] data, int offset) {
        byte[] nameBytes = new byte[128];
        byte[] longBytes = new byte[8];
        byte[] intBytes = new byte[4];
        int pos = offset;
        System.arraycopy(data, pos, longBytes, 0, longBytes.length);
        pos += longBytes.length;
        long totalRx = bytesToLong(longBytes);
        System.arraycopy(data, pos, longBytes, 0, longBytes.length);
        pos += longBytes.length;
        long totalTx = bytesToLong(longBytes);
        System.arraycopy(data, pos, intBytes, 0, intBytes.length);
        pos += intBytes.length;
        int scanCount = bytesToInt(intBytes);
        // Each entry takes 128 + 2 * 8 = 144 bytes. The check rejects a negative count and any
        // count whose entries would not fit in the bytes after the header: with 300 bytes left at
        // most 2 entries (288 bytes) are accepted, so the loop below cannot read past the end.
        int entrySize = nameBytes.length + 2 * longBytes.length;
        if (scanCount < 0 || scanCount > (data.length - pos) / entrySize) {
            Log.i("Tel", String.format("scanCnt=%d out of range", Integer.valueOf(scanCount)));
            return;
        }
        Log.i("Tel", " ");
        Log.i("Tel", String.format("scanCnt=%d, TotRx=%d, TotTx=%d", Integer.valueOf(scanCount), Long.valueOf(totalRx), Long.valueOf(totalTx)));
        String[] appNames = new String[scanCount];
        long[] rxBytes = new long[scanCount];
        long[] txBytes = new long[scanCount];
        for (int index = 0; index < scanCount; index++) {
            // Clears nameBytes before each copy; dataPool.blankBuffer must be at least 128 bytes
            // long or this copy throws.
            System.arraycopy(dataPool.blankBuffer, 0, nameBytes, 0, nameBytes.length);
            System.arraycopy(data, pos, nameBytes, 0, nameBytes.length);
            pos += nameBytes.length;
            int nameLength = 0;
            for (int n = 0; n < nameBytes.length; n++) {
                if (nameBytes[n] != 0) {
                    nameLength++;
                } else {
                    n = nameBytes.length;
                }
            }
            // Names are decoded as MS949 up to the first zero byte, unlike the Latin-1 texts of
            // serving records.
            appNames[index] = EncodingUtils.getString(nameBytes, 0, nameLength, "MS949");
            System.arraycopy(data, pos, longBytes, 0, longBytes.length);
            pos += longBytes.length;
            rxBytes[index] = bytesToLong(longBytes);
            System.arraycopy(data, pos, longBytes, 0, longBytes.length);
            pos += longBytes.length;
            txBytes[index] = bytesToLong(longBytes);
            Log.i("Tel", String.format("[%d]App=%s, rx=%d, tx=%d", Integer.valueOf(index), appNames[index],
                    Integer.valueOf((int) rxBytes[index]), Integer.valueOf((int) txBytes[index])));
        }
    }

    /**
     * Reads a little-endian 64-bit integer.
     */
    private static long bytesToLong(byte[] bytes) {
        // Little-endian like bytesToInt but over eight bytes. Each byte is widened to long before
        // shifting, so shifts of 32 and more keep their bits instead of wrapping as an int shift
        // would. Example: 00 00 00 00 01 00 00 00 hex gives 4294967296.
        long part = 0L;
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    part = bytes[0] & 0xFFL;
                    break;
                case 1:
                    part = (long) bytes[1] << 8 & 0xFF00L;
                    break;
                case 2:
                    part = (long) bytes[2] << 16 & 0xFF0000L;
                    break;
                case 3:
                    part = (long) bytes[3] << 24 & 0xFF000000L;
                    break;
                case 4:
                    part = (long) bytes[4] << 32 & 0xFF00000000L;
                    break;
                case 5:
                    part = (long) bytes[5] << 40 & 0xFF0000000000L;
                    break;
                case 6:
                    part = (long) bytes[6] << 48 & 0xFF000000000000L;
                    break;
                case 7:
                    // ~0xFFFFFFFFFFFFFFL equals 0xFF00000000000000L, the top-byte mask; a top byte
                    // of 0x80 or more makes the result negative.
                    part = (long) bytes[7] << 56 & ~0xFFFFFFFFFFFFFFL;
                    break;
                default:
                    break;
            }
            value += part;
        }
        return value;
    }

    /**
     * Refills both entry lists from directory and reports whether it could be listed. listFiles
     * returns null for a missing path, a plain file or an unreadable directory; false is then
     * returned with both lists already cleared, and changeDirectory leaves the shown list as it
     * was.
     */
    private boolean loadDirectory(String directory) {
        boolean valid = true;
        dirEntries.clear();
        fileEntries.clear();
        File[] dirList = new File(directory).listFiles();
        if (dirList == null) {
            valid = false;
        } else {
            // The loop only ends at the index check, so sorting and the parent entry happen once,
            // after every child has been seen. Sorting compares strings, so "<10>" sorts before
            // "<9>"; "<..>" is inserted after sorting so it stays first.
            for (int i = 0; ; i++) {
                if (i >= dirList.length) {
                    Collections.sort(dirEntries);
                    Collections.sort(fileEntries);
                    dirEntries.add(0, "<..>");
                    break;
                }
                if (dirList[i].isDirectory()) {
                    // only directories whose name consists of digits are listed
                    String entry = leadingDigits(dirList[i].getName());
                    if (entry != null) {
                        dirEntries.add("<" + dirList[i].getName() + ">");
                    }
                } else {
                    // Files of any other type are not listed at all.
                    if (!dirList[i].getName().endsWith(".sdm") && !dirList[i].getName().endsWith(".csv") && !dirList[i].getName().endsWith(".xls"))
                        continue;
                    // The modification time is shown with Timestamp.toString, which prints the
                    // local date and time followed by fractional seconds.
                    String time = new Timestamp(dirList[i].lastModified()).toString();
                    // Sizes use decimal units with truncating division and strict comparisons:
                    // 2,500,000 bytes shows as 2 Mbyte, exactly 1,000,000 as 1000 Kbyte, and 1000
                    // as 1000 byte.
                    if (dirList[i].length() > 1000000) {
                        // The entry's first line is the bare file name; the second line, after
                        // "\n- ", holds the time and size.
                        fileEntries.add(String.format("%s\n- %s ( %d Mbyte )", dirList[i].getName(), time, Long.valueOf(dirList[i].length() / 1000000)));
                        continue;
                    }
                    if (dirList[i].length() > 1000) {
                        fileEntries.add(String.format("%s\n- %s ( %d Kbyte )", dirList[i].getName(), time, Long.valueOf(dirList[i].length() / 1000)));
                        continue;
                    }
                    fileEntries.add(String.format("%s\n- %s ( %d byte )", dirList[i].getName(), time, Long.valueOf(dirList[i].length())));
                }
            }

        }
        return valid;
    }

    /**
     * Returns null unless the string consists of digits only.
     */
    private static String leadingDigits(String in) {
        // Character.isDigit also accepts non-ASCII digits. An empty name returns null because the
        // loop never runs; loadDirectory only tests the result against null.
        String out = null;
        int length = in.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(in.charAt(i))) {
                i = length;
                out = null;
            } else {
                out = out + Character.toString(in.charAt(i));
            }
        }
        return out;
    }

    /**
     * A daemon thread, so it never keeps the process alive. stopUploadThread interrupts it when
     * analysis ends. It is joined, so its open message is queued before analysis can post the
     * close message; a short log otherwise closed the dialog before it opened.
     */
    private void startBackgroundThread() {
        // Runs logTask, the ImportTickRunnable built in the constructor; the thread is kept in a
        // field so stopUploadThread can reach it.
        backgroundThread = new Thread(null, logTask, "Background");
        backgroundThread.setDaemon(true);
        backgroundThread.start();
        try {
            // join blocks the analysing thread until logTask returns, so analysis does not start
            // reading before that task has finished.
            backgroundThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see it; analysis then
            // carries on.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Writes only when CSV is enabled and openCsvFile succeeded; getBytes uses the platform
     * default charset. A write error is logged and that line is lost, and later lines are still
     * attempted.
     */
    private void writeCsvLine(String line) {
        if (csvEnabled) {
            if (csvStream != null) {
                try {
                    csvStream.write(line.getBytes());
                } catch (IOException e) {
                    Log.i("Tel", "[CSVFileWrite] Exp Err..." + e.getMessage());
                }
            }
        }
    }

    /**
     * The field is cleared before the interrupt, so a second call does nothing. analyzeLogFile
     * calls it on both its success and its failure path.
     */
    private void stopUploadThread() {
        if (backgroundThread != null) {
            Thread thread = backgroundThread;
            backgroundThread = null;
            thread.interrupt();
        }
    }

    /**
     * Calls analyzeLogFile and logs any exception that escapes it, so the calling thread does not
     * end with an uncaught exception.
     */
    static void runLogAnalysis(FileList list) {
        try {
            list.analyzeLogFile();
        } catch (Exception e) {
            Log.i("Tel", "[FileList] logFileRead_AnalysisProcessing() exception error..." + e.toString());
        }
    }

    /**
     * Runs one complete analysis of basePath + fileName on the calling thread. Order matters: the
     * progress thread and output files start first, the statistics and dataPool lists are cleared
     * before any packet is read, and the summary is published only after the last packet, just
     * before ReportTab starts. It blocks for the whole file plus over a second of sleeps.
     */
    final void analyzeLogFile() {
        // Rate of the last accepted throughput sample; passed into map replay records and reset to
        // 0 by serving records.
        double lastThroughput = 0.0;
        long packetTime = 0L;
        byte[] extBytes = new byte[4];
        // 1 when the current packet carries the 4-byte extended id, which shifts its payload and
        // changes where the next packet starts.
        int extendedHeader = 0;

        startBackgroundThread();
        openCsvFile();
        if (ftpEnabled) {
            startReportSender();
        }
        // The header is written once before any row, and it only reaches a file when CSV is
        // enabled and the open succeeded. Its 14 columns match the line written for each serving
        // record.
        String str1 = String.format("Time,Longitude,Latitude,CallCount,Event,Throughput,Serving RSSI,Serving Channel,Serving BSSID,Serving SSID,Serving Capability,Serving Frequency,Serving IPAdr,Serving LinkSpeed\r\n");
        writeCsvLine(str1);
        try {
            resetStats();
            createReportFile();
            // Events, replay rows and map data are cleared before reading, so records from an
            // earlier analysis do not mix with this one.
            resetDataPoolB();
            resetDataPoolA();
            resetDataPoolC();
            ShortPairRecord fileHeader = new ShortPairRecord();
            String logFileName = basePath + fileName;
            dataPool.setLogFilePath(basePath);
            dataPool.setLogFileName(fileName);
            File inputFile = new File(logFileName);
            // The whole log is read into memory; the length is cast to int, so the file must stay
            // below 2 GB, and every later offset indexes this array.
            int logFileSize = (int) inputFile.length();
            byte[] logData = new byte[logFileSize];
            FileInputStream logFile = new FileInputStream(inputFile);
            try {
                // One read call is made into the array; the finally closes the stream even when
                // reading throws.
                logFile.read(logData);
            } finally {
                logFile.close();
            }
            // Set by the first position packet (4116), so the start coordinates are taken only
            // once per analysis.
            boolean firstPassGuard = false;
            int packetNo = 0;
            int packetHeader = 0;
            // Each pass handles the packet starting at packetHeader; the loop ends at the end of
            // data or when a packet's length would not move forward.
            while (packetHeader < logFileSize) {
                this.progressTotal = logFileSize;
                this.progressPos = packetHeader;
                // Example: at offset 512,000 of 1,024,000 bytes the percentage is 50. A message is
                // only posted when the percentage differs from the last one, so roughly one per
                // percent is queued instead of one per packet.
                if (this.progressTotal != 0) {
                    this.progressPercent = (this.progressPos * 100 / this.progressTotal);
                } else {
                    this.progressPercent = 0;
                }
                if (this.progressPercent != this.lastPercent) {
                    if (this.progressPercent > 100) {
                        this.progressPercent = 100;
                    }
                    Message progressMessage = this.progressHandler.obtainMessage();
                    progressMessage.arg1 = 3;
                    progressMessage.arg2 = this.progressPercent;
                    // Posted with a 100 ms delay; the handler receives arg1 3 and the percentage
                    // in arg2.
                    this.progressHandler.sendMessageDelayed(progressMessage, 100L);
                }
                this.lastPercent = this.progressPercent;
                // packet header: 2 bytes length, 2 bytes message id, 8 bytes time
                int pos = packetHeader;
                // Both shorts are little-endian: the bytes 0x28 0x00 give a length of 40. Values
                // from 0x8000 up become negative shorts.
                short lengthLow = (short) (logData[pos++] & 0xFF);
                fileHeader.length = (short) ((short) (logData[pos++] << 8 & 0xFF00) + lengthLow);
                short idLow = (short) (logData[pos++] & 0xFF);
                fileHeader.messageId = (short) ((short) (logData[pos++] << 8 & 0xFF00) + idLow);
                System.arraycopy(logData, pos, fileHeader.timeBytes, 0, 8);
                pos += 8;
                // The 8-byte time belongs to this packet; the first packet's time becomes
                // startTime and the last one's endTime.
                packetTime = bytesToLong(fileHeader.timeBytes);
                this.currentStats.packetTime = packetTime;
                extendedHeader = 0;
                // message id 0xFE00 is followed by a 4 byte extended id
                if ((logData[(pos - 9)] == -2) && (logData[(pos - 10)] == 0)) {
                    extendedHeader = 1;
                    System.arraycopy(logData, pos, extBytes, 0, 4);
                    int extendedId = bytesToInt(extBytes);
                    pos += 4;
                    // Only the low 16 bits of the extended id select the case below.
                    fileHeader.messageId = (short) (extendedId & 0xFFFF);
                }

                // Every case reads its payload from pos. Cases without their own try, such as
                // -11743 or -11742, let an index error reach the outer catch, which ends the whole
                // analysis without publishing a summary or starting ReportTab.
                switch (fileHeader.messageId) {
                    // Packet logged as 0xD102, the map image header. The mode byte sits 5 bytes
                    // into the payload, and the image size follows 130 bytes after it
                    // (1+41+2+41+2+2+41), at pos + 135.
                    case -12030:
                        try {
                            byte[] intBytes = new byte[4];
                            int off = pos + 4 + 1;
                            // Only one byte is copied into a zeroed array, so reportMode ends up
                            // between 0 and 255.
                            System.arraycopy(logData, off, intBytes, 0, 1);
                            this.reportMode = bytesToInt(intBytes);
                            System.arraycopy(logData, off + 1 + 41 + 2 + 41 + 2 + 2 + 41, intBytes, 0, 4);
                            this.mapInfo.length = bytesToInt(intBytes);
                            this.imageSize = this.mapInfo.length;
                            Log.i("Tel", "[0xD102] - dwImageFileSize = " + this.mapInfo.length);
                            // A buffer is only allocated for a size between 1 and the log's
                            // length; otherwise imageState becomes 1, and later image chunks find
                            // no buffer, fail to copy and are logged.
                            if (this.imageSize > 0 && this.imageSize <= logData.length) {
                                this.imageBuffer = new byte[this.imageSize];
                                this.imageState = 0;
                            } else {
                                this.imageState = 1;
                            }
                        } catch (Exception e) {
                            Log.i("Tel", "[FileList]0xD102...");
                        }
                        break;
                    // Packet logged as 0xD103: a map position given as two little-endian IEEE-754
                    // doubles, longitude then latitude.
                    case -12029:
                        try {
                            byte[] longBytes = new byte[8];

                            System.arraycopy(logData, pos, longBytes, 0, 8);
                            long bits = bytesToLong(longBytes);
                            this.gpsInfo.longitude = Double.longBitsToDouble(bits);
                            this.currentStats.mapLongitude = this.gpsInfo.longitude;

                            System.arraycopy(logData, pos + 8, longBytes, 0, 8);
                            bits = bytesToLong(longBytes);
                            this.gpsInfo.latitude = Double.longBitsToDouble(bits);
                            this.currentStats.mapLatitude = this.gpsInfo.latitude;

                            // callCounter only advances on a position with a zero coordinate,
                            // which is sent with index 0 and the counter as its skip index; valid
                            // positions carry the current counter. The sequence valid, valid,
                            // zero, valid gives indices 1, 1, 0 (skip 1), 2.
                            if ((this.currentStats.mapLatitude == 0.0D) || (this.currentStats.mapLongitude == 0.0D)) {
                                sendRecord11(Integer.toString(0), formatGpsTimeNanos(this.currentStats.packetTime), Double.toString(this.currentStats.mapLatitude), Double.toString(this.currentStats.mapLongitude), this.currentStats.rssiText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.frequencyText, Double.toString(lastThroughput), Integer.toString(this.callCounter), Integer.toString(this.currentStats.mapSequence));
                                this.callCounter += 1;
                            } else {
                                sendRecord11(Integer.toString(this.callCounter), formatGpsTimeNanos(this.currentStats.packetTime), Double.toString(this.currentStats.mapLatitude), Double.toString(this.currentStats.mapLongitude), this.currentStats.rssiText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.frequencyText, Double.toString(lastThroughput), Integer.toString(0), Integer.toString(this.currentStats.mapSequence));
                            }
                        } catch (Exception e) {
                            Log.i("Tel", "[FileList]0xD103...");
                        }
                        break;
                    // Packet logged as 0xD107: one chunk of the map image. The payload is the
                    // packet length minus the 12-byte header, so a packet length of 1036 appends
                    // 1024 bytes at imageOffset.
                    case -12025:
                        // The pool is notified before the copy, so it is notified even when the
                        // copy fails.
                        this.dataPool.notifyMapImageData();
                        try {
                            int length = fileHeader.length - 12;
                            byte[] chunk = new byte[length];
                            System.arraycopy(logData, pos, chunk, 0, length);
                            // A missing buffer or a chunk running past its end throws; imageOffset
                            // then stays where it was and the chunk is lost.
                            System.arraycopy(chunk, 0, this.imageBuffer, this.imageOffset, length);
                            Log.i("Tel", "[0xD107] - mMapImageDataLength = " + this.imageOffset);
                            this.imageOffset += length;
                        } catch (Exception e) {
                            Log.i("Tel", "[FileList]0xD107...");
                        }
                        break;
                    // Packet logged as 0xD202: a throughput sample of three little-endian longs,
                    // rate, time and cumulative bytes.
                    case -11774:
                        try {
                            byte[] longBytes = new byte[8];
                            System.arraycopy(logData, pos, longBytes, 0, 8);
                            this.gpsPosition.rate = bytesToLong(longBytes);
                            System.arraycopy(logData, pos + 8, longBytes, 0, 8);
                            this.gpsPosition.time = bytesToLong(longBytes);
                            System.arraycopy(logData, pos + 8 + 8, longBytes, 0, 8);
                            this.gpsPosition.bytes = bytesToLong(longBytes);

                            // speedText is blanked unless servingInfo.callState is 2,
                            // neighborInfo.limit is 8 or wifiInfo.callState is 8, so outside those
                            // states no stale value reaches the next row.
                            if ((this.servingInfo.callState != 2) && (this.neighborInfo.limit != 8) && (this.wifiInfo.callState != 8))
                                this.speedText = " ";

                            // A zero, negative or NaN byte count ends handling before any
                            // statistic changes.
                            if (!(this.gpsPosition.bytes > 0.0D)) {
                                break;
                            }
                            // Deltas are taken against the previous accepted sample;
                            // lastGpsPosition starts at zero when the view is created, so the very
                            // first delta spans from zero.
                            double timeDelta = this.gpsPosition.time - this.lastGpsPosition.time;
                            double bytesDelta = this.gpsPosition.bytes - this.lastGpsPosition.bytes;

                            // The minimum is seeded once from the raw logged rate, the first time
                            // a non-zero one arrives; throughputMinSet records that this has
                            // happened.
                            if ((this.gpsPosition.rate != 0.0D) && (this.currentStats.throughputMinSet == 0.0D)) {
                                this.currentStats.throughputMin = this.gpsPosition.rate;
                                this.currentStats.throughputMinSet += 1.0D;
                            }

                            // A backward step in bytes or time counts as a sample and as skipped,
                            // so it stays out of the final average, and it becomes the new
                            // baseline.
                            if (!(bytesDelta >= 0.0D) || !(timeDelta >= 0.0D)) {
                                this.currentStats.throughputSamples += 1.0D;
                                this.currentStats.throughputSkipped += 1.0D;
                                this.lastGpsPosition.time = this.gpsPosition.time;
                                this.lastGpsPosition.bytes = this.gpsPosition.bytes;
                                break;
                            }

                            // The rate is bytesDelta * 8 / timeDelta: 125,000 bytes over a time
                            // delta of 1000 give 1000.0 bits per time unit. A zero time delta
                            // gives 0.
                            if (timeDelta != 0.0D)
                                this.gpsPosition.rate = (bytesDelta * 8.0D / timeDelta);
                            else
                                this.gpsPosition.rate = 0.0D;

                            // The first accepted sample seeds max, average and sum and is counted
                            // as skipped; the sum then also receives this rate below, and the
                            // final average divides the sum by samples minus skipped.
                            if (this.currentStats.throughputSamples == 0.0D) {
                                this.currentStats.throughputMax = this.gpsPosition.rate;
                                this.currentStats.throughputAverage = this.gpsPosition.rate;
                                this.currentStats.throughputSum = this.gpsPosition.rate;
                                this.currentStats.throughputSkipped += 1.0D;
                            }

                            // Only positive rates lower the minimum, and only once it has been
                            // seeded.
                            if ((this.currentStats.throughputMin > this.gpsPosition.rate) && (this.gpsPosition.rate > 0.0D) && (this.currentStats.throughputMinSet > 0.0D)) {
                                this.currentStats.throughputMin = this.gpsPosition.rate;
                            }

                            if (this.currentStats.throughputMax < this.gpsPosition.rate) {
                                this.currentStats.throughputMax = this.gpsPosition.rate;
                            }

                            this.currentStats.throughputSum += this.gpsPosition.rate;
                            this.currentStats.throughputSamples += 1.0D;
                            this.lastGpsPosition.time = this.gpsPosition.time;
                            this.lastGpsPosition.bytes = this.gpsPosition.bytes;

                            // The rate becomes lastThroughput for the next map record and
                            // speedText for the next serving row, printed with one decimal:
                            // 1234.56 gives "1234.6".
                            double speed = this.gpsPosition.rate;
                            lastThroughput = speed;
                            this.speedText = String.format("%.1f", Float.valueOf((float) speed));
                        } catch (Exception e) {
                            Log.i("Tel", "[FileList]0xD202...");
                        }
                        break;
                    // Only the second 4-byte value is kept, as the call setting published at the
                    // end.
                    case -11772: {
                        byte[] firstBytes = new byte[4];
                        byte[] secondBytes = new byte[4];

                        System.arraycopy(logData, pos, firstBytes, 0, 4);
                        System.arraycopy(logData, pos + 4, secondBytes, 0, 4);
                        int setting = bytesToInt(secondBytes);
                        this.currentStats.callSetting = setting;
                        break;
                    }
                    // Traffic list handled by parseScanList; its errors are logged and the
                    // analysis continues with the next packet.
                    case -11766:
                        try {
                            parseScanList(logData, pos);
                        } catch (Exception e) {
                            Log.i("Tel", "[FileList_replay]MsgAnalysis_0xD20A Exp Err..." + e.getMessage());
                        }
                        break;
                    // Plan of call kind 0: a 4-byte code, two 32-byte fields and seven
                    // little-endian ints, copied straight into dataPool.voicePlan, whose arrays
                    // must be at least that long. Every plan packet sets currentStats.callKind,
                    // which then decides how later event states are classified and which call
                    // number serving rows show.
                    case -11743: {
                        byte[] intBytes = new byte[4];
                        int off = pos;
                        System.arraycopy(logData, off, this.dataPool.voicePlan.code, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, this.dataPool.voicePlan.keyA, 0, 32);
                        off += 32;
                        System.arraycopy(logData, off, this.dataPool.voicePlan.keyB, 0, 32);
                        off += 32;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.type = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.flags = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.length = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.index = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.count = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.offset = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.voicePlan.mode = bytesToInt(intBytes);
                        off += intBytes.length;

                        // version 1.0.2.0 carries two more fields
                        if ((this.dataPool.voicePlan.code[0] == 1) && (this.dataPool.voicePlan.code[1] == 0) && (this.dataPool.voicePlan.code[2] == 2) && (this.dataPool.voicePlan.code[3] == 0)) {
                            System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                            this.dataPool.voicePlan.status = bytesToInt(intBytes);
                            off += intBytes.length;
                            System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                            this.dataPool.voicePlan.version = bytesToInt(intBytes);
                        }

                        this.currentStats.callKind = 0;
                        break;
                    }
                    // Result of call kind 0: call number and state. Unlike the other kinds, the
                    // counters are incremented here rather than copied, and only states 2, 3 and 5
                    // count and produce an event.
                    case -11742: {
                        byte[] intBytes = new byte[4];

                        System.arraycopy(logData, pos, intBytes, 0, intBytes.length);
                        this.cellInfo.length = bytesToInt(intBytes);
                        System.arraycopy(logData, pos + 4, intBytes, 0, intBytes.length);
                        this.cellInfo.type = bytesToInt(intBytes);

                        switch (this.cellInfo.type) {
                            case 2:
                                this.currentStats.callAttemptCount = this.cellInfo.length;
                                this.currentStats.callDropCount += 1;
                                break;
                            case 3:
                                this.currentStats.callAttemptCount = this.cellInfo.length;
                                this.currentStats.callFailCount += 1;
                                break;
                            case 5:
                                this.currentStats.callAttemptCount = this.cellInfo.length;
                                this.currentStats.callSuccessCount += 1;
                                break;
                            default:
                                break;
                        }

                        switch (this.cellInfo.type) {
                            case 2:
                            case 3:
                            case 5: {
                                // Event coordinates come from the last position packet (4116),
                                // cast to float and printed with five decimals, so 37.5 becomes
                                // "37.50000".
                                String kindText = String.format("%d", Integer.valueOf(0));
                                String idText = String.format("%d", Integer.valueOf(this.cellInfo.length));
                                String stateText = String.format("%d", Integer.valueOf(this.cellInfo.type));
                                String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                                String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                                sendEventRecord17(formatGpsTime(this.currentStats.packetTime), kindText, idText, stateText, longitudeText, latitudeText, this.currentStats.capabilityText, this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.cellText, this.currentStats.neighborText, this.currentStats.signalText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Plan of call kind 1: a 4-byte version, nine ints and five 128-byte paths,
                    // 680 bytes copied into dataPool.ftpPlan, whose arrays must be at least that
                    // long.
                    case -11727: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, this.dataPool.ftpPlan.version, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.transferMode = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.callCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.idleTime = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.setupTime = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.trafficTime = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.fileSize = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.retryCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.secondInterval = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.ftpPlan.firstInterval = bytesToInt(intBytes);
                        off += intBytes.length;

                        System.arraycopy(logData, off, this.dataPool.ftpPlan.uploadPath, 0, 128);
                        off += 128;
                        System.arraycopy(logData, off, this.dataPool.ftpPlan.uploadGpsPath, 0, 128);
                        off += 128;
                        System.arraycopy(logData, off, this.dataPool.ftpPlan.uploadSrcPath, 0, 128);
                        off += 128;
                        System.arraycopy(logData, off, this.dataPool.ftpPlan.gpsUploadPath, 0, 128);
                        off += 128;
                        System.arraycopy(logData, off, this.dataPool.ftpPlan.gpsLogPath, 0, 128);

                        this.currentStats.callKind = 1;
                        break;
                    }
                    // Result of call kind 1: eight little-endian ints ending with the state. For
                    // states 3 to 7 and 10 the cumulative counters are copied as they stand,
                    // replacing earlier values instead of adding to them, and an event is
                    // recorded.
                    case -11726: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.callId = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.successCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.lostCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.failCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.dropCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.pendCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.elapsedTime = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.servingInfo.callState = bytesToInt(intBytes);

                        switch (this.servingInfo.callState) {
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 10:
                                this.currentStats.callAttemptCount = this.servingInfo.callId;
                                this.currentStats.callSuccessCount = this.servingInfo.successCount;
                                this.currentStats.callLostCount = this.servingInfo.lostCount;
                                this.currentStats.callDropCount = this.servingInfo.dropCount;
                                this.currentStats.callFailCount = this.servingInfo.failCount;
                                this.currentStats.callPendCount = this.servingInfo.pendCount;
                                this.currentStats.callOtherCount = 0;
                                break;
                            default:
                                break;
                        }

                        switch (this.servingInfo.callState) {
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 10: {
                                String kindText = String.format("%d", Integer.valueOf(1));
                                String idText = String.format("%d", Integer.valueOf(this.servingInfo.callId));
                                String stateText = String.format("%d", Integer.valueOf(this.servingInfo.callState));
                                String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                                String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                                sendEventRecord17(formatGpsTime(this.currentStats.packetTime), kindText, idText, stateText, longitudeText, latitudeText, this.currentStats.capabilityText, this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.cellText, this.currentStats.neighborText, this.currentStats.signalText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Plan of call kind 2: a 4-byte version, four ints and 30 site names of 256
                    // bytes each, 7700 bytes in all; siteNameBytes needs 30 rows of at least 256
                    // bytes.
                    case -11711: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, this.dataPool.httpPlan.version, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.httpPlan.repeatCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.httpPlan.siteTotal = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.httpPlan.timeLimit = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.httpPlan.dropTime = bytesToInt(intBytes);
                        off += intBytes.length;

                        for (int index = 0; index < 30; index++) {
                            System.arraycopy(logData, off, this.dataPool.httpPlan.siteNameBytes[index], 0, 256);
                            off += 256;
                        }

                        this.currentStats.callKind = 2;
                        break;
                    }
                    // Result of call kind 2: offset is the call number and limit the state, and
                    // the counters come from flags (success), status (lost), mark (drop) and
                    // length (fail).
                    case -11710: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.offset = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.state = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, this.neighborInfo.data, 0, 256);
                        off += 256;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.flags = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.status = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.length = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.mark = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.neighborInfo.limit = bytesToInt(intBytes);

                        // Only states 3, 4, 5 and 7 copy the counters and record an event; the
                        // pending and other counts are then set to 0.
                        switch (this.neighborInfo.limit) {
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                                this.currentStats.callAttemptCount = this.neighborInfo.offset;
                                this.currentStats.callSuccessCount = this.neighborInfo.flags;
                                this.currentStats.callLostCount = this.neighborInfo.status;
                                this.currentStats.callDropCount = this.neighborInfo.mark;
                                this.currentStats.callFailCount = this.neighborInfo.length;
                                this.currentStats.callPendCount = 0;
                                this.currentStats.callOtherCount = 0;
                                break;
                            default:
                                break;
                        }

                        switch (this.neighborInfo.limit) {
                            case 3:
                            case 4:
                            case 5:
                            case 7: {
                                String kindText = String.format("%d", Integer.valueOf(2));
                                String idText = String.format("%d", Integer.valueOf(this.neighborInfo.offset));
                                String stateText = String.format("%d", Integer.valueOf(this.neighborInfo.limit));
                                String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                                String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                                sendEventRecord17(formatGpsTime(this.currentStats.packetTime), kindText, idText, stateText, longitudeText, latitudeText, this.currentStats.capabilityText, this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.cellText, this.currentStats.neighborText, this.currentStats.signalText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Plan of call kind 3: a 4-byte code, three ints and a 1024-byte payload
                    // copied into dataPool.vodPlan.
                    case -11695: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, this.dataPool.vodPlan.code, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.vodPlan.type = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.vodPlan.length = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.vodPlan.sequence = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, this.dataPool.vodPlan.payload, 0, 1024);

                        this.currentStats.callKind = 3;
                        break;
                    }
                    // Result of call kind 3: call number, a 1024-byte field, four counters and the
                    // state, 1048 bytes in all; states 3, 4, 5 and 7 copy counters and record an
                    // event.
                    case -11694: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.callId = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, this.wifiInfo.url, 0, 1024);
                        off += 1024;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.successCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.lostCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.failCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.dropCount = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.wifiInfo.callState = bytesToInt(intBytes);

                        switch (this.wifiInfo.callState) {
                            case 3:
                            case 4:
                            case 5:
                            case 7:
                                this.currentStats.callAttemptCount = this.wifiInfo.callId;
                                this.currentStats.callSuccessCount = this.wifiInfo.successCount;
                                this.currentStats.callLostCount = this.wifiInfo.lostCount;
                                this.currentStats.callDropCount = this.wifiInfo.dropCount;
                                this.currentStats.callFailCount = this.wifiInfo.failCount;
                                this.currentStats.callPendCount = 0;
                                this.currentStats.callOtherCount = 0;
                                break;
                            default:
                                break;
                        }

                        switch (this.wifiInfo.callState) {
                            case 3:
                            case 4:
                            case 5:
                            case 7: {
                                String kindText = String.format("%d", Integer.valueOf(3));
                                String idText = String.format("%d", Integer.valueOf(this.wifiInfo.callId));
                                String stateText = String.format("%d", Integer.valueOf(this.wifiInfo.callState));
                                String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                                String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                                sendEventRecord17(formatGpsTime(this.currentStats.packetTime), kindText, idText, stateText, longitudeText, latitudeText, this.currentStats.capabilityText, this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.cellText, this.currentStats.neighborText, this.currentStats.signalText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    // Plan of call kind 4: a 4-byte tag, five ints and a 256-byte body copied into
                    // dataPool.pingPlan.
                    case -11679: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, this.dataPool.pingPlan.tag, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.pingPlan.extra = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.pingPlan.count = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.pingPlan.limit = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.pingPlan.offset = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.dataPool.pingPlan.size = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, this.dataPool.pingPlan.body, 0, 256);

                        this.currentStats.callKind = 4;
                        break;
                    }
                    // Result of call kind 4, one per step: limit is the state and offset the
                    // measured value. State 1 adds an attempt, state 2 a success together with its
                    // value, state 3 a loss.
                    case -11678: {
                        byte[] intBytes = new byte[4];
                        int off = pos;

                        System.arraycopy(logData, off, this.ipInfo.tag, 0, 4);
                        off += 4;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.ipInfo.count = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.ipInfo.limit = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.ipInfo.offset = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, intBytes, 0, intBytes.length);
                        this.ipInfo.size = bytesToInt(intBytes);
                        off += intBytes.length;
                        System.arraycopy(logData, off, this.ipInfo.extra, 0, 256);

                        switch (this.ipInfo.limit) {
                            case 1:
                                this.currentStats.callAttemptCount += 1;
                                break;
                            case 2:
                                this.currentStats.callSuccessCount += 1;
                                // Min, max, sum and average are seeded from a reply while the
                                // attempt count is 1; later replies update min, max, sum and average.
                                if (this.currentStats.callAttemptCount == 1) {
                                    // Worked example: replies of 20 and 30 after attempts 1 and 2
                                    // give min 20, max 30, sum 50 and average 50 / 2 = 25.
                                    this.currentStats.pingSum = this.ipInfo.offset;
                                    this.currentStats.pingMin = this.ipInfo.offset;
                                    this.currentStats.pingMax = this.ipInfo.offset;
                                    this.currentStats.pingAverage = this.ipInfo.offset;
                                } else {
                                    if (this.currentStats.pingMin > this.ipInfo.offset) {
                                        this.currentStats.pingMin = this.ipInfo.offset;
                                    }

                                    if (this.currentStats.pingMax < this.ipInfo.offset) {
                                        this.currentStats.pingMax = this.ipInfo.offset;
                                    }

                                    this.currentStats.pingSum += (double) this.ipInfo.offset;
                                    this.currentStats.pingAverage = this.currentStats.pingSum / this.currentStats.callSuccessCount;
                                }
                                break;
                            case 3:
                                this.currentStats.callLostCount += 1;
                                break;
                            default:
                                break;
                        }
                        // Every state except 1 becomes an event numbered by the current attempt
                        // count, so a reply or loss is tied to the attempt it ends.
                        if (this.ipInfo.limit != 1) {
                            String kindText = String.format("%d", Integer.valueOf(4));
                            String idText = String.format("%d", Integer.valueOf(this.currentStats.callAttemptCount));
                            String stateText = String.format("%d", Integer.valueOf(this.ipInfo.limit));
                            String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                            String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                            sendEventRecord17(formatGpsTime(this.currentStats.packetTime), kindText, idText, stateText, longitudeText, latitudeText, this.currentStats.capabilityText, this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, this.currentStats.cellText, this.currentStats.neighborText, this.currentStats.signalText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                        }
                        break;
                    }
                    // Serving record, handled only when servingFlag is neither 0 nor 1. If parsing
                    // throws, the texts below still take whatever wifiRecord holds from the
                    // partial read or from an earlier record.
                    case -11631:
                        if ((this.servingFlag != 0) && (this.servingFlag != 1)) {
                            try {
                                this.parseWifiRecord(logData, pos);
                            } catch (Exception exception) {
                                Log.i("Tel", "[FileList]servingWIFIMsgAnalysis() Error..." + exception.getMessage());
                            }

                            // The latest serving values are kept as text so every later event
                            // record carries them.
                            this.currentStats.capabilityText = String.format("%s", this.wifiRecord.type);
                            this.currentStats.rssiText = String.format("%d", Integer.valueOf(this.wifiRecord.height));
                            this.currentStats.channelText = String.format("%d", Integer.valueOf(this.wifiRecord.offsetY));
                            this.currentStats.bssidText = String.format("%s", this.wifiRecord.path);
                            this.currentStats.ssidText = String.format("%s", this.wifiRecord.name);
                            this.currentStats.packetTime = packetTime;
                            // Cell, neighbour and signal texts are emptied because a serving
                            // record supplies none of them.
                            this.currentStats.cellText = "";
                            this.currentStats.neighborText = "";
                            this.currentStats.signalText = "";
                            this.currentStats.frequencyText = String.format("%d", Integer.valueOf(this.wifiRecord.offsetX));
                            this.currentStats.ipAddressText = String.format("%s", this.wifiRecord.extra);
                            this.currentStats.linkSpeedText = String.format("%d", Integer.valueOf(this.wifiRecord.width));

                            // The call number shown in the row follows the kind set by the last
                            // plan packet; kind 4 and unknown kinds show 0.
                            int callId;
                            switch (this.currentStats.callKind) {
                                case 0:
                                    callId = this.cellInfo.length;
                                    break;
                                case 1:
                                    callId = this.servingInfo.callId;
                                    break;
                                case 2:
                                    callId = this.neighborInfo.offset;
                                    break;
                                case 3:
                                    callId = this.wifiInfo.callId;
                                    break;
                                default:
                                    callId = 0;
                                    break;
                            }
                            // recordCount numbers every handled serving record, including those
                            // not written as rows.
                            this.recordCount += 1;
                            String longitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.longitude));
                            String latitudeText = String.format("%.5f", Float.valueOf((float) this.currentStats.latitude));
                            // Only flag 2 writes rows: one replay record, one CSV line in the
                            // header's column order and, with the report enabled, one table row
                            // with the same values.
                            if (this.servingFlag == 2) {
                                sendRecord13(Integer.toString(this.recordCount), Integer.toString(callId), formatGpsTime(this.currentStats.packetTime), this.currentStats.rssiText, this.currentStats.channelText, this.currentStats.bssidText, this.currentStats.ssidText, longitudeText, latitudeText, this.speedText, this.currentStats.frequencyText, this.currentStats.ipAddressText, this.currentStats.linkSpeedText);
                                String csvLine = String.format("%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s\r\n", formatGpsTime(this.currentStats.packetTime), longitudeText, latitudeText, Integer.toString(callId), this.lastEventResult, this.speedText, Integer.valueOf(this.wifiRecord.height), Integer.valueOf(this.wifiRecord.offsetY), this.wifiRecord.path, this.wifiRecord.name, this.wifiRecord.type, Integer.valueOf(this.wifiRecord.offsetX), this.wifiRecord.extra, Integer.valueOf(this.wifiRecord.width));
                                writeCsvLine(csvLine);
                                if (ftpEnabled) {
                                    this.reportSender.addTableRow(Integer.toString(this.recordCount), formatGpsTime(this.currentStats.packetTime), longitudeText, latitudeText, Integer.toString(callId), this.lastEventResult, this.speedText, Integer.toString(this.wifiRecord.height), Integer.toString(this.wifiRecord.offsetY), this.wifiRecord.path, this.wifiRecord.name, this.wifiRecord.type, Integer.toString(this.wifiRecord.offsetX), this.wifiRecord.extra, Integer.toString(this.wifiRecord.width));
                                }
                                // Throughput and event result are cleared after each row, so each
                                // value appears on only one row.
                                this.speedText = " ";
                                this.lastEventResult = "";
                            }

                            // For kind 0, and for other kinds unless one of the three states above
                            // is 2, 8 or 8, the throughput handed to the next map record drops to
                            // 0.
                            switch (this.currentStats.callKind) {
                                case 0:
                                    lastThroughput = 0.0;
                                    break;
                                default:
                                    if ((this.servingInfo.callState != 2) && (this.neighborInfo.limit != 8) && (this.wifiInfo.callState != 8)) {
                                        lastThroughput = 0.0;
                                    }
                                    break;
                            }

                            // RSSI statistics use the record's height; the first value seeds min,
                            // max and average. Values -60 then -70 give min -70, max -60 and, at
                            // the end, an average of -65.
                            try {
                                this.throughputInfo.length = this.wifiRecord.height;

                                if (this.currentStats.rssiCount == 0.0D) {
                                    this.currentStats.rssiMin = this.throughputInfo.length;
                                    this.currentStats.rssiMax = this.throughputInfo.length;
                                    this.currentStats.rssiAverage = this.throughputInfo.length;
                                }

                                if (this.currentStats.rssiMin > this.throughputInfo.length) {
                                    this.currentStats.rssiMin = this.throughputInfo.length;
                                }

                                if (this.currentStats.rssiMax < this.throughputInfo.length) {
                                    this.currentStats.rssiMax = this.throughputInfo.length;
                                }

                                this.currentStats.rssiSum += (double) this.throughputInfo.length;
                                this.currentStats.rssiCount += 1.0D;
                            } catch (Exception e) {
                                Log.i("Tel", "[FileList]0xD201...");
                            }
                        }
                        break;
                    // Packet logged as 0x1014: a position with 6 time bytes, a 9-byte longitude
                    // and an 8-byte latitude, all as text.
                    case 4116:
                        try {
                            System.arraycopy(logData, pos, this.nmeaBuf1.timeBytes, 0, 6);
                            int off = pos + 6;
                            System.arraycopy(logData, off, this.nmeaBuf1.longitudeBytes, 0, 9);
                            System.arraycopy(logData, off + 9, this.nmeaBuf1.latitudeBytes, 0, 8);

                            // first byte is the sign ('+' or '-'), followed by digits in 1/100000 degree
                            if (this.nmeaBuf1.longitudeBytes[0] == 43) {
                                System.arraycopy(this.nmeaBuf1.longitudeBytes, 1, this.dataBuf8, 0, 8);
                                this.currentStats.longitude = Double.parseDouble(decodeLatin1String(this.dataBuf8));
                                this.currentStats.longitude = (this.currentStats.longitude / 100000.0D);
                            } else {
                                System.arraycopy(this.nmeaBuf1.longitudeBytes, 1, this.dataBuf8, 0, 8);
                                this.currentStats.longitude = Double.parseDouble(decodeLatin1String(this.dataBuf8));
                                this.currentStats.longitude = (-this.currentStats.longitude / 100000.0D);
                            }

                            // Latitude has one digit fewer: "-3712345" becomes -37.12345.
                            if (this.nmeaBuf1.latitudeBytes[0] == 43) {
                                System.arraycopy(this.nmeaBuf1.latitudeBytes, 1, this.dataBuf7, 0, 7);
                                this.currentStats.latitude = Double.parseDouble(decodeLatin1String(this.dataBuf7));
                                this.currentStats.latitude = (this.currentStats.latitude / 100000.0D);
                            } else {
                                System.arraycopy(this.nmeaBuf1.latitudeBytes, 1, this.dataBuf7, 0, 7);
                                this.currentStats.latitude = Double.parseDouble(decodeLatin1String(this.dataBuf7));
                                this.currentStats.latitude = (-this.currentStats.latitude / 100000.0D);
                            }

                            if (!firstPassGuard) {
                                this.currentStats.startLongitudeText = Double.toString(this.currentStats.longitude);
                                this.currentStats.startLatitudeText = Double.toString(this.currentStats.latitude);
                                firstPassGuard = true;
                            }

                        } catch (Exception e) {
                            Log.i("Tel", "[FileList]0x1014...");
                        }
                        break;
                    default:
                        break;
                }
                // The first packet's time becomes the start time, whatever its message id.
                if (packetNo == 0) {
                    this.currentStats.startTime = packetTime;
                    formatGpsTimeNanos(this.currentStats.startTime);
                }

                // The packet length covers the header and any extended id, so both branches land
                // at packetHeader + length: a packet at offset 100 with length 40 puts the next
                // one at 140.
                int nextHeader;
                if (extendedHeader == 1) {
                    nextHeader = fileHeader.length - 12 - 4 + pos;
                } else {
                    nextHeader = fileHeader.length - 12 + pos;
                }
                // A zero or negative length, which includes any stored value from 0x8000 up, would
                // not advance, so the loop stops there instead of repeating the same packet.
                if (nextHeader <= packetHeader) {
                    break;
                }
                packetHeader = nextHeader;
                packetNo++;
            }
            logFile.close();
            // Mode 0 hands the gathered image with its filled length to dataPool and drops the
            // local references; other modes keep the buffer.
            this.dataPool.setMapImageMode(this.reportMode);
            if (this.reportMode == 0) {
                this.dataPool.setMapImage(this.imageBuffer, this.imageOffset);
                this.imageSize = 0;
                this.imageOffset = 0;
                this.imageBuffer = null;
            }

            this.currentStats.endLongitude = this.currentStats.longitude;
            this.currentStats.endLatitude = this.currentStats.latitude;
            this.currentStats.endLongitudeText = Double.toString(this.currentStats.longitude);
            this.currentStats.endLatitudeText = Double.toString(this.currentStats.latitude);
            this.currentStats.endTime = packetTime;
            // Averages are only divided out when their counts are non-zero, so a log without such
            // samples leaves them at 0.
            if (this.currentStats.rssiCount != 0.0D)
                this.currentStats.rssiAverage = (this.currentStats.rssiSum / this.currentStats.rssiCount);

            if (this.currentStats.auxCount != 0.0D)
                this.currentStats.auxAverage = (this.currentStats.auxSum / this.currentStats.auxCount);

            if (this.currentStats.extraCount != 0.0D)
                this.currentStats.extraAverage = (this.currentStats.extraSum / this.currentStats.extraCount);

            // The throughput average leaves skipped samples out of the divisor.
            if (this.currentStats.throughputSamples - this.currentStats.throughputSkipped != 0.0D)
                this.currentStats.throughputAverage = (this.currentStats.throughputSum / (this.currentStats.throughputSamples - this.currentStats.throughputSkipped));

            this.dataPool.setReplayEndTime(this.currentStats.endTime);
            // arg1 2 tells the handler that analysis has ended.
            Message doneMessage = this.progressHandler.obtainMessage();
            doneMessage.arg1 = 2;
            doneMessage.arg2 = 0;
            this.progressHandler.sendMessageDelayed(doneMessage, 100L);
            SystemClock.sleep(10L);
            stopUploadThread();
            // Every figure is copied into dataPool before ReportTab is started below.
            this.dataPool.setStartTime(this.currentStats.startTime);
            this.dataPool.setEndTime(this.currentStats.endTime);
            this.dataPool.setLongitude(this.currentStats.longitude);
            this.dataPool.setLatitude(this.currentStats.latitude);
            this.dataPool.setEndLongitude(this.currentStats.endLongitude);
            this.dataPool.setEndLatitude(this.currentStats.endLatitude);
            // the report pages lay out in the analysed rows' network mode
            this.dataPool.setNetworkMode(this.servingFlag);
            this.dataPool.setCallKind(this.currentStats.callKind);
            this.dataPool.setCallSetting(this.currentStats.callSetting);
            this.dataPool.setCallAttemptCount(this.currentStats.callAttemptCount);
            this.dataPool.setCallSuccessCount(this.currentStats.callSuccessCount);
            this.dataPool.setCallLostCount(this.currentStats.callLostCount);
            this.dataPool.setCallDropCount(this.currentStats.callDropCount);
            this.dataPool.setCallFailCount(this.currentStats.callFailCount);
            this.dataPool.setCallPendCount(this.currentStats.callPendCount);
            this.dataPool.setCallOtherCount(this.currentStats.callOtherCount);
            // RSSI min and max are truncated to int; the averages stay double.
            this.dataPool.setRssiMin((int) this.currentStats.rssiMin);
            this.dataPool.setRssiMax((int) this.currentStats.rssiMax);
            this.dataPool.setRssiAverage(this.currentStats.rssiAverage);
            this.dataPool.setAuxMin(this.currentStats.auxMin);
            this.dataPool.setAuxMax(this.currentStats.auxMax);
            this.dataPool.setAuxAverage(this.currentStats.auxAverage);
            this.dataPool.setExtraMin(this.currentStats.extraMin);
            this.dataPool.setExtraMax(this.currentStats.extraMax);
            this.dataPool.setExtraAverage(this.currentStats.extraAverage);
            this.dataPool.setThroughputMin(this.currentStats.throughputMin);
            this.dataPool.setThroughputMax(this.currentStats.throughputMax);
            this.dataPool.setThroughputAverage(this.currentStats.throughputAverage);
            this.dataPool.setPingMin(this.currentStats.pingMin);
            this.dataPool.setPingMax(this.currentStats.pingMax);
            this.dataPool.setPingAverage(this.currentStats.pingAverage);
            // The CSV is closed before the workbook is saved and before ReportTab starts.
            closeCsvFile();
            // startReportSender, the history and table rows added while reading, and these three
            // calls make up the workbook sequence, with the save last.
            if (this.ftpEnabled) {
                this.reportSender.writeInfoSheet();
                this.reportSender.writePlanSheet();
                this.reportSender.saveWorkbook();
            }

            // Waits one second and then opens ReportTab through appContext.
            SystemClock.sleep(1000L);
            Intent reportIntent = new Intent().setClass(this.appContext, ReportTab.class);
            this.appContext.startActivity(reportIntent);
        } catch (Exception exp) {
            Log.i("Tel", "[logFileRead_AnalysisProcessing] Exception Error...");
            Message doneMessage = this.progressHandler.obtainMessage();
            doneMessage.arg1 = 2;
            doneMessage.arg2 = 0;
            this.progressHandler.sendMessageDelayed(doneMessage, 100L);
            stopUploadThread();
            closeCsvFile();
        }

    }

    /**
     * Uploads basePath + fileName to the FTP server whose settings are read from dataPool. A
     * daemon thread runs uploadTask meanwhile and is interrupted at the end. Connection and
     * transfer errors are logged, and the completion message is sent either way, so that message
     * does not tell success from failure.
     */
    static void uploadLogFileByFtp(FileList list) {
        try {
            Log.i("Tel", "FTP upload start...");
            list.ftpConfig.host = list.dataPool.getFtpHost();
            list.ftpConfig.userName = list.dataPool.getFtpUserName();
            list.ftpConfig.password = list.dataPool.getFtpPassword();
            list.ftpConfig.port = list.dataPool.getFtpPort();
            Log.i("Tel", "[ftpFileFTPUpLoad]= " + list.ftpConfig.host + ", " + list.ftpConfig.userName + ", " + list.ftpConfig.port);
            Log.i("Tel", " ");
            list.ftpThread = new Thread(null, list.uploadTask, "Background");
            list.ftpThread.setDaemon(true);
            list.ftpThread.start();
            try {
                FTPClient ftpClient = new FTPClient();
                SystemClock.sleep(100L);
                Log.i("Tel", "FTP Connecting....1");
                if (ftpClient.isConnected()) {
                    Log.i("Tel", "FTP Connecting....1.2");
                    ftpClient.logout();
                    ftpClient.disconnect();
                }
                Log.i("Tel", "FTP Connecting....1.5, " + list.ftpConfig.host + ", " + list.ftpConfig.port);
                // Control encoding and connect timeout are set before connect, which they must
                // precede to apply to this connection; passive mode is chosen as well.
                ftpClient.setControlEncoding("euc-kr");
                ftpClient.enterLocalPassiveMode();
                ftpClient.setConnectTimeout(10000);
                Log.i("Tel", "...1.7");
                ftpClient.connect(list.ftpConfig.host, list.ftpConfig.port);
                Log.i("Tel", "FTP Connecting....2");
                // A reply outside the 2xx range to the connection throws into the catch below,
                // skipping the upload.
                if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                    Log.i("Tel", "FTP Connect Error1");
                    throw new Exception("Can't FTP connest to server.");
                }
                ftpClient.setSoTimeout(5000);
                // A failed login is only logged; the upload is still attempted and then fails at
                // the server.
                if (!ftpClient.login(list.ftpConfig.userName, list.ftpConfig.password)) {
                    Log.i("Tel", "FTP can not log in.");
                } else {
                    Log.i("Tel", "FTP Connected");
                }
                Log.i("Tel", "FTP Connecting....3");
                try {
                    SystemClock.sleep(10L);
                    // Binary mode keeps the log bytes unchanged in transfer; a failure to set it
                    // is logged and the upload continues.
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i("Tel", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }
                String remotePath;
                // Each level of ftpRemoteDir is created in turn: "a/b" creates "a", then "a/b",
                // and the file goes to "a/b/run.sdm". makeDirectory's result is not checked, so a
                // directory that already exists does not stop the upload.
                if (list.ftpRemoteDir.length() > 0) {
                    // create each level of the remote directory
                    String dirPath = "";
                    StringTokenizer tokenizer = new StringTokenizer(list.ftpRemoteDir, "/");
                    while (tokenizer.hasMoreTokens()) {
                        String part = tokenizer.nextToken();
                        String currentPath = dirPath + part;
                        ftpClient.makeDirectory(currentPath);
                        dirPath = currentPath + "/";
                    }
                    remotePath = list.ftpRemoteDir + "/" + list.fileName;
                } else {
                    remotePath = list.fileName;
                }
                SystemClock.sleep(100L);
                Log.i("Tel", "FTP strFullFilePath= " + remotePath);
                String localPath = list.basePath + list.fileName;
                SystemClock.sleep(100L);
                Log.i("Tel", "m_sFilePath= " + localPath);
                File file = new File(localPath);
                long length = file.length();
                list.uploadFileSize = length;
                // The file is read wholly into memory and written in one call; the int cast limits
                // it to below 2 GB.
                byte[] content = new byte[(int) length];
                FileInputStream input = new FileInputStream(file);
                try {
                    input.read(content);
                } finally {
                    input.close();
                }
                Log.i("Tel", "File Up Size : " + file.length() + " /");
                // storeFileStream returns null when the server refuses the transfer; write then
                // throws, the finally blocks still disconnect, and the catch below logs the error.
                OutputStream stream = ftpClient.storeFileStream(remotePath);
                try {
                    Log.i("Tel", "i =0, m_iUploadDataSize =" + length);
                    stream.write(content, 0, (int) length);
                    SystemClock.sleep(1000L);
                } finally {
                    // Nested finally blocks make the disconnect happen even when closing the
                    // stream throws.
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } finally {
                        if (ftpClient.isConnected()) {
                            Log.i("Tel", "disconnect() Start...");
                            ftpClient.disconnect();
                            Log.i("Tel", "disconnect() End...");
                        }
                    }
                }
                Log.i("Tel", "File uploading completion!!!");
            } catch (Exception e) {
                Log.i("Tel", "FTP Connect Error : " + e.getMessage());
            }
            // arg1 2 with arg2 100 goes to uploadHandler whether the upload succeeded or not.
            Message message = list.uploadHandler.obtainMessage();
            message.arg1 = 2;
            message.arg2 = 100;
            list.uploadHandler.sendMessageDelayed(message, 100L);
            SystemClock.sleep(100L);
            // The field is cleared before the interrupt, so the thread is interrupted at most once
            // here.
            if (list.ftpThread != null) {
                Thread thread = list.ftpThread;
                list.ftpThread = null;
                thread.interrupt();
                Log.i("Tel", "SplashWarning Thread...End.");
            }
        } catch (Exception e) {
            Log.i("Tel", "[FileList] ftpFileSendingProcessing exception error..." + e.toString());
        }
    }

    /**
     * Opens MapResultReport.txt in basePath for writing, truncating any existing file, and records
     * its path in dataPool before opening, so the path is set even when opening fails. Failures
     * are logged and resultStream keeps its previous value.
     */
    private void createReportFile() {
        try {
            // reportDir first receives the full file path and is then replaced by basePath; only
            // the second value remains.
            this.reportDir = basePath + "/" + reportFileName;
            this.reportName = reportFileName;
            this.reportDir = basePath;
            String reportPath = this.reportDir + "/" + this.reportName;
            this.reportLineCount = 0;
            this.reportFile = new File(reportPath);
            this.dataPool.setReportFilePath(reportPath);
            this.resultStream = new FileOutputStream(this.reportFile);
        } catch (FileNotFoundException numException) {
            Log.i("Tel", "[resultReportMapFileCreate]File Not Found." + numException.getMessage());
        } catch (SecurityException numException) {
            Log.i("Tel", "[resultReportMapFileCreate]Security Exception");
        } catch (Exception numException) {
            Log.i("Tel", "[resultReportMapFileCreate]" + numException.getMessage());
        }
    }

    /**
     * Clears the figures analyzeLogFile accumulates. Only the fields named here are reset; others,
     * such as lastGpsPosition, speedText, lastEventResult, imageBuffer and the frequency, address
     * and link-speed texts, keep values from an earlier analysis on this view.
     */
    private void resetStats() {
        this.recordCount = 0;
        this.currentStats.endTime = 0L;
        this.currentStats.startLongitudeText = " ";
        this.currentStats.startLatitudeText = " ";
        this.currentStats.endLongitudeText = " ";
        this.currentStats.endLatitudeText = " ";
        this.currentStats.longitude = 0.0D;
        this.currentStats.latitude = 0.0D;
        this.currentStats.endLongitude = 0.0D;
        this.currentStats.endLatitude = 0.0D;
        this.currentStats.callKind = 0;
        this.currentStats.callSetting = 0;
        this.currentStats.callAttemptCount = 0;
        this.currentStats.callSuccessCount = 0;
        this.currentStats.callLostCount = 0;
        this.currentStats.callDropCount = 0;
        this.currentStats.callFailCount = 0;
        this.currentStats.callPendCount = 0;
        this.currentStats.callOtherCount = 0;
        this.currentStats.rssiCount = 0.0D;
        this.currentStats.rssiSum = 0.0D;
        this.currentStats.rssiMin = 0.0D;
        this.currentStats.rssiMax = 0.0D;
        this.currentStats.rssiAverage = 0.0D;
        this.currentStats.auxCount = 0.0D;
        this.currentStats.auxSum = 0.0D;
        this.currentStats.auxMin = 0.0D;
        this.currentStats.auxMax = 0.0D;
        this.currentStats.auxAverage = 0.0D;
        this.currentStats.throughputSamples = 0.0D;
        this.currentStats.throughputSkipped = 0.0D;
        this.currentStats.throughputSum = 0.0D;
        this.currentStats.throughputMin = 0.0D;
        this.currentStats.throughputMax = 0.0D;
        this.currentStats.throughputAverage = 0.0D;
        this.currentStats.statusText = " ";
        this.currentStats.throughputMinSet = 0.0D;
        this.currentStats.capabilityText = " ";
        this.currentStats.rssiText = " ";
        this.currentStats.channelText = " ";
        this.currentStats.bssidText = " ";
        this.currentStats.ssidText = " ";
        this.currentStats.packetTime = 0L;
        this.currentStats.cellText = " ";
        this.currentStats.neighborText = " ";
        this.currentStats.signalText = " ";
        // reportMode goes back to 2, so only a new -12030 packet can turn the image hand-over on
        // again.
        this.reportMode = 2;
        this.gpsInfo.latitude = 0.0D;
        this.gpsInfo.longitude = 0.0D;
        // Map indices restart at 1 for each analysis.
        this.callCounter = 1;
        this.imageState = -1;
        this.imageOffset = 0;
        this.currentStats.pingSum = 0;
        this.currentStats.pingMin = 0;
        this.currentStats.pingMax = 0;
        this.currentStats.pingAverage = 0;
    }

    private void resetDataPoolA() {
        // analyzeLogFile calls this after resetDataPoolB and before resetDataPoolC.
        this.dataPool.clearReplayData();
    }

    private void resetDataPoolB() {
        // Called first of the three pool resets in analyzeLogFile.
        this.dataPool.clearEventData();
    }

    private void resetDataPoolC() {
        // Called last of the three pool resets in analyzeLogFile.
        this.dataPool.clearMapData();
    }

    /**
     * The CSV sits next to the log as fileName plus ".csv", so "run.sdm" becomes "run.sdm.csv". An
     * existing stream is closed first. If opening fails the stream stays null and writes are skipped.
     */
    private void openCsvFile() {
        if (csvEnabled == true) {
            String fName = basePath + fileName + ".csv";
            File targetFile = new File(fName);
            // Closing first means a second analysis writes a fresh file rather than continuing the
            // old stream; FileOutputStream truncates a file that already exists.
            closeCsvFile();
            if (csvStream == null) {
                try {
                    csvStream = new FileOutputStream(targetFile);
                } catch (Exception e) {
                    Log.i("Tel", "[CSVFileOpen] Exp Err..." + e.getMessage());
                }
            }
        }
    }

    /**
     * Acts only while CSV is enabled. The field becomes null after a successful close, so the next
     * openCsvFile opens again; if close throws, the field keeps the stream.
     */
    private void closeCsvFile() {
        if (csvEnabled == true) {
            if (csvStream != null) {
                try {
                    csvStream.close();
                    csvStream = null;
                } catch (IOException e) {
                    Log.i("Tel", "[CSVFileClose] Exp Err..." + e.getMessage());
                }
            }
        }
    }

    /**
     * Creates the workbook for basePath + fileName with the pool's report title and calls
     * buildCallHistory before any row is added; analyzeLogFile then adds rows and saves at the
     * end.
     */
    private void startReportSender() {
        reportSender = new CallTestReport(dataPool);
        reportSender.startReport(dataPool.getReportTitle(), basePath, fileName);
        reportSender.buildCallHistory();
    }

    /**
     * Shows the export dialog
     */
    public final void showExportDialog() {
        // Inflates the export options view and passes it to ReportOptionsListener, so the OK
        // handler can reach the options in it.
        View v = LayoutInflater.from(appContext).inflate(R.layout.report_network_select_dialog, null);
        v.findViewById(R.id.report_excel);
        v.findViewById(R.id.report_excelfile);

        AlertDialog.Builder alert = new AlertDialog.Builder(appContext);
        alert.setTitle("File Export");
        alert.setView(v);
        alert.setPositiveButton("OK", new ReportOptionsListener(FileList.this, v));
        alert.setNegativeButton("Cancel",
                new CancelClickListener(FileList.this));
        alert.create().show();
    }

    /**
     * @param exportListener The listener to set
     */
    public final void setExportListener(FilePairCallback exportListener) {
        this.exportListener = exportListener;
    }

    /**
     * @param pathListener The path listener to set
     */
    public final void setPathListener(StringCallback pathListener) {
        // Receives each new path from changeDirectory after a successful load.
        this.pathListener = pathListener;
    }

    /**
     * Loads newDir and, only when listing succeeds, makes it the shown directory: "/sdcard/log" is
     * loaded as "/sdcard/log/" and an empty path as the root. On failure the shown list and
     * currentDir stay as they were.
     */
    public final void changeDirectory(String newDir) {
        // Make sure the directory always ends with a slash
        if (newDir.length() == 0) {
            newDir = "/";
        } else if (!newDir.substring(newDir.length() - 1, newDir.length()).matches("/")) {
            newDir += "/";
        }
        // Now load the files and see if we have success
        if (loadDirectory(newDir)) {
            // Save the current directory
            currentDir = newDir;
            // Fill the record list with the new data
            mapRecords.clear();
            // Directories, with "<..>" first, come before files.
            mapRecords.addAll(dirEntries);
            mapRecords.addAll(fileEntries);
            // And tell the world that this dir has changed
            fileListAdapter = new ArrayAdapter<Object>(appContext, R.layout.simple_list_item_filelist_hd, mapRecords);
            // A new adapter is built each time over the same mapRecords list.
            setAdapter(fileListAdapter);
            if (null != pathListener)
                pathListener.onSelected(newDir);
        }
    }

    /**
     * Sets up the ftp configuration
     */
    public final void setFtpConfig(String hostName, String userName, String password, int port) {
        // uploadLogFileByFtp overwrites these values from dataPool before it connects.
        ftpConfig.host = hostName;
        ftpConfig.userName = userName;
        ftpConfig.password = password;
        ftpConfig.port = port;
    }

    /**
     * Shows the mail address dialog
     */
    public final void showMailDialog() {
        // Settings are refreshed before the dialog opens; the view is handed to
        // MailAddressListener so its handler can reach the input field.
        globalDataPool.updateSettings();
        final LinearLayout view = (LinearLayout) View.inflate(appContext, R.layout.dialog_stringinput, null);
        this.mailDialog = new AlertDialog.Builder(appContext).setTitle("Mail Address").setIcon(R.drawable.mail).setView(view).
                setPositiveButton("Mail Sending", new MailAddressListener(FileList.this, view)).
                setNegativeButton("Cancel", new DismissClickListener2(FileList.this)).show();
    }

    public final void sendEmail(String mailAddress) {
        String attachmentFileName = "";
        globalDataPool.updateSettings();
        String body = "This is Android SDM File.";
        try {
            String path = basePath;
            // A basePath without "/mnt" leaves the attachment path unset.
            if (path.contains("/mnt")) {
                // the path after "/mnt", as the phone's /sdcard names it
                String storagePath = path.substring(path.indexOf("/mnt") + 4);
                attachmentFileName = "file://" + storagePath + fileName;
            }
            String subject = body + "(" + fileName + ").";
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.addCategory(Intent.CATEGORY_DEFAULT);
            emailIntent.setType("text/html");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailAddress});
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(attachmentFileName));
            globalDataPool.updateSettings();
            appContext.startActivity(Intent.createChooser(emailIntent, "This message included to SDM logging File."));
        } catch (Exception e) {
            Log.i("Tel", "[UdidActivity]sendEmailOrMessage Exception Error...");
        }
    }

    /**
     * Runs mailTask on a daemon thread, so it cannot keep the process alive; the thread is kept in
     * uploadThread.
     */
    public final void startMailThread() {
        uploadThread = new Thread(null, mailTask, "Background");
        uploadThread.setDaemon(true);
        uploadThread.start();
    }

    /**
     * Runs exportTask on a daemon thread kept in exportThread.
     */
    public final void startExportThread() {
        exportThread = new Thread(null, exportTask, "Background");
        exportThread.setDaemon(true);
        exportThread.start();
    }

    /**
     * Handles only the first press of Back: while serial logging runs it sends message 1 (arg1 0,
     * arg2 -1) to the serial handler; otherwise it asks for confirmation, or with sender type 1
     * only shows a notice. Tracking the event lets onKeyUp consume the matching release; repeats
     * and other keys go to ListView.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            if (dataPool.isSerialRunning()) {
                dataPool.getSerialHandler().obtainMessage(1, 0, -1).sendToTarget();
            } else {
                if (dataPool.getSenderType() != 1) {
                    new AlertDialog
                            .Builder(appContext)
                            .setMessage(getResources().getString(R.string.alert_2))
                            .setPositiveButton("Yes",
                                    new FileListConfirmListener(FileList.this)
                            )
                            .setNegativeButton("No", null)
                            .show();
                } else {
                    new AlertDialog
                            .Builder(appContext)
                            .setTitle(getResources().getString(R.string.alert_3))
                            .setMessage(getResources().getString(R.string.alert_4))
                            .setIcon(R.drawable.icon)
                            .setPositiveButton("Close", null)
                            .show();
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Consumes the Back release only when onKeyDown tracked it and it was not canceled, so press
     * and release are handled as a pair.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
