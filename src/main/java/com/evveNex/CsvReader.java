/*
 * Reads comma-separated records with double-quote quoting from a Reader, one record per readRecord
 * call. readNextLine skips linesToSkip lines once before the first read and sets hasMore to false
 * for good at end of input. readRecord splits a line on unquoted commas and reads a doubled quote
 * inside quotes as one literal quote. While a quote is still open, it keeps reading further lines
 * and joins them with newlines.
 */
package com.evveNex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

public final class CsvReader {
  private BufferedReader reader;
  private boolean hasMore = true;
  private char separator;
  private char quote;
  private int linesToSkip;
  private boolean skipped;

  public CsvReader(Reader reader)
  {
    // The byte argument only selects the private constructor; its value is never used.
    this(reader, (byte)0);
  }

  private CsvReader(Reader reader, byte ignored)
  {
    this.reader = new BufferedReader(reader);
    this.separator = ',';
    this.quote = '"';
    this.linesToSkip = 0;
  }

  private String readNextLine()
    throws IOException
  {
    if (!this.skipped)
    {
      for (int i = 0; i < this.linesToSkip; i++) {
        this.reader.readLine();
      }
      this.skipped = true;
    }
    String line = this.reader.readLine();
    if (line == null) {
      this.hasMore = false;
    }return !this.hasMore ? null : line;
  }

  public final String[] readRecord() throws IOException {
    String line = readNextLine();
    if ((!this.hasMore) || (line == null)) {
      return null;
    }

    ArrayList fields = new ArrayList();
    StringBuffer field = new StringBuffer();

    // inQuotes is a 0/1 flag that flips on each lone quote, so the line a,"b,c" yields the fields
    // a and b,c.
    int inQuotes = 0;
    do
    {
      if (inQuotes != 0) {
        field.append("\n");
        line = readNextLine();
        // If input ends inside an open quote, the loop stops, and the partial field, with its
        // trailing newline, becomes the last field.
        if (line == null) {
          break;
        }
      }

      for (int i = 0; i < line.length(); i++) {
        char c = line.charAt(i);

        if (c == this.quote)
        {
          if ((inQuotes == 0) || (line.length() <= i + 1) || (line.charAt(i + 1) != this.quote)) {
            if (inQuotes != 0) inQuotes = 0; else inQuotes = 1;
            if ((i > 2) && (line.charAt(i - 1) != this.separator) && (line.length() > i + 1) && (line.charAt(i + 1) != this.separator))
              field.append(c);
          }
          else
          {
            field.append(line.charAt(i + 1));
            i++;
          }
        } else if ((c == this.separator) && (inQuotes == 0)) {
          fields.add(field.toString());
          field = new StringBuffer();
        } else {
          field.append(c);
        }
      }
    }while (inQuotes != 0);

    fields.add(field.toString());

    return (String[])fields.toArray(new String[0]);
  }
}
