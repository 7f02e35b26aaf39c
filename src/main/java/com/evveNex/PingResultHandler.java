/*
 * Applies ping results to the ping screen on the handler's thread. Every message first refreshes
 * dataPool.pingRecord from the activity's stats, then msg.arg1 picks the UI work, and
 * dataPool.notifyDataChanged runs last in every case. Case 0 stores the numbers as text and floats
 * in dataPool.pingSummary, fills the value views and adds chart points. Case 1 adds one row to the
 * result list, and case 2 blanks the views and empties the list. When getReplayMode is not 0, the
 * screen shows the stored pingSummary instead of the live stats.
 */
package com.evveNex;

import android.os.Handler;
import android.os.Message;

import java.util.Arrays;
import java.util.HashMap;

final class PingResultHandler extends Handler {
    final callTestPingAct activity;

    PingResultHandler(callTestPingAct act) {
        this.activity = act;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // msg.obj must be a LogEntry or null, since this cast runs for every arg1. Only case 1
        // reads it, and only outside replay mode.
        LogEntry item = (LogEntry) msg.obj;
        // pingRecord is rebuilt for every message, whatever arg1 is. Fields this test does not
        // measure are zeroed, and stats.status, stats.sequence and stats.count go into sentCount,
        // receivedCount and lostCount.
        this.activity.dataPool.pingRecord.recordType = 0;
        this.activity.dataPool.pingRecord.uploadSpeed = 0.0f;
        this.activity.dataPool.pingRecord.downloadSpeed = 0.0f;
        // Copies the first 32 bytes of activity.buffer into the record header. Both arrays need at
        // least 32 bytes, or arraycopy throws ArrayIndexOutOfBoundsException.
        System.arraycopy(this.activity.buffer, 0, this.activity.dataPool.pingRecord.header, 0, 32);
        this.activity.dataPool.pingRecord.attemptCount = 0;
        this.activity.dataPool.pingRecord.sentCount = this.activity.stats.status;
        this.activity.dataPool.pingRecord.sentFailCount = 0;
        this.activity.dataPool.pingRecord.receivedCount = this.activity.stats.sequence;
        this.activity.dataPool.pingRecord.receivedFailCount = 0;
        this.activity.dataPool.pingRecord.timeoutCount = 0;
        this.activity.dataPool.pingRecord.lostCount = this.activity.stats.count;
        this.activity.dataPool.pingRecord.errorCount = 0;
        // The four RTT slots take stats.latitude, altitude, heading and distance in that order,
        // narrowed from double to float.
        this.activity.dataPool.pingRecord.rtt[0] = (float) this.activity.stats.latitude;
        this.activity.dataPool.pingRecord.rtt[1] = (float) this.activity.stats.altitude;
        this.activity.dataPool.pingRecord.rtt[2] = (float) this.activity.stats.heading;
        this.activity.dataPool.pingRecord.rtt[3] = (float) this.activity.stats.distance;
        switch (msg.arg1) {
            case 0:
                // The text fields are zero-filled before each write, so a shorter number keeps no
                // digits of a longer one. Without this, writing 99 over 100 would leave "990".
                Arrays.fill(this.activity.dataPool.pingSummary.sentCount, (byte) 0);
                Arrays.fill(this.activity.dataPool.pingSummary.receivedCount, (byte) 0);
                Arrays.fill(this.activity.dataPool.pingSummary.lostCount, (byte) 0);
                Arrays.fill(this.activity.dataPool.pingSummary.logLine, (byte) 0);
                // Writes the decimal digits of each count into its byte array; for example, status
                // 42 copies the two bytes of "42". Each array must have room for every digit.
                System.arraycopy(Integer.toString(this.activity.stats.status).getBytes(), 0, this.activity.dataPool.pingSummary.sentCount, 0, Integer.toString(this.activity.stats.status).length());
                System.arraycopy(Integer.toString(this.activity.stats.sequence).getBytes(), 0, this.activity.dataPool.pingSummary.receivedCount, 0, Integer.toString(this.activity.stats.sequence).length());
                System.arraycopy(Integer.toString(this.activity.stats.count).getBytes(), 0, this.activity.dataPool.pingSummary.lostCount, 0, Integer.toString(this.activity.stats.count).length());
                this.activity.dataPool.pingSummary.rtt[0] = (float) this.activity.stats.latitude;
                this.activity.dataPool.pingSummary.rtt[1] = (float) this.activity.stats.altitude;
                this.activity.dataPool.pingSummary.rtt[2] = (float) this.activity.stats.heading;
                this.activity.dataPool.pingSummary.rtt[3] = (float) this.activity.stats.distance;
                // The label is copied using its char count as the length, so logLine must be at
                // least that long.
                System.arraycopy(this.activity.stats.label.getBytes(), 0, this.activity.dataPool.pingSummary.logLine, 0, this.activity.stats.label.length());
                // Mode 0 shows the live stats. In any other mode the views are filled from
                // pingSummary, through globalDataPool.bytesToString for the counts and from the
                // rtt floats.
                if (this.activity.dataPool.getReplayMode() == 0) {
                    this.activity.pingValue1View.setText(String.format("%d", Integer.valueOf(this.activity.stats.status)));
                    this.activity.pingValue2View.setText(String.format("%d", Integer.valueOf(this.activity.stats.sequence)));
                    this.activity.pingValue3View.setText(String.format("%d", Integer.valueOf(this.activity.stats.count)));
                    // Values 4 to 6 print the full Double.toString form, such as "12.5 ms". Value
                    // 7 and the C:/A: labels use %3.1f, which gives one decimal place.
                    this.activity.pingValue4View.setText(String.valueOf(Double.toString(this.activity.stats.latitude)) + " ms");
                    this.activity.pingValue5View.setText(String.valueOf(Double.toString(this.activity.stats.altitude)) + " ms");
                    this.activity.pingValue6View.setText(String.valueOf(Double.toString(this.activity.stats.heading)) + " ms");
                    this.activity.pingValue7View.setText(String.format("%3.1f ms", Float.valueOf((float) this.activity.stats.distance)));
                    this.activity.currentRttView.setText(String.format("C:%3.1f", Float.valueOf((float) this.activity.stats.latitude)));
                    this.activity.averageRttView.setText(String.format("A:%3.1f", Float.valueOf((float) this.activity.stats.distance)));
                } else {
                    callTestPingAct callTestPingAct = this.activity;
                    callTestPingAct.pingValue1View.setText(globalDataPool.bytesToString(this.activity.dataPool.pingSummary.sentCount));
                    callTestPingAct callTestPingAct2 = this.activity;
                    callTestPingAct2.pingValue2View.setText(globalDataPool.bytesToString(this.activity.dataPool.pingSummary.receivedCount));
                    callTestPingAct callTestPingAct3 = this.activity;
                    callTestPingAct3.pingValue3View.setText(globalDataPool.bytesToString(this.activity.dataPool.pingSummary.lostCount));
                    this.activity.pingValue4View.setText(String.valueOf(Float.toString(this.activity.dataPool.pingSummary.rtt[0])) + " ms");
                    this.activity.pingValue5View.setText(String.valueOf(Float.toString(this.activity.dataPool.pingSummary.rtt[1])) + " ms");
                    this.activity.pingValue6View.setText(String.valueOf(Float.toString(this.activity.dataPool.pingSummary.rtt[2])) + " ms");
                    this.activity.pingValue7View.setText(String.format("%3.1f ms", Float.valueOf(this.activity.dataPool.pingSummary.rtt[3])));
                    this.activity.currentRttView.setText(String.format("C:%3.1f", Float.valueOf(this.activity.dataPool.pingSummary.rtt[0])));
                    this.activity.averageRttView.setText(String.format("A:%3.1f", Float.valueOf(this.activity.dataPool.pingSummary.rtt[3])));
                }
                // chartPointCount is the x value of the new point. Its y is stats.latitude when
                // live, or pingSummary.rtt[0] in replay mode.
                com.artfulbits.aiCharts.b.bb currentPoint = new com.artfulbits.aiCharts.b.bb(this.activity.chartPointCount, this.activity.dataPool.getReplayMode() == 0 ? this.activity.stats.latitude : (double) this.activity.dataPool.pingSummary.rtt[0]);
                this.activity.secSeries.d();
                this.activity.secSeries.b(currentPoint);
                // The second series takes stats.distance as its y in both modes.
                com.artfulbits.aiCharts.b.bb averagePoint = new com.artfulbits.aiCharts.b.bb(this.activity.chartPointCount, this.activity.stats.distance);
                this.activity.aveSeries.d();
                this.activity.aveSeries.b(averagePoint);
                // keep the visible x-axis range at the last 30 points
                ((com.artfulbits.aiCharts.b.a_2) this.activity.rttChart.b().get(0)).b().a().b(Double.valueOf(((double) this.activity.chartPointCount) * 1.0d));
                ((com.artfulbits.aiCharts.b.a_2) this.activity.rttChart.b().get(0)).b().a().a(Double.valueOf(((double) (this.activity.chartPointCount - 30)) * 1.0d));
                // Counting up after the points are added gives each case 0 message its own x. With
                // chartPointCount at 50, the axis calls above receive 50.0 and 20.0, and the next
                // point lands at 51.
                this.activity.chartPointCount++;
                break;
            case 1:
                // Each call adds exactly one row under the key "col1": the LogEntry's label when
                // live, or the stored logLine text in replay mode.
                HashMap<String, String> item1 = new HashMap<>();
                if (this.activity.dataPool.getReplayMode() == 0) {
                    item1.put("col1", item.label);
                } else {
                    item1.put("col1", globalDataPool.bytesToString(this.activity.dataPool.pingSummary.logLine));
                }
                this.activity.listItems.add(item1);
                // Setting the adapter again and calling notifyDataSetChanged makes the list redraw
                // with the new row.
                this.activity.resultList.setAdapter(this.activity.listAdapter);
                this.activity.listAdapter.notifyDataSetChanged();
                // With auto-scroll on, selecting position getCount() moves the list to its end.
                // With it off, the current scroll position is kept.
                int count = this.activity.resultList.getCount();
                if (this.activity.splashEnabled) {
                    this.activity.resultList.setSelection(count);
                }
                break;
            case 2:
                // Case 2 resets the display: all nine text views get " " and every list row is
                // removed. pingRecord was still refreshed above, and chartPointCount is left
                // unchanged.
                this.activity.pingValue1View.setText(" ");
                this.activity.pingValue2View.setText(" ");
                this.activity.pingValue3View.setText(" ");
                this.activity.pingValue4View.setText(" ");
                this.activity.pingValue5View.setText(" ");
                this.activity.pingValue6View.setText(" ");
                this.activity.pingValue7View.setText(" ");
                this.activity.currentRttView.setText(" ");
                this.activity.averageRttView.setText(" ");
                this.activity.listItems.clear();
                this.activity.resultList.setAdapter(this.activity.listAdapter);
                this.activity.listAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // Runs after every case, including unknown arg1 values, so dataPool is told of the
        // refreshed pingRecord for each message.
        this.activity.dataPool.notifyDataChanged();
    }
}
