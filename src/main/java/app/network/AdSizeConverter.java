/*
 * Converts a list of wr1 entries into a d4_2 built from a Context and an array of w8.h_2 values,
 * and turns a d4_2 into a single wr1; a_6 reads an integer through ja_2.x. The class keeps no
 * state beyond its shared instance.
 */
package app.network;

import android.content.Context;

import d9.d4_2;

import app.core.wr1;

import java.util.ArrayList;
import java.util.List;

import ra.ja_2;
import ra.ma_2;

import wa.c0_2;
import wa.r1_2;

public final class AdSizeConverter implements r1_2, zd.g_2 {

    public static final AdSizeConverter instance = new AdSizeConverter();

    @Override
    public Object a_6() {
        List flags = c0_2.a_5;
        return (int) ((ma_2) ja_2.x.get()).m();
    }

    public static d4_2 createAdRequest(Context context, List sizes) {
        var adSizeList = new ArrayList<w8.h_2>();

        for (wr1 sizeSpec : (List<wr1>) sizes) {
            if (sizeSpec.c) {
                adSizeList.add(w8.h_2.p);
            } else {
                adSizeList.add(new w8.h_2(sizeSpec.a, sizeSpec.b));
            }
        }

        // The array is sized exactly, so d4_2 gets one entry per input item, in input order.
        var adSizes = adSizeList.toArray(new w8.h_2[adSizeList.size()]);

        return new d4_2(context, adSizes);
    }

    public static wr1 toSizeResult(d4_2 size) {
        if (size.E) {
            return new wr1(-3, 0, true);
        } else {
            return new wr1(size.A, size.x, false);
        }
    }
}
