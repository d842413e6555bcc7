package com.tridium.tagdictionary.condition;

import javax.baja.tagdictionary.BTagRuleCondition;

/**
 * Condition that holds when one of its child conditions holds.
 */
public class BOr
  extends BTagRuleCondition
{
}
