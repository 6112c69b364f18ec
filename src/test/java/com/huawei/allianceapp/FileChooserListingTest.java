package com.huawei.allianceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.allianceapp.utils.filemanager.filebean.FileInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The file chooser lists a folder through the upload types of the config: folders first, then the
 * allowed files, each by name.
 */
@RunWith(RobolectricTestRunner.class)
public class FileChooserListingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listingKeepsFoldersAndAllowedTypesOnly() throws IOException {
        folder.newFile("b.PDF");
        folder.newFile("a.docx");
        folder.newFile("notes.txt");
        folder.newFile(".hidden.pdf");
        File sub = folder.newFolder("zdir");
        new File(sub, "c.pdf").createNewFile();
        new File(sub, "d.exe").createNewFile();
        FileTypeFilter filter = new FileTypeFilter(new String[] {"pdf", ".docx"});

        List<FileInfo> files = FileUtils.listFiles(folder.getRoot().getPath(), filter);

        assertEquals(3, files.size());
        assertEquals("zdir", files.get(0).getFile().getName());
        assertEquals("a.docx", files.get(1).getFile().getName());
        assertEquals("b.PDF", files.get(2).getFile().getName());
        assertEquals(1, FileUtils.countChildren(sub, filter));
        assertTrue(FileUtils.listFiles(new File(folder.getRoot(), "missing").getPath(), filter).isEmpty());
    }

    @Test
    public void sizesReadInTheLargestWholeUnit() {
        assertEquals("512 B", FileUtils.formatSize(512));
        assertEquals("1.5 KB", FileUtils.formatSize(1536));
        assertEquals("2.0 MB", FileUtils.formatSize(2L * 1024 * 1024));
    }
}
