/*
 * A package-private final class with no fields or methods.
 */
package com.evveNex;

final class EmptyHolder {
}
