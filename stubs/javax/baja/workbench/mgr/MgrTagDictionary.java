// Stand-in for Niagara's MgrTagDictionary.
package javax.baja.workbench.mgr;

public class MgrTagDictionary {
}
