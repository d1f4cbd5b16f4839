// Stand-in for the stark cartoon library's ImgUtil (not served by any registry; Kotlin, hence the
// Companion): opens a picture's stream.
package com.stark.cartoonutil.lib.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImgUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** Opens the file at path, or gives null; callers pass fromAssets = false (a file path). */
        public InputStream getInputStream(String path, boolean fromAssets) {
            try {
                return new FileInputStream(path);
            } catch (IOException e) {
                return null;
            }
        }
    }
}
