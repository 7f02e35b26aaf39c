package com.evveNex;

/**
 * Call history statistics of viewCallHistoryInfoAct: the pool's counters, the RTT and
 * throughput summary, and the last call's values in slot 0 of each array.
 */
final class CallStats
{
	int callType;
	int newCallFlag;
	int callCount;
	int siteIndex;
	int successCount;
	int dataSuccessCount;
	int timeoutCount;
	int pendingCount;
	int dropCount;
	int failCount;
	double rttMin;
	double rttMax;
	double rttAverage;
	double throughputMin;
	double throughputMax;
	double throughputAverage;
	double throughputSum;
	int[] callNumbers = new int[1];
	int[] setupTimes = new int[1];
	int[] trafficTimes = new int[1];
	int[] cycleNumbers = new int[1];
	int[] siteIndexes = new int[1];
	double[] throughputs = new double[1];
	double[] rttValues = new double[1];
}
