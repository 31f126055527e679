/*
 * Checks the mobile-number rule, and checks that ZipUtils.unzip writes an entry's bytes under the
 * destination, creating the folders the entry path needs.
 */
package cn.zenteria.mobile.library.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ToolsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mobileNumbersAreElevenDigitsFromOne() {
		assertTrue(ValidateUtils.isMobileNumber("13800138000"));
		// Ten digits, a leading 2 and a letter each fail; only the eleven-digit number starting
		// with 1 passes.
		assertFalse(ValidateUtils.isMobileNumber("1380013800"));
		assertFalse(ValidateUtils.isMobileNumber("23800138000"));
		assertFalse(ValidateUtils.isMobileNumber("1380013800a"));
	}

	@Test
	public void unzipsEntriesIntoFolders() throws Exception {
		File zip = folder.newFile("res.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// The archive has no entry for folder a, so unzip must create that folder from the
			// file's path.
			out.putNextEntry(new ZipEntry("a/b.png"));
			out.write(new byte[] { 1, 2, 3 });
			out.closeEntry();
		}
		String dest = folder.getRoot() + "/ballon_res/";
		ZipUtils.unzip(zip, dest);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(dest, "a/b.png").toPath()));
	}
}
