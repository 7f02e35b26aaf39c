package com.evveNex;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds a call test report on four sheets, Info, Plan, Call History and Table, each with its own
 * row counter. startReport must run first; saveWorkbook last. In every sheet, cells start at
 * column 1.
 */
final public class CallTestReport {
	
	/**
	 * workbook and the four sheets stay null until startReport, so any other method called before
	 * it throws NullPointerException.
	 */
	private a.a.d.c.c.y workbook = null;
	private a.a.d.c.c.v infoSheet = null;
	private a.a.d.c.c.v planSheet = null;
	private a.a.d.c.c.v callHistorySheet = null;
	private a.a.d.c.c.v tableSheet = null;
	
	/**
	 * historyRow and tableRow are the next row to write. infoRow and planRow are bases that rows
	 * are written at +1, +2 and so on from, moved only between blocks.
	 */
	private int infoRow = 0;
	private int planRow = 0;
	private int historyRow = 0;
	private int tableRow = 0;
	
	private int networkType = 0;		// 0:3G / 1:LTE / 2:WiFi
	private String fileName = "";
	private String outputDir = "";
	private int reserved = 0;
	
	private final int callTimeout = 5000;
	private final int idleTimeout = 3000;
	private final int trafficTimeout = 6000;
	
	private globalDataPool dataPool = null;
	
	// GPS time (counted from 1980-01-06) to a local "yyyy:MM:dd HH:mm:ss" string
	private static String formatFatTimestamp(long fatTimestamp)
	{
		// valueOf reads this string in the local zone.
		final java.sql.Timestamp zeroTimeStamp = java.sql.Timestamp.valueOf("1980-01-06 00:00:00.000");
		// getTimezoneOffset is in minutes and is UTC minus local time. A zone nine hours ahead of
		// UTC gives -540 * 60 * 1000 = -32400000 ms. The writer (globalDataPool.getLogTime) added
		// the offset in force when it wrote, so the offset subtracted below is the one at the
		// log's own time (found with today's first), not today's: a log written in summer time
		// and reported in winter is not an hour off.
		final long timezoneOffset = new Date((fatTimestamp >> 16) * 125 / 100 + zeroTimeStamp.getTime()
				- new Date().getTimezoneOffset() * 60 * 1000).getTimezoneOffset() * 60 * 1000;
		// Only the bits above the low 16 count, at 1.25 ms per unit. For example, fatTimestamp =
		// 800 << 16 gives 800 * 125 / 100 = 1000 ms after the epoch. Multiplying before dividing
		// matters: 801 units give 100125 / 100 = 1001 ms, while 125 / 100 done first would be 1
		// and lose the fraction.
		final java.sql.Timestamp timestamp = new java.sql.Timestamp((long) ((fatTimestamp >> 16) * 125 / 100 - timezoneOffset) + zeroTimeStamp.getTime());
		
		timestamp.setTime(timestamp.getTime());
		// The deprecated getters return local-zone fields, so the text is in the zone of the
		// machine making the report. Year is counted from 1900 and month from 0, hence the +1900
		// and +1.
		final int yy = timestamp.getYear() + 1900;
		final int mm = timestamp.getMonth() + 1;
		final int dd = timestamp.getDate();
		final int hh = timestamp.getHours();
		final int mi = timestamp.getMinutes();
		final int ss = timestamp.getSeconds();
		
		// Fields are zero-padded, the year to four digits. Date parts are joined with ':' just
		// like the time parts.
		return String.format("%04d:%02d:%02d %02d:%02d:%02d", yy, mm, dd, hh, mi, ss);
	}
	
