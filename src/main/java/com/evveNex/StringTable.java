/*
 * Holds a public 30-slot String array, each slot null until set.
 */
package com.evveNex;

final class StringTable
{
	public String[] entries;
	
	public StringTable()
	{
		entries = new String[30];
	}
}
