// Stand-in for simple-storage (com.sromku.simple.storage): Storage, directories and text files under one root directory,
// over java.io.
package com.sromku.simple.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Storage {

    private final File root;

    Storage(File root) {
        this.root = root;
    }

    /** Creates the directory under the root; true when it exists afterwards. */
    public boolean createDirectory(String name) {
        File dir = new File(root, name);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Writes a new file with this content, replacing any file of that name. */
    public boolean createFile(String directoryName, String fileName, String content) {
        return write(directoryName, fileName, content, false);
    }

    /** Adds the content at the end of the file, creating it if needed. */
    public void appendFile(String directoryName, String fileName, String content) {
        write(directoryName, fileName, content, true);
    }

    public File getFile(String directoryName, String fileName) {
        return new File(new File(root, directoryName), fileName);
    }

    private boolean write(String directoryName, String fileName, String content, boolean append) {
        try (OutputStream out = new FileOutputStream(getFile(directoryName, fileName), append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