	/**
	 * Removes markup from htmlText and cuts it to a width of maxByteCount, where an ASCII
	 * character counts 1 and a non-ASCII one counts 2. For example, "ab" followed by one
	 * three-byte character with maxByteCount 3 gives "ab", because that character would need width
	 * 4. Zero or a negative maxByteCount gives an empty string, and a null htmlText throws
	 * NullPointerException.
	 */
	private static String toTruncatedPlainText(String htmlText, int maxByteCount)
	{
		Pattern pattern = Pattern.compile("<(/?)([^<>]*)?>", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(htmlText);
		
		String replacedText = matcher.replaceAll("");
		// &amp; is decoded before &nbsp; is dropped, so "&amp;nbsp;" ends up removed as well.
		replacedText = replacedText.replaceAll("&amp;", "&");
		// Line breaks, &nbsp; and the two characters "!/" are deleted, not replaced by spaces, so
		// the text on either side joins up.
		replacedText = replacedText.replaceAll("(!/|\r|\n|&nbsp;)", "");
		
		try {
			byte[] bytes = replacedText.getBytes("UTF-8");
			int i = 0, len = 0, pos = 0;
			
			// a multi-byte character counts as width 2 and is taken as its UTF-8 byte length
			while (i < bytes.length) {
				if ((bytes[i] & (byte)0x80) != 0) {
					int n = (bytes[i] & 0xE0) == 0xC0 ? 2 : ((bytes[i] & 0xF0) == 0xE0 ? 3 : 4);
					// The first character that does not fit ends the copy; narrower characters
					// after it are not tried.
					if (pos + 2 <= maxByteCount) {
						pos += 2;
						len += n;
						i += n;
					}
					else {
						break;
					}
				} else {
					if (pos + 1 <= maxByteCount) {
						pos += 1;
						len += 1;
						i += 1;
					} else {
						break;
					}
				}
			}
			
			// pos tracks width and len tracks bytes copied; only len cuts the byte array.
			return new String(bytes, 0, len, "UTF-8");
		}
		catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return replacedText;
	}
	
	public CallTestReport(globalDataPool dataPool) {	
		this.dataPool = dataPool;	
	}
	
	/**
	 * Writes the title and column header of Call History and the title of Table. Call it once
	 * after startReport and before any addHistoryRow or addTableRow, since it moves both counters
	 * to the first data row. Without it, data rows start at row 0 and overwrite the title rows.
	 */
	public void buildCallHistory()
	{
		// From a fresh startReport, this puts the title on row 1 and the header on row 2.
		++historyRow;
		++tableRow;
		
		final a.a.d.c.c.k fgColor1 = this.workbook.d();
		fgColor1.b();
		
		// cellStyle1 is built the same way in saveWorkbook, writeInfoSheet and writePlanSheet, so
		// a change to it has to be repeated in each.
		a.a.d.c.c.c cellStyle1 = this.workbook.e();
		cellStyle1.b((short) 49);
		cellStyle1.h();
		cellStyle1.a((short) 2);
		cellStyle1.g();
		cellStyle1.d();
		cellStyle1.e();
		cellStyle1.f();
		cellStyle1.a(fgColor1);
		
		// In the header, cellStyle2 goes on column 1, cellStyle3 on columns 2 to 7 and cellStyle4
		// on column 8.
		a.a.d.c.c.c cellStyle2 = this.workbook.e();
		a.a.d.c.c.c cellStyle3 = this.workbook.e();
		a.a.d.c.c.c cellStyle4 = this.workbook.e();
		a.a.d.c.c.c cellStyle5 = this.workbook.e();
		cellStyle2.g();
		cellStyle2.d();
		cellStyle2.f();
		cellStyle2.a((short) 2);
		cellStyle2.b((short) 42);
		cellStyle2.h();
		cellStyle3.g();
		cellStyle3.f();
		cellStyle3.a((short) 2);
		cellStyle3.b((short) 42);
		cellStyle3.h();
		cellStyle4.g();
		cellStyle4.e();
		cellStyle4.f();
		cellStyle4.a((short) 2);
		cellStyle4.b((short) 42);
		cellStyle4.h();
		cellStyle5.g();
		cellStyle5.f();
		cellStyle5.a((short) 2);
		cellStyle5.b((short) 42);
		cellStyle5.h();
		cellStyle5.g();
		
		a.a.d.c.c.q row = this.callHistorySheet.a(this.historyRow);
		a.a.d.c.c.b cell = row.a(1);
		cell.a("<Call History>");
		cell.a(cellStyle1);
		row.a(2).a(cellStyle1);
		row.a(3).a(cellStyle1);
		this.callHistorySheet.a(new a.a.d.c.d.a_2(1, 1, 1, 3));
		
		// Event 기록 항목
		++historyRow;
		row = callHistorySheet.a(this.historyRow);
		cell = row.a(1);
		cell.a("Index");
		cell.a(cellStyle2);
		cell = row.a(2);
		cell.a("Call Event");
		cell.a(cellStyle3);
		cell = row.a(3);
		cell.a("Event Time");
		cell.a(cellStyle3);
		cell = row.a(4);
		cell.a("RSSI");
		cell.a(cellStyle3);
		cell = row.a(5);
		cell.a("Channel");
		cell.a(cellStyle3);
		cell = row.a(6);
		cell.a("SSID");
		cell.a(cellStyle3);
		cell = row.a(7);
		cell.a("BSSID");
		cell.a(cellStyle3);
		cell = row.a(8);
		cell.a("Speed");
		cell.a(cellStyle4);	
		
		// Table Sheet
		//Table 기록 항목
		++historyRow;
		// The Table title goes on row 1; row 2 is kept for the header saveWorkbook writes.
		row = this.tableSheet.a(tableRow);
		cell = row.a(1);
		cell.a("<RF Table>");
		cell.a(cellStyle1);
		row.a(2).a(cellStyle1);
		row.a(3).a(cellStyle1);
		
		this.tableSheet.a(new a.a.d.c.d.a_2(1, 1, 1, 3));
		// Two steps skip row 2, so addTableRow starts at row 3.
		++tableRow;
		++tableRow;
	}
	
	/**
	 * Starts a new report. It drops any previous workbook and sheets, resets all four counters to
	 * 0, and creates the sheets in the order Info, Plan, Call History, Table.
	 */
	public void startReport(int networkType, String outputDir, String fileName)
	{
		workbook = null;
		infoSheet = null;
		planSheet = null;
		callHistorySheet = null;
		tableSheet = null;
		
		// Every row index used by the other methods is measured from these zeros.
		infoRow = 0;
		planRow = 0;
		historyRow = 0;
		tableRow = 0;
		
		// Report 워크북 생성
		this.workbook = new a.a.d.c.c.y();
		
		// Sheet 페이지 생성 : 4개
		this.infoSheet = this.workbook.a("Info");			// 호 정보
		this.planSheet = this.workbook.a("Plan");				// 테스트 플랜
		this.callHistorySheet = this.workbook.a("Call History");	// 호 이력
		this.callHistorySheet.a(3, 5000);
		this.callHistorySheet.a(6, 5000);
		this.callHistorySheet.a(7, 5000);
		this.tableSheet = this.workbook.a("Table");			// RF 테이블
		
		// Column Width 
		for(int i=0; i<17; i++)
		{
			switch(i)
			{
			case 2:
				this.tableSheet.a(2, 5000);
				break;
				
			case 3:
			case 4:
			case 7:
				this.tableSheet.a(i, 3000);
				break;
				
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				this.tableSheet.a(i, 6000);
				break;
				
			default:
				break;
			}
		}
		
		// networkType is read by saveWorkbook, which writes the Table header and closing rows only
		// for 2, and by writeInfoSheet for the network label.
		this.networkType = networkType;
		this.outputDir = outputDir;
		this.fileName = fileName;
	}
	
	/**
	 * Writes one event on historyRow, columns 1 to 8 in argument order, then moves historyRow down
	 * by one. An empty string leaves that cell without a value but still styled; index is written
	 * even when empty. A null argument other than index throws NullPointerException at length().
	 */
	public void addHistoryRow(String index, String event, String time, 
	                          String rssi, String channel, String ssid, String bssid, String speed)
	{
		a.a.d.c.c.c indexCellStyle = this.workbook.e();
		a.a.d.c.c.c textCellStyle = this.workbook.e();
		a.a.d.c.c.c speedCellStyle = this.workbook.e();
		
		indexCellStyle.d();
		indexCellStyle.a((short) 2);
		
		textCellStyle.a((short) 2);
		
		speedCellStyle.e();
		speedCellStyle.a((short) 2);
  
        a.a.d.c.c.q row = callHistorySheet.a(historyRow);
        a.a.d.c.c.b indexCell = row.a(1);
        indexCell.a(index);
        indexCell.a(indexCellStyle);
        a.a.d.c.c.b eventCell = row.a(2);
        if(event.length() != 0) {	eventCell.a(event);	}
        eventCell.a(textCellStyle);
        a.a.d.c.c.b timeCell = row.a(3);
        if(time.length() != 0)	{	timeCell.a(time);	}
        timeCell.a(textCellStyle);
        a.a.d.c.c.b rssiCell = row.a(4);
        if(rssi.length() != 0)	{	rssiCell.a(rssi);	}
        rssiCell.a(textCellStyle);
        a.a.d.c.c.b channelCell = row.a(5);
        if(channel.length() != 0)	{	channelCell.a(channel);	}
        channelCell.a(textCellStyle);
        a.a.d.c.c.b ssidCell = row.a(6);
        if(ssid.length() != 0)	{	ssidCell.a(ssid);	}
        ssidCell.a(textCellStyle);
        a.a.d.c.c.b bssidCell = row.a(7);
        if(bssid.length() != 0)	{	bssidCell.a(bssid);	}
        bssidCell.a(textCellStyle);				
        a.a.d.c.c.b speedCell = row.a(8);
        speedCell.a(speedCellStyle);
        if(speed.length() != 0)	{	speedCell.a(speed);	}
        
        ++historyRow;
	}
	
	/**
	 * Writes one row on tableRow, with arguments going to columns 1 to 15 in their order, then
	 * moves tableRow down by one. An empty string leaves the cell without a value, and a null
	 * throws NullPointerException at length(). saveWorkbook writes the labels over these columns,
	 * so a change in argument order has to be mirrored there.
	 */
	public void addTableRow(String index, String lat, String lon, 
	                        String rssi, String channel, String ssid, String bssid, String capability, String frequency, 
	                        String ip, String status, String attempt, String interval, String linkedSpeed, String testTime)
	{
		a.a.d.c.c.c cellStyleIndex = this.workbook.e();
		a.a.d.c.c.c cellStyleCell = this.workbook.e();
		a.a.d.c.c.c cellStyleEnd = this.workbook.e();
		
		cellStyleIndex.d();
		cellStyleIndex.a((short) 2);
		cellStyleCell.a((short) 2);
		cellStyleEnd.e();
		cellStyleEnd.a((short) 2);
  
        a.a.d.c.c.q contentRow = tableSheet.a(tableRow);
        a.a.d.c.c.b contentCell = contentRow.a(1);
        contentCell.a(cellStyleIndex);
        if(index.length() != 0)	{	contentCell.a(index);	}
        
        contentCell = contentRow.a(2);
        contentCell.a(cellStyleCell);
        if(lat.length() != 0)	{	contentCell.a(lat);	}
        
        contentCell = contentRow.a(3);
        contentCell.a(cellStyleCell);
        if(lon.length() != 0)	{	contentCell.a(lon);	}   
        
        contentCell = contentRow.a(4);
        contentCell.a(cellStyleCell);
        if(rssi.length() != 0)	{	contentCell.a(rssi);	}   
        
        // The trailing comments name the header saveWorkbook puts above each column, not the
        // argument written into it. For example, column 5 is headed CallCount and receives
        // channel.
        contentCell = contentRow.a(5);	// CallCount
        contentCell.a(cellStyleCell);
        if(channel.length() != 0)	{	contentCell.a(channel);	}     
        
        contentCell = contentRow.a(6);   // Event	
        contentCell.a(cellStyleCell);
        if(ssid.length() != 0) {	contentCell.a(ssid);	}      
        
        contentCell = contentRow.a(7);	// Throughput
        contentCell.a(cellStyleCell);
        if(bssid.length() != 0)	{	contentCell.a(bssid);	}
        
        contentCell = contentRow.a(8);	// Serving RSSI  
        contentCell.a(cellStyleCell);
        if(capability.length() != 0)	{	contentCell.a(capability);	}
        
        contentCell = contentRow.a(9);	// Serving Channel
        contentCell.a(cellStyleCell);
        if(frequency.length() != 0)	{	contentCell.a(frequency);	}
        
        contentCell = contentRow.a(10);	// Serving BSSID
        contentCell.a(cellStyleCell);
        if(ip.length() != 0)	{	contentCell.a(ip);	}
        
        contentCell = contentRow.a(11);	// Serving SSID
        contentCell.a(cellStyleCell);
        if(status.length() != 0)	{	contentCell.a(status);	}
        
        contentCell = contentRow.a(12);	// Serving Capability
        contentCell.a(cellStyleCell);
        if(attempt.length() != 0)	{	contentCell.a(attempt);	}
        
        contentCell = contentRow.a(13);	// Serving Frequency
        contentCell.a(cellStyleCell);
        if(interval.length() != 0)	{	contentCell.a(interval);	}
        
        contentCell = contentRow.a(14);	// Serving IP
        contentCell.a(cellStyleCell);
        if(linkedSpeed.length() != 0)	{	contentCell.a(linkedSpeed);	}
        
        contentCell = contentRow.a(15);	// Serving LinkedSpeed
        // Only column 15 takes cellStyleEnd and only column 1 takes cellStyleIndex, so the outer
        // cells of the row are styled apart from the inner ones.
        contentCell.a(cellStyleEnd);
        if(testTime.length() != 0)	{	contentCell.a(testTime);	}
        
        ++tableRow;
	}
	
	/**
	 * Finishes the report and hands a stream on outputDir + saveName + ".xls" to workbook. Call it
	 * last: it reads historyRow and tableRow to place the closing rows and then moves both down by
	 * one. Any exception is printed and swallowed, so the caller gets no signal of failure.
	 */
	public void saveWorkbook()
	{
		a.a.d.c.c.c textStyle = this.workbook.e();
		textStyle.f();

		final a.a.d.c.c.k fgColor1 = this.workbook.d();
		fgColor1.b();
		
		a.a.d.c.c.c cellStyle1 = this.workbook.e();
		cellStyle1.b((short) 49);
		cellStyle1.h();
		cellStyle1.a((short) 2);
		cellStyle1.g();
		cellStyle1.d();
		cellStyle1.e();
		cellStyle1.f();
		cellStyle1.a(fgColor1);
		
		a.a.d.c.c.c cellStyle3 = this.workbook.e();
		a.a.d.c.c.c cellStyle4 = this.workbook.e();
		a.a.d.c.c.c cellStyle5 = this.workbook.e();
		cellStyle3.g();
		cellStyle3.d();
		cellStyle3.f();
		cellStyle3.a((short) 2);
		cellStyle3.b((short) 42);
		cellStyle3.h();
		cellStyle4.g();
		cellStyle4.f();
		cellStyle4.a((short) 2);
		cellStyle4.b((short) 42);
		cellStyle4.h();
		cellStyle5.g();
		cellStyle5.e();
		cellStyle5.f();
		cellStyle5.a((short) 2);
		cellStyle5.b((short) 42);
		cellStyle5.h();
		
		a.a.d.c.c.b cell = null;
		//Table 기록 항목
		a.a.d.c.c.q row = this.tableSheet.a(2);
		int historyColumn = 8;
		int maxColumn = 0;		
		if(networkType == 2)
		{
			maxColumn = 15;
			cell = row.a(1);
			cell.a("Index");
			cell.a(cellStyle3);
			cell = row.a(2);
			cell.a("Time");
			cell.a(cellStyle4);
			
			cell = row.a(3);
			cell.a("Longitude");
			cell.a(cellStyle4);
			
			cell = row.a(4);
			cell.a("Latitude");
			cell.a(cellStyle4);
			
			cell = row.a(5);	// CallCount
			cell.a("CallCount");
			cell.a(cellStyle4);
			
			cell = row.a(6);	// Event
			cell.a("Event");
			cell.a(cellStyle4);
			
			cell = row.a(7);	// Throughput
			cell.a("Throughput");
			cell.a(cellStyle4);
			
			cell = row.a(8);	// Serving RSSI
			cell.a("Serving RSSI");
			cell.a(cellStyle4);		
			
			cell = row.a(9);	// Serving Channel
			cell.a("Serving Channel");
			cell.a(cellStyle4);
			
			cell = row.a(10);	// Serving BSSID
			cell.a("Serving BSSID");
			cell.a(cellStyle4);
			
			cell = row.a(11);	// Serving SSID
			cell.a("Serving SSID");
			cell.a(cellStyle4);
			
			cell = row.a(12);	// Serving Capability
			cell.a("Serving Capability");
			cell.a(cellStyle4);		
			
			cell = row.a(13);	// Serving Frequency
			cell.a("Serving Frequency");
			cell.a(cellStyle4);
			
			cell = row.a(14);	// Serving IP
			cell.a("Serving IP");
			cell.a(cellStyle4);
			
			cell = row.a(15);	// Serving LinkedSpeed
			cell.a("Serving LinkedSpeed");
			cell.a(cellStyle5);
			
		}
		else
		{
			// For other network types both counts stay 0, so the closing loops below touch no
			// cells.
			historyColumn = 0;
		}
		
		// historyRow and tableRow point one past the last data row here. textStyle therefore goes
		// on the row just under the data: columns 1 to 8 of Call History and 1 to 15 of Table.
		row = this.callHistorySheet.a(historyRow);
		for (int i=1; i<=historyColumn; ++i) {
			cell = row.a(i);
			cell.a(textStyle);
		}
		
		row = this.tableSheet.a(tableRow);
		for (int i=1; i<=maxColumn; ++i) {
			cell = row.a(i);
			cell.a(textStyle);
		}
		
		++historyRow;
		++tableRow;
		
		// File Name Save
		int fileNameLength = 0;
			
		fileNameLength = fileName.length();

		// Drops four characters from the end when the name is ASCII: "log_01.txt" has length 10,
		// so width 6 gives "log_01". Each non-ASCII character uses two of the width, so such names
		// lose more. A name shorter than four characters gives a negative width and an empty
		// saveName, so the file is named just ".xls". Markup in fileName is stripped here, unlike
		// on the Info sheet.
		String saveName = toTruncatedPlainText(fileName, fileNameLength-4);


		try {
			// The path is plain concatenation, so outputDir must already end with a separator.
			// FileOutputStream creates the file or overwrites an existing one.
			FileOutputStream fs = new FileOutputStream(outputDir + saveName + ".xls");
			try {
				this.workbook.a(fs);
			} finally {
				fs.close();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills the Info sheet with four blocks: LogFile Info, Call Info, Call Result and Parameter.
	 * Starting from infoRow 0, a non-Ping report uses rows 1 to 17 and a Ping report rows 1 to 16.
	 * infoRow ends past the last block, so a second call writes another set below the first.
	 */
	public void writeInfoSheet()
	{
		int callType = dataPool.getCallType();
		String callTypeString = "";
		String rsrpString = "-";
		String rsrqString = "-";
		Double rsrpDouble = 0.0;
		Double rsrqDouble = 0.0;
		String networkString = "-";
		
		// Cell Style 정의
		final a.a.d.c.c.k fgColor1 = this.workbook.d();
		fgColor1.b();
		
		a.a.d.c.c.c cellStyle1 = this.workbook.e();
		cellStyle1.b((short) 49);
		cellStyle1.h();
		cellStyle1.a((short) 2);
		cellStyle1.g();
		cellStyle1.d();
		cellStyle1.e();
		cellStyle1.f();
		cellStyle1.a(fgColor1);
		
		// From here to cellStyle23, styles come in pairs, and the second of each pair differs only
		// by the extra a((short) 2) call.
		a.a.d.c.c.c cellStyle2 = this.workbook.e();
		a.a.d.c.c.c cellStyle3 = this.workbook.e();
		cellStyle2.f();		
		cellStyle2.d();
		cellStyle3.a((short) 2);
		cellStyle3.f();		
		cellStyle3.d();
		
		a.a.d.c.c.c cellStyle4 = this.workbook.e();
		a.a.d.c.c.c cellStyle5 = this.workbook.e();
		cellStyle4.f();		
		cellStyle5.a((short) 2);
		cellStyle5.f();		
		
		a.a.d.c.c.c cellStyle6 = this.workbook.e();
		a.a.d.c.c.c cellStyle7 = this.workbook.e();
		cellStyle6.f();		
		cellStyle6.e();
		cellStyle7.a((short) 2);
		cellStyle7.f();		
		cellStyle7.e();
		
		a.a.d.c.c.c cellStyle8 = this.workbook.e();
		a.a.d.c.c.c cellStyle9 = this.workbook.e();
		cellStyle8.d();		
		cellStyle9.a((short) 2);
		cellStyle9.d();
		
		this.workbook.e().a((short) 2);
		
		a.a.d.c.c.c cellStyle10 = this.workbook.e();
		a.a.d.c.c.c cellStyle11 = this.workbook.e();
		cellStyle10.e();		
		cellStyle11.a((short) 2);
		cellStyle11.e();
		
		a.a.d.c.c.c cellStyle12 = this.workbook.e();
		a.a.d.c.c.c cellStyle13 = this.workbook.e();
		cellStyle12.g();
		cellStyle12.d();	
		cellStyle13.a((short) 2);
		cellStyle13.g();
		cellStyle13.d();
		
		a.a.d.c.c.c cellStyle14 = this.workbook.e();
		a.a.d.c.c.c cellStyle15 = this.workbook.e();
		cellStyle14.g();
		cellStyle15.a((short) 2);
		cellStyle15.g();
		
		a.a.d.c.c.c cellStyle16 = this.workbook.e();
		a.a.d.c.c.c cellStyle17 = this.workbook.e();
		cellStyle16.g();
		cellStyle16.e();	
		cellStyle17.a((short) 2);
		cellStyle17.g();
		cellStyle17.e();
		
		a.a.d.c.c.c cellStyle18 = this.workbook.e();
		a.a.d.c.c.c cellStyle19 = this.workbook.e();
		cellStyle18.f();
		cellStyle18.g();	
		cellStyle18.d();
		cellStyle19.a((short) 2);
		cellStyle19.f();
		cellStyle19.g();
		cellStyle19.d();
		
		a.a.d.c.c.c cellStyle20 = this.workbook.e();
		a.a.d.c.c.c cellStyle21 = this.workbook.e();
		cellStyle20.f();
		cellStyle20.g();
		cellStyle21.a((short) 2);
		cellStyle21.f();
		cellStyle21.g();
		
		a.a.d.c.c.c cellStyle22 = this.workbook.e();
		a.a.d.c.c.c cellStyle23 = this.workbook.e();
		cellStyle22.f();		
		cellStyle22.g();
		cellStyle22.e();
		cellStyle23.a((short) 2);
		cellStyle23.f();
		cellStyle23.g();
		cellStyle23.e();

		// Each block writes at infoRow + 1, + 2 and so on, and infoRow then moves one past it,
		// leaving a blank row between blocks.
		a.a.d.c.c.q row = this.infoSheet.a(infoRow + 1);
		a.a.d.c.c.b cell = row.a(1);
		cell.a("<LogFile Info>");
		cell.a(cellStyle1);
		cell = row.a(2);
		cell.a(cellStyle1);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow+1, infoRow+1, 1, 2));

		row = this.infoSheet.a(infoRow + 2);
		cell = row.a(1);
		cell.a("File Name:");
		cell.a(cellStyle19);
		cell = row.a(2);
		// The raw fileName is shown, markup and extension included; saveWorkbook derives the
		// stored name on its own.
		cell.a(fileName);
		cell.a(cellStyle22);
		cell = row.a(3);
		cell.a(cellStyle22);
		cell = row.a(4);
		cell.a(cellStyle22);		
		cell = row.a(5);
		cell.a(cellStyle22);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow+2, infoRow+2, 2, 5));

		infoRow += 3;

		row = this.infoSheet.a(infoRow + 1);
		cell = row.a(1);
		cell.a("<Call Info>");
		cell.a(cellStyle1);
		cell = row.a(2);
		cell.a(cellStyle1);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 1, infoRow + 1, 1, 2));

		row = this.infoSheet.a(infoRow + 2);
		cell = row.a(1);
		cell.a("Call Type");
		cell.a(cellStyle3);
		
		// A callType outside 0 to 4 leaves callTypeString empty, so the cell shows nothing. For
		// FTP, an ftpType other than 0 or 1 gives plain "FTP".
		switch(callType)
		{
		case 0:
			callTypeString = String.format("Voice");
			break;
			
		case 1:
			callTypeString = String.format("FTP");
			switch (dataPool.ftpPlan.transferMode)
			{
			case 0:	// Download
				callTypeString += " ( Download )";
				break;
				
			case 1:	// Upload
				callTypeString += " ( Upload )";
				break;
			}
			break;
			
		case 2:
			callTypeString = String.format("HTTP");
			break;
			
		case 3:
			callTypeString = String.format("VOD");
			break;
			
		case 4:
			callTypeString = String.format("Ping");
			break;
		}
		
		cell = row.a(2);
		cell.a(callTypeString);
		cell.a(cellStyle6);		
		cell = row.a(3);
		cell.a(cellStyle6);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 2, infoRow + 2, 2, 3));
		
		row = this.infoSheet.a(infoRow + 3);
		cell = row.a(1);
		cell.a("Network");
		cell.a(cellStyle9);
		
		// networkType 2 and any other value show "-".
		if(networkType == 1)   //LTE
		{
			networkString = String.format("LTE");
		}
		else if(networkType == 0) //3G
		{
			networkString = String.format("WCDMA");
		}
		else
		{
			networkString = String.format("-");
		}
		
		cell = row.a(2);
		cell.a(networkString);
		cell.a(cellStyle10);
		cell = row.a(3);
		cell.a(cellStyle10);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow+3, infoRow+3, 2, 3));

		row = this.infoSheet.a(infoRow + 4);				
		cell = row.a(1);
		cell.a("Start Time");
		cell.a(cellStyle9);
		cell = row.a(2);
		// Both times go through formatFatTimestamp and so appear in local time.
		cell.a(formatFatTimestamp(dataPool.getStartTime()));
		cell.a(cellStyle10);
		cell = row.a(3);
		cell.a(cellStyle10);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 4, infoRow + 4, 2, 3));

		row = this.infoSheet.a(infoRow + 5);				
		cell = row.a(1);
		cell.a("End Time");
		cell.a(cellStyle13);
		cell = row.a(2);
		cell.a(formatFatTimestamp(dataPool.getEndTime()));
		cell.a(cellStyle16);
		cell = row.a(3);
		cell.a(cellStyle16);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 5, infoRow + 5, 2, 3));
		
		infoRow += 6;

		row = this.infoSheet.a(infoRow + 1);				
		cell = row.a(1);
		cell.a("<Call Result>");
		cell.a(cellStyle1);
		cell = row.a(2);
		cell.a(cellStyle1);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 1, infoRow + 1, 1, 2));
		
		row = this.infoSheet.a(infoRow + 2);				
		cell = row.a(1);
		cell.a("Total");
		cell.a(cellStyle3);
		cell = row.a(2);
		cell.a(dataPool.getTotalCount());
		cell.a(cellStyle4);
		cell = row.a(3);
		cell.a("Success");
		cell.a(cellStyle5);
		cell = row.a(4);
		cell.a(dataPool.getSuccessCount());
		cell.a(cellStyle4);
		cell = row.a(5);
		cell.a("Timeout");
		cell.a(cellStyle5);
		cell = row.a(6);
		cell.a(dataPool.getTimeoutCount());
		cell.a(cellStyle6);
		
		// Ping (callType 4) has no Fail, Drop or Pending counts. Its second result row gets only
		// styled empty cells and infoRow moves by 3 instead of 4. From a start at 0, Parameter
		// then begins at row 13 for Ping and row 14 otherwise.
		if(callType != 4)
		{
			row = this.infoSheet.a(infoRow + 3);				
			cell = row.a(1);
			cell.a("Fail");
			cell.a(cellStyle13);
			cell = row.a(2);
			cell.a(dataPool.getFailCount());
			cell.a(cellStyle14);
			cell = row.a(3);
			cell.a("Drop");
			cell.a(cellStyle15);
			cell = row.a(4);
			cell.a(dataPool.getDropCount());
			cell.a(cellStyle14);
			cell = row.a(5);
			cell.a("Pending");
			cell.a(cellStyle15);
			cell = row.a(6);
			cell.a(dataPool.getPendingCount());
			cell.a(cellStyle16);
			infoRow += 4;
		}
		else   //Ping
		{
			row = this.infoSheet.a(infoRow + 3);
			cell = row.a(1);
			cell.a(cellStyle4);
			cell = row.a(2);
			cell.a(cellStyle4);
			cell = row.a(3);
			cell.a(cellStyle4);
			cell = row.a(4);
			cell.a(cellStyle4);
			cell = row.a(5);
			cell.a(cellStyle4);
			cell = row.a(6);
			cell.a(cellStyle4);
			infoRow += 3;
		}

		row = this.infoSheet.a(infoRow + 1);				
		cell = row.a(1);
		cell.a("<Parameter>");
		cell.a(cellStyle1);
		cell = row.a(2);
		cell.a(cellStyle1);
		this.infoSheet.a(new a.a.d.c.d.a_2(infoRow + 1, infoRow + 1, 1, 2));
		
		row = this.infoSheet.a(infoRow + 2);
		a.a.d.c.c.q row2 = this.infoSheet.a(infoRow + 3);
		a.a.d.c.c.q row3 = this.infoSheet.a(infoRow + 4);
		cell = row.a(1);
		cell.a(cellStyle2);
		cell = row.a(2);
		cell.a("min");
		cell.a(cellStyle5);
		cell = row.a(3);
		cell.a("Max");
		cell.a(cellStyle5);
		cell = row.a(4);
		cell.a("Avg");
		cell.a(cellStyle7);

		cell = row2.a(1);
		cell.a("RSSI");
		cell.a(cellStyle9);

		cell = row2.a(1);
		cell.a("RSSI");
		cell.a(cellStyle13);
		
		// Each value is rounded to one decimal through a string and stored as a number: -67.46
		// becomes "-67.5" and then -67.5.
		rsrpString = String.format("%.1f", (double) dataPool.getRssiMin());
	    rsrpDouble = Double.valueOf(rsrpString);
		
		cell = row2.a(2);
		cell.a(rsrpDouble.doubleValue());
		cell.a(cellStyle14);
		
		rsrpString = String.format("%.1f", (double) dataPool.getRssiMax());
		rsrpDouble = Double.valueOf(rsrpString);

		cell = row2.a(3);
		cell.a(rsrpDouble.doubleValue());
		cell.a(cellStyle14);
		
		rsrpString = String.format("%.1f", dataPool.getRssiAvg());
		rsrpDouble = Double.valueOf(rsrpString);
		
		cell = row2.a(4);
		cell.a(rsrpDouble.doubleValue());
		cell.a(cellStyle16);
		
		// Non-Ping reports put throughput in the last row; Ping puts RTT in the same columns
		// instead.
		if(callType != 4)
		{
			rsrqString = String.format("Th(Kbps)");
			
			cell = row3.a(1);
			cell.a(rsrqString);
			cell.a(cellStyle13);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputMin());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.a(2);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputMax());
		    rsrqDouble = Double.valueOf(rsrqString);

			cell = row3.a(3);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputAvg());
			rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.a(4);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle16);
		}
		else
		{
			cell = row3.a(1);
			cell.a("RTT(ms)");
			cell.a(cellStyle13);
					
			rsrqString = String.format("%.1f", dataPool.getRttMin());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.a(2);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getRttMax());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.a(3);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getRttAvg());
			rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.a(4);
			cell.a(rsrqDouble.doubleValue());
			cell.a(cellStyle16);
		}
				
		infoRow += 5;
	}
	
	/**
	 * Fills the Plan sheet: start and end locations, the call kind, then one row per plan item for
	 * the current callType. Labels span columns 1 to 3 and values columns 4 to 6. planRow ends
	 * past the last row written, so repeat calls append below.
	 */
	public void writePlanSheet()
	{
		int callType = dataPool.getCallType();
		// Cell Style 정의
		final a.a.d.c.c.k fgColor1 = this.workbook.d();
		fgColor1.b();

		a.a.d.c.c.c cellStyle1 = this.workbook.e();
		cellStyle1.b((short) 49);
		cellStyle1.h();
		cellStyle1.a((short) 2);
		cellStyle1.g();
		cellStyle1.d();
		cellStyle1.e();
		cellStyle1.f();
		cellStyle1.a(fgColor1);
		
		// Styles pair up as in writeInfoSheet, except that cellStyle6, cellStyle10 and cellStyle16
		// here also get a((short) 1).
		a.a.d.c.c.c cellStyle2 = this.workbook.e();
		a.a.d.c.c.c cellStyle3 = this.workbook.e();
		cellStyle2.f();		
		cellStyle2.d();
		cellStyle3.a((short) 2);
		cellStyle3.f();		
		cellStyle3.d();
		
		a.a.d.c.c.c cellStyle4 = this.workbook.e();
		a.a.d.c.c.c cellStyle5 = this.workbook.e();
		cellStyle4.f();		
		cellStyle5.a((short) 2);
		cellStyle5.f();		
		
		a.a.d.c.c.c cellStyle6 = this.workbook.e();
		a.a.d.c.c.c cellStyle7 = this.workbook.e();
		cellStyle6.f();		
		cellStyle6.e();
		cellStyle6.a((short) 1);		
		cellStyle7.a((short) 2);
		cellStyle7.f();		
		cellStyle7.e();
		
		a.a.d.c.c.c cellStyle8 = this.workbook.e();
		a.a.d.c.c.c cellStyle9 = this.workbook.e();
		cellStyle8.d();		
		cellStyle9.a((short) 2);
		cellStyle9.d();
		
		this.workbook.e().a((short) 2);
		
		a.a.d.c.c.c cellStyle10 = this.workbook.e();
		a.a.d.c.c.c cellStyle11 = this.workbook.e();
		cellStyle10.e();	
		cellStyle10.a((short) 1);		
		cellStyle11.a((short) 2);
		cellStyle11.e();
		
		a.a.d.c.c.c cellStyle12 = this.workbook.e();
		a.a.d.c.c.c cellStyle13 = this.workbook.e();
		cellStyle12.g();
		cellStyle12.d();	
		cellStyle13.a((short) 2);
		cellStyle13.g();
		cellStyle13.d();
		
		a.a.d.c.c.c cellStyle14 = this.workbook.e();
		a.a.d.c.c.c cellStyle15 = this.workbook.e();
		cellStyle14.g();
		cellStyle15.a((short) 2);
		cellStyle15.g();
		
		a.a.d.c.c.c cellStyle16 = this.workbook.e();
		a.a.d.c.c.c cellStyle17 = this.workbook.e();
		cellStyle16.g();
		cellStyle16.e();	
		cellStyle16.a((short) 1);		
		cellStyle17.a((short) 2);
		cellStyle17.g();
		cellStyle17.e();

		a.a.d.c.c.q row = this.planSheet.a(planRow + 1);
		a.a.d.c.c.b cell = row.a(1);
		cell.a("<CallTime Location>");
		cell.a(cellStyle1);
		row.a(2).a(cellStyle1);
		row.a(3).a(cellStyle1);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 1, planRow + 1, 1, 3));

		row = this.planSheet.a(planRow + 2);
		cell = row.a(1);
		cell.a("Start Location");
		cell.a(cellStyle2);
		row.a(2).a(cellStyle2);
		row.a(3).a(cellStyle2);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
		// Double.toString prints the shortest digits that identify the value: 126.5 and 35.25 give
		// "Lon 126.5, Lat 35.25".
		String testPlan = String.format("Lon %s, Lat %s", Double.toString(dataPool.getStartLongitude()),Double.toString(dataPool.getStartLatitude()));
		cell = row.a(4);
		cell.a(testPlan);
		cell.a(cellStyle6);
		row.a(5).a(cellStyle6);
		row.a(6).a(cellStyle6);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

		row = this.planSheet.a(planRow + 3);
		cell = row.a(1);
		cell.a("End Location");
		cell.a(cellStyle12);
		row.a(2).a(cellStyle12);
		row.a(3).a(cellStyle12);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));
		testPlan = String.format("Lon %s, Lat %s", Double.toString(dataPool.getEndLongitude()),Double.toString(dataPool.getEndLatitude()));
		cell = row.a(4);
		cell.a(testPlan);
		cell.a(cellStyle16);
		row.a(5).a(cellStyle16);
		row.a(6).a(cellStyle16);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));

		// From planRow 0, the locations use rows 1 to 3. Setting planRow to 4 leaves row 4 blank
		// before Call Plan on row 5 and Call Kind on row 6.
		planRow += 4;

		// Labels are read by position, with item i going to row planRow + 2 + i. Inserting a label
		// shifts every later row and needs a matching value row.
		String [] voiceItems = {"Call Number","Call Type","Total Count","Idle Time(sec)","Setup Time(sec)","Traffic Time(sec)"
				,"Total Time Enable","Total Time","M to M Enable","M to M Patten"};
		String [] ftpItems = {"FTP Type","Total Count","Call Time(Idle/Setup/Traffic)","Upload MByte","Pending(Check/Kbyte/Sec)"
				,"FTP Host Name","FTP ID/Password","FTP File Name","Sub-directory","Multi Session Num"};
		String [] httpItems = {"Total Count","Site Count","Idle Time","Access time","Site Address1","Site Address2","Site Address3"
				,"Site Address4","Site Address5"};
		String [] vodItems = {"Total Count","Idle Time","Access Time","VOD Site Address"};
		String [] pingItems = {"Total Count","Inteval(sec)","Timeout(msec)","Package size","TTL","URL"};
		
		// Call Plan
		row = this.planSheet.a(planRow + 1);
		cell = row.a(1);
		cell.a("<Call Plan>");
		cell.a(cellStyle1);
		row.a(2).a(cellStyle1);
		row.a(3).a(cellStyle1);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 1, planRow + 1, 1, 3));
		
		row = this.planSheet.a(planRow + 2);
		cell = row.a(1);
		cell.a("Call Kind");
		cell.a(cellStyle2);
		row.a(2).a(cellStyle2);
		row.a(3).a(cellStyle2);
		this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
		
		// callType 6 and any value outside 0 to 4 fall to default, leaving the Call Kind value
		// cells unwritten.
		switch(callType)
		{
		case 0:	// Voice
			testPlan = String.format("Voice");
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle6);
            row.a(5).a(cellStyle6);
            row.a(6).a(cellStyle6);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
            break;
		case 1: // FTP
			testPlan = String.format("FTP");
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle6);
            row.a(5).a(cellStyle6);
            row.a(6).a(cellStyle6);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
			break;
		case 2: // HTTP
			testPlan = String.format("HTTP");
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle6);
            row.a(5).a(cellStyle6);
            row.a(6).a(cellStyle6);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
			break;
		case 3: // VOD
			testPlan = String.format("VOD");
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle6);
            row.a(5).a(cellStyle6);
            row.a(6).a(cellStyle6);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
			break;
		case 4: // Ping
			testPlan = String.format("Ping");
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle6);
            row.a(5).a(cellStyle6);
            row.a(6).a(cellStyle6);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
            break;
		default:
			break;
		}
		
		// Moving planRow by one makes planRow + 2 the row just under Call Kind, where the first
		// item goes: row 7 from a fresh start.
		planRow += 1;
		
		switch(callType)
		{
		case 0:	// Voice	
		{
			row = this.planSheet.a(planRow + 2);
			cell = row.a(1);
            cell.a(voiceItems[0]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
			testPlan = globalDataPool.toText(dataPool.voicePlan.keyB);
			cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.a(planRow + 3);
			cell = row.a(1);
            cell.a(voiceItems[1]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));

            switch(dataPool.voicePlan.type)
            {
            case 0:	// Normal Call
            	testPlan = String.format("Nomal Call");
            	break;
            case 1:	// Continuous Call
            	testPlan = String.format("Continuous Call");
            	break;
            case 2:	// Idle Call
            	testPlan = String.format("Idle Call");
            	break;
            }
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));
			
			row = this.planSheet.a(planRow + 4);
			cell = row.a(1);
            cell.a(voiceItems[2]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.voicePlan.flags);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.a(planRow + 5);
			cell = row.a(1);
            cell.a(voiceItems[3]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.voicePlan.length);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 4, 6));
		
			row = this.planSheet.a(planRow + 6);
			cell = row.a(1);
            cell.a(voiceItems[4]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.voicePlan.index);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 4, 6));
			
            row = this.planSheet.a(planRow + 7);
            cell = row.a(1);
            cell.a(voiceItems[5]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.voicePlan.count);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 4, 6));
			
            row = this.planSheet.a(planRow + 8);
            cell = row.a(1);
            cell.a(voiceItems[6]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 8, planRow + 8, 1, 3));
			
            switch(dataPool.voicePlan.offset)
            {
            case 0:
            	testPlan = String.format("OFF");
            	break;
            case 1:
            	testPlan = String.format("ON");
            	break;
            }
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 8, planRow + 8, 4, 6));
			
            row = this.planSheet.a(planRow + 9);
            cell = row.a(1);
            cell.a(voiceItems[7]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 9, planRow + 9, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.voicePlan.mode);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 9, planRow + 9, 4, 6));
			
            row = this.planSheet.a(planRow + 10);
            cell = row.a(1);
            cell.a(voiceItems[8]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 10, planRow + 10, 1, 3));
			
            switch(dataPool.voicePlan.status)
            {
            case 0:
            	testPlan = String.format("OFF");
            	break;
            case 1:
            	testPlan = String.format("ON");
            	break;
            }
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 10, planRow + 10, 4, 6));
			
            row = this.planSheet.a(planRow + 11);
            cell = row.a(1);
            cell.a(voiceItems[9]);
            cell.a(cellStyle12);
            row.a(2).a(cellStyle12);
            row.a(3).a(cellStyle12);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 11, planRow + 11, 1, 3));
			
            switch(dataPool.voicePlan.version)
            {
            case 0:	// OO
            	testPlan = String.format("OO");
            	break;
            case 1:	// OT
            	testPlan = String.format("OT");
            	break;
            case 2:	// TO
            	testPlan = String.format("TO");
            	break;
            case 3:	// TT
            	testPlan = String.format("TT");
            	break;
			}
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle16);
            row.a(5).a(cellStyle16);
            row.a(6).a(cellStyle16);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 11, planRow + 11, 4, 6));
			
            // Voice uses rows planRow + 2 to + 11; adding 12 leaves one blank row after them.
            planRow += 12;
		}// End Voice
		break;
		
		case 1: // FTP
		{
			row = this.planSheet.a(planRow + 2);
			cell = row.a(1);
            cell.a(ftpItems[0]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
			
            // testPlan is cleared first, so an ftpType other than 0 or 1 gives an empty cell
            // instead of text from an earlier row.
            testPlan = "";
            switch(dataPool.ftpPlan.transferMode)
            {
            case 0:	// Download
            	testPlan = String.format("Download");
            	break;
            case 1:	// Upload
            	testPlan = String.format("Upload");
            	break;
			}
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.a(planRow + 3);
			cell = row.a(1);
            cell.a(ftpItems[1]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.ftpPlan.callCount);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));
			
			row = this.planSheet.a(planRow + 4);
			cell = row.a(1);
            cell.a(ftpItems[2]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 1, 3));
			
            // idleTime 3, setupTime 5 and trafficTime 6 give "3 / 5 / 6". %d needs integral
            // fields, or String.format throws IllegalFormatConversionException.
            testPlan = String.format("%d / %d / %d", dataPool.ftpPlan.idleTime, dataPool.ftpPlan.setupTime, dataPool.ftpPlan.trafficTime);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.a(planRow + 5);
			cell = row.a(1);
            cell.a(ftpItems[3]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.ftpPlan.fileSize);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 4, 6));
			
			row = this.planSheet.a(planRow + 6);
			cell = row.a(1);
            cell.a(ftpItems[4]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 1, 3));
			
            switch(dataPool.ftpPlan.retryCount)
            {
            case 0:	// OFF
            	testPlan = String.format("False");
            	break;
            case 1:	// ON
            	testPlan = String.format("True");
            	break;
            	
            default:
            	testPlan = "";            	
            }
            
            // pendingCheck 1 with pendingKbyte 100 and pendingSec 30 gives "True / 100 / 30"; an
            // unlisted pendingCheck gives " / 100 / 30".
            testPlan = String.format("%s / %d / %d", testPlan, dataPool.ftpPlan.secondInterval, dataPool.ftpPlan.firstInterval);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 4, 6));
			
			row = this.planSheet.a(planRow + 7);
			cell = row.a(1);
            cell.a(ftpItems[5]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.ftpPlan.uploadPath);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 4, 6));

			row = this.planSheet.a(planRow + 8);
			cell = row.a(1);
            cell.a(ftpItems[6]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 8, planRow + 8, 1, 3));
			
            testPlan = String.format("%s / %s", globalDataPool.toText(dataPool.ftpPlan.uploadGpsPath), globalDataPool.toText(dataPool.ftpPlan.uploadSrcPath));
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 8, planRow + 8, 4, 6));
			
			row = this.planSheet.a(planRow + 9);
			cell = row.a(1);
            cell.a(ftpItems[7]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 9, planRow + 9, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.ftpPlan.gpsUploadPath);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 9, planRow + 9, 4, 6));

			row = this.planSheet.a(planRow + 10);
			cell = row.a(1);
            cell.a(ftpItems[8]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 10, planRow + 10, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.ftpPlan.gpsLogPath);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 10, planRow + 10, 4, 6));
			
			row = this.planSheet.a(planRow + 11);
			cell = row.a(1);
            cell.a(ftpItems[9]);
            cell.a(cellStyle12);
            row.a(2).a(cellStyle12);
            row.a(3).a(cellStyle12);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 11, planRow + 11, 1, 3));
            
            // The Multi Session Num row gets styles only; no value is written in column 4.
            cell = row.a(4);
            cell.a(cellStyle16);
            row.a(5).a(cellStyle16);
            row.a(6).a(cellStyle16);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 11, planRow + 11, 4, 6));
			
            planRow += 12;
		}// End FTP
		break;
		
		case 2:	// HTTP
		{	
			row = this.planSheet.a(planRow + 2);
			cell = row.a(1);
            cell.a(httpItems[0]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
            
            cell = row.a(4);
            cell.a(dataPool.httpPlan.repeatCount);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.a(planRow + 3);
			cell = row.a(1);
            cell.a(httpItems[1]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.httpPlan.dropTime);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.a(planRow + 4);
			cell = row.a(1);
            cell.a(httpItems[2]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.httpPlan.siteTotal);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.a(planRow + 5);
			cell = row.a(1);
            cell.a(httpItems[3]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.httpPlan.timeLimit);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 4, 6));
			
            // httpItems[4] to [8] pair with siteAddresses[0] to [4], so siteAddresses needs at
            // least five entries or this throws ArrayIndexOutOfBoundsException.
            int httpItemIndex = 0;
            for(httpItemIndex = 0; httpItemIndex < 5; httpItemIndex++)
            {
    			row = this.planSheet.a(planRow + 6 + httpItemIndex);
    			cell = row.a(1);
                cell.a(httpItems[httpItemIndex + 4]);
                cell.a(cellStyle8);
                row.a(2).a(cellStyle8);
                row.a(3).a(cellStyle8);
                this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6 + httpItemIndex, planRow + 6 + httpItemIndex, 1, 3));
    			
    			testPlan = globalDataPool.toText(dataPool.httpPlan.siteNameBytes[httpItemIndex]);
                
                cell = row.a(4);
                cell.a(testPlan);
                cell.a(cellStyle10);
                row.a(5).a(cellStyle10);
                row.a(6).a(cellStyle10);
                this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6 + httpItemIndex, planRow + 6 + httpItemIndex, 4, 6));            	
            }
			// Row planRow + 11 gets styled empty cells under the last site. planRow then moves by
			// 11, so the next write lands one row lower, on the old planRow + 12.
			row = this.planSheet.a(planRow + 11);
			row.a(1).a(cellStyle4);
			row.a(2).a(cellStyle4);
			row.a(3).a(cellStyle4);
			row.a(4).a(cellStyle4);
			row.a(5).a(cellStyle4);
			row.a(6).a(cellStyle4);
            
            planRow += 11;
			
		}// End HTTP
		break;
	
		case 3: // VOD
		{
			row = this.planSheet.a(planRow + 2);
			cell = row.a(1);
            cell.a(vodItems[0]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.vodPlan.type);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.a(planRow + 3);
			cell = row.a(1);
            cell.a(vodItems[1]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.vodPlan.length);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.a(planRow + 4);
			cell = row.a(1);
            cell.a(vodItems[2]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.vodPlan.sequence);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.a(planRow + 5);
			cell = row.a(1);
            cell.a(vodItems[3]);
            cell.a(cellStyle12);
            row.a(2).a(cellStyle12);
            row.a(3).a(cellStyle12);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.vodPlan.payload);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle16);
            row.a(5).a(cellStyle16);
            row.a(6).a(cellStyle16);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 4, 6));
			
            // VOD uses rows planRow + 2 to + 5; adding 6 leaves one blank row.
            planRow += 6;
		}// End VOD
		break;
	
		case 4: // PING
		{
			row = this.planSheet.a(planRow + 2);
			cell = row.a(1);
            cell.a(pingItems[0]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.pingPlan.extra);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.a(planRow + 3);
			cell = row.a(1);
            cell.a(pingItems[1]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.pingPlan.count);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.a(planRow + 4);
			cell = row.a(1);
            cell.a(pingItems[2]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.pingPlan.limit);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 4, planRow + 4, 4, 6));
            
			row = this.planSheet.a(planRow + 5);
			cell = row.a(1);
            cell.a(pingItems[3]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.pingPlan.offset);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 5, planRow + 5, 4, 6));
			
			row = this.planSheet.a(planRow + 6);
			cell = row.a(1);
            cell.a(pingItems[4]);
            cell.a(cellStyle8);
            row.a(2).a(cellStyle8);
            row.a(3).a(cellStyle8);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 1, 3));
			
            cell = row.a(4);
            cell.a(dataPool.pingPlan.size);
            cell.a(cellStyle10);
            row.a(5).a(cellStyle10);
            row.a(6).a(cellStyle10);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 6, planRow + 6, 4, 6));

			row = this.planSheet.a(planRow + 7);
			cell = row.a(1);
            cell.a(pingItems[5]);
            cell.a(cellStyle12);
            row.a(2).a(cellStyle12);
            row.a(3).a(cellStyle12);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.pingPlan.body);
            
            cell = row.a(4);
            cell.a(testPlan);
            cell.a(cellStyle16);
            row.a(5).a(cellStyle16);
            row.a(6).a(cellStyle16);
            this.planSheet.a(new a.a.d.c.d.a_2(planRow + 7, planRow + 7, 4, 6));
			
            // Ping uses rows planRow + 2 to + 7; adding 8 leaves one blank row.
            planRow += 8;
		}// End PING
		break;
		// callType 6 gets one styled empty row under Call Kind, with no label or value.
		case 6:
		{
			row = this.planSheet.a(planRow + 2);
			row.a(1).a(cellStyle4);
			row.a(2).a(cellStyle4);
			row.a(3).a(cellStyle4);
			this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 1, 3));
			
			row.a(4).a(cellStyle4);
			row.a(5).a(cellStyle4);
			row.a(6).a(cellStyle4);
			this.planSheet.a(new a.a.d.c.d.a_2(planRow + 2, planRow + 2, 4, 6));
			
			planRow += 2;
		}
			break;
		}
	}
}
