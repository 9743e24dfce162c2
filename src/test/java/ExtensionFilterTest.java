/*
 * Checks that ExtensionFilter accepts any folder and files whose name ends in its extension,
 * whatever the case, and refuses other names.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExtensionFilterTest {

    @Test
    void acceptsFoldersAndFilesWithItsExtensionOnly(@TempDir Path folder) {
        ExtensionFilter filter = new ExtensionFilter("Text files", "txt");

        assertTrue(filter.accept(folder.toFile()));
        assertTrue(filter.accept(new File("notes.txt")));
        assertTrue(filter.accept(new File("NOTES.TXT")));
        // Only the last extension counts, and a name made of the extension alone is refused.
        assertFalse(filter.accept(new File("notes.txt.png")));
        assertFalse(filter.accept(new File("notes")));
        assertFalse(filter.accept(new File(".txt")));
        assertEquals("Text files", filter.getDescription());
    }
}
