package com.evveNex;

/**
 * Plain holder of three doubles, all zero until assigned.
 */
final class DoubleTriple
{
	double first;
	double second;
	double third;

	public DoubleTriple()
	{}
}
