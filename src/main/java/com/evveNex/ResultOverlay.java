/*
 * Turns the data pool's measurement records and event records into coloured markers on the graph's
 * marker overlay, and shows a balloon of sheet values when one of this overlay's own items is
 * tapped. loadData reads the records, thins them to about 400 when there are more, and picks each
 * value by log type and the graph's parameterType. It maps that value to a colour through the
 * pool's range tables, adds event icons filtered by the graph's flags, and finally clears the
 * pool's busy flag. onTap reads rows from data and headings from labels, using the column list
 * built by the public constructor.
 */
package com.evveNex;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResultOverlay extends ItemizedOverlay {
	
	/**
	 * Indexed by sheet column number, not by position in columns, so it needs an entry at index 35
	 * at least.
	 */
	String[] labels;   //define text labels
	/**
	 * Read by onTap: a tap on item i shows row i + 1 of this sheet.
	 */
	ExcelSheetReader data;   //define data
	final ResultMapGraph graph;
	/**
	 * startColumn and endColumn are read once, as the last two entries of columns, so changing
	 * them after construction has no effect.
	 */
	int endColumn;
	int startColumn;
	/**
	 * Exposed to the map framework through size() and createItem(); loadData adds its markers to
	 * graph.currentLocationOverlay instead.
	 */
	private ArrayList items;   //define items
	/**
	 * Holds ColumnRef entries in the order the balloon lists them; entry 3 also supplies the
	 * balloon heading.
	 */
	private ArrayList columns;   //define columns
	private ArrayList extras;
	
	/**
	 * Sets the column bounds and empty lists only; the public constructor is the one that fills
	 * columns.
	 */
	private ResultOverlay(ResultMapGraph graphArg, Drawable drawable) {
		
		super(boundCenterBottom(drawable));
		endColumn = 35;
		startColumn = 34;
		columns = new ArrayList();
		extras = new ArrayList();
		items = new ArrayList();
		graph = graphArg;
	}
	
	/**
	 * Registers 26 columns in display order, ending with startColumn and endColumn.
	 */
	public ResultOverlay(ResultMapGraph graphArg, Drawable drawable, byte byte0) {
		
		this(graphArg, drawable);
		columns.add(new ColumnRef(graph, 1));
		columns.add(new ColumnRef(graph, 2));
		columns.add(new ColumnRef(graph, 3));
		columns.add(new ColumnRef(graph, 4));
		columns.add(new ColumnRef(graph, 7));
		columns.add(new ColumnRef(graph, 11));
		columns.add(new ColumnRef(graph, 12));
		columns.add(new ColumnRef(graph, 13));
		columns.add(new ColumnRef(graph, 14));
		columns.add(new ColumnRef(graph, 15));
		columns.add(new ColumnRef(graph, 16));
		columns.add(new ColumnRef(graph, 18));
		columns.add(new ColumnRef(graph, 19));
		columns.add(new ColumnRef(graph, 23));
		columns.add(new ColumnRef(graph, 24));
		columns.add(new ColumnRef(graph, 25));
		columns.add(new ColumnRef(graph, 26));
		columns.add(new ColumnRef(graph, 27));
		columns.add(new ColumnRef(graph, 28));
		columns.add(new ColumnRef(graph, 29));
		columns.add(new ColumnRef(graph, 30));
		columns.add(new ColumnRef(graph, 31));
		columns.add(new ColumnRef(graph, 32));
		columns.add(new ColumnRef(graph, 33));
		columns.add(new ColumnRef(graph, startColumn));
		columns.add(new ColumnRef(graph, endColumn));
	}
	
	/**
	 * Rebuilds the marker overlay from scratch and returns true in every case, because any
	 * exception is caught and logged.
	 */
	public final boolean loadData() {
		
		try {
			
			// These keep the fields of the last record that was read. A log type that matches
			// neither case leaves them unchanged, so on the first such record s5 is still empty,
			// parseDouble throws, and loading ends in the catch block.
			String s = "";
		    String s1 = "";
		    String s2 = "";
		    String s3 = "";
		    String s4 = "";
		    String s5 = "";
			
			// i is the index of the next record to draw, d5 is the exact fractional position of
			// the following one, and d6 is the step between drawn records.
			int i = 1;
			double d5 = 1.0D;
			double d6 = 0.0D;
			MapPointData mappoint = null;
			// Clearing first ensures that markers from an earlier parameter never remain on the
			// map.
			graph.currentLocationOverlay.reset();
			ArrayList arraylist = graph.dataPool.cs_getBsInfo();
			int j = arraylist.size();
			// above 400 records only a thinned-out subset of points is drawn
			if (j <= 400) {
				d6 = 0.0D;
			} else {
				// Example: 1000 records give a step of 2.5, and 800 records give 2.0.
				d6 = j / 400.0D;
			}
			// parameterType 0 skips the measurement records entirely and leaves only the event
			// markers.
			if (graph.parameterType != 0) {
				// Above 400 records, each drawn record sets i to (int) d5 and advances d5 by d6;
				// any other record is skipped unless k % i == 0, which first holds at k == i. For
				// 1000 records the drawn k are 0, 1, 3, 6, 8, 11, 13 and so on, about 400 in all.
				// With 400 or fewer, i stays 1 and every record is drawn. The last record is
				// always drawn, because its branch bypasses the modulus test.
				for (int k = 0; k < j; k++) {
					if (k != 0) {
						if (k == j - 1) {
							if (j > 400) {
								i = (int) d5;
								d5 += d6;
							}
						} else {
							if (k % i != 0) {
								continue;
							}
							if (j > 400) {
								i = (int) d5;
								d5 += d6;
							}
						}
					} else if (j > 400) {
						i = (int) d5;
						d5 += d6;
					}
					// Log types 0 and 1 read columns 3, 5, 6, 7, 8 and 9 of a record, while log
					// type 2 reads only columns 3, 7, 8 and 9.
					switch (graph.dataPool.getLogType()) {
					default: break;
					case 0:
					case 1:
						s = (String) ((ArrayList) arraylist.get(k)).get(3);
						s3 = (String) ((ArrayList) arraylist.get(k)).get(5);
						s4 = (String) ((ArrayList) arraylist.get(k)).get(6);
						s5 = (String) ((ArrayList) arraylist.get(k)).get(7);
						s1 = (String) ((ArrayList) arraylist.get(k)).get(8);
						s2 = (String) ((ArrayList) arraylist.get(k)).get(9);
						break;
					case 2:
						s = (String) ((ArrayList) arraylist.get(k)).get(3);
						s5 = (String) ((ArrayList) arraylist.get(k)).get(7);
						s1 = (String) ((ArrayList) arraylist.get(k)).get(8);
						s2 = (String) ((ArrayList) arraylist.get(k)).get(9);
						break;
					}
					// Column 7 is read as longitude and column 8 as latitude; a non-numeric cell
					// throws and ends loading.
					double d1 = Double.parseDouble(s5);
					double d3 = Double.parseDouble(s1);
					graph.longitude = d1;
					graph.latitude = d3;
					// GeoPoint takes microdegrees, so 37.123456 becomes 37123456; the int cast
					// truncates toward zero and drops any digits past the sixth.
					GeoPoint geopoint = new GeoPoint((int) (graph.latitude * 1000000D), (int) (graph.longitude * 1000000D));
					// The map centres on the first record, which thinning never skips.
					if (k == 0) {
						graph.mapController.setCenter(geopoint);
					}
					mappoint = new MapPointData(graph);
					mappoint.latitude = (double) graph.longitude;
					mappoint.longitude = (double) graph.latitude;
					OverlayItem mariotOverlay = new OverlayItem(new GeoPoint((int) (graph.latitude * 1000000D), (int) (graph.longitude * 1000000D)), "", "");
					// The value column depends on both log type and parameterType; a parameterType
					// with no case gives a value of 0.
					switch (graph.dataPool.getLogType()) {
						default: break;
						case 0:
						case 1:
							switch (graph.parameterType) {
								case 1:
									mappoint.value = graph.dataPool.parseValue(s);
									break;
								case 2:
									mappoint.value = graph.dataPool.parseValue(s3);
									break;
								case 3:
									mappoint.value = graph.dataPool.parseValue(s4);
									break;
								case 4:
									mappoint.value = graph.dataPool.parseValue(s2);
									break;
								default:
									mappoint.value = 0;
							}
							break;
						case 2:
							switch (graph.parameterType) {
								case 1:
									mappoint.value = graph.dataPool.parseValue(s);
									break;
								case 2:
									mappoint.value = graph.dataPool.parseValue(s2);
									break;
								default:
									mappoint.value = 0;
							}
					}
					// Each table has seven buckets, tested in order with the first match winning.
					// Bucket 0 is open above its low bound, buckets 1 to 5 are [low, high), and
					// bucket 6 is open below its high bound. colorIndex is whatever colour code
					// the pool stores for the matching bucket, not the bucket number. A value that
					// fits no bucket, or a parameterType or log type with no case, leaves
					// colorIndex at 0.
					double d4 = mappoint.value;
					int colorIndex = 0;
					switch (graph.dataPool.getLogType()) {
						default: break;
						case 0:
						case 1:
							switch (graph.parameterType) {
								case 1:
									// Example: if bucket 0's low bound is 10 and d4 is 12, bucket
									// 0's colour is used and the other buckets are not checked.
									if (d4 >= graph.dataPool.getFirstRangeLow(0)) {
										colorIndex = graph.dataPool.getFirstRangeColor(0);
										break;
									} else if (graph.dataPool.getFirstRangeLow(1) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(1)) {
										colorIndex = graph.dataPool.getFirstRangeColor(1);
										break;
									} else if (graph.dataPool.getFirstRangeLow(2) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(2)) {
										colorIndex = graph.dataPool.getFirstRangeColor(2);
										break;
									} else if (graph.dataPool.getFirstRangeLow(3) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(3)) {
										colorIndex = graph.dataPool.getFirstRangeColor(3);
										break;
									} else if (graph.dataPool.getFirstRangeLow(4) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(4)) {
										colorIndex = graph.dataPool.getFirstRangeColor(4);
										break;
									} else if (graph.dataPool.getFirstRangeLow(5) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(5)) {
										colorIndex = graph.dataPool.getFirstRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getFirstRangeHigh(6)) {
										colorIndex = graph.dataPool.getFirstRangeColor(6);
									}
									break;
								case 2:
									if (d4 >= graph.dataPool.getSecondRangeLow(0)) {
										colorIndex = graph.dataPool.getSecondRangeColor(0);
										break;
									} else if (graph.dataPool.getSecondRangeLow(1) <= d4 && d4 < graph.dataPool.getSecondRangeHigh(1)) {
										colorIndex = graph.dataPool.getSecondRangeColor(1);
										break;
									} else if (graph.dataPool.getSecondRangeLow(2) <= d4 && d4 < graph.dataPool.getSecondRangeHigh(2)) {
										colorIndex = graph.dataPool.getSecondRangeColor(2);
										break;
									} else if (graph.dataPool.getSecondRangeLow(3) <= d4 && d4 < graph.dataPool.getSecondRangeHigh(3)) {
										colorIndex = graph.dataPool.getSecondRangeColor(3);
										break;
									} else if (graph.dataPool.getSecondRangeLow(4) <= d4 && d4 < graph.dataPool.getSecondRangeHigh(4)) {
										colorIndex = graph.dataPool.getSecondRangeColor(4);
										break;
									} else if (graph.dataPool.getSecondRangeLow(5) <= d4 && d4 < graph.dataPool.getSecondRangeHigh(5)) {
										colorIndex = graph.dataPool.getSecondRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getSecondRangeHigh(6)) {
										colorIndex = graph.dataPool.getSecondRangeColor(6);
									}
									break;
								case 3:
									if (d4 >= graph.dataPool.getThirdRangeLow(0)) {
										colorIndex = graph.dataPool.getThirdRangeColor(0);
										break;
									} else if (graph.dataPool.getThirdRangeLow(1) <= d4 && d4 < graph.dataPool.getThirdRangeHigh(1)) {
										colorIndex = graph.dataPool.getThirdRangeColor(1);
										break;
									} else if (graph.dataPool.getThirdRangeLow(2) <= d4 && d4 < graph.dataPool.getThirdRangeHigh(2)) {
										colorIndex = graph.dataPool.getThirdRangeColor(2);
										break;
									} else if (graph.dataPool.getThirdRangeLow(3) <= d4 && d4 < graph.dataPool.getThirdRangeHigh(3)) {
										colorIndex = graph.dataPool.getThirdRangeColor(3);
										break;
									} else if (graph.dataPool.getThirdRangeLow(4) <= d4 && d4 < graph.dataPool.getThirdRangeHigh(4)) {
										colorIndex = graph.dataPool.getThirdRangeColor(4);
										break;
									} else if (graph.dataPool.getThirdRangeLow(5) <= d4 && d4 < graph.dataPool.getThirdRangeHigh(5)) {
										colorIndex = graph.dataPool.getThirdRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getThirdRangeHigh(6)) {
										colorIndex = graph.dataPool.getThirdRangeColor(6);
									}
									break;
								case 4:
									if (d4 >= graph.dataPool.getFourthRangeLow(0)) {
										colorIndex = graph.dataPool.getFourthRangeColor(0);
										break;
									} else if (graph.dataPool.getFourthRangeLow(1) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(1)) {
										colorIndex = graph.dataPool.getFourthRangeColor(1);
										break;
									} else if (graph.dataPool.getFourthRangeLow(2) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(2)) {
										colorIndex = graph.dataPool.getFourthRangeColor(2);
										break;
									} else if (graph.dataPool.getFourthRangeLow(3) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(3)) {
										colorIndex = graph.dataPool.getFourthRangeColor(3);
										break;
									} else if (graph.dataPool.getFourthRangeLow(4) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(4)) {
										colorIndex = graph.dataPool.getFourthRangeColor(4);
										break;
									} else if (graph.dataPool.getFourthRangeLow(5) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(5)) {
										colorIndex = graph.dataPool.getFourthRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getFourthRangeHigh(6)) {
										colorIndex = graph.dataPool.getFourthRangeColor(6);
									}
									break;
							}
							break;
						case 2:
							switch (graph.parameterType) {
								case 1:
									if (d4 >= graph.dataPool.getFirstRangeLow(0)) {
										colorIndex = graph.dataPool.getFirstRangeColor(0);
										break;
									} else if (graph.dataPool.getFirstRangeLow(1) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(1)) {
										colorIndex = graph.dataPool.getFirstRangeColor(1);
										break;
									} else if (graph.dataPool.getFirstRangeLow(2) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(2)) {
										colorIndex = graph.dataPool.getFirstRangeColor(2);
										break;
									} else if (graph.dataPool.getFirstRangeLow(3) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(3)) {
										colorIndex = graph.dataPool.getFirstRangeColor(3);
										break;
									} else if (graph.dataPool.getFirstRangeLow(4) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(4)) {
										colorIndex = graph.dataPool.getFirstRangeColor(4);
										break;
									} else if (graph.dataPool.getFirstRangeLow(5) <= d4 && d4 < graph.dataPool.getFirstRangeHigh(5)) {
										colorIndex = graph.dataPool.getFirstRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getFirstRangeHigh(6)) {
										colorIndex = graph.dataPool.getFirstRangeColor(6);
									}
									break;
								// For log type 2, the second parameter reads column 9 and uses the
								// fourth range table, the same pairing that log types 0 and 1 use
								// for parameter 4.
								case 2:
									if (d4 >= graph.dataPool.getFourthRangeLow(0)) {
										colorIndex = graph.dataPool.getFourthRangeColor(0);
										break;
									} else if (graph.dataPool.getFourthRangeLow(1) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(1)) {
										colorIndex = graph.dataPool.getFourthRangeColor(1);
										break;
									} else if (graph.dataPool.getFourthRangeLow(2) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(2)) {
										colorIndex = graph.dataPool.getFourthRangeColor(2);
										break;
									} else if (graph.dataPool.getFourthRangeLow(3) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(3)) {
										colorIndex = graph.dataPool.getFourthRangeColor(3);
										break;
									} else if (graph.dataPool.getFourthRangeLow(4) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(4)) {
										colorIndex = graph.dataPool.getFourthRangeColor(4);
										break;
									} else if (graph.dataPool.getFourthRangeLow(5) <= d4 && d4 < graph.dataPool.getFourthRangeHigh(5)) {
										colorIndex = graph.dataPool.getFourthRangeColor(5);
										break;
									} else if (d4 < graph.dataPool.getFourthRangeHigh(6)) {
										colorIndex = graph.dataPool.getFourthRangeColor(6);
									}
									break;
							}
					}
					// Colour codes outside 0 to 6 fall back to the black circle, the same as code
					// 6.
					switch (colorIndex) {
						case 0: // red
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_red));
							break;
						case 1: // yellow
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_yellow));
							break;
						case 2: // green
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_green));
							break;
						case 3: // sky blue
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_sky));
							break;
						case 4: // blue
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_blue));
							break;
						case 5: // purple
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_purple));
							break;
						case 6: // black
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_black));
							break;
						default:
							graph.currentLocationOverlay.addItem(mariotOverlay, mappoint, graph.getResources().getDrawable(R.drawable.circle_black));
							break;
					}
				}
			}
			// Event records are drawn whatever parameterType is, after the measurement markers. If
			// there is at least one event, the map is recentred on the first event, replacing the
			// centre taken from the records.
			arraylist = graph.dataPool.cs_getEventRecord();
			j = arraylist.size();
			for (int l = 0; l < j; l++) {
				// Columns 1 and 3 are parsed as integers and passed to resolveStatus; a
				// non-numeric cell throws and ends loading in the catch block.
				String s6 = (String) ((ArrayList) arraylist.get(l)).get(1);
				String s7 = (String) ((ArrayList) arraylist.get(l)).get(3);
				double eventLongitude = Double.parseDouble((String) ((ArrayList) arraylist.get(l)).get(4));   //get the latitudes and longitudes of the call events
				double eventLatitude = Double.parseDouble((String) ((ArrayList) arraylist.get(l)).get(5));
				graph.longitude = eventLongitude;
				graph.latitude = eventLatitude;
				GeoPoint geopoint = new GeoPoint((int) (graph.latitude * 1000000D), (int) (graph.longitude * 1000000D));
				if (l == 0) {
					graph.mapController.setCenter(geopoint);
				}
				mappoint = new MapPointData(graph);
				mappoint.latitude = (double) graph.longitude;
				mappoint.longitude = (double) graph.latitude;
				OverlayItem mariotoverlay2 = new OverlayItem(new GeoPoint((int) (graph.latitude * 1000000D), (int) (graph.longitude * 1000000D)), "", "");
				// Each status is drawn only while rssiEnabled is false and that status's own flag
				// is set; a status code outside 0 to 4 draws nothing.
				switch (graph.resolveStatus(Integer.parseInt(s6), Integer.parseInt(s7))) {
					default: break;
					case 0: // success
						if (graph.rssiEnabled) {
							break;
						}
						if (!graph.ecioEnabled) {
							break;
						}
						graph.currentLocationOverlay.addItem(mariotoverlay2, mappoint, graph.getResources().getDrawable(R.drawable.succ));
						break;
					case 1: // drop
						if (graph.rssiEnabled) {
							break;
						}
						if (!graph.overlayEnabled) {
							break;
						}
						graph.currentLocationOverlay.addItem(mariotoverlay2, mappoint, graph.getResources().getDrawable(R.drawable.drop));
						break;
					case 2: // fail
						if (graph.rssiEnabled) {
							break;
						}
						if (!graph.rscpEnabled) {
							break;
						}
						graph.currentLocationOverlay.addItem(mariotoverlay2, mappoint, graph.getResources().getDrawable(R.drawable.fail));
						break;
					case 3: // pending
						if (graph.rssiEnabled) {
							break;
						}
						if (!graph.autoRefresh) {
							break;
						}
						graph.currentLocationOverlay.addItem(mariotoverlay2, mappoint, graph.getResources().getDrawable(R.drawable.pend));
						break;
					case 4: // timeout
						if (graph.rssiEnabled) {
							break;
						}
						if (!graph.pscEnabled) {
							break;
						}
						graph.currentLocationOverlay.addItem(mariotoverlay2, mappoint, graph.getResources().getDrawable(R.drawable.timeout));
						break;
				}
			}
		} catch(Exception e) {
			// Loading stops at the failing record, markers already added stay on the overlay, and
			// the steps below still run.
			Log.i("Tel", "[ResultMap]BsExcelOpen() of ResultMapMarker_s...");
		}
		
		// Runs after the try, so this overlay's own items are refreshed on success and on failure
		// alike.
		populate();
		
		// Blocks the calling thread for 500 ms before the busy flag is released.
		SystemClock.sleep(500);
		
		// Reached on every path, so this method never leaves the pool marked busy.
		graph.dataPool.setBusy(false);
		
		return true;
	}

	/**
	 * Called by populate() for each index below size().
	 */
	@Override
	protected final OverlayItem createItem(int i) {
		return (OverlayItem) items.get(i);
	}
	
	@Override
	public final void draw(Canvas canvas, MapView mapView, boolean b) {
		super.draw(canvas, mapView, b);
	}
	
	/**
	 * A tap toggles the balloon. If one is open, the tap only closes it, even when a different
	 * item was tapped, and the next tap opens the new one.
	 */
	@Override
	protected final boolean onTap(int i) {
		
		OverlayItem baseballRef = (OverlayItem)items.get(i);
		
		if(graph.flag) {
			graph.flag = false;
			graph.mapView.removeView(graph.balloonLayout);
		} else {
			
			// Rebuilds graph.points as one map per column, with key ItemList for the heading and
			// key ItemValue for the cell.
			int stop = columns.size();
			
			graph.points.clear();
			
			for(int k = 0; k < stop; k++) {
				
				// A new map is needed on each pass because the list keeps a reference; reusing one
				// map would make every entry show the last column.
				graph.pointMap = new HashMap<String, String>();
				
				graph.pointMap.put("ItemList", labels[((ColumnRef)columns.get(k)).column]);
				// Item i reads row i + 1, so item 0 shows row 1; data.rows must hold at least i +
				// 2 rows.
				graph.pointMap.put("ItemValue", (String) ((ArrayList)data.rows.get(i + 1)).get(((ColumnRef)columns.get(k)).column));
				
				graph.points.add(graph.pointMap);
			}
			
			// columns.get(3) is the ColumnRef for sheet column 4, whose cell becomes the balloon
			// heading.
			graph.lastStatus = ((String) ((ArrayList)data.rows.get(i + 1)).get(((ColumnRef)columns.get(3)).column));
			graph.lastParameter = "";
			
			graph.flag = true;
			graph.pointCount = i;
			// Removing the balloon first keeps addView from failing when the balloon still has a
			// parent from an earlier tap.
			graph.mapView.removeView(graph.balloonLayout);
			TextView textview99 = (TextView)graph.balloonLayout.findViewById(R.id.tv_baloon_label);
			textview99.setText(graph.lastStatus);
			graph.balloonLayout.setVisibility(0);
			// The balloon is anchored at the tapped item's GeoPoint and uses its layout's own
			// width and height.
			graph.mapView.addView(graph.balloonLayout, new MapView.LayoutParams(graph.balloonLayout.getLayoutParams().width, graph.balloonLayout.getLayoutParams().height, baseballRef.getPoint(), 81));
		}
		
		// Always returns true, so the map never passes the tap on.
		return true;
	}

	@Override
	public final int size() {
		return items.size();
	}
}
