package com.evveNex;

/**
 * Per-operation scratch state: an 8-byte nonce, eighteen 32-byte blocks and a 128-byte buffer, all
 * allocated up front.
 */
final class CryptoContext
{
    byte[]  nonce;

    byte[]  d;
    byte[]  e;
    byte[]  f;

    byte[]  g;
    byte[]  h;
    byte[]  i;

    byte[]  j;
    byte[]  k;
    byte[]  l;
    byte[]  m;
    byte[]  n;
    byte[]  o;
    byte[]  p;
    byte[]  q;
    byte[]  r;
    byte[]  s;
    byte[]  t;
    byte[]  u;

    byte[]  buffer;

    /**
     * Numeric fields start at zero. The constructor sets only the arrays.
     */
    long    v;
    long    w;
    int     count;

    short  flags;

    CryptoContext()
    {
        nonce = new byte[8];
        d = new byte[32];
        e = new byte[32];
        f = new byte[32];
        g = new byte[32];
        h = new byte[32];
        i = new byte[32];
        j = new byte[32];
        k = new byte[32];
        l = new byte[32];
        m = new byte[32];
        n = new byte[32];
        o = new byte[32];
        p = new byte[32];
        q = new byte[32];
        r = new byte[32];
        s = new byte[32];
        t = new byte[32];
        u = new byte[32];
        buffer = new byte[128];
    }

}
