package com.ibm.isc.install.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads and edits text files in place: whole-text replacement and "key&lt;sep&gt;value" lines.
 */
public class FileUtilities {

    private static final String nl = System.getProperty("line.separator");

    /** Returns the whole file as text. */
    public static String readFile(String fileName) throws IOException {
        return new String(Files.readAllBytes(new File(fileName).toPath()));
    }

    private static void writeFile(String fileName, String contents) throws IOException {
        Files.write(new File(fileName).toPath(), contents.getBytes());
    }

    /**
     * Replaces every occurrence of olds[i] with news[i], in index order, and writes the file back.
     * Returns false when the arrays differ in length or the file cannot be read or written.
     */
    public static boolean updateTextInFile(String fileName, String[] olds, String[] news) {
        if (olds.length != news.length) return false;
        try {
            String contents = readFile(fileName);
            for (int i = 0; i < olds.length; i++) {
                contents = contents.replace(olds[i], news[i]);
            }
            writeFile(fileName, contents);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Returns the first line that starts with prefix, or null when there is none. */
    public static String getLineStartingWith(String fileName, String prefix) throws FileNotFoundException, IOException {
        if (!new File(fileName).isFile()) throw new FileNotFoundException(fileName);
        for (String line : readLines(fileName)) {
            if (line.startsWith(prefix)) return line;
        }
        return null;
    }

    /**
     * Sets the line "keys[i]&lt;sep&gt;vals[i]" for each key: an existing line for the key is replaced,
     * otherwise the line is added at the end. Returns false when the file cannot be read or written.
     */
    public static boolean setPropertiesInFile(String fileName, char sep, String[] keys, String[] vals) {
        if (keys.length != vals.length) return false;
        try {
            List<String> lines = readLines(fileName);
            for (int k = 0; k < keys.length; k++) {
                String line = keys[k] + sep + vals[k];
                int at = indexOfKey(lines, keys[k] + sep);
                if (at >= 0) lines.set(at, line);
                else lines.add(line);
            }
            writeLines(fileName, lines);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Removes every line "keys[i]&lt;sep&gt;...". Returns false when the file cannot be read or written. */
    public static boolean removePropertiesInFile(String fileName, char sep, String[] keys) {
        try {
            List<String> lines = readLines(fileName);
            for (int k = 0; k < keys.length; k++) {
                for (int at; (at = indexOfKey(lines, keys[k] + sep)) >= 0;) lines.remove(at);
            }
            writeLines(fileName, lines);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static int indexOfKey(List<String> lines, String prefix) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startsWith(prefix)) return i;
        }
        return -1;
    }

    private static List<String> readLines(String fileName) throws IOException {
        String contents = readFile(fileName);
        return contents.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(contents.split("\r?\n", -1)));
    }

    private static void writeLines(String fileName, List<String> lines) throws IOException {
        if (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) lines.remove(lines.size() - 1);
        StringBuilder sb = new StringBuilder();
        for (String l : lines) sb.append(l).append(nl);
        writeFile(fileName, sb.toString());
    }
}
