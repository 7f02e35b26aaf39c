/*
 * Loads an Excel workbook in the legacy binary format through Apache POI and turns the sheet at
 * index 1 into a list of rows. Each row is a list of string cells. All of the work happens in the
 * path constructor, which fills rows. Callers read rows afterwards, and any load error leaves it
 * partly filled or empty.
 */
package com.evveNex;

import android.util.Log;

import java.io.FileInputStream;
import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public final class ExcelSheetReader {
    public final int columnCount = 3;
    /**
     * Raw list of row lists, each holding seven strings; it stays null when the no-argument
     * constructor is used.
     */
    ArrayList rows;

    public ExcelSheetReader() { }

    public ExcelSheetReader(String filePath) {
        this.rows = new ArrayList();
        try {
            Log.i("Tel", "File Path : " + filePath);

            FileInputStream fis = new FileInputStream(filePath);

            POIFSFileSystem poifsFileSystem = new POIFSFileSystem(fis);
            HSSFWorkbook workbook = new HSSFWorkbook(poifsFileSystem);
            Log.i("Tel", "Workbook Load");
            int sheetCount = workbook.getNumberOfSheets();
            Log.i("Tel", "Sheet Count : " + sheetCount);
            String cellValue;
            if (sheetCount > 0) {
                // Index 1 is the second sheet, since POI counts sheets from 0.
                HSSFSheet sheet = workbook.getSheetAt(1);
                int rowcount = sheet.getPhysicalNumberOfRows();
                Log.i("Tel", "rows : " + rowcount);
                // Rows are fetched by index from 0 up to the physical row count, and getRow
                // returns null for a row that is not defined.
                for (int i = 0; i < rowcount; i++) {
                    HSSFRow row = sheet.getRow(i);
                    if (row != null) {
                        ArrayList strList = new ArrayList();
                        // Seven columns are read per row regardless of columnCount, so every kept
                        // row has exactly seven entries.
                        for (short j = 0; j < 7; j = (short) (j + 1)) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                // The branch follows the POI cell type code: formulas give their
                                // formula text, numbers their double text, so 5 becomes "5.0".
                                switch (cell.getCellType().getCode()) {
                                case 3:
                                default:
                                    // Code 3 and any unlisted code give an empty string.
                                    cellValue = "";
                                    break;
                                case 2:
                                    cellValue = "" + cell.getCellFormula();
                                    break;
                                case 0:
                                    cellValue = "" + cell.getNumericCellValue();
                                    break;
                                case 1:
                                    cellValue = "" + cell.getStringCellValue();
                                    break;
                                case 5:
                                    cellValue = "" + cell.getErrorCellValue();
                                    break;
                                case 4:
                                    cellValue = "" + cell.getBooleanCellValue();
                                    break;
                                }

                                if (cellValue != null)
                                    strList.add(cellValue);
                                else {
                                    strList.add(" ");
                                }
                            } else {
                                // A missing cell is stored as a single space, unlike the empty
                                // string from the default branch.
                                strList.add(" ");
                            }
                        }
                        // Null rows are skipped entirely, so list indices need not match sheet row
                        // numbers.
                        this.rows.add(strList);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing file or a format error, is only logged, and the
            // rows read so far are kept.
            Log.i("Tel", "Poi Exp Err : " + e.getMessage());
        }
    }
}
