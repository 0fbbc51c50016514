/*
 * Keeps one static handle to the private "MyPrefs" SharedPreferences, which stays null until
 * initPreferences runs.
 */
package com.elrodor.babypicsfree;

import android.content.Context;
import android.content.SharedPreferences;

public class ShardPrefranceManager {
    public static SharedPreferences preferences;



    public static void initPreferences(Context context) {
        preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    }

}
