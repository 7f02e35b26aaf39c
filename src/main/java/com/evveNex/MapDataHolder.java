/*
 * Keeps the drawing activity as a DismissListener and adds no behaviour.
 */
package com.evveNex;

final class MapDataHolder implements DismissListener{

	final DrawMapActivity activity;	
	MapDataHolder(DrawMapActivity b){
		activity=b;
	}
}
