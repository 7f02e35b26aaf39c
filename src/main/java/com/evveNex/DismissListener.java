/*
 * Declares no methods; ActionPopupWindow stores one and checks it for null.
 */
package com.evveNex;

public interface DismissListener {

}
