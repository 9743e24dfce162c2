/*
 * A file-chooser filter that accepts every directory and any file whose last extension,
 * lowercased, equals the stored extension. For example, "Data.CSV" yields "csv" and passes a
 * filter built with "csv", but never passes one built with "CSV".
 */
import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFilter extends FileFilter {

  protected String description;
  protected String extension;

  public ExtensionFilter(String description, String extension) {
    this.description = description;
    this.extension = extension;
  }

  public boolean accept(File f) {
    if(f.isDirectory()) return true;

    String e = getFileExtension(f);
    if(e != null) {
      if(e.equals(extension)) return true;
      else return false;
    } // end if

    return false;
  }

  public String getDescription() {
    return description;
  }

  public String getFileExtension(File f) {
    String e = null;

    String s = f.getName();
    int i = s.lastIndexOf('.');
    // i > 0 rejects names that only begin with a dot, such as ".profile", and the upper bound
    // rejects a trailing dot; both give null, which accept treats as no match.
    if(i > 0 && i < s.length() - 1)
      e = s.substring(i + 1).toLowerCase();

    return e;
  }

  public String getExtension() {
    return extension;
  }

} // end ExtensionFilter
