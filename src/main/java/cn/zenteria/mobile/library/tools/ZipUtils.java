/*
 * Extracts a zip archive into a folder entry by entry. The archive is closed when extraction
 * finishes or fails.
 */
package cn.zenteria.mobile.library.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipUtils {
	/** Extracts every entry of the zip file under destDir, making the folders it needs. */
	public static void unzip(File zip, String destDir) throws ZipException, IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(destDir, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				// Creates the parent folders as well, since a file entry may come before its
				// folder entry or have none at all.
				out.getParentFile().mkdirs();
				InputStream in = zipFile.getInputStream(entry);
				OutputStream os = new FileOutputStream(out);
				try {
					byte[] buffer = new byte[8192];
					// Copies in 8 KB chunks until read returns -1. An existing file at that path
					// is overwritten.
					for (int n; (n = in.read(buffer)) > 0;) {
						os.write(buffer, 0, n);
					}
				} finally {
					os.close();
					in.close();
				}
			}
		} finally {
			zipFile.close();
		}
	}
}
