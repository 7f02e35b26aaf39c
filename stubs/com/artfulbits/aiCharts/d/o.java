// A stand-in for aiCharts' break mode (com.artfulbits.aiCharts.d.o).
package com.artfulbits.aiCharts.d;

public enum o {
	Manual
}
