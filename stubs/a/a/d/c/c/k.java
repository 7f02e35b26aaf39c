// A thin wrapper over POI org.apache.poi.hssf.usermodel.HSSFFont.
package a.a.d.c.c;

import org.apache.poi.hssf.usermodel.HSSFFont;

public class k {
	final HSSFFont font;

	k(HSSFFont font) { this.font = font; }

	public void b() { font.setBold(true); }
}
