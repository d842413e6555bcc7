// Stand-in for Niagara's ExtFileFilter.
package javax.baja.ui.file;

public final class ExtFileFilter {
  private final String description;
  /**
   * Extensions are ignored here, unlike Niagara's filter.
   */
  public ExtFileFilter(String description, String[] extensions) { this.description = description; }
  public String toString() { return description; }
}
