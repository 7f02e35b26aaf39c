// A stand-in for aiCharts' legend alignment (com.artfulbits.aiCharts.b.an).
package com.artfulbits.aiCharts.b;

public enum an {
	Center
}
