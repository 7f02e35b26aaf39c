// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFCellStyle.
package a.a.d.c.c;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

public class c {
	final HSSFCellStyle style;

	c(HSSFCellStyle style) { this.style = style; }

	/** 1 = left, 2 = centre (POI's old ALIGN_* codes). */
	public void a(short align) { style.setAlignment(HorizontalAlignment.forInt(align)); }

	public void b(short color) { style.setFillForegroundColor(color); }

	public void h() { style.setFillPattern(FillPatternType.SOLID_FOREGROUND); }

	public void d() { style.setBorderLeft(BorderStyle.THIN); }

	public void e() { style.setBorderRight(BorderStyle.THIN); }

	public void f() { style.setBorderTop(BorderStyle.THIN); }

	public void g() { style.setBorderBottom(BorderStyle.THIN); }

	public void a(k font) { style.setFont(font.font); }
}
