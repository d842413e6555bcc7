package com.tridium.tagdictionary.condition;

import javax.baja.tagdictionary.BTagRuleCondition;

/**
 * Condition that never holds.
 */
public class BNever
  extends BTagRuleCondition
{
}
