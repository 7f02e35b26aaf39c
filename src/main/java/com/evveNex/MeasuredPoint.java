/*
 * Holds one point's coordinates, a value and a checked flag, and starts unchecked.
 */
package com.evveNex;

public final class MeasuredPoint
{
  boolean checked;
  double latitude;
  double longitude;
  double value;
  final ResultMap fm;

  public MeasuredPoint(ResultMap map)
  {    
  		fm = map;
  		checked = false;
  }
}
