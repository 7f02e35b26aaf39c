/*
 * Builds a call-test report as an Excel 97 (.xls) workbook with Apache POI, with the sheets Info,
 * Plan, Call History and Table. startReport must come first: it creates the workbook and sheets
 * that every other method writes into, stores the network type, directory and file name, and
 * zeroes the per-sheet row counters. buildCallHistory then writes the title and header rows,
 * addHistoryRow and addTableRow each append one data row, and writeInfoSheet and writePlanSheet
 * fill the summary sheets from the globalDataPool. saveWorkbook adds the Table header and the
 * closing border rows, then writes the file. The row counters decide where each call lands.
 */
package com.evveNex;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Instance state is the workbook, its sheets, the stored settings and the row counters. Every
 * public method reads or advances that state, so the content and position of each block depend on
 * the order of calls. Calling startReport again discards the current workbook without saving it.
 */
final public class CallTestReport {
	
	/**
	 * Null until startReport runs. Every other instance method dereferences it or one of the
	 * sheets, so calling them earlier throws NullPointerException.
	 */
	private HSSFWorkbook workbook = null;
	/**
	 * The four sheets, in tab order. infoSheet is written only by writeInfoSheet and planSheet
	 * only by writePlanSheet. callHistorySheet and tableSheet are shared by buildCallHistory,
	 * their add method and saveWorkbook.
	 */
	private HSSFSheet infoSheet = null;
	private HSSFSheet planSheet = null;
	private HSSFSheet callHistorySheet = null;
	private HSSFSheet tableSheet = null;
	
	/**
	 * Zero-based row positions. historyRow and tableRow name the row that the next addHistoryRow
	 * or addTableRow call writes. infoRow and planRow name the row just above the next block,
	 * because writeInfoSheet and writePlanSheet write from counter + 1. startReport resets all
	 * four to 0.
	 */
	private int infoRow = 0;
	private int planRow = 0;
	private int historyRow = 0;
	private int tableRow = 0;
	
	/**
	 * Stored by startReport. saveWorkbook writes the Table header and the closing borders only for
	 * the value 2. writeInfoSheet names the network only for 1 and 0 and shows "-" for any other
	 * value.
	 */
	private int networkType = 0;		// 0:3G / 1:LTE / 2:WiFi
	/**
	 * Stored by startReport. writeInfoSheet shows it unchanged, while saveWorkbook strips tags and
	 * cuts it to a width of its length minus four before using it as the output name.
	 */
	private String fileName = "";
	/**
	 * Joined to the output name by plain string concatenation, so it must already end with a path
	 * separator. Otherwise the directory and file names run together.
	 */
	private String outputDir = "";
	private int reserved = 0;
	
	private final int callTimeout = 5000;
	private final int idleTimeout = 3000;
	private final int trafficTimeout = 6000;
	
	/**
	 * Source of the counts, times, signal statistics and per-call-type plan settings read by
	 * writeInfoSheet and writePlanSheet. Only the constructor assigns it.
	 */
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
		// The shift drops the low 16 bits. Multiplying by 125 before dividing by 100 scales by
		// 1.25 and truncates only the final fraction: 100 << 16 gives 125 past the zero time, and
		// 3 << 16 gives 375 / 100 = 3. The result counts milliseconds because it is added to
		// getTime().
		final java.sql.Timestamp timestamp = new java.sql.Timestamp((long) ((fatTimestamp >> 16) * 125 / 100 - timezoneOffset) + zeroTimeStamp.getTime());
		
		timestamp.setTime(timestamp.getTime());
		// The deprecated Date getters read their fields in the JVM default zone, with the year
		// counted from 1900 and the month from 0, hence the +1900 and +1.
		final int yy = timestamp.getYear() + 1900;
		final int mm = timestamp.getMonth() + 1;
		final int dd = timestamp.getDate();
		final int hh = timestamp.getHours();
		final int mi = timestamp.getMinutes();
		final int ss = timestamp.getSeconds();
		
