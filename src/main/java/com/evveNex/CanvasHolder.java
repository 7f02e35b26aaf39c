/*
 * Keeps the drawing activity as a DismissListener and adds no behaviour.
 */
package com.evveNex;

final class CanvasHolder implements DismissListener{

	final DrawMapActivity activity;	
	CanvasHolder(DrawMapActivity b){
		activity=b;
	}
}
