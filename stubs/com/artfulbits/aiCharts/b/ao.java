// A stand-in for aiCharts' legend dock (com.artfulbits.aiCharts.b.ao).
package com.artfulbits.aiCharts.b;

public enum ao {
	Right
}
