/*
 * Simple record of a name, a count and an id, plus a raw item list.
 */
package com.evveNex;

import java.util.ArrayList;

final class ItemRecord {
	ArrayList items = new ArrayList();
	public String	name;
	public int		count;
	public int 		id;
}
