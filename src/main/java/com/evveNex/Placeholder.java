/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.evveNex;

final class Placeholder
{
}
