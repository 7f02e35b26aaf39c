/*
 * Bundles an eight-byte buffer with a separate length field.
 */
package com.evveNex;

final class PacketHolder {
	byte[] data = new byte[8];
	int length;
}
