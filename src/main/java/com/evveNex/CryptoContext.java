/*
 * Holds working arrays allocated once at construction: an 8-byte nonce, eighteen 32-byte blocks
 * and a 128-byte buffer. The numeric fields offset, size, count and flags are left unset by the
 * constructor. With no methods here, callers read and write every field directly.
 */
package com.evveNex;

final class CryptoContext
{
    byte[]  nonce;

    byte[]  block1;
    byte[]  block2;
    byte[]  block3;

    byte[]  block4;
    byte[]  block5;
    byte[]  block6;

    byte[]  block7;
    byte[]  block8;
    byte[]  block9;
    byte[]  block10;
    byte[]  block11;
    byte[]  block12;
    byte[]  block13;
    byte[]  block14;
    byte[]  block15;
    byte[]  block16;
    byte[]  block17;
    byte[]  block18;

    byte[]  buffer;

    /**
     * offset and size are long while count is int; all three, like flags, start at 0.
     */
    long    offset;
    long    size;
    int     count;

    short  flags;

    CryptoContext()
    {
        nonce = new byte[8];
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
        block11 = new byte[32];
        block12 = new byte[32];
        block13 = new byte[32];
        block14 = new byte[32];
        block15 = new byte[32];
        block16 = new byte[32];
        block17 = new byte[32];
        block18 = new byte[32];
        buffer = new byte[128];
    }

}
