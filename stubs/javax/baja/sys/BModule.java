// Stand-in for Niagara's BModule: a module and its lexicon.
package javax.baja.sys;

import javax.baja.util.Lexicon;

public final class BModule {
  private final String name;
  BModule(String name) { this.name = name; }
  public Lexicon getLexicon() { return Lexicon.make(name); }
}
