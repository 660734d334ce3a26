/*
 * Names of the app's own files.
 */
package com.valvivio.video.utils;

public class FileUtil {

    /** The app logo in the app's files directory, the share thumbnail when none other is found. */
    public static final String LOGO_FILE_NAME = "logo.png";
}
