// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFWorkbook.
package a.a.d.c.c;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class y {
	final HSSFWorkbook wb;

	public y() { wb = new HSSFWorkbook(); }

	public y(a.a.d.d.b.o fs) throws IOException { wb = new HSSFWorkbook(fs.fs); }

	public int c() { return wb.getNumberOfSheets(); }

	public v a(int index) { return new v(wb.getSheetAt(index)); }

	public v a(String name) { return new v(wb.createSheet(name)); }

	public k d() { return new k(wb.createFont()); }

	public c e() { return new c(wb.createCellStyle()); }

	public void a(OutputStream out) throws IOException { wb.write(out); }
}
