/*
 * Runs every 3000 ms and reschedules itself. Each run tallies up to the first 20 scan results on
 * channels 34 and above into channelSignals. It then fills the first 14 rows of channelListView
 * with the lowest-numbered channels that have networks and blanks the rest. The filter matches the
 * 2.4 GHz task: the frequency must be in range, and when ssidFilterCount is above zero the SSID
 * must equal one of six allowedSsids slots. The task reposts only while resumed is true.
 */
package com.evveNex;

final class ChTableRefreshTask5G implements Runnable {
	final viewWIFIChTableAct_5G chTableActivity5G;
	private final long mFrequency;

	public ChTableRefreshTask5G(viewWIFIChTableAct_5G activity) {
		this.chTableActivity5G = activity;
		mFrequency = 3000L;
	}

	public final void run() {
		if (this.chTableActivity5G.resumed) {
			int nMinFreq = this.chTableActivity5G.dataPool.getMinFreq();
			int nMaxFreq = this.chTableActivity5G.dataPool.getMaxFreq();

			// count the matching 5 GHz networks per channel, looking at no more than 20 results
			this.chTableActivity5G.scanSsidIndex = this.chTableActivity5G.dataPool.getCount();
			// scanSsidIndex keeps the full result count; only the loop bound is capped.
			int number = this.chTableActivity5G.scanSsidIndex;
			if (this.chTableActivity5G.scanSsidIndex > 20) {
				number = 20;
			}

			for (int i = 0; i < number; ++i) {
				int mChannel = this.chTableActivity5G.dataPool.getChannel(i);
				String ssid = this.chTableActivity5G.dataPool.getSsid(i);
				int nFreq = this.chTableActivity5G.dataPool.getFreq(i);

				if ((mChannel >= 34) 
						&& (nFreq >= nMinFreq) 
						&& (nFreq <= nMaxFreq)) {
					if (this.chTableActivity5G.ssidFilterCount > 0) {
						if (((this.chTableActivity5G.allowedSsids[0] != null) && (this.chTableActivity5G.allowedSsids[0].equals(ssid))) 
								|| ((this.chTableActivity5G.allowedSsids[1] != null) && (this.chTableActivity5G.allowedSsids[1].equals(ssid))) 
								|| ((this.chTableActivity5G.allowedSsids[2] != null) && (this.chTableActivity5G.allowedSsids[2].equals(ssid))) 
								|| ((this.chTableActivity5G.allowedSsids[3] != null) && (this.chTableActivity5G.allowedSsids[3].equals(ssid))) 
								|| ((this.chTableActivity5G.allowedSsids[4] != null) && (this.chTableActivity5G.allowedSsids[4].equals(ssid))) 
								|| ((this.chTableActivity5G.allowedSsids[5] != null) && (this.chTableActivity5G.allowedSsids[5].equals(ssid))))
							this.chTableActivity5G.matchFlag = 1;
						else
							this.chTableActivity5G.matchFlag = 0;
					} else {
						this.chTableActivity5G.matchFlag = 1;
					}
					if (this.chTableActivity5G.matchFlag == 1) {
						// Indexed by channel - 1, so channel 36 increments channelSignals[35].
						this.chTableActivity5G.channelSignals[(mChannel - 1)] += 1;
					}
				}
			}

			// fill the first 14 rows with the channels that have networks
			int newNumber = 0;
			// Indexes 33 to 164 cover channels 34 to 165 in ascending order, and once 14 rows are
			// filled further non-zero channels are skipped. Example: networks on channels 36 and
			// 149 give row 0 "CH 36" and row 1 "CH 149".
			for (int i = 33; i < 165; ++i) {
				if ((this.chTableActivity5G.channelSignals[i] != 0) && (newNumber < 14)) {
					ChannelItem item = (ChannelItem)this.chTableActivity5G.channelListView.getAdapter().getItem(newNumber);
					item.title = String.format("CH %d", new Object[] { Integer.valueOf(i + 1) });
					item.value = String.format("%d", new Object[] { Integer.valueOf(this.chTableActivity5G.channelSignals[i]) });
					// Progress caps at 10, as in the 2.4 GHz table.
					if (this.chTableActivity5G.channelSignals[i] > 10)
						item.progress = 10;
					else
						item.progress = this.chTableActivity5G.channelSignals[i];
					newNumber++;
				}
			}

			// blank the rows left over from a previous refresh
			for (int j = newNumber; j < 14 && j < this.chTableActivity5G.channelListView.getAdapter().getCount(); ++j) {
				ChannelItem item = (ChannelItem)this.chTableActivity5G.channelListView.getAdapter().getItem(j);
				item.title = "";
				item.value = "";
				item.progress = 0;
			}

			this.chTableActivity5G.channelAdapter.notifyDataSetChanged();	

			// Every slot is cleared after the adapter update, so each run counts from zero.
			for (int i = 0; i < this.chTableActivity5G.channelSignals.length; ++i) {
				this.chTableActivity5G.channelSignals[i] = 0;
			}
			// Rescheduled before the network-type check, so a null type only skips
			// refreshChannelTable.
			this.chTableActivity5G.handler.postDelayed(this, mFrequency);

			String netType = this.chTableActivity5G.dataPool.getNetworkType();
			if (netType == null) {
				return;
						}
			if (netType.contains("WIFI"))	{
				this.chTableActivity5G.refreshChannelTable();
			} 
		}
	}

}
