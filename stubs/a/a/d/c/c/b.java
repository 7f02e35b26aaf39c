// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFCell.
package a.a.d.c.c;

import org.apache.poi.hssf.usermodel.HSSFCell;

public class b {
	final HSSFCell cell;

	b(HSSFCell cell) { this.cell = cell; }

	public void a(String value) { cell.setCellValue(value); }

	public void a(double value) { cell.setCellValue(value); }

	public void a(c style) { cell.setCellStyle(style.style); }

	/** Type code: 0 numeric, 1 string, 2 formula, 3 blank, 4 boolean, 5 error. */
	public int b() { return cell.getCellType().getCode(); }

	public double d() { return cell.getNumericCellValue(); }

	public String e() { return cell.getStringCellValue(); }

	public String c() { return cell.getCellFormula(); }

	public boolean f() { return cell.getBooleanCellValue(); }

	public byte g() { return cell.getErrorCellValue(); }
}
