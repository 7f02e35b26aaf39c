/*
 * Runs every 3000 ms and reschedules itself. Each run counts scan results per 2.4 GHz channel into
 * channelCounts, writes them into the 14 ChannelItem rows of channelList and notifies
 * channelAdapter. A result counts only when its frequency is within dataPool's min/max range, and,
 * if savedCount is above zero, its SSID equals one of the savedSsids slots. The task reposts only
 * while visible is true, so the first run after visible turns false ends the cycle.
 */
package com.evveNex;

final class ChTableRefreshTask implements Runnable {
	final viewWIFIChTableAct chTableActivity;
	private final long mFrequency;

	public ChTableRefreshTask(viewWIFIChTableAct activity) {
		this.chTableActivity = activity;
		mFrequency = 3000L;
	}

	public final void run() {
		if (this.chTableActivity.visible) {
			int nMinFreq = this.chTableActivity.dataPool.getMinFreq();
			int nMaxFreq = this.chTableActivity.dataPool.getMaxFreq();

			// count the matching 2.4 GHz networks per channel
			this.chTableActivity.selectedChannel = this.chTableActivity.dataPool.getCount();
			for (int i = 0; i < this.chTableActivity.selectedChannel; ++i) {
				int mChannel = this.chTableActivity.dataPool.getChannel(i);
				String ssid = this.chTableActivity.dataPool.getSsid(i);
				int nFreq = this.chTableActivity.dataPool.getFreq(i);

				// Only channels up to 14 pass, within the inclusive range [min, max] frequency.
				if ((mChannel <= 14) && (mChannel < 34) 
						&& (nFreq >= nMinFreq) 
						&& (nFreq <= nMaxFreq)) {
					// With savedCount above zero, only slots 0 to 5 are compared and null slots
					// are skipped; with savedCount at zero, every in-range result counts.
					if (this.chTableActivity.savedCount > 0) {
						if (((this.chTableActivity.savedSsids[0] != null) && (this.chTableActivity.savedSsids[0].equals(ssid))) 
								|| ((this.chTableActivity.savedSsids[1] != null) && (this.chTableActivity.savedSsids[1].equals(ssid))) 
								|| ((this.chTableActivity.savedSsids[2] != null) && (this.chTableActivity.savedSsids[2].equals(ssid))) 
								|| ((this.chTableActivity.savedSsids[3] != null) && (this.chTableActivity.savedSsids[3].equals(ssid))) 
								|| ((this.chTableActivity.savedSsids[4] != null) && (this.chTableActivity.savedSsids[4].equals(ssid))) 
								|| ((this.chTableActivity.savedSsids[5] != null) && (this.chTableActivity.savedSsids[5].equals(ssid))))
							this.chTableActivity.matchFlag = 1;
						else
							this.chTableActivity.matchFlag = 0;
					} else {
						this.chTableActivity.matchFlag = 1;
					}
					if (this.chTableActivity.matchFlag == 1) {
						// Channel n lands at index n - 1, so channel 6 adds to channelCounts[5].
						this.chTableActivity.channelCounts[(mChannel - 1)] += 1;
					}
				}
			}

			for (int i = 0; i < 14; ++i) {
				if (this.chTableActivity.channelCounts[i] != 0) {
					ChannelItem item = (ChannelItem)this.chTableActivity.channelList.getAdapter().getItem(i);
					item.title = String.format("CH %d", new Object[] { Integer.valueOf(i + 1) });
					item.value = String.format("%d", new Object[] { Integer.valueOf(this.chTableActivity.channelCounts[i]) });
					// Progress is capped at 10: a channel with 12 networks shows value "12" but
					// progress 10.
					if (this.chTableActivity.channelCounts[i] > 10)
						item.progress = 10;
					else
						item.progress = this.chTableActivity.channelCounts[i];
				} else {
					ChannelItem item = (ChannelItem)this.chTableActivity.channelList.getAdapter().getItem(i);
					item.title = String.format("CH %d", new Object[] { Integer.valueOf(i + 1) });
					item.value = "0";
					item.progress = 0;
				}

			}
			this.chTableActivity.channelAdapter.notifyDataSetChanged();	

			// Counts are cleared only after the adapter is notified, so the next run starts from
			// zero instead of adding on.
			for (int i = 0; i < 14; ++i) {
				this.chTableActivity.channelCounts[i] = 0;
			}

			// The repost comes before the network-type check, so a null type skips refreshTable
			// but not the next run.
			this.chTableActivity.handler.postDelayed(this, mFrequency);

			String netType = this.chTableActivity.dataPool.getNetworkType();
			if (netType == null) {
				return;
						}
			if (netType.contains("WIFI"))	{
				this.chTableActivity.refreshTable();
			} 
		}
	}

}
