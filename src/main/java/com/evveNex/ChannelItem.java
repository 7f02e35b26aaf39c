/*
 * Holds one channel row's title and value text, with progress starting at 0.
 */
package com.evveNex;

final class ChannelItem
{
	public String title;
	public int progress;
	public String value;

	public ChannelItem(String title, String value)
	{
		this.title = "";
		progress = 0;
		this.value = "";
		this.title = title;
		progress = 0;
		this.value = value;
	}
}
