// Stand-in for Niagara's BDataFile: a file of the local file system.
package javax.baja.file;

import java.io.*;
import javax.baja.sys.BObject;

public class BDataFile extends BObject implements BIFile {
  private final File file;
  public BDataFile(File file) { this.file = file; }
  public String getFileName() { return file.getName(); }
  public InputStream getInputStream() throws IOException { return new FileInputStream(file); }
  public OutputStream getOutputStream() throws IOException { return new FileOutputStream(file); }
}