		// Every field is zero-padded to its width, so hour 9 prints as "09" and the year always
		// has four digits.
		return String.format("%04d:%02d:%02d %02d:%02d:%02d", yy, mm, dd, hh, mi, ss);
	}
	
	/**
	 * Strips tags and a few entities from htmlText. It then keeps the longest prefix whose width,
	 * as counted in the loop below, fits in maxByteCount. The cut falls only between whole
	 * characters. A zero or negative limit returns an empty string, and a null htmlText throws
	 * NullPointerException when the matcher is built.
	 */
	private static String toTruncatedPlainText(String htmlText, int maxByteCount)
	{
		// Matches '<', then any run of characters other than angle brackets, then '>'. So "<b>",
		// "</b>" and even "<>" are removed, while a lone '<' with no closing '>' is kept. Example:
		// "a<b>c</b>" becomes "ac".
		Pattern pattern = Pattern.compile("<(/?)([^<>]*)?>", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(htmlText);
		
		String replacedText = matcher.replaceAll("");
		// &amp; is decoded before &nbsp; is dropped, so "&amp;nbsp;" ends up removed as well.
		replacedText = replacedText.replaceAll("&amp;", "&");
		// Line breaks, &nbsp; and the two characters "!/" are deleted, not replaced by spaces, so
		// the text on either side joins up.
		replacedText = replacedText.replaceAll("(!/|\r|\n|&nbsp;)", "");
		
		try {
			// Encoding to UTF-8 lets the loop find each character's byte length from its lead
			// byte. The same array is decoded again at the end, so the kept prefix is exact bytes
			// of this encoding.
			byte[] bytes = replacedText.getBytes("UTF-8");
			// i is the byte index, len the number of bytes kept and pos the width used so far. len
			// always equals i after each step, so the kept prefix ends on a character boundary.
			int i = 0, len = 0, pos = 0;
			
			// a multi-byte character counts as width 2 and is taken as its UTF-8 byte length
			while (i < bytes.length) {
				// A set high bit marks the lead byte of a multi-byte character. Because getBytes
				// yields valid UTF-8 and i advances by whole characters, i never lands on a
				// continuation byte.
				if ((bytes[i] & (byte)0x80) != 0) {
					// A lead byte of the form 110xxxxx starts a 2-byte character and 1110xxxx a
					// 3-byte one. Any other lead byte is taken as 4 bytes, which is 11110xxx in
					// valid UTF-8.
					int n = (bytes[i] & 0xE0) == 0xC0 ? 2 : ((bytes[i] & 0xF0) == 0xE0 ? 3 : 4);
					// A character is taken only if its whole width still fits. With maxByteCount
					// 3, "abé" keeps "ab", because é would raise pos to 4. With a limit of 4, all
					// four bytes are kept.
					if (pos + 2 <= maxByteCount) {
						pos += 2;
						len += n;
						i += n;
					}
					else {
						// Stopping at the first character that does not fit keeps the result a
						// true prefix. Narrower characters further on are not squeezed in.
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
			
			// Decodes only the kept bytes. For an empty input, or a limit of zero or less, len
			// stays 0 and the result is empty.
			return new String(bytes, 0, len, "UTF-8");
		}
		catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Every Java platform must support UTF-8, so this line is reached only if that exception
		// is thrown. In that case the stripped text comes back without any truncation.
		return replacedText;
	}
	
	/**
	 * Only keeps the data pool. No workbook or sheet exists until startReport is called.
	 */
	public CallTestReport(globalDataPool dataPool) {	
		this.dataPool = dataPool;	
	}
	
	/**
	 * Writes the title rows of Call History and Table and the column header row of Call History,
	 * then positions both counters for data rows. It expects both counters to be 0, as startReport
	 * leaves them, because the merges below use a literal row 1. Afterwards historyRow and
	 * tableRow are both 3, leaving Table row 2 for the header that saveWorkbook writes.
	 */
	public void buildCallHistory()
	{
		// Both counters go from 0 to 1, so the titles sit on row 1, and row 0 and column 0 stay
		// empty as a margin.
		++historyRow;
		++tableRow;
		
		// Fonts are workbook-level objects, so each call of this method adds one more bold font to
		// the workbook.
		final HSSFFont fgColor1 = this.workbook.createFont();
		fgColor1.setBold(true);
		
		// Title style: solid fill from palette index 49, centered, and a thin border on all four
		// sides.
		HSSFCellStyle cellStyle1 = this.workbook.createCellStyle();
		cellStyle1.setFillForegroundColor((short) 49);
		cellStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle1.setAlignment(HorizontalAlignment.CENTER);
		cellStyle1.setBorderBottom(BorderStyle.THIN);
		cellStyle1.setBorderLeft(BorderStyle.THIN);
		cellStyle1.setBorderRight(BorderStyle.THIN);
		cellStyle1.setBorderTop(BorderStyle.THIN);
		cellStyle1.setFont(fgColor1);
		
		// The header styles build a box across one row. cellStyle2 carries the left edge for the
		// first column, cellStyle3 only the top and bottom for the middle columns, and cellStyle4
		// the right edge for the last column. All of them use fill index 42.
		HSSFCellStyle cellStyle2 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle3 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle4 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle5 = this.workbook.createCellStyle();
		cellStyle2.setBorderBottom(BorderStyle.THIN);
		cellStyle2.setBorderLeft(BorderStyle.THIN);
		cellStyle2.setBorderTop(BorderStyle.THIN);
		cellStyle2.setAlignment(HorizontalAlignment.CENTER);
		cellStyle2.setFillForegroundColor((short) 42);
		cellStyle2.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle3.setBorderBottom(BorderStyle.THIN);
		cellStyle3.setBorderTop(BorderStyle.THIN);
		cellStyle3.setAlignment(HorizontalAlignment.CENTER);
		cellStyle3.setFillForegroundColor((short) 42);
		cellStyle3.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle4.setBorderBottom(BorderStyle.THIN);
		cellStyle4.setBorderRight(BorderStyle.THIN);
		cellStyle4.setBorderTop(BorderStyle.THIN);
		cellStyle4.setAlignment(HorizontalAlignment.CENTER);
		cellStyle4.setFillForegroundColor((short) 42);
		cellStyle4.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle5.setBorderBottom(BorderStyle.THIN);
		cellStyle5.setBorderTop(BorderStyle.THIN);
		cellStyle5.setAlignment(HorizontalAlignment.CENTER);
		cellStyle5.setFillForegroundColor((short) 42);
		cellStyle5.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle5.setBorderBottom(BorderStyle.THIN);
		
		HSSFRow row = this.callHistorySheet.createRow(this.historyRow);
		HSSFCell cell = row.createCell(1);
		cell.setCellValue("<Call History>");
		cell.setCellStyle(cellStyle1);
		// Columns 2 and 3 get the title style too, because in an .xls merged region each
		// underlying cell draws its own border. Without them, the merged title's border would stop
		// after column 1.
		row.createCell(2).setCellStyle(cellStyle1);
		row.createCell(3).setCellStyle(cellStyle1);
		// The literal row 1 equals historyRow only when this method runs straight after
		// startReport. The same holds for the Table merge below.
		this.callHistorySheet.addMergedRegion(new CellRangeAddress(1, 1, 1, 3));
		
		// Event 기록 항목
		++historyRow;
		// Header row 2 labels columns 1 to 8, which addHistoryRow fills in the same order.
		row = callHistorySheet.createRow(this.historyRow);
		cell = row.createCell(1);
		cell.setCellValue("Index");
		cell.setCellStyle(cellStyle2);
		cell = row.createCell(2);
		cell.setCellValue("Call Event");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(3);
		cell.setCellValue("Event Time");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(4);
		cell.setCellValue("RSSI");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(5);
		cell.setCellValue("Channel");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(6);
		cell.setCellValue("SSID");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(7);
		cell.setCellValue("BSSID");
		cell.setCellStyle(cellStyle3);
		// Speed is the last column, so it takes cellStyle4, whose right edge closes the header
		// box.
		cell = row.createCell(8);
		cell.setCellValue("Speed");
		cell.setCellStyle(cellStyle4);	
		
		// Table Sheet
		//Table 기록 항목
		++historyRow;
		// historyRow was raised to 3 just above, which is the first data row for addHistoryRow.
		// The Table title goes on tableRow, which is still 1 here.
		row = this.tableSheet.createRow(tableRow);
		cell = row.createCell(1);
		cell.setCellValue("<RF Table>");
		cell.setCellStyle(cellStyle1);
		row.createCell(2).setCellStyle(cellStyle1);
		row.createCell(3).setCellStyle(cellStyle1);
		
		this.tableSheet.addMergedRegion(new CellRangeAddress(1, 1, 1, 3));
		// Two increments move tableRow from 1 to 3, skipping row 2. saveWorkbook later puts the
		// column headers there when networkType is 2.
		++tableRow;
		++tableRow;
	}
	
	/**
	 * Starts a fresh report. It drops any previous workbook without saving it, creates a new one
	 * with its sheets and column widths, and stores the settings that saveWorkbook and
	 * writeInfoSheet read later. It must run before every other method each time a report is
	 * built.
	 */
	public void startReport(int networkType, String outputDir, String fileName)
	{
		// Clearing the fields and counters first means that a new report never continues the
		// previous report's rows.
		workbook = null;
		infoSheet = null;
		planSheet = null;
		callHistorySheet = null;
		tableSheet = null;
		
		infoRow = 0;
		planRow = 0;
		historyRow = 0;
		tableRow = 0;
		
		// Report 워크북 생성
		this.workbook = new HSSFWorkbook();
		
		// Sheet 페이지 생성 : 4개
		this.infoSheet = this.workbook.createSheet("Info");			// 호 정보
		// Sheets are created in this order, which is also their tab order in the saved file.
		this.planSheet = this.workbook.createSheet("Plan");				// 테스트 플랜
		this.callHistorySheet = this.workbook.createSheet("Call History");	// 호 이력
		// Widths are in units of 1/256 of a character, so 5000 is about 19.5 characters. Columns
		// 3, 6 and 7 hold the event time, SSID and BSSID that addHistoryRow writes.
		this.callHistorySheet.setColumnWidth(3, 5000);
		this.callHistorySheet.setColumnWidth(6, 5000);
		this.callHistorySheet.setColumnWidth(7, 5000);
		this.tableSheet = this.workbook.createSheet("Table");			// RF 테이블
		
		// Column Width 
		for(int i=0; i<17; i++)
		{
			// Column 2 gets 5000 units, columns 3, 4 and 7 get 3000, and columns 8 to 16 get 6000.
			// Columns 0, 1, 5 and 6 keep the sheet's default width.
			switch(i)
			{
			case 2:
				this.tableSheet.setColumnWidth(2, 5000);
				break;
				
			case 3:
			case 4:
			case 7:
				this.tableSheet.setColumnWidth(i, 3000);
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
				this.tableSheet.setColumnWidth(i, 6000);
				break;
				
			default:
				break;
			}
		}
		
		// Stored after the workbook is built. saveWorkbook reads all three values, and
		// writeInfoSheet reads networkType and fileName.
		this.networkType = networkType;
		this.outputDir = outputDir;
		this.fileName = fileName;
	}
	
	/**
	 * Appends one Call History row at historyRow and advances the counter by one. Values go in as
	 * text in columns 1 to 8, in header order. An empty string leaves the cell blank but styled,
	 * so the side borders stay unbroken. A null event, time, rssi, channel, ssid, bssid or speed
	 * throws NullPointerException at its length() check, leaving the row partly written and
	 * historyRow unchanged.
	 */
	public void addHistoryRow(String index, String event, String time, 
	                          String rssi, String channel, String ssid, String bssid, String speed)
	{
		// Three styles are created on every call: a left border for the first cell, none for the
		// middle cells and a right border for the last. Together they form the sides of the box
		// that the header row starts and saveWorkbook's closing row ends.
		HSSFCellStyle indexCellStyle = this.workbook.createCellStyle();
		HSSFCellStyle textCellStyle = this.workbook.createCellStyle();
		HSSFCellStyle speedCellStyle = this.workbook.createCellStyle();
		
		indexCellStyle.setBorderLeft(BorderStyle.THIN);
		indexCellStyle.setAlignment(HorizontalAlignment.CENTER);
		
		textCellStyle.setAlignment(HorizontalAlignment.CENTER);
		
		speedCellStyle.setBorderRight(BorderStyle.THIN);
		speedCellStyle.setAlignment(HorizontalAlignment.CENTER);
  
        HSSFRow row = callHistorySheet.createRow(historyRow);
        HSSFCell indexCell = row.createCell(1);
        indexCell.setCellValue(index);
        indexCell.setCellStyle(indexCellStyle);
        HSSFCell eventCell = row.createCell(2);
        // A value is written only when non-empty, so an empty field leaves a blank cell rather
        // than a cell holding an empty string.
        if(event.length() != 0) {	eventCell.setCellValue(event);	}
        eventCell.setCellStyle(textCellStyle);
        HSSFCell timeCell = row.createCell(3);
        if(time.length() != 0)	{	timeCell.setCellValue(time);	}
        timeCell.setCellStyle(textCellStyle);
        HSSFCell rssiCell = row.createCell(4);
        if(rssi.length() != 0)	{	rssiCell.setCellValue(rssi);	}
        rssiCell.setCellStyle(textCellStyle);
        HSSFCell channelCell = row.createCell(5);
        if(channel.length() != 0)	{	channelCell.setCellValue(channel);	}
        channelCell.setCellStyle(textCellStyle);
        HSSFCell ssidCell = row.createCell(6);
        if(ssid.length() != 0)	{	ssidCell.setCellValue(ssid);	}
        ssidCell.setCellStyle(textCellStyle);
        HSSFCell bssidCell = row.createCell(7);
        if(bssid.length() != 0)	{	bssidCell.setCellValue(bssid);	}
        bssidCell.setCellStyle(textCellStyle);				
        HSSFCell speedCell = row.createCell(8);
        speedCell.setCellStyle(speedCellStyle);
        if(speed.length() != 0)	{	speedCell.setCellValue(speed);	}
        
        // Advancing after the write keeps historyRow on the next free row. saveWorkbook later
        // places the closing border row there.
        ++historyRow;
	}
	
	/**
	 * Appends one Table row at tableRow and advances the counter. The fifteen arguments fill
	 * columns 1 to 15 in parameter order, and only that position ties a value to the header that
	 * saveWorkbook writes on row 2. Empty strings leave a styled blank cell. A null argument
	 * throws NullPointerException at its length() check, before tableRow moves.
	 */
	public void addTableRow(String index, String lat, String lon, 
	                        String rssi, String channel, String ssid, String bssid, String capability, String frequency, 
	                        String ip, String status, String attempt, String interval, String linkedSpeed, String testTime)
	{
		// Three styles per call, as in addHistoryRow: a left border for column 1, plain centered
		// cells for columns 2 to 14, and a right border for column 15.
		HSSFCellStyle cellStyleIndex = this.workbook.createCellStyle();
		HSSFCellStyle cellStyleCell = this.workbook.createCellStyle();
		HSSFCellStyle cellStyleEnd = this.workbook.createCellStyle();
		
		cellStyleIndex.setBorderLeft(BorderStyle.THIN);
		cellStyleIndex.setAlignment(HorizontalAlignment.CENTER);
		cellStyleCell.setAlignment(HorizontalAlignment.CENTER);
		cellStyleEnd.setBorderRight(BorderStyle.THIN);
		cellStyleEnd.setAlignment(HorizontalAlignment.CENTER);
  
        // When buildCallHistory has run, the first row written here is row 3, directly below the
        // header row.
        HSSFRow contentRow = tableSheet.createRow(tableRow);
        HSSFCell contentCell = contentRow.createCell(1);
        contentCell.setCellStyle(cellStyleIndex);
        if(index.length() != 0)	{	contentCell.setCellValue(index);	}
        
        contentCell = contentRow.createCell(2);
        contentCell.setCellStyle(cellStyleCell);
        if(lat.length() != 0)	{	contentCell.setCellValue(lat);	}
        
        contentCell = contentRow.createCell(3);
        contentCell.setCellStyle(cellStyleCell);
        if(lon.length() != 0)	{	contentCell.setCellValue(lon);	}   
        
        contentCell = contentRow.createCell(4);
        contentCell.setCellStyle(cellStyleCell);
        if(rssi.length() != 0)	{	contentCell.setCellValue(rssi);	}   
        
        contentCell = contentRow.createCell(5);	// CallCount
        contentCell.setCellStyle(cellStyleCell);
        if(channel.length() != 0)	{	contentCell.setCellValue(channel);	}     
        
        contentCell = contentRow.createCell(6);   // Event	
        contentCell.setCellStyle(cellStyleCell);
        if(ssid.length() != 0) {	contentCell.setCellValue(ssid);	}      
        
        contentCell = contentRow.createCell(7);	// Throughput
        contentCell.setCellStyle(cellStyleCell);
        if(bssid.length() != 0)	{	contentCell.setCellValue(bssid);	}
        
        contentCell = contentRow.createCell(8);	// Serving RSSI  
        contentCell.setCellStyle(cellStyleCell);
        if(capability.length() != 0)	{	contentCell.setCellValue(capability);	}
        
        contentCell = contentRow.createCell(9);	// Serving Channel
        contentCell.setCellStyle(cellStyleCell);
        if(frequency.length() != 0)	{	contentCell.setCellValue(frequency);	}
        
        contentCell = contentRow.createCell(10);	// Serving BSSID
        contentCell.setCellStyle(cellStyleCell);
        if(ip.length() != 0)	{	contentCell.setCellValue(ip);	}
        
        contentCell = contentRow.createCell(11);	// Serving SSID
        contentCell.setCellStyle(cellStyleCell);
        if(status.length() != 0)	{	contentCell.setCellValue(status);	}
        
        contentCell = contentRow.createCell(12);	// Serving Capability
        contentCell.setCellStyle(cellStyleCell);
        if(attempt.length() != 0)	{	contentCell.setCellValue(attempt);	}
        
        contentCell = contentRow.createCell(13);	// Serving Frequency
        contentCell.setCellStyle(cellStyleCell);
        if(interval.length() != 0)	{	contentCell.setCellValue(interval);	}
        
        contentCell = contentRow.createCell(14);	// Serving IP
        contentCell.setCellStyle(cellStyleCell);
        if(linkedSpeed.length() != 0)	{	contentCell.setCellValue(linkedSpeed);	}
        
        // Column 15 is the last one, so it takes the right-border style that closes the box.
        contentCell = contentRow.createCell(15);	// Serving LinkedSpeed
        contentCell.setCellStyle(cellStyleEnd);
        if(testTime.length() != 0)	{	contentCell.setCellValue(testTime);	}
        
        // Advancing after the write leaves tableRow on the row that saveWorkbook uses for the
        // closing border.
        ++tableRow;
	}
	
	/**
	 * Finishes and writes the report: the Table column headers, a closing border row under the
	 * last Call History and Table rows, then the file outputDir + cut name + ".xls". Call it after
	 * all add and write calls, because later changes reach the file only if it is saved again.
	 * Write errors are printed and the method returns normally either way.
	 */
	public void saveWorkbook()
	{
		// Top border only. On the empty cells of the row after the last data row, it draws the
		// bottom edge of each box.
		HSSFCellStyle textStyle = this.workbook.createCellStyle();
		textStyle.setBorderTop(BorderStyle.THIN);

		final HSSFFont fgColor1 = this.workbook.createFont();
		fgColor1.setBold(true);
		
		HSSFCellStyle cellStyle1 = this.workbook.createCellStyle();
		cellStyle1.setFillForegroundColor((short) 49);
		cellStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle1.setAlignment(HorizontalAlignment.CENTER);
		cellStyle1.setBorderBottom(BorderStyle.THIN);
		cellStyle1.setBorderLeft(BorderStyle.THIN);
		cellStyle1.setBorderRight(BorderStyle.THIN);
		cellStyle1.setBorderTop(BorderStyle.THIN);
		cellStyle1.setFont(fgColor1);
		
		// cellStyle3, cellStyle4 and cellStyle5 form the left end, middle and right end of the
		// Table header box, each with fill index 42.
		HSSFCellStyle cellStyle3 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle4 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle5 = this.workbook.createCellStyle();
		cellStyle3.setBorderBottom(BorderStyle.THIN);
		cellStyle3.setBorderLeft(BorderStyle.THIN);
		cellStyle3.setBorderTop(BorderStyle.THIN);
		cellStyle3.setAlignment(HorizontalAlignment.CENTER);
		cellStyle3.setFillForegroundColor((short) 42);
		cellStyle3.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle4.setBorderBottom(BorderStyle.THIN);
		cellStyle4.setBorderTop(BorderStyle.THIN);
		cellStyle4.setAlignment(HorizontalAlignment.CENTER);
		cellStyle4.setFillForegroundColor((short) 42);
		cellStyle4.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle5.setBorderBottom(BorderStyle.THIN);
		cellStyle5.setBorderRight(BorderStyle.THIN);
		cellStyle5.setBorderTop(BorderStyle.THIN);
		cellStyle5.setAlignment(HorizontalAlignment.CENTER);
		cellStyle5.setFillForegroundColor((short) 42);
		cellStyle5.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		
		HSSFCell cell = null;
		//Table 기록 항목
		HSSFRow row = this.tableSheet.createRow(2);
		// historyColumn and maxColumn are the number of columns that the closing rows span on Call
		// History and Table. Both end up 0 unless networkType is 2, so for other types the closing
		// rows get no cells and Table gets no header.
		int historyColumn = 8;
		int maxColumn = 0;		
		// Only this branch writes the Table header, on row 2, which buildCallHistory skipped. Its
		// 15 columns line up with the 15 values of addTableRow.
		if(networkType == 2)
		{
			maxColumn = 15;
			cell = row.createCell(1);
			cell.setCellValue("Index");
			cell.setCellStyle(cellStyle3);
			cell = row.createCell(2);
			cell.setCellValue("Time");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(3);
			cell.setCellValue("Longitude");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(4);
			cell.setCellValue("Latitude");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(5);	// CallCount
			cell.setCellValue("CallCount");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(6);	// Event
			cell.setCellValue("Event");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(7);	// Throughput
			cell.setCellValue("Throughput");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(8);	// Serving RSSI
			cell.setCellValue("Serving RSSI");
			cell.setCellStyle(cellStyle4);		
			
			cell = row.createCell(9);	// Serving Channel
			cell.setCellValue("Serving Channel");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(10);	// Serving BSSID
			cell.setCellValue("Serving BSSID");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(11);	// Serving SSID
			cell.setCellValue("Serving SSID");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(12);	// Serving Capability
			cell.setCellValue("Serving Capability");
			cell.setCellStyle(cellStyle4);		
			
			cell = row.createCell(13);	// Serving Frequency
			cell.setCellValue("Serving Frequency");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(14);	// Serving IP
			cell.setCellValue("Serving IP");
			cell.setCellStyle(cellStyle4);
			
			cell = row.createCell(15);	// Serving LinkedSpeed
			cell.setCellValue("Serving LinkedSpeed");
			cell.setCellStyle(cellStyle5);
			
		}
		else
		{
			historyColumn = 0;
		}
		
		// The closing row goes on historyRow, which is the row after the last addHistoryRow call,
		// or row 3 if none was made. It spans columns 1 to historyColumn.
		row = this.callHistorySheet.createRow(historyRow);
		for (int i=1; i<=historyColumn; ++i) {
			cell = row.createCell(i);
			cell.setCellStyle(textStyle);
		}
		
		// Same closing row for Table, at tableRow across columns 1 to maxColumn.
		row = this.tableSheet.createRow(tableRow);
		for (int i=1; i<=maxColumn; ++i) {
			cell = row.createCell(i);
			cell.setCellStyle(textStyle);
		}
		
		// Advancing both counters moves them past the closing rows, so a later add call would not
		// overwrite them.
		++historyRow;
		++tableRow;
		
		// File Name Save
		int fileNameLength = 0;
			
		fileNameLength = fileName.length();

		// The width budget is the raw name length minus 4, applied to the text after tags are
		// stripped, and each multi-byte character uses 2 units. For "run01.log" (9 characters) the
		// budget is 5 and the saved name is "run01". A name shorter than 4 characters gives a
		// negative budget and an empty base name.
		String saveName = toTruncatedPlainText(fileName, fileNameLength-4);


		try {
			// The path is outputDir, then the cut name, then ".xls", joined with no separator
			// added.
			FileOutputStream fs = new FileOutputStream(outputDir + saveName + ".xls");
			// The finally block closes the stream even when write throws, and the outer catch then
			// reports that exception.
			try {
				this.workbook.write(fs);
			} finally {
				fs.close();
			}
		}
		catch(Exception e) {
			// Any failure, including a directory that does not exist, is printed to standard
			// error. No exception reaches the caller.
			e.printStackTrace();
		}
	}
	
	/**
	 * Fills the Info sheet in four stacked blocks: file name, call info (type, network, start and
	 * end time), result counts, and a min/max/avg parameter table. dataPool.getCallType() shapes
	 * the content: code 4 gets one row fewer in the result block and RTT instead of throughput.
	 * All positions are relative to infoRow, which moves past each block, so a second call appends
	 * a full copy below the first.
	 */
	public void writeInfoSheet()
	{
		// callType is read once. It chooses the call type label, the second row of the result
		// block and the last row of the parameter table.
		int callType = dataPool.getCallType();
		String callTypeString = "";
		String rsrpString = "-";
		String rsrqString = "-";
		// rsrpString and rsrpDouble carry the RSSI statistics, and rsrqString and rsrqDouble carry
		// the throughput or RTT statistics, through the rounding steps below.
		Double rsrpDouble = 0.0;
		Double rsrqDouble = 0.0;
		String networkString = "-";
		
		// Cell Style 정의
		final HSSFFont fgColor1 = this.workbook.createFont();
		fgColor1.setBold(true);
		
		// Title style for each block heading: bold, filled, centered and boxed, as in
		// buildCallHistory.
		HSSFCellStyle cellStyle1 = this.workbook.createCellStyle();
		cellStyle1.setFillForegroundColor((short) 49);
		cellStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle1.setAlignment(HorizontalAlignment.CENTER);
		cellStyle1.setBorderBottom(BorderStyle.THIN);
		cellStyle1.setBorderLeft(BorderStyle.THIN);
		cellStyle1.setBorderRight(BorderStyle.THIN);
		cellStyle1.setBorderTop(BorderStyle.THIN);
		cellStyle1.setFont(fgColor1);
		
		// From here to cellStyle23, styles come in pairs, and the second of each pair differs only
		// by the extra setAlignment(HorizontalAlignment.CENTER) call.
		HSSFCellStyle cellStyle2 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle3 = this.workbook.createCellStyle();
		cellStyle2.setBorderTop(BorderStyle.THIN);		
		cellStyle2.setBorderLeft(BorderStyle.THIN);
		cellStyle3.setAlignment(HorizontalAlignment.CENTER);
		cellStyle3.setBorderTop(BorderStyle.THIN);		
		cellStyle3.setBorderLeft(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle4 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle5 = this.workbook.createCellStyle();
		cellStyle4.setBorderTop(BorderStyle.THIN);		
		cellStyle5.setAlignment(HorizontalAlignment.CENTER);
		cellStyle5.setBorderTop(BorderStyle.THIN);		
		
		HSSFCellStyle cellStyle6 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle7 = this.workbook.createCellStyle();
		cellStyle6.setBorderTop(BorderStyle.THIN);		
		cellStyle6.setBorderRight(BorderStyle.THIN);
		cellStyle7.setAlignment(HorizontalAlignment.CENTER);
		cellStyle7.setBorderTop(BorderStyle.THIN);		
		cellStyle7.setBorderRight(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle8 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle9 = this.workbook.createCellStyle();
		cellStyle8.setBorderLeft(BorderStyle.THIN);		
		cellStyle9.setAlignment(HorizontalAlignment.CENTER);
		cellStyle9.setBorderLeft(BorderStyle.THIN);
		
		this.workbook.createCellStyle().setAlignment(HorizontalAlignment.CENTER);
		
		HSSFCellStyle cellStyle10 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle11 = this.workbook.createCellStyle();
		cellStyle10.setBorderRight(BorderStyle.THIN);		
		cellStyle11.setAlignment(HorizontalAlignment.CENTER);
		cellStyle11.setBorderRight(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle12 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle13 = this.workbook.createCellStyle();
		cellStyle12.setBorderBottom(BorderStyle.THIN);
		cellStyle12.setBorderLeft(BorderStyle.THIN);	
		cellStyle13.setAlignment(HorizontalAlignment.CENTER);
		cellStyle13.setBorderBottom(BorderStyle.THIN);
		cellStyle13.setBorderLeft(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle14 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle15 = this.workbook.createCellStyle();
		cellStyle14.setBorderBottom(BorderStyle.THIN);
		cellStyle15.setAlignment(HorizontalAlignment.CENTER);
		cellStyle15.setBorderBottom(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle16 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle17 = this.workbook.createCellStyle();
		cellStyle16.setBorderBottom(BorderStyle.THIN);
		cellStyle16.setBorderRight(BorderStyle.THIN);	
		cellStyle17.setAlignment(HorizontalAlignment.CENTER);
		cellStyle17.setBorderBottom(BorderStyle.THIN);
		cellStyle17.setBorderRight(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle18 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle19 = this.workbook.createCellStyle();
		cellStyle18.setBorderTop(BorderStyle.THIN);
		cellStyle18.setBorderBottom(BorderStyle.THIN);	
		cellStyle18.setBorderLeft(BorderStyle.THIN);
		cellStyle19.setAlignment(HorizontalAlignment.CENTER);
		cellStyle19.setBorderTop(BorderStyle.THIN);
		cellStyle19.setBorderBottom(BorderStyle.THIN);
		cellStyle19.setBorderLeft(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle20 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle21 = this.workbook.createCellStyle();
		cellStyle20.setBorderTop(BorderStyle.THIN);
		cellStyle20.setBorderBottom(BorderStyle.THIN);
		cellStyle21.setAlignment(HorizontalAlignment.CENTER);
		cellStyle21.setBorderTop(BorderStyle.THIN);
		cellStyle21.setBorderBottom(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle22 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle23 = this.workbook.createCellStyle();
		cellStyle22.setBorderTop(BorderStyle.THIN);		
		cellStyle22.setBorderBottom(BorderStyle.THIN);
		cellStyle22.setBorderRight(BorderStyle.THIN);
		cellStyle23.setAlignment(HorizontalAlignment.CENTER);
		cellStyle23.setBorderTop(BorderStyle.THIN);
		cellStyle23.setBorderBottom(BorderStyle.THIN);
		cellStyle23.setBorderRight(BorderStyle.THIN);

		// With infoRow at 0, the LogFile block takes rows 1 and 2. Row 1 holds the title merged
		// over columns 1 and 2. Row 2 holds the label, then the file name merged over columns 2 to
		// 5.
		HSSFRow row = this.infoSheet.createRow(infoRow + 1);
		HSSFCell cell = row.createCell(1);
		cell.setCellValue("<LogFile Info>");
		cell.setCellStyle(cellStyle1);
		cell = row.createCell(2);
		cell.setCellStyle(cellStyle1);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow+1, infoRow+1, 1, 2));

		row = this.infoSheet.createRow(infoRow + 2);
		cell = row.createCell(1);
		cell.setCellValue("File Name:");
		cell.setCellStyle(cellStyle19);
		cell = row.createCell(2);
		// fileName is shown exactly as passed to startReport, not in the cut form used for the
		// saved file.
		cell.setCellValue(fileName);
		cell.setCellStyle(cellStyle22);
		cell = row.createCell(3);
		cell.setCellStyle(cellStyle22);
		cell = row.createCell(4);
		cell.setCellStyle(cellStyle22);		
		cell = row.createCell(5);
		cell.setCellStyle(cellStyle22);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow+2, infoRow+2, 2, 5));

		// Advancing by 3 leaves one blank row between blocks. Rows 1 and 2 are used, row 3 stays
		// empty, and the next block starts on row 4.
		infoRow += 3;

		row = this.infoSheet.createRow(infoRow + 1);
		cell = row.createCell(1);
		cell.setCellValue("<Call Info>");
		cell.setCellStyle(cellStyle1);
		cell = row.createCell(2);
		cell.setCellStyle(cellStyle1);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 1, infoRow + 1, 1, 2));

		row = this.infoSheet.createRow(infoRow + 2);
		cell = row.createCell(1);
		cell.setCellValue("Call Type");
		cell.setCellStyle(cellStyle3);
		
		// Codes 0 to 4 map to Voice, FTP, HTTP, VOD and Ping. Any other code leaves the empty
		// string, so the cell shows nothing.
		switch(callType)
		{
		case 0:
			callTypeString = String.format("Voice");
			break;
			
		case 1:
			callTypeString = String.format("FTP");
			// For FTP, the transfer mode adds a direction: 0 gives "FTP ( Download )" and 1 gives
			// "FTP ( Upload )". Other values leave plain "FTP".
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
		
		// The value is merged over columns 2 and 3. cellStyle6 gives those cells top and right
		// borders for the top-right corner of the box.
		cell = row.createCell(2);
		cell.setCellValue(callTypeString);
		cell.setCellStyle(cellStyle6);		
		cell = row.createCell(3);
		cell.setCellStyle(cellStyle6);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 2, infoRow + 2, 2, 3));
		
		row = this.infoSheet.createRow(infoRow + 3);
		cell = row.createCell(1);
		cell.setCellValue("Network");
		cell.setCellStyle(cellStyle9);
		
		// Only networkType 1 and 0 get a name, and any other value shows "-".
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
		
		cell = row.createCell(2);
		cell.setCellValue(networkString);
		cell.setCellStyle(cellStyle10);
		cell = row.createCell(3);
		cell.setCellStyle(cellStyle10);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow+3, infoRow+3, 2, 3));

		row = this.infoSheet.createRow(infoRow + 4);				
		cell = row.createCell(1);
		cell.setCellValue("Start Time");
		cell.setCellStyle(cellStyle9);
		cell = row.createCell(2);
		// Start and end times come from the data pool as long values and are shown in
		// formatFatTimestamp's zero-padded form.
		cell.setCellValue(formatFatTimestamp(dataPool.getStartTime()));
		cell.setCellStyle(cellStyle10);
		cell = row.createCell(3);
		cell.setCellStyle(cellStyle10);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 4, infoRow + 4, 2, 3));

		row = this.infoSheet.createRow(infoRow + 5);				
		cell = row.createCell(1);
		cell.setCellValue("End Time");
		cell.setCellStyle(cellStyle13);
		cell = row.createCell(2);
		cell.setCellValue(formatFatTimestamp(dataPool.getEndTime()));
		cell.setCellStyle(cellStyle16);
		cell = row.createCell(3);
		cell.setCellStyle(cellStyle16);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 5, infoRow + 5, 2, 3));
		
		// With infoRow at 3, the Call Info block used rows 4 to 8. Advancing by 6 leaves row 9
		// blank before the result block.
		infoRow += 6;

		row = this.infoSheet.createRow(infoRow + 1);				
		cell = row.createCell(1);
		cell.setCellValue("<Call Result>");
		cell.setCellStyle(cellStyle1);
		cell = row.createCell(2);
		cell.setCellStyle(cellStyle1);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 1, infoRow + 1, 1, 2));
		
		row = this.infoSheet.createRow(infoRow + 2);				
		cell = row.createCell(1);
		cell.setCellValue("Total");
		cell.setCellStyle(cellStyle3);
		cell = row.createCell(2);
		// The counts sit in columns 2, 4 and 6, beside their labels in columns 1, 3 and 5.
		cell.setCellValue(dataPool.getTotalCount());
		cell.setCellStyle(cellStyle4);
		cell = row.createCell(3);
		cell.setCellValue("Success");
		cell.setCellStyle(cellStyle5);
		cell = row.createCell(4);
		cell.setCellValue(dataPool.getSuccessCount());
		cell.setCellStyle(cellStyle4);
		cell = row.createCell(5);
		cell.setCellValue("Timeout");
		cell.setCellStyle(cellStyle5);
		cell = row.createCell(6);
		cell.setCellValue(dataPool.getTimeoutCount());
		cell.setCellStyle(cellStyle6);
		
		// Ping (code 4) has no Fail, Drop and Pending row. Other types fill a second row whose
		// bottom-border styles close the box, and infoRow advances by 4. Ping instead gets an
		// empty row with only top borders, which closes the box under the first row, and infoRow
		// advances by 3.
		if(callType != 4)
		{
			row = this.infoSheet.createRow(infoRow + 3);				
			cell = row.createCell(1);
			cell.setCellValue("Fail");
			cell.setCellStyle(cellStyle13);
			cell = row.createCell(2);
			cell.setCellValue(dataPool.getFailCount());
			cell.setCellStyle(cellStyle14);
			cell = row.createCell(3);
			cell.setCellValue("Drop");
			cell.setCellStyle(cellStyle15);
			cell = row.createCell(4);
			cell.setCellValue(dataPool.getDropCount());
			cell.setCellStyle(cellStyle14);
			cell = row.createCell(5);
			cell.setCellValue("Pending");
			cell.setCellStyle(cellStyle15);
			cell = row.createCell(6);
			cell.setCellValue(dataPool.getPendingCount());
			cell.setCellStyle(cellStyle16);
			infoRow += 4;
		}
		else   //Ping
		{
			row = this.infoSheet.createRow(infoRow + 3);
			cell = row.createCell(1);
			cell.setCellStyle(cellStyle4);
			cell = row.createCell(2);
			cell.setCellStyle(cellStyle4);
			cell = row.createCell(3);
			cell.setCellStyle(cellStyle4);
			cell = row.createCell(4);
			cell.setCellStyle(cellStyle4);
			cell = row.createCell(5);
			cell.setCellStyle(cellStyle4);
			cell = row.createCell(6);
			cell.setCellStyle(cellStyle4);
			infoRow += 3;
		}

		row = this.infoSheet.createRow(infoRow + 1);				
		cell = row.createCell(1);
		cell.setCellValue("<Parameter>");
		cell.setCellStyle(cellStyle1);
		cell = row.createCell(2);
		cell.setCellStyle(cellStyle1);
		this.infoSheet.addMergedRegion(new CellRangeAddress(infoRow + 1, infoRow + 1, 1, 2));
		
		// Three rows of the parameter table are created together. row holds the min/Max/Avg
		// header, row2 the RSSI statistics, and row3 the throughput or RTT statistics.
		row = this.infoSheet.createRow(infoRow + 2);
		HSSFRow row2 = this.infoSheet.createRow(infoRow + 3);
		HSSFRow row3 = this.infoSheet.createRow(infoRow + 4);
		cell = row.createCell(1);
		cell.setCellStyle(cellStyle2);
		cell = row.createCell(2);
		cell.setCellValue("min");
		cell.setCellStyle(cellStyle5);
		cell = row.createCell(3);
		cell.setCellValue("Max");
		cell.setCellStyle(cellStyle5);
		cell = row.createCell(4);
		cell.setCellValue("Avg");
		cell.setCellStyle(cellStyle7);

		// Creating column 1 of row2 a second time replaces the first cell. The surviving cell is
		// "RSSI" with cellStyle13, which has bottom and left borders.
		cell = row2.createCell(1);
		cell.setCellValue("RSSI");
		cell.setCellStyle(cellStyle9);

		cell = row2.createCell(1);
		cell.setCellValue("RSSI");
		cell.setCellStyle(cellStyle13);
		
		// Formatting with %.1f and parsing back rounds to one decimal: -67.25 becomes -67.3, and
		// -71 becomes -71.0. The cast is needed because %f throws IllegalFormatConversionException
		// for integer types. Double.valueOf reads only a dot, so the round trip expects the
		// default locale to write a dot as the decimal separator.
		rsrpString = String.format("%.1f", (double) dataPool.getRssiMin());
	    rsrpDouble = Double.valueOf(rsrpString);
		
		cell = row2.createCell(2);
		cell.setCellValue(rsrpDouble.doubleValue());
		cell.setCellStyle(cellStyle14);
		
		rsrpString = String.format("%.1f", (double) dataPool.getRssiMax());
		rsrpDouble = Double.valueOf(rsrpString);

		cell = row2.createCell(3);
		cell.setCellValue(rsrpDouble.doubleValue());
		cell.setCellStyle(cellStyle14);
		
		// The average is passed without a cast, so getRssiAvg must already return a floating-point
		// type for %.1f to accept it.
		rsrpString = String.format("%.1f", dataPool.getRssiAvg());
		rsrpDouble = Double.valueOf(rsrpString);
		
		cell = row2.createCell(4);
		cell.setCellValue(rsrpDouble.doubleValue());
		cell.setCellStyle(cellStyle16);
		
		// For non-ping calls the last row shows throughput under "Th(Kbps)". Ping shows "RTT(ms)"
		// instead. Both are rounded the same way as RSSI.
		if(callType != 4)
		{
			rsrqString = String.format("Th(Kbps)");
			
			cell = row3.createCell(1);
			cell.setCellValue(rsrqString);
			cell.setCellStyle(cellStyle13);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputMin());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.createCell(2);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputMax());
		    rsrqDouble = Double.valueOf(rsrqString);

			cell = row3.createCell(3);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getThroughputAvg());
			rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.createCell(4);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle16);
		}
		else
		{
			cell = row3.createCell(1);
			cell.setCellValue("RTT(ms)");
			cell.setCellStyle(cellStyle13);
					
			rsrqString = String.format("%.1f", dataPool.getRttMin());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.createCell(2);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getRttMax());
		    rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.createCell(3);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle14);
			
			rsrqString = String.format("%.1f", dataPool.getRttAvg());
			rsrqDouble = Double.valueOf(rsrqString);
			
			cell = row3.createCell(4);
			cell.setCellValue(rsrqDouble.doubleValue());
			cell.setCellStyle(cellStyle16);
		}
				
		// Adding 5 moves infoRow past the title, the header and the two statistics rows, leaving
		// one blank row before anything written next.
		infoRow += 5;
	}
	
	/**
	 * Fills the Plan sheet with the start and end locations, then the call plan for
	 * dataPool.getCallType(), one labelled row per setting. Labels are merged over columns 1 to 3
	 * and values over columns 4 to 6. Every cell under a merge gets the same style so that the box
	 * borders draw fully. Codes 0 to 4 and 6 have layouts; any other code adds only the bare Call
	 * Kind label. planRow moves past each block.
	 */
	public void writePlanSheet()
	{
		// callType is read once and drives both the Call Kind text and the choice of detail
		// layout.
		int callType = dataPool.getCallType();
		// Cell Style 정의
		final HSSFFont fgColor1 = this.workbook.createFont();
		fgColor1.setBold(true);

		HSSFCellStyle cellStyle1 = this.workbook.createCellStyle();
		cellStyle1.setFillForegroundColor((short) 49);
		cellStyle1.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cellStyle1.setAlignment(HorizontalAlignment.CENTER);
		cellStyle1.setBorderBottom(BorderStyle.THIN);
		cellStyle1.setBorderLeft(BorderStyle.THIN);
		cellStyle1.setBorderRight(BorderStyle.THIN);
		cellStyle1.setBorderTop(BorderStyle.THIN);
		cellStyle1.setFont(fgColor1);
		
		// Styles pair up as in writeInfoSheet, except that cellStyle6, cellStyle10 and cellStyle16
		// here also get setAlignment(HorizontalAlignment.LEFT).
		HSSFCellStyle cellStyle2 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle3 = this.workbook.createCellStyle();
		cellStyle2.setBorderTop(BorderStyle.THIN);		
		cellStyle2.setBorderLeft(BorderStyle.THIN);
		cellStyle3.setAlignment(HorizontalAlignment.CENTER);
		cellStyle3.setBorderTop(BorderStyle.THIN);		
		cellStyle3.setBorderLeft(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle4 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle5 = this.workbook.createCellStyle();
		cellStyle4.setBorderTop(BorderStyle.THIN);		
		cellStyle5.setAlignment(HorizontalAlignment.CENTER);
		cellStyle5.setBorderTop(BorderStyle.THIN);		
		
		HSSFCellStyle cellStyle6 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle7 = this.workbook.createCellStyle();
		cellStyle6.setBorderTop(BorderStyle.THIN);		
		cellStyle6.setBorderRight(BorderStyle.THIN);
		cellStyle6.setAlignment(HorizontalAlignment.LEFT);		
		cellStyle7.setAlignment(HorizontalAlignment.CENTER);
		cellStyle7.setBorderTop(BorderStyle.THIN);		
		cellStyle7.setBorderRight(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle8 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle9 = this.workbook.createCellStyle();
		cellStyle8.setBorderLeft(BorderStyle.THIN);		
		cellStyle9.setAlignment(HorizontalAlignment.CENTER);
		cellStyle9.setBorderLeft(BorderStyle.THIN);
		
		this.workbook.createCellStyle().setAlignment(HorizontalAlignment.CENTER);
		
		HSSFCellStyle cellStyle10 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle11 = this.workbook.createCellStyle();
		cellStyle10.setBorderRight(BorderStyle.THIN);	
		cellStyle10.setAlignment(HorizontalAlignment.LEFT);		
		cellStyle11.setAlignment(HorizontalAlignment.CENTER);
		cellStyle11.setBorderRight(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle12 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle13 = this.workbook.createCellStyle();
		cellStyle12.setBorderBottom(BorderStyle.THIN);
		cellStyle12.setBorderLeft(BorderStyle.THIN);	
		cellStyle13.setAlignment(HorizontalAlignment.CENTER);
		cellStyle13.setBorderBottom(BorderStyle.THIN);
		cellStyle13.setBorderLeft(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle14 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle15 = this.workbook.createCellStyle();
		cellStyle14.setBorderBottom(BorderStyle.THIN);
		cellStyle15.setAlignment(HorizontalAlignment.CENTER);
		cellStyle15.setBorderBottom(BorderStyle.THIN);
		
		HSSFCellStyle cellStyle16 = this.workbook.createCellStyle();
		HSSFCellStyle cellStyle17 = this.workbook.createCellStyle();
		cellStyle16.setBorderBottom(BorderStyle.THIN);
		cellStyle16.setBorderRight(BorderStyle.THIN);	
		cellStyle16.setAlignment(HorizontalAlignment.LEFT);		
		cellStyle17.setAlignment(HorizontalAlignment.CENTER);
		cellStyle17.setBorderBottom(BorderStyle.THIN);
		cellStyle17.setBorderRight(BorderStyle.THIN);

		// With planRow at 0, the location block uses rows 1 to 3: the title, the start location
		// and the end location.
		HSSFRow row = this.planSheet.createRow(planRow + 1);
		HSSFCell cell = row.createCell(1);
		cell.setCellValue("<CallTime Location>");
		cell.setCellStyle(cellStyle1);
		row.createCell(2).setCellStyle(cellStyle1);
		row.createCell(3).setCellStyle(cellStyle1);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 1, planRow + 1, 1, 3));

		row = this.planSheet.createRow(planRow + 2);
		cell = row.createCell(1);
		cell.setCellValue("Start Location");
		cell.setCellStyle(cellStyle2);
		row.createCell(2).setCellStyle(cellStyle2);
		row.createCell(3).setCellStyle(cellStyle2);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
		// Double.toString prints the shortest text that identifies the value: 12.5 stays "12.5", 0
		// becomes "0.0", and values below 0.001 switch to forms such as "1.0E-4".
		String testPlan = String.format("Lon %s, Lat %s", Double.toString(dataPool.getStartLongitude()),Double.toString(dataPool.getStartLatitude()));
		cell = row.createCell(4);
		cell.setCellValue(testPlan);
		cell.setCellStyle(cellStyle6);
		row.createCell(5).setCellStyle(cellStyle6);
		row.createCell(6).setCellStyle(cellStyle6);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

		row = this.planSheet.createRow(planRow + 3);
		cell = row.createCell(1);
		cell.setCellValue("End Location");
		cell.setCellStyle(cellStyle12);
		row.createCell(2).setCellStyle(cellStyle12);
		row.createCell(3).setCellStyle(cellStyle12);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));
		testPlan = String.format("Lon %s, Lat %s", Double.toString(dataPool.getEndLongitude()),Double.toString(dataPool.getEndLatitude()));
		cell = row.createCell(4);
		cell.setCellValue(testPlan);
		cell.setCellStyle(cellStyle16);
		row.createCell(5).setCellStyle(cellStyle16);
		row.createCell(6).setCellStyle(cellStyle16);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));

		// planRow at 4 leaves row 4 blank, and the Call Plan title goes on row 5.
		planRow += 4;

		// Label lists per call type. Each layout below takes its labels by fixed index, so the
		// order of a list must match the rows written for that type.
		String [] voiceItems = {"Call Number","Call Type","Total Count","Idle Time(sec)","Setup Time(sec)","Traffic Time(sec)"
				,"Total Time Enable","Total Time","M to M Enable","M to M Patten"};
		String [] ftpItems = {"FTP Type","Total Count","Call Time(Idle/Setup/Traffic)","Upload MByte","Pending(Check/Kbyte/Sec)"
				,"FTP Host Name","FTP ID/Password","FTP File Name","Sub-directory","Multi Session Num"};
		String [] httpItems = {"Total Count","Site Count","Idle Time","Access time","Site Address1","Site Address2","Site Address3"
				,"Site Address4","Site Address5"};
		String [] vodItems = {"Total Count","Idle Time","Access Time","VOD Site Address"};
		String [] pingItems = {"Total Count","Inteval(sec)","Timeout(msec)","Package size","TTL","URL"};
		
		// Call Plan
		row = this.planSheet.createRow(planRow + 1);
		cell = row.createCell(1);
		cell.setCellValue("<Call Plan>");
		cell.setCellStyle(cellStyle1);
		row.createCell(2).setCellStyle(cellStyle1);
		row.createCell(3).setCellStyle(cellStyle1);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 1, planRow + 1, 1, 3));
		
		row = this.planSheet.createRow(planRow + 2);
		cell = row.createCell(1);
		cell.setCellValue("Call Kind");
		cell.setCellStyle(cellStyle2);
		row.createCell(2).setCellStyle(cellStyle2);
		row.createCell(3).setCellStyle(cellStyle2);
		this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
		
		// The Call Kind row is row 6 when planRow is 4. It names the type in columns 4 to 6. For
		// codes outside 0 to 4 those cells are not created, so the row shows only its label.
		switch(callType)
		{
		case 0:	// Voice
			testPlan = String.format("Voice");
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle6);
            row.createCell(5).setCellStyle(cellStyle6);
            row.createCell(6).setCellStyle(cellStyle6);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
            break;
		case 1: // FTP
			testPlan = String.format("FTP");
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle6);
            row.createCell(5).setCellStyle(cellStyle6);
            row.createCell(6).setCellStyle(cellStyle6);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
			break;
		case 2: // HTTP
			testPlan = String.format("HTTP");
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle6);
            row.createCell(5).setCellStyle(cellStyle6);
            row.createCell(6).setCellStyle(cellStyle6);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
			break;
		case 3: // VOD
			testPlan = String.format("VOD");
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle6);
            row.createCell(5).setCellStyle(cellStyle6);
            row.createCell(6).setCellStyle(cellStyle6);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
			break;
		case 4: // Ping
			testPlan = String.format("Ping");
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle6);
            row.createCell(5).setCellStyle(cellStyle6);
            row.createCell(6).setCellStyle(cellStyle6);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
            break;
		default:
			break;
		}
		
		// Moving planRow to 5 makes every layout below start at planRow + 2 = 7, the row right
		// after Call Kind.
		planRow += 1;
		
		switch(callType)
		{
		case 0:	// Voice	
		{
			row = this.planSheet.createRow(planRow + 2);
			cell = row.createCell(1);
            cell.setCellValue(voiceItems[0]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
			// Each voice row pairs voiceItems[k] with one voicePlan field. keyB goes through
			// globalDataPool.toText, while type, offset, status and version are mapped to fixed
			// text. flags, length, index, count and mode are written as they are.
			testPlan = globalDataPool.toText(dataPool.voicePlan.keyB);
			cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.createRow(planRow + 3);
			cell = row.createCell(1);
            cell.setCellValue(voiceItems[1]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));

            // testPlan is not cleared first. A type outside 0 to 2 therefore leaves the previous
            // text, the Call Number, in this cell.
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
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));
			
			row = this.planSheet.createRow(planRow + 4);
			cell = row.createCell(1);
            cell.setCellValue(voiceItems[2]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.createCell(4);
            // Fields written directly pick the matching setCellValue overload, so each cell's type
            // follows the field's own type.
            cell.setCellValue(dataPool.voicePlan.flags);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.createRow(planRow + 5);
			cell = row.createCell(1);
            cell.setCellValue(voiceItems[3]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.voicePlan.length);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 4, 6));
		
			row = this.planSheet.createRow(planRow + 6);
			cell = row.createCell(1);
            cell.setCellValue(voiceItems[4]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.voicePlan.index);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 4, 6));
			
            row = this.planSheet.createRow(planRow + 7);
            cell = row.createCell(1);
            cell.setCellValue(voiceItems[5]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.voicePlan.count);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 4, 6));
			
            row = this.planSheet.createRow(planRow + 8);
            cell = row.createCell(1);
            cell.setCellValue(voiceItems[6]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 8, planRow + 8, 1, 3));
			
            // 0 and 1 give OFF and ON. Any other value again keeps testPlan's previous text.
            switch(dataPool.voicePlan.offset)
            {
            case 0:
            	testPlan = String.format("OFF");
            	break;
            case 1:
            	testPlan = String.format("ON");
            	break;
            }
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 8, planRow + 8, 4, 6));
			
            row = this.planSheet.createRow(planRow + 9);
            cell = row.createCell(1);
            cell.setCellValue(voiceItems[7]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 9, planRow + 9, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.voicePlan.mode);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 9, planRow + 9, 4, 6));
			
            row = this.planSheet.createRow(planRow + 10);
            cell = row.createCell(1);
            cell.setCellValue(voiceItems[8]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 10, planRow + 10, 1, 3));
			
            switch(dataPool.voicePlan.status)
            {
            case 0:
            	testPlan = String.format("OFF");
            	break;
            case 1:
            	testPlan = String.format("ON");
            	break;
            }
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 10, planRow + 10, 4, 6));
			
            row = this.planSheet.createRow(planRow + 11);
            cell = row.createCell(1);
            cell.setCellValue(voiceItems[9]);
            cell.setCellStyle(cellStyle12);
            row.createCell(2).setCellStyle(cellStyle12);
            row.createCell(3).setCellStyle(cellStyle12);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 11, planRow + 11, 1, 3));
			
            // version values 0 to 3 select OO, OT, TO or TT. This last row uses cellStyle12 and
            // cellStyle16, whose bottom borders close the plan box.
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
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle16);
            row.createCell(5).setCellStyle(cellStyle16);
            row.createCell(6).setCellStyle(cellStyle16);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 11, planRow + 11, 4, 6));
			
            // Voice used rows planRow + 2 to planRow + 11. Advancing by 12 leaves one blank row
            // after them.
            planRow += 12;
		}// End Voice
		break;
		
		case 1: // FTP
		{
			row = this.planSheet.createRow(planRow + 2);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[0]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
			
            // Unlike the voice layout, testPlan is cleared here. A transferMode other than 0 or 1
            // therefore shows an empty cell.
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
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.createRow(planRow + 3);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[1]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.ftpPlan.callCount);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));
			
			row = this.planSheet.createRow(planRow + 4);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[2]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 1, 3));
			
            // %d needs integral fields. Idle 5, setup 10 and traffic 60 print as "5 / 10 / 60".
            testPlan = String.format("%d / %d / %d", dataPool.ftpPlan.idleTime, dataPool.ftpPlan.setupTime, dataPool.ftpPlan.trafficTime);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.createRow(planRow + 5);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[3]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.ftpPlan.fileSize);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 4, 6));
			
			row = this.planSheet.createRow(planRow + 6);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[4]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 1, 3));
			
            // retryCount 0 and 1 print as False and True, and any other value as empty text.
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
            
            // secondInterval is printed before firstInterval. retryCount 1, secondInterval 10 and
            // firstInterval 30 give "True / 10 / 30". A retryCount of 2 gives " / 10 / 30".
            testPlan = String.format("%s / %d / %d", testPlan, dataPool.ftpPlan.secondInterval, dataPool.ftpPlan.firstInterval);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 4, 6));
			
			row = this.planSheet.createRow(planRow + 7);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[5]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 1, 3));
			
            // The path fields in this layout are passed through globalDataPool.toText before they
            // are written.
            testPlan = globalDataPool.toText(dataPool.ftpPlan.uploadPath);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 4, 6));

			row = this.planSheet.createRow(planRow + 8);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[6]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 8, planRow + 8, 1, 3));
			
            // uploadGpsPath and uploadSrcPath share one cell, joined by " / ".
            testPlan = String.format("%s / %s", globalDataPool.toText(dataPool.ftpPlan.uploadGpsPath), globalDataPool.toText(dataPool.ftpPlan.uploadSrcPath));
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 8, planRow + 8, 4, 6));
			
			row = this.planSheet.createRow(planRow + 9);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[7]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 9, planRow + 9, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.ftpPlan.gpsUploadPath);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 9, planRow + 9, 4, 6));

			row = this.planSheet.createRow(planRow + 10);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[8]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 10, planRow + 10, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.ftpPlan.gpsLogPath);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 10, planRow + 10, 4, 6));
			
			row = this.planSheet.createRow(planRow + 11);
			cell = row.createCell(1);
            cell.setCellValue(ftpItems[9]);
            cell.setCellStyle(cellStyle12);
            row.createCell(2).setCellStyle(cellStyle12);
            row.createCell(3).setCellStyle(cellStyle12);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 11, planRow + 11, 1, 3));
            
            // The Multi Session Num row gets styles but no value, so it shows as an empty cell
            // inside the closing borders.
            cell = row.createCell(4);
            cell.setCellStyle(cellStyle16);
            row.createCell(5).setCellStyle(cellStyle16);
            row.createCell(6).setCellStyle(cellStyle16);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 11, planRow + 11, 4, 6));
			
            // FTP used rows planRow + 2 to planRow + 11, as voice did, and advances by the same
            // 12.
            planRow += 12;
		}// End FTP
		break;
		
		case 2:	// HTTP
		{	
			row = this.planSheet.createRow(planRow + 2);
			cell = row.createCell(1);
            cell.setCellValue(httpItems[0]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
            
            cell = row.createCell(4);
            cell.setCellValue(dataPool.httpPlan.repeatCount);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.createRow(planRow + 3);
			cell = row.createCell(1);
            cell.setCellValue(httpItems[1]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.httpPlan.dropTime);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.createRow(planRow + 4);
			cell = row.createCell(1);
            cell.setCellValue(httpItems[2]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.httpPlan.siteTotal);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.createRow(planRow + 5);
			cell = row.createCell(1);
            cell.setCellValue(httpItems[3]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.httpPlan.timeLimit);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 4, 6));
			
            // Five rows labelled httpItems[4] to httpItems[8] show siteNameBytes[0] to
            // siteNameBytes[4]. siteNameBytes needs at least five entries, or the loop throws
            // ArrayIndexOutOfBoundsException. Row k lands on planRow + 6 + k, just after the four
            // count and time rows.
            int httpItemIndex = 0;
            for(httpItemIndex = 0; httpItemIndex < 5; httpItemIndex++)
            {
    			row = this.planSheet.createRow(planRow + 6 + httpItemIndex);
    			cell = row.createCell(1);
                cell.setCellValue(httpItems[httpItemIndex + 4]);
                cell.setCellStyle(cellStyle8);
                row.createCell(2).setCellStyle(cellStyle8);
                row.createCell(3).setCellStyle(cellStyle8);
                this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6 + httpItemIndex, planRow + 6 + httpItemIndex, 1, 3));
    			
    			testPlan = globalDataPool.toText(dataPool.httpPlan.siteNameBytes[httpItemIndex]);
                
                cell = row.createCell(4);
                cell.setCellValue(testPlan);
                cell.setCellStyle(cellStyle10);
                row.createCell(5).setCellStyle(cellStyle10);
                row.createCell(6).setCellStyle(cellStyle10);
                this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6 + httpItemIndex, planRow + 6 + httpItemIndex, 4, 6));            	
            }
			// The loop rows use side-border styles only. An extra row of top-border cells at
			// planRow + 11 therefore draws the bottom edge of the box.
			row = this.planSheet.createRow(planRow + 11);
			row.createCell(1).setCellStyle(cellStyle4);
			row.createCell(2).setCellStyle(cellStyle4);
			row.createCell(3).setCellStyle(cellStyle4);
			row.createCell(4).setCellStyle(cellStyle4);
			row.createCell(5).setCellStyle(cellStyle4);
			row.createCell(6).setCellStyle(cellStyle4);
            
            // HTTP's last row is the closing row at planRow + 11, and advancing by 11 leaves
            // planRow on that row.
            planRow += 11;
			
		}// End HTTP
		break;
	
		case 3: // VOD
		{
			row = this.planSheet.createRow(planRow + 2);
			cell = row.createCell(1);
            cell.setCellValue(vodItems[0]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
			
            cell = row.createCell(4);
            // The vodPlan fields type, length and sequence go straight into the value cells
            // labelled Total Count, Idle Time and Access Time.
            cell.setCellValue(dataPool.vodPlan.type);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.createRow(planRow + 3);
			cell = row.createCell(1);
            cell.setCellValue(vodItems[1]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.vodPlan.length);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.createRow(planRow + 4);
			cell = row.createCell(1);
            cell.setCellValue(vodItems[2]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.vodPlan.sequence);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 4, 6));

			row = this.planSheet.createRow(planRow + 5);
			cell = row.createCell(1);
            cell.setCellValue(vodItems[3]);
            cell.setCellStyle(cellStyle12);
            row.createCell(2).setCellStyle(cellStyle12);
            row.createCell(3).setCellStyle(cellStyle12);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.vodPlan.payload);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle16);
            row.createCell(5).setCellStyle(cellStyle16);
            row.createCell(6).setCellStyle(cellStyle16);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 4, 6));
			
            // VOD used rows planRow + 2 to planRow + 5. Advancing by 6 leaves one blank row.
            planRow += 6;
		}// End VOD
		break;
	
		case 4: // PING
		{
			row = this.planSheet.createRow(planRow + 2);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[0]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
			
            cell = row.createCell(4);
            // The pingPlan fields extra, count, limit, offset and size fill the first five value
            // cells in pingItems order. body, passed through globalDataPool.toText, fills the URL
            // row.
            cell.setCellValue(dataPool.pingPlan.extra);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));

			row = this.planSheet.createRow(planRow + 3);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[1]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.pingPlan.count);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 3, planRow + 3, 4, 6));

			row = this.planSheet.createRow(planRow + 4);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[2]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.pingPlan.limit);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 4, planRow + 4, 4, 6));
            
			row = this.planSheet.createRow(planRow + 5);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[3]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.pingPlan.offset);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 5, planRow + 5, 4, 6));
			
			row = this.planSheet.createRow(planRow + 6);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[4]);
            cell.setCellStyle(cellStyle8);
            row.createCell(2).setCellStyle(cellStyle8);
            row.createCell(3).setCellStyle(cellStyle8);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 1, 3));
			
            cell = row.createCell(4);
            cell.setCellValue(dataPool.pingPlan.size);
            cell.setCellStyle(cellStyle10);
            row.createCell(5).setCellStyle(cellStyle10);
            row.createCell(6).setCellStyle(cellStyle10);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 6, planRow + 6, 4, 6));

			row = this.planSheet.createRow(planRow + 7);
			cell = row.createCell(1);
            cell.setCellValue(pingItems[5]);
            cell.setCellStyle(cellStyle12);
            row.createCell(2).setCellStyle(cellStyle12);
            row.createCell(3).setCellStyle(cellStyle12);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 1, 3));
			
            testPlan = globalDataPool.toText(dataPool.pingPlan.body);
            
            cell = row.createCell(4);
            cell.setCellValue(testPlan);
            cell.setCellStyle(cellStyle16);
            row.createCell(5).setCellStyle(cellStyle16);
            row.createCell(6).setCellStyle(cellStyle16);
            this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 7, planRow + 7, 4, 6));
			
            // Ping used rows planRow + 2 to planRow + 7. Advancing by 8 leaves one blank row.
            planRow += 8;
		}// End PING
		break;
		// Code 6 shows no settings. It writes one row of top-border cells under Call Kind, merged
		// like the other rows, which closes the box, then advances planRow by 2.
		case 6:
		{
			row = this.planSheet.createRow(planRow + 2);
			row.createCell(1).setCellStyle(cellStyle4);
			row.createCell(2).setCellStyle(cellStyle4);
			row.createCell(3).setCellStyle(cellStyle4);
			this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 1, 3));
			
			row.createCell(4).setCellStyle(cellStyle4);
			row.createCell(5).setCellStyle(cellStyle4);
			row.createCell(6).setCellStyle(cellStyle4);
			this.planSheet.addMergedRegion(new CellRangeAddress(planRow + 2, planRow + 2, 4, 6));
			
			planRow += 2;
		}
			break;
		}
	}
}
