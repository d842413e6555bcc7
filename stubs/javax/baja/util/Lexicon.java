// Stand-in for Niagara's Lexicon: a module's <module>.lexicon from the classpath, {0} style arguments.
package javax.baja.util;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

public final class Lexicon {
  private final Properties texts = new Properties();
  private Lexicon(String module) {
    try (InputStream in = Lexicon.class.getResourceAsStream('/' + module + ".lexicon")) {
      if (in != null) texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
  public static Lexicon make(String module) { return new Lexicon(module); }
  public String getText(String key) { return texts.getProperty(key, key); }
  public String getText(String key, Object[] args) { return MessageFormat.format(getText(key), args); }
}
