/*
 * Keeps the route activity as a DismissListener and adds no behaviour.
 */
package com.evveNex;

final class RouteDataHolder implements DismissListener{

	final DrawRouteActivity activity;	
	RouteDataHolder(DrawRouteActivity b){
		activity=b;
	}
}
