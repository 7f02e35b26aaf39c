// A thin wrapper over POI org.apache.poi.ss.util.CellRangeAddress (firstRow, lastRow, firstCol, lastCol).
package a.a.d.c.d;

import org.apache.poi.ss.util.CellRangeAddress;

public class a_2 extends CellRangeAddress {
	public a_2(int firstRow, int lastRow, int firstCol, int lastCol) { super(firstRow, lastRow, firstCol, lastCol); }
}
