package com.syretec.doctorgarage.model;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL into a file. It blocks, so callers run it off the main thread.
 */
public class FileDownloader {

    /**
     * Returns true only when the response was 200 and its whole body was written to the file.
     */
    public static boolean downloadFile(Context context, String fileUrl, File file) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(fileUrl).openConnection();
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long length = urlConnection.getContentLength();
            long total = 0;
            try (InputStream inputStream = urlConnection.getInputStream();
                 OutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int bufferLength;
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                    total += bufferLength;
                }
            }
            return length < 0 || total == length;
        } catch (IOException e) {
            Log.d("downloadFile", "downloadFile: " + e.getLocalizedMessage());
            return false;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
