package com.ixvirio.mall.utils.log;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

/**
 * The log file, in the app's files folder. Each line starts with its time in seconds. Past 1 MB
 * the file becomes the old one and a new one begins, so the two hold the recent days. Nothing is
 * written or read until init.
 */
public class LogWriter {

    private static final long MAX_SIZE = 1024 * 1024;

    private static File file;
    private static File oldFile;

    public static synchronized void init(Context context) {
        file = new File(context.getFilesDir(), "app.log");
        oldFile = new File(context.getFilesDir(), "app.log.old");
    }

    public static synchronized void release() {
        file = null;
        oldFile = null;
    }

    static synchronized void write(long time, String line) {
        if (file == null) {
            return;
        }
        if (file.length() > MAX_SIZE) {
            file.renameTo(oldFile);
        }
        try {
            FileWriter writer = new FileWriter(file, true);
            try {
                writer.write(time + " " + line.replace('\n', ' ').replace('\r', ' ') + "\n");
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The last max lines written at or after since, without their times, joined by newlines.
     */
    static synchronized String read(long since, int max) {
        LinkedList<String> lines = new LinkedList<String>();
        if (file != null) {
            read(oldFile, since, max, lines);
            read(file, since, max, lines);
        }
        StringBuilder logs = new StringBuilder();
        for (String line : lines) {
            logs.append(line).append('\n');
        }
        return logs.toString();
    }

    private static void read(File from, long since, int max, LinkedList<String> lines) {
        if (!from.exists()) {
            return;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(from));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    int space = line.indexOf(' ');
                    if (space > 0 && isTimeAtLeast(line.substring(0, space), since)) {
                        lines.add(line.substring(space + 1));
                        if (lines.size() > max) {
                            lines.removeFirst();
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean isTimeAtLeast(String time, long since) {
        try {
            return Long.parseLong(time) >= since;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
