/*
 * Declares a final class with no fields and an empty package-private constructor.
 */
package com.evveNex;

final class Constants
{
    Constants()
    {
    }
}
