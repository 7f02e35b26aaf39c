package com.evveNex;

/**
 * The call history screen's title and value texts as bytes, shown back when the text mode is
 * not 0.
 */
final class HistoryText
{
	byte[] detailTitle;
	byte[] detailValue;
	byte[] summaryTitle;
	byte[] summaryValue;
	
	HistoryText()
	{
		detailTitle = new byte[128];
		detailValue = new byte[128];
		summaryTitle = new byte[128];
		summaryValue = new byte[128];
	}
}
