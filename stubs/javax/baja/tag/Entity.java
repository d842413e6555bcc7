// Stand-in for Niagara's tag Entity.
package javax.baja.tag;

import java.util.Optional;
import javax.baja.naming.BOrd;

public interface Entity {
  Optional<BOrd> getOrdToEntity();
}
