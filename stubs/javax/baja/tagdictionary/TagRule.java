// Stand-in for Niagara's TagRule.
package javax.baja.tagdictionary;

public interface TagRule {
}
