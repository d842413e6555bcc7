// Stand-in for Niagara's BIFile.
package javax.baja.file;

import java.io.*;

public interface BIFile {
  String getFileName();
  InputStream getInputStream() throws IOException;
  OutputStream getOutputStream() throws IOException;
}
