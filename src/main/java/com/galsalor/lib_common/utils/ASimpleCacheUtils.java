/*
 * Writes an object as Gson JSON in UTF-8 to the file named by its key in the app cache's "ACache"
 * folder, replacing earlier content. The folder is created on each write. An IOException is only
 * printed, so the caller never sees a failed write.
 */
package com.galsalor.lib_common.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Objects kept as JSON files under the app's cache folder "ACache", one per key. */
public class ASimpleCacheUtils {
    private final File folder;

    public ASimpleCacheUtils(Context context) {
        folder = new File(context.getCacheDir(), "ACache");
    }

    public void addObjectACache(String key, Object value) {
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, key))) {
            out.write(new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
