/*
 * Holds twenty-two sticker sets as arrays of drawable resource ids; odd-numbered arrays hold four
 * ids and even-numbered ones three.
 */
package com.elrodor.babypicsfree.utils;

import com.elrodor.babypicsfree.R;

/**
 * The sticker sets shown by AdapterStickerGrid; each grid name reads one of these arrays.
 */
public class Constants {

    /**
     * The fields are public, static and not final, so code anywhere can swap an array or change
     * its entries, and every later reader sees the change.
     */
    public static int[] stickerIds1 = new int[]{R.drawable.bp4, R.drawable.bp36, R.drawable.f_2, R.drawable.g_2};
    /**
     * Ids are compile-time resource references, so removing a drawable from the resources breaks
     * the build here rather than failing at runtime.
     */
    public static int[] stickerIds2 = new int[]{R.drawable.h_2, R.drawable.h_5, R.drawable.k_8};
    public static int[] stickerIds3 = new int[]{R.drawable.k_24, R.drawable.k_29, R.drawable.k_33, R.drawable.k_39};
    public static int[] stickerIds4 = new int[]{R.drawable.k_78, R.drawable.l_3, R.drawable.n_27};
    public static int[] stickerIds5 = new int[]{R.drawable.p_14, R.drawable.p_29, R.drawable.p_62, R.drawable.p_91};
    public static int[] stickerIds6 = new int[]{R.drawable.p_104, R.drawable.r_12, R.drawable.s_b40};
    public static int[] stickerIds7 = new int[]{R.drawable.s_c49, R.drawable.s_c53, R.drawable.s_c60, R.drawable.s_c69};
    /**
     * The arrays are built when the class is first initialised and then live for the whole
     * process.
     */
    public static int[] stickerIds8 = new int[]{R.drawable.s_c75, R.drawable.sp2, R.drawable.bp25};
    public static int[] stickerIds9 = new int[]{R.drawable.bp44, R.drawable.f_7, R.drawable.g_4, R.drawable.h_3};
    public static int[] stickerIds10 = new int[]{R.drawable.h_9, R.drawable.k_21, R.drawable.k_25};
    public static int[] stickerIds11 = new int[]{R.drawable.k_31, R.drawable.k_34, R.drawable.k_74, R.drawable.k_86};
    public static int[] stickerIds12 = new int[]{R.drawable.n_1, R.drawable.p_9, R.drawable.p_16};
    public static int[] stickerIds13 = new int[]{R.drawable.p_38, R.drawable.p_67, R.drawable.p_93, R.drawable.p_105};
    public static int[] stickerIds14 = new int[]{R.drawable.s_b5, R.drawable.s_c23, R.drawable.s_c50};
    public static int[] stickerIds15 = new int[]{R.drawable.s_c54, R.drawable.s_c61, R.drawable.s_c70, R.drawable.s_c76};
    public static int[] stickerIds16 = new int[]{R.drawable.sp4, R.drawable.bp31, R.drawable.bp55};
    public static int[] stickerIds17 = new int[]{R.drawable.frame_30, R.drawable.g_7, R.drawable.h_4, R.drawable.h_16};
    public static int[] stickerIds18 = new int[]{R.drawable.k_23, R.drawable.k_28, R.drawable.k_32};
    public static int[] stickerIds19 = new int[]{R.drawable.k_37, R.drawable.k_77, R.drawable.l_1, R.drawable.n_9};
    public static int[] stickerIds20 = new int[]{R.drawable.p_12, R.drawable.p_26, R.drawable.p_41};
    public static int[] stickerIds21 = new int[]{R.drawable.p_71, R.drawable.p_103, R.drawable.r_3, R.drawable.s_b38};
    /**
     * Adding a twenty-third set means a new field here; nothing in this class lists or counts the
     * arrays.
     */
    public static int[] stickerIds22 = new int[]{R.drawable.s_c48, R.drawable.s_c51, R.drawable.s_c59};
}
