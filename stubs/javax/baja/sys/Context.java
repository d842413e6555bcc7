// Stand-in for Niagara's Context.
package javax.baja.sys;

public class Context {
}
