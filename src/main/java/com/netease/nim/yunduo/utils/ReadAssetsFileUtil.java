/*
 * Loads a whole asset file as one UTF-8 string and closes the stream in every case; a missing or
 * unreadable asset is rethrown as IllegalStateException, with the file name as its message.
 */
package com.netease.nim.yunduo.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text file of the app's assets. */
public class ReadAssetsFileUtil {
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(fileName, e);
        }
    }
}
