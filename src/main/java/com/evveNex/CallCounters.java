package com.evveNex;

/**
 * The call state screen's figures for the current test kind: idle, setup and traffic times (b, c,
 * d), the BSSID text (e, 32 bytes), the progress (f), the totals and counts (g to m) and four
 * spare slots (n).
 */
final class CallCounters
{
	int b;
	float c;
	long d;
	byte[] e;
	int f;
	int g;
	int h;
	int i;
	int j;
	int k;
	int l;
	int m;
	int[] n;
	
	CallCounters()
	{
		e = new byte[32];
		n = new int[4];
	}
}
