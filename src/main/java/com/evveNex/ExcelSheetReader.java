package com.evveNex;

import android.util.Log;

import java.io.FileInputStream;
import java.util.ArrayList;

/**
 * Loads a spreadsheet into rows, a list of string lists. The no-argument constructor leaves rows
 * null.
 */
public final class ExcelSheetReader {
    public final int columnCount = 3;
    ArrayList rows;

    public ExcelSheetReader() { }

    public ExcelSheetReader(String filePath) {
        this.rows = new ArrayList();
        try {
            Log.i("Tel", "File Path : " + filePath);

            FileInputStream fis = new FileInputStream(filePath);

            // Any failure from here on is only logged, and rows keeps whatever was read before the
            // failure.
            a.a.d.d.b.o poifsFileSystem = new a.a.d.d.b.o(fis);
            a.a.d.c.c.y workbook = new a.a.d.c.c.y(poifsFileSystem);
            Log.i("Tel", "Workbook Load");
            int sheetCount = workbook.c();
            Log.i("Tel", "Sheet Count : " + sheetCount);
            String cellValue;
            if (sheetCount > 0) {
                a.a.d.c.c.v sheet = workbook.a(1);
                int rowcount = sheet.a();
                Log.i("Tel", "rows : " + rowcount);
                for (int i = 0; i < rowcount; i++) {
                    a.a.d.c.c.q row = sheet.b(i);
                    // Null rows are skipped, so positions in rows can differ from row numbers in
                    // the sheet.
                    if (row != null) {
                        ArrayList strList = new ArrayList();
                        // Each stored row always has exactly 7 entries, whatever the sheet's
                        // width.
                        for (short j = 0; j < 7; j = (short) (j + 1)) {
                            a.a.d.c.c.b cell = row.a(j);
                            if (cell != null) {
                                switch (cell.b()) {
                                case 3:
                                // Cell kinds without their own case become an empty string.
                                default:
                                    cellValue = "";
                                    break;
                                case 2:
                                    cellValue = "" + cell.c();
                                    break;
                                case 0:
                                    cellValue = "" + cell.d();
                                    break;
                                case 1:
                                    cellValue = "" + cell.e();
                                    break;
                                case 5:
                                    cellValue = "" + cell.g();
                                    break;
                                case 4:
                                    cellValue = "" + cell.f();
                                    break;
                                }

                                // cellValue is always set by the switch, so this adds the
                                // converted text.
                                if (cellValue != null)
                                    strList.add(cellValue);
                                else {
                                    strList.add(" ");
                                }
                            } else {
                                // Missing cells become a single space, which keeps the 7-column
                                // layout.
                                strList.add(" ");
                            }
                        }
                        this.rows.add(strList);
                    }
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "Poi Exp Err : " + e.getMessage());
        }
    }
}
