// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFRow.
package a.a.d.c.c;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;

public class q {
	final HSSFRow row;

	q(HSSFRow row) { this.row = row; }

	public b a(int column) { return new b(row.createCell(column)); }

	public b a(short column) {
		HSSFCell cell = row.getCell(column);
		return cell == null ? null : new b(cell);
	}
}
