/*
 * Orders Integer arrays by element 0 alone; later elements are ignored, and an empty array throws.
 */
package com.evveNex;

import java.util.Comparator;

final class IntComparator implements Comparator 
{
	final evveNex sdmClass;
	
	IntComparator(evveNex sdmClass)
	{
		this.sdmClass = sdmClass;
	}
	
	public final int compare(Object arg0, Object arg1) 
	{
		Integer[] intArray1 = (Integer[])arg0;
		Integer[] intArray2 = (Integer[])arg1;
		
		return intArray1[0].compareTo(intArray2[0]);
	}
}
