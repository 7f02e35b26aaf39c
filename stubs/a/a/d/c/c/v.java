// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFSheet.
package a.a.d.c.c;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class v {
	final HSSFSheet sheet;

	v(HSSFSheet sheet) { this.sheet = sheet; }

	public int a() { return sheet.getPhysicalNumberOfRows(); }

	public q b(int row) {
		HSSFRow r = sheet.getRow(row);
		return r == null ? null : new q(r);
	}

	public q a(int row) { return new q(sheet.createRow(row)); }

	public void a(int column, int width) { sheet.setColumnWidth(column, width); }

	public int a(a.a.d.c.d.a_2 region) { return sheet.addMergedRegion(region); }
}
