/*
 * Holds key-related byte arrays allocated at construction: an 8-byte salt, a 128-byte key, 20-byte
 * iv, mac and hash, and a 16-byte tag. The four length fields start at 0, and no code here ties
 * them to those sizes.
 */
package com.evveNex;

final class KeyMaterial
{
    byte[]  salt;
    byte[]  key;
    byte[]  iv;
    byte[]  mac;
    byte[]  hash;
    byte[]  tag;

    int     saltLength;
    int     keyLength;
    int     ivLength;
    int     tagLength;

    KeyMaterial()
    {
        salt = new byte[8];
        key = new byte[128];
        iv = new byte[20];
        mac = new byte[20];
        hash = new byte[20];
        tag = new byte[16];
    }

}
