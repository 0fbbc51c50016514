/*
 * Global mutable settings: a feature switch and a starting tab index.
 */
package com.elrodor.babypicsfree.data;

public class DataTemplates {

    public static boolean enabled = true;

    public static int defaultTab = 1;

}
