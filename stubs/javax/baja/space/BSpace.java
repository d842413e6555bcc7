// Stand-in for Niagara's BSpace.
package javax.baja.space;

public class BSpace {
}
