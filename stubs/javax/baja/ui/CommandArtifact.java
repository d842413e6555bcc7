// Stand-in for Niagara's CommandArtifact.
package javax.baja.ui;

public interface CommandArtifact {
}
