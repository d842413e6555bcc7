// Stand-in for Niagara's BCsvFile: a .csv file of the local file system.
package javax.baja.file.types.text;

import java.io.File;
import javax.baja.file.BDataFile;

public final class BCsvFile extends BDataFile {
  public BCsvFile(File file) { super(file); }
}
