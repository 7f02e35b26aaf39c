package com.evveNex;

/**
 * Running statistics of one analysed or replayed log. FileList fills the call counters, the
 * min/max/sum/average columns and the text of the last serving WiFi row; FileList_replay fills
 * the signal and rate columns and the D2xx event counts.
 */
final class RunStats
{
	long packetTime;
	long startTime;
	long endTime;
	long timestamp;

	double longitude;
	double latitude;
	double endLongitude;
	double endLatitude;
	double mapLongitude;
	double mapLatitude;
	int mapSequence;
	String longitudeText;
	String latitudeText;
	String startLongitudeText;
	String startLatitudeText;
	String endLongitudeText;
	String endLatitudeText;

	int callKind;
	int callSetting;
	int callAttemptCount;
	int callSuccessCount;
	int callLostCount;
	int callDropCount;
	int callFailCount;
	int callPendCount;
	int callOtherCount;

	double rssiCount;
	double rssiSum;
	double rssiMin;
	double rssiMax;
	double rssiAverage;
	double auxCount;
	double auxSum;
	double auxMin;
	double auxMax;
	double auxAverage;
	double extraCount;
	double extraSum;
	double extraMin;
	double extraMax;
	double extraAverage;
	double throughputSamples;
	double throughputSkipped;
	double throughputMinSet;
	double throughputSum;
	double throughputMin;
	double throughputMax;
	double throughputAverage;
	double pingSum;
	double pingMin;
	double pingMax;
	double pingAverage;

	String statusText;
	String capabilityText;
	String rssiText;
	String channelText;
	String bssidText;
	String ssidText;
	// FileList.resetStats does not reset these three, and an event before the first serving WiFi
	// row passes them to the report: they start blank as the texts resetStats sets.
	String frequencyText = " ";
	String ipAddressText = " ";
	String linkSpeedText = " ";
	String cellText;
	String neighborText;
	String signalText;

	int serviceMode;
	double signalCount;
	double signalFirst;
	double signalSum;
	double signalMin;
	double signalMax;
	double rateSampleCount;
	double rateNonZeroCount;
	double rateSkipCount;
	double rateFirst;
	double rateSum;
	double rateMin;
	double rateMax;
	int lastD204Value;
	int lastD222Value;
	int d222State2Count;
	int d222State3Count;
	int d222State5Count;
}
