/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.elrodor.babypicsfree.utils;

public interface OnDataChanged {

}
