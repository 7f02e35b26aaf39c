/*
 * Holds byte arrays sized at construction: an 8-byte header, five 32-byte blocks and a 128-byte
 * buffer. length starts at 0 and has no link to these sizes.
 */
package com.evveNex;

final class DigestBlock
{
    byte[] header;
    byte[] block1;
    byte[] block2;
    byte[] block3;
    byte[] block4;
    byte[] block5;

    byte[] buffer;

    int    length;

    DigestBlock()
    {
        header = new byte[8];
        block1 = new byte[32];
        block2 = new byte[32];
        block3 = new byte[32];
        block4 = new byte[32];
        block5 = new byte[32];
        buffer = new byte[128];
    }

}
