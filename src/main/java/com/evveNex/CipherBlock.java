/*
 * Holds byte buffers allocated once at construction: an 8-byte header, ten 32-byte blocks and a
 * 128-byte buffer. The class has no methods besides the constructor, so callers fill these arrays
 * in place, and length stays 0 until they set it.
 */
package com.evveNex;

final class CipherBlock
{
    byte[] header;
    byte[] block1;
    byte[] block2;
    byte[] block3;
    byte[] block4;
    byte[] block5;
    byte[] block6;
    byte[] block7;
    byte[] block8;
    byte[] block9;
    byte[] block10;
    byte[] buffer;
    int    length;


    CipherBlock()
    {
        header = new byte[8];
        block1 = new byte[32];
        block2 = new byte[32];
        block3 = new byte[32];
        block4 = new byte[32];
        block5 = new byte[32];
        block6 = new byte[32];
        block7 = new byte[32];
        block8 = new byte[32];
        block9 = new byte[32];
        block10 = new byte[32];
        buffer = new byte[128];
    }
}
