/*
 * Writes files and folder trees into zip archives. The public methods open a ZipOutputStream on a
 * target file, deleting any existing one first, and hand each source to the recursive compress,
 * which names every entry from a base path extended with each file name. IOExceptions are printed
 * and swallowed, and the archive path is returned whether or not writing succeeded;
 * compress(String, String) instead reports failure as false.
 */
package com.drasara.ya50.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    public static String fileToZip(String path, String newpath, String zipname) {
        File file = new File(newpath + "/" + zipname);
        if (file.exists()) {
            file.delete();
        }
        String filename = zipname;
        // The root name is the zip name up to its first dot: logs.zip gives entries like
        // logs/a.txt for a folder, or a single entry named logs when path is a file.
        String[] names = filename.split("\\.");

        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(file));
            compress(out, new File(path), names[0]);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }


    public static String fileToZip2(String path, String newpath, String zipname) {
        // Here newpath is the full archive path and zipname is used unchanged as the root, so
        // x.zip produces entries such as x.zip/a.txt.
        File file = new File(newpath);
        if (file.exists()) {
            file.delete();
        }

        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(file));
            compress(out, new File(path), zipname);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }


    /**
     * Folders go under the root name; each plain file goes under the root name plus its own name.
     */
    public static String filesToZip(List<String> oldpath, String newpath, String zipname) {
        File zipfile = new File(newpath + "/" + zipname);
        if (zipfile.exists()) {
            zipfile.delete();
        }
        String filename = zipname;
        String[] names = filename.split("\\.");

        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zipfile));
            for (int i = 0; i < oldpath.size(); i++) {
                File src = new File(oldpath.get(i));
                // Duplicate names across sources make putNextEntry throw ZipException, an
                // IOException, which is caught below and skips every remaining source.
                compress(out, src, src.isDirectory() ? names[0] : names[0] + "/" + src.getName());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return zipfile.getAbsolutePath();
    }


    private static void compress(ZipOutputStream out, File sourceFile, String base) throws IOException {
        if (!sourceFile.exists()) {
            // A missing source yields a single entry named / and returns without error.
            ZipEntry entry = new ZipEntry("/");
            out.putNextEntry(entry);
            out.closeEntry();
            return;
        }
        if (!sourceFile.isDirectory()) {
            ZipEntry entry = new ZipEntry(base);
            out.putNextEntry(entry);
            FileInputStream in = new FileInputStream(sourceFile);
            int b;
            // Copies file content in 2048-byte chunks, writing only the count read on each pass.
            byte[] buf = new byte[2048];
            while ((b = in.read(buf)) != -1) {
                out.write(buf, 0, b);
            }
            out.flush();
            out.closeEntry();
            in.close();
        } else {
            File[] files = sourceFile.listFiles();
            // listFiles returns null for an unreadable folder; that case and an empty folder both
            // become a base/ entry, while a non-empty folder gets no entry of its own, only its
            // children.
            if (files == null || files.length == 0) {
                ZipEntry entry = new ZipEntry(base + "/");
                out.putNextEntry(entry);
                out.closeEntry();
            } else {
                for (File file : files) {
                    compress(out, file, base + "/" + file.getName());
                }
            }
        }
    }

    public static boolean compress(String sourceFile, String targetFile) {
        File srcFile = new File(sourceFile);
        if (!srcFile.exists()) {
            return false;
        }
        File destFile = new File(targetFile);
        // Uses the absolute file so that a bare relative file name still has a parent folder to
        // create.
        if (!destFile.getAbsoluteFile().getParentFile().exists()) {
            destFile.getAbsoluteFile().getParentFile().mkdirs();
        }
        //建立输出流对象
        FileInputStream fis = null;
        ZipOutputStream zos = null;
        try {
            fis = new FileInputStream(srcFile);
            zos = new ZipOutputStream(new FileOutputStream(destFile));
            // The archive holds one entry with an empty name containing the whole source file; a
            // source that is a folder fails at the FileInputStream and returns false.
            ZipEntry entry = new ZipEntry("");
            zos.putNextEntry(entry);
            int len = 0;
            byte[] buffer = new byte[4096];
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                zos.write(buffer, 0, len);
            }
            fis.close();
            zos.flush();
            zos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
