/*
 * Class with no fields and an empty public constructor; it holds nothing.
 */
package com.evveNex;

final class EmptyHolder2
{
	public EmptyHolder2()
	{}
}
