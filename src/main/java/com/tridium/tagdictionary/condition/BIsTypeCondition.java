package com.tridium.tagdictionary.condition;

import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.tagdictionary.BTagRuleCondition;

/**
 * Condition on the type of an entity (isType); baja:Component means any component.
 */
public class BIsTypeCondition
  extends BTagRuleCondition
{
  /** The type as "module:Class". */
  public static final Property objectType = newProperty(0, BString.make("baja:Component"));

  /** Get the type. */
  public String getObjectType()
  {
    return get(objectType).toString();
  }

  /** Set the type. */
  public void setObjectType(String value)
  {
    set(objectType, BString.make(value));
  }
}
